/*
 * Inflates a toolbar with front and back tabs and three add buttons, passing each tap to an
 * abstract callback. The tabs also recolour themselves: the tapped tab takes the primary colour
 * and the other turns grey before its callback runs, so the highlight changes even if the subclass
 * does nothing with the tap.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.R;

public abstract class Micro_CustomTemplates1 extends RelativeLayout {
    Context context;
    TextView frontTab, backTab;

    LinearLayout addTextButton;
    LinearLayout addSymbolButton;
    LinearLayout addImageButton;

    public Micro_CustomTemplates1(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.spotface_custom_templates_layout1, null);

        this.context = context;

        frontTab = (TextView) parent.findViewById(R.id.tv_front);
        frontTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight is set before onFrontClick runs, so the front tab shows as chosen
                // whatever the callback does.
                frontTab.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                backTab.setBackgroundColor(Color.parseColor("#6a6a6a"));

                onFrontClick();
            }
        });

        backTab = (TextView) parent.findViewById(R.id.tv_back);
        backTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the front tab with the roles swapped: back takes the primary colour,
                // front turns grey, then onBackClick runs.
                backTab.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                frontTab.setBackgroundColor(Color.parseColor("#6a6a6a"));

                onBackClick();
            }
        });

        // The three add buttons only forward the tap; what gets added is left to the subclass.
        addTextButton = (LinearLayout) parent.findViewById(R.id.ll_add_text);
        addTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addText();
            }
        });

        addSymbolButton = (LinearLayout) parent.findViewById(R.id.ll_add_symbol);
        addSymbolButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addSymbol();
            }
        });

        addImageButton = (LinearLayout) parent.findViewById(R.id.ll_add_image);
        addImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addImage();
            }
        });
        addView(parent);
    }

    /**
     * Called after the back tab has been highlighted.
     */
    public abstract void onBackClick();

    /**
     * Called after the front tab has been highlighted.
     */
    public abstract void onFrontClick();


    public abstract void addText();

    public abstract void addSymbol();

    public abstract void addImage();

}
