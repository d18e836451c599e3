/*
 * Colour picker built from an inflated layout that has a default-colour button, a custom-colour
 * button and a row of swatches. There is one swatch for each hex string in
 * Micro_Util.arrColorsList. Each tap goes to one of three abstract callbacks that a subclass
 * implements. Swatch taps pass only the swatch's index, so the subclass looks the colour up in the
 * same array. The constructor wires both buttons, fills the swatches and only then adds the
 * inflated view to this layout.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.R;

public abstract class Micro_ColorList extends RelativeLayout {

    Context context;
    LinearLayout colorsLayout;
    /**
     * Fixed buttons from the inflated layout, separate from the generated swatches in
     * colorsLayout.
     */
    RelativeLayout defaultColorView, customColorView;

    public Micro_ColorList(Context context, AttributeSet attr) {
        super(context, attr);

        View view;
        LayoutInflater inflater;
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.spotface_layout_color_list, null);

        colorsLayout = (LinearLayout) view.findViewById(R.id.ll_color_list);
        customColorView = (RelativeLayout) view.findViewById(R.id.rl_custom_color);
        defaultColorView = (RelativeLayout) view.findViewById(R.id.rl_default_color);

        defaultColorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectDefaultColor();
            }
        });

        customColorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectCustomColor();
            }
        });

        setData();
        addView(view);
    }

    public abstract void onSelectDefaultColor();

    public abstract void onSelectCustomColor();

    /**
     * position indexes Micro_Util.arrColorsList in the same order the swatches were added.
     */
    public abstract void onSelectColor(int position);

    /**
     * Color.parseColor throws IllegalArgumentException for a string it can't parse, so every entry
     * must be a valid colour. Repeated calls append duplicates, because the row is never cleared.
     */
    public void setData() {
        for (int i = 0; i < Micro_Util.arrColorsList.length; i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.spotface_item_color_list, null);
            ImageView colorView = (ImageView) view.findViewById(R.id.iv_color);

            view.setTag(i);
            // Each swatch is a 40 by 40 drawable painted with the parsed colour.
            ShapeDrawable colorShape = new ShapeDrawable();
            colorShape.setIntrinsicHeight(40);
            colorShape.setIntrinsicWidth(40);
            colorShape.getPaint().setColor(Color.parseColor(Micro_Util.arrColorsList[i]));
            colorView.setImageDrawable(colorShape);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index comes back from the view's tag, so every listener reports its own
                    // swatch even though they share code.
                    onSelectColor(Integer.parseInt(v.getTag().toString()));
                }
            });
            colorsLayout.addView(view);
        }
    }
}
