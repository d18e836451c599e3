/*
 * Inflates a template picker with colour and image buttons and one thumbnail per entry of
 * Micro_Util.alTemplatesFront, loaded from assets with Glide. A tap on a thumbnail passes only its
 * index to onSelectTemplate, leaving the subclass to look up the file, while the two buttons call
 * their callbacks directly.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.R;

public abstract class Micro_CustomTemplates2 extends RelativeLayout {
    Context context;

    RelativeLayout selectColorButton, selectImageButton;
    LinearLayout templatesListLayout;

    public Micro_CustomTemplates2(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a root; the tree is attached only after the template list is filled.
        View parent = inflater.inflate(R.layout.spotface_custom_templates_layout2, null);

        this.context = context;
        templatesListLayout = (LinearLayout) parent.findViewById(R.id.ll_templates_list);

        selectColorButton = (RelativeLayout) parent.findViewById(R.id.rl_select_template_color);
        selectColorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectTemplateColor();
            }
        });

        selectImageButton = (RelativeLayout) parent.findViewById(R.id.rl_select_template_image);
        selectImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelectTemplateImage();
            }
        });

        //set Templates
        setTemplates();
        addView(parent);
    }

    /**
     * Adds one item per front template name, in array order; calling it again appends a duplicate
     * set.
     */
    public void setTemplates() {
        for (int i = 0; i < Micro_Util.alTemplatesFront.length; i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.spotface_item_custom_templates_list, null);

            ImageView imageView = view.findViewById(R.id.iv_card);
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/" + Micro_Util.ASSETS_CARDS_TEMPLATES + Micro_Util.alTemplatesFront[i]))
                    .into(imageView);

            // The loop index is stored as the tag so the shared click code can recover which
            // template was tapped.
            view.setTag(i);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is read back through its string form; for the third thumbnail this
                    // gives 2.
                    int tag = Integer.parseInt(v.getTag().toString());
                    onSelectTemplate(tag);
                }
            });

            templatesListLayout.addView(view);
        }

    }

    /**
     * Receives the template's index in Micro_Util.alTemplatesFront, starting at 0.
     */
    public abstract void onSelectTemplate(int tag);

    public abstract void onSelectTemplateColor();

    public abstract void onSelectTemplateImage();

}
