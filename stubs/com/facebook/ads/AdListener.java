/*
 * Stand-in for the Facebook Audience Network ad service (not the real SDK): no ad network is
 * reached here, so every load ends in onError, posted on the main looper.
 */
package com.facebook.ads;

public interface AdListener {

	void onError(Ad ad, AdError adError);

	void onAdLoaded(Ad ad);

	void onAdClicked(Ad ad);

	void onLoggingImpression(Ad ad);
}
