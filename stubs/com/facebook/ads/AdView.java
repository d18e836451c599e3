/*
 * Stand-in for the Facebook Audience Network ad service (not the real SDK): no ad network is
 * reached here, so every load ends in onError, posted on the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {

	private AdListener adListener;

	public AdView(Context context, String placementId, AdSize adSize) {
		super(context);
	}

	public void setAdListener(AdListener adListener) {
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
}
