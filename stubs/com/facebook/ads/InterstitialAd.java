/*
 * Stand-in for the Facebook Audience Network ad service (not the real SDK): no ad network is
 * reached here, so every load ends in onError, posted on the main looper.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

	private InterstitialAdListener adListener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd() {
		NoAdNetwork.failLater(this, new NoAdNetwork.ListenerSource() {
			@Override
			public AdListener listener() {
				return adListener;
			}
		});
	}

	/**
	 * Always false here; the SDK gives true once an ad has loaded.
	 */
	public boolean isAdLoaded() {
		return false;
	}

	public boolean show() {
		return false;
	}

	public void destroy() {
		adListener = null;
	}
}
