/*
 * Inflates a panel with a colour-filter button and a list of symbol thumbnails, one per entry of
 * Micro_Util.alSymbol, and reports choices through two abstract callbacks. Thumbnails are loaded
 * from the app's assets with Glide, while a tap decodes the full asset into a Bitmap for
 * onSelectSymbol.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Functions;
import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.R;

public abstract class Micro_CustomImage2 extends RelativeLayout {
    Context context;
    LinearLayout symbolListLayout;

    RelativeLayout colorFilterButton;

    public Micro_CustomImage2(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a root, so the layout's root params are dropped; the tree is added to
        // this view after the symbols are filled in.
        View parent = inflater.inflate(R.layout.spotface_custom_image_layout2, null);

        this.context = context;

        symbolListLayout = (LinearLayout) parent.findViewById(R.id.ll_symbol_list);

        colorFilterButton = (RelativeLayout) parent.findViewById(R.id.rl_color_filter);
        colorFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onColorFilter();
            }
        });


        //set Symbol
        setSymbol();
        addView(parent);
    }

    /**
     * Appends one item view per symbol name, so calling it again adds a second copy of the whole
     * list; it reads context, which the constructor sets before calling it.
     */
    public void setSymbol() {
        for (int i = 0; i < Micro_Util.alSymbol.length; i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.spotface_item_symbol_list, null);

            ImageView imageView = view.findViewById(R.id.iv_card);
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/" + Micro_Util.ASSETS_SYMBOL + Micro_Util.alSymbol[i]))
                    .into(imageView);

            // The index is kept as the tag so the shared click code can tell which symbol was
            // tapped; it is read back through its string form.
            view.setTag(i);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());

                    // Unlike the thumbnail, the chosen symbol is decoded here, at click time, and
                    // the result goes to onSelectSymbol as it is.
                    Bitmap symBitmap = Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_SYMBOL + Micro_Util.alSymbol[position]);
                    onSelectSymbol(symBitmap);
                }
            });

            symbolListLayout.addView(view);
        }
    }


    public abstract void onSelectSymbol(Bitmap bitmap);

    public abstract void onColorFilter();

}
