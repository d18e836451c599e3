/*
 * Stand-in for the StartApp ad service's banner (not the real SDK): a plain grey strip
 * labelled "Ad", so the ad's place shows.
 */
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class Banner extends TextView {

	public Banner(Context context) {
		super(context);
		setText("Ad");
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.LTGRAY);
		setTextColor(Color.DKGRAY);
		setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
		setMinWidth((int) (320 * context.getResources().getDisplayMetrics().density));
	}
}
