/*
 * Stand-in for the Facebook Audience Network ad service (not the real SDK): no ad network is
 * reached here, so every load ends in onError, posted on the main looper.
 */
package com.facebook.ads;

public class AdError {

	private final String errorMessage;

	public AdError(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
