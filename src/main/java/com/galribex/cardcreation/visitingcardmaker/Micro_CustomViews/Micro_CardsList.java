/*
 * Card background picker that fills an inflated list with one thumbnail per file name in
 * Micro_Util.alCards. Glide loads each thumbnail from the app's assets. A tap reports the card's
 * index through the abstract onSelectCard, which a subclass implements. setData runs inside the
 * constructor, before the inflated view is added to this layout.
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

public abstract class Micro_CardsList extends RelativeLayout {

    Context context;
    LinearLayout cardsLayout;

    public Micro_CardsList(Context context, AttributeSet attr) {
        super(context, attr);
        View view;
        LayoutInflater inflater;
        this.context = context;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.spotface_layout_card_list, null);
        cardsLayout = (LinearLayout) view.findViewById(R.id.ll_card_list);
        setData();
        addView(view);
    }

    /**
     * Receives the index into Micro_Util.alCards of the tapped card.
     */
    public abstract void onSelectCard(int position);

    /**
     * Nothing is cleared first, so calling this again appends a second copy of every card.
     */
    public void setData() {
        for (int i = 0; i < Micro_Util.alCards.length; i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.spotface_item_card_list, null);
            ImageView iv_card = (ImageView) view.findViewById(R.id.iv_card);

            Glide.with(context).load(Uri.parse("file:///android_asset/" + Micro_Util.ASSETS_CARDS_BACKGROUND + Micro_Util.alCards[i])).into(iv_card);
            // The tag carries the index that the click handler parses back into an int.
            view.setTag(i);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSelectCard(Integer.parseInt(v.getTag().toString()));
                }
            });
            cardsLayout.addView(view);
        }
    }
}
