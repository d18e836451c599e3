package com.galribex.cardcreation.visitingcardmaker.Micro_Utils;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.galribex.cardcreation.visitingcardmaker.CheckInternet;
import com.galribex.cardcreation.visitingcardmaker.MainAds;
import com.galribex.cardcreation.visitingcardmaker.R;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * The banners of the screens added beside the first ones, placed as those place theirs: a
 * StartApp banner at the bottom of ads1, and a Facebook banner in ads2 with a StartApp banner in
 * its place when it fails. Offline, top1 and btm1 are hidden.
 */
public class Micro_Banners {

	public static void loadTop(Activity activity) {
		if (CheckInternet.isNetworkAvailable(activity)) {
			addStartAppBanner(activity, R.id.ads1);
		} else {
			activity.findViewById(R.id.top1).setVisibility(View.GONE);
		}
	}

	public static void loadBottom(final Activity activity) {
		if (CheckInternet.isNetworkAvailable(activity)) {
			AdView adView = new AdView(activity, MainAds.fb_Banner, AdSize.BANNER_HEIGHT_50);
			((RelativeLayout) activity.findViewById(R.id.ads2)).addView(adView);
			adView.loadAd();
			adView.setAdListener(new AbstractAdListener() {
				@Override
				public void onError(Ad ad, AdError adError) {
					super.onError(ad, adError);
					addStartAppBanner(activity, R.id.ads2);
				}
			});
		} else {
			activity.findViewById(R.id.btm1).setVisibility(View.GONE);
		}
	}

	private static void addStartAppBanner(Activity activity, int containerId) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		((RelativeLayout) activity.findViewById(containerId)).addView(new Banner(activity), layoutParams);
	}
}
