/*
 * Abstract panel that inflates a font-list layout and fills its LinearLayout with one row for each
 * name in Micro_Util.alFont. Each row's sample text is drawn in that font. Tapping a row passes
 * the row's index to onSelectFont, which a subclass must implement to react to the choice. The
 * constructor stores the context before it calls setData, because setData inflates rows through
 * that context.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_CustomViews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galribex.cardcreation.visitingcardmaker.Micro_Utils.Micro_Util;
import com.galribex.cardcreation.visitingcardmaker.R;

public abstract class Micro_FontList extends RelativeLayout {
	LinearLayout fontListLayout;
	Context context;

	public Micro_FontList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.spotface_layout_font_list, null);
		fontListLayout = (LinearLayout) view.findViewById(R.id.ll_font_list);
		setData();
		addView(view);
	}

	/**
	 * Each call appends a full set of rows, so calling it again after construction lists every
	 * font twice.
	 */
	public void setData() {
		for (int i = 0; i < Micro_Util.alFont.length; i++) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(R.layout.spotface_item_font_list, null);
            TextView tvFont = (TextView) view.findViewById(R.id.tv_font);
			// The row index is kept in the tag, and the click handler turns it back into an int by
			// parsing the tag's string form.
			view.setTag(i);
            // Entry 0 is shown in the system default typeface. Every other entry is loaded from
            // the assets folder, so index 3 reads "fonts/" followed by alFont[3].
            if (i == 0) {
                tvFont.setTypeface(Typeface.DEFAULT);
            } else {
                Typeface typeface = Typeface.createFromAsset(context.getAssets(),"fonts/"+Micro_Util.alFont[i]);
                tvFont.setTypeface(typeface);
            }
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					int pos = Integer.parseInt(v.getTag().toString());
					onSelectFont(pos);
				}
			});
			fontListLayout.addView(view);
		}
	}

	public abstract void onSelectFont(int pos);
}
