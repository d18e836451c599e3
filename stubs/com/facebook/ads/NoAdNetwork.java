/*
 * Stand-in for the Facebook Audience Network ad service (not the real SDK): no ad network is
 * reached here, so every load ends in onError, posted on the main looper.
 */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the one answer this stand-in has: onError, to the listener set by the time it runs. */
final class NoAdNetwork {

	interface ListenerSource {
		AdListener listener();
	}

	private NoAdNetwork() {
	}

	static void failLater(final Ad ad, final ListenerSource source) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AdListener listener = source.listener();
				if (listener != null) {
					listener.onError(ad, new AdError("No ad network"));
				}
			}
		});
	}
}
