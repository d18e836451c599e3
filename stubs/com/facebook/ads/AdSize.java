/*
 * Stand-in for the Facebook Audience Network ad service (not the real SDK): no ad network is
 * reached here, so every load ends in onError, posted on the main looper.
 */
package com.facebook.ads;

public enum AdSize {
	BANNER_HEIGHT_50
}
