/*
 * Builds a Facebook interstitial ad for the placement id in MainAds.fb_Interstitial, starts
 * loading it, and shows it as soon as it loads. The other listener callbacks do nothing, so a
 * failed load shows nothing. Each call replaces the static interstitialAd and records the caller's
 * context in cnt.
 */
package com.galribex.cardcreation.visitingcardmaker.Micro_Utils;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.galribex.cardcreation.visitingcardmaker.MainAds;

public class FBLoadAd {
	public static Context cnt;
	public static InterstitialAd interstitialAd;

	public static void facebookInterstitialAd(Context context) {
		interstitialAd = new InterstitialAd(context, MainAds.fb_Interstitial);
		interstitialAd.setAdListener(new InterstitialAdListener() {

			@Override
			public void onLoggingImpression(Ad ad) {
			}

			@Override
			public void onInterstitialDismissed(Ad ad) {
			}

			@Override
			public void onInterstitialDisplayed(Ad ad) {
			}

			@Override
			public void onError(Ad ad, AdError error) {
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Reads the static field rather than the ad argument, so a newer call may already
				// have replaced it.
				interstitialAd.show();
			}

			@Override
			public void onAdClicked(Ad ad) {
			}
		});
		interstitialAd.loadAd();
		cnt = context;
	}


}
