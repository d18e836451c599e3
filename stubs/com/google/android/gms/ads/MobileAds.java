/*
 * Stand-in for the Google Mobile Ads service (not the real SDK): there is no ad service to
 * start, so initialize does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

	public static void initialize(Context context, String applicationId) {
	}
}
