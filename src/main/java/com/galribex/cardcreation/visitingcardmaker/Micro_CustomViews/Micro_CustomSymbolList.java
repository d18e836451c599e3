/*
 * Inflates a scrolling list of symbol thumbnails, one per entry of Micro_Util.alSymbol, and hands
 * the tapped symbol to the abstract onSelectSymbol as a Bitmap. It fills the list the same way as
 * Micro_CustomImage2 but has no colour-filter button.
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

public abstract class Micro_CustomSymbolList extends RelativeLayout {
    Context context;
    LinearLayout symbolListLayout;

    public Micro_CustomSymbolList(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View parent = inflater.inflate(R.layout.spotface_custom_symbol_list, null);

        this.context = context;
        symbolListLayout = (LinearLayout) parent.findViewById(R.id.ll_symbol_list);

        //set Symbol
        setSymbol();
        // The list is filled before the inflated tree is attached to this view.
        addView(parent);
    }

    /**
     * Adds one item per symbol name; a second call appends a duplicate set, since existing
     * children are not removed first.
     */
    public void setSymbol() {
        for (int i = 0; i < Micro_Util.alSymbol.length; i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.spotface_item_symbol_list, null);

            ImageView imageView = view.findViewById(R.id.iv_card);
            // Thumbnails load asynchronously through Glide from the asset URI, so the list appears
            // before its images do.
            Glide.with(context)
                    .load(Uri.parse("file:///android_asset/" + Micro_Util.ASSETS_SYMBOL + Micro_Util.alSymbol[i]))
                    .into(imageView);

            // The loop index is kept as the tag, since the click handler receives only the tapped
            // view.
            view.setTag(i);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(v.getTag().toString());

                    // The full symbol is decoded from assets only when tapped; the Bitmap is
                    // passed on unchanged.
                    Bitmap symBitmap = Micro_Functions.getBitmapFromAsset(context, Micro_Util.ASSETS_SYMBOL + Micro_Util.alSymbol[position]);
                    onSelectSymbol(symBitmap);
                }
            });

            symbolListLayout.addView(view);
        }
    }

    public abstract void onSelectSymbol(Bitmap bitmap);

}
