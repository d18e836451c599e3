/*
 * Stand-in for the StartApp ad service's interstitial (not the real SDK): there is no ad to
 * show, so showAd does nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

	public static void showAd(Context context) {
	}
}
