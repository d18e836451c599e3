/*
 * Builds a text style picker with one row holding a swatch per entry of Micro_Util.arrColorsList
 * and another holding a sample per entry of Micro_Util.alFontsCustomCard, then reports the chosen
 * color or typeface through abstract hooks. Each inflated item is tagged with its array index, and
 * its click handler reads the tag back to look the value up, so a click resolves against the
 * array's contents at click time.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.R;

public abstract class Micro_CustomText2 extends RelativeLayout {

    Context context;
    LinearLayout fontList, colorList;
    RelativeLayout selectCustomColorLayout;

    /**
     * context is assigned and both list containers are found before setColors and setFonts run,
     * because both methods use them to inflate and add items.
     */
    public Micro_CustomText2(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.spotface_custom_text_layout2, null);

        this.context = context;

        fontList = (LinearLayout) view.findViewById(R.id.ll_font_list);
        colorList = (LinearLayout) view.findViewById(R.id.ll_color_list);
        selectCustomColorLayout = (RelativeLayout) view.findViewById(R.id.rl_select_text_color);
        selectCustomColorLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {

                onSelectCustomColor();
            }
        });


        setColors();
        setFonts();
        addView(view);
    }

    /**
     * Adds one item per color string, in array order; Color.parseColor throws
     * IllegalArgumentException for a string it cannot parse, which would end construction.
     */
    public void setColors() {
        for (int i = 0; i < Micro_Util.arrColorsList.length; i++) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View listContainer = mInflater.inflate(R.layout.spotface_item_color_list, null);
            ImageView colorImage = (ImageView) listContainer.findViewById(R.id.iv_color);

            listContainer.setTag(i);

            // The drawable's intrinsic size of 40 by 40 pixels sizes the image, and its paint
            // takes the entry's color.
            ShapeDrawable coloredCircle = new ShapeDrawable();
            coloredCircle.setIntrinsicHeight(40);
            coloredCircle.setIntrinsicWidth(40);
            coloredCircle.getPaint().setColor(Color.parseColor(Micro_Util.arrColorsList[i]));

            colorImage.setImageDrawable(coloredCircle);

            listContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    onSelectColor(Color.parseColor(Micro_Util.arrColorsList[Integer.parseInt(v.getTag().toString())]));
                }
            });

            colorList.addView(listContainer);
        }
    }

    /**
     * Index 0 shows the default typeface and index 1 the default bold one; every later index loads
     * "fonts/" plus the entry from assets, so entries 0 and 1 are never read as file names.
     */
    public void setFonts() {
        for (int i = 0; i < Micro_Util.alFontsCustomCard.length; i++) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View listContainer = mInflater.inflate(R.layout.spotface_item_font_list, null);
            TextView fontText = (TextView) listContainer.findViewById(R.id.tv_font);
            fontText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            fontText.setTextColor(Color.parseColor("#efefef"));
            listContainer.setTag(i);

            if (i == 0) {
                fontText.setTypeface(Typeface.DEFAULT);
            }
            else if (i == 1) {
                fontText.setTypeface(Typeface.DEFAULT_BOLD);
            }
            else {
                Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFontsCustomCard[i]);
                fontText.setTypeface(font);
            }


            listContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The typeface is rebuilt from the tag on every click, using the same index
                    // rules as the preview, and handed to onSelectFont.
                    int position = Integer.parseInt(v.getTag().toString());
                    Typeface typeface = null;
                    if (position == 0) {
                        typeface = Typeface.DEFAULT;
                    }
                    else if (position == 1) {
                        typeface = Typeface.DEFAULT_BOLD;
                    }
                    else {
                        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + Micro_Util.alFontsCustomCard[position]);
                    }
                    onSelectFont(typeface);
                }
            });

            fontList.addView(listContainer);
        }
    }

    public abstract void onSelectFont(Typeface typeface);

    public abstract void onSelectCustomColor();

    public abstract void onSelectColor(int color);
}
