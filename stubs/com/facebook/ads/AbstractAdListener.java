/*
 * Stand-in for the Facebook Audience Network ad service (not the real SDK): no ad network is
 * reached here, so every load ends in onError, posted on the main looper.
 */
package com.facebook.ads;

public abstract class AbstractAdListener implements AdListener {

	@Override
	public void onError(Ad ad, AdError adError) {
	}

	@Override
	public void onAdLoaded(Ad ad) {
	}

	@Override
	public void onAdClicked(Ad ad) {
	}

	@Override
	public void onLoggingImpression(Ad ad) {
	}
}
