// Stand-in for the Google Mobile Ads interstitial, which no reachable registry serves: no network;
// loading makes it ready, and showing it counts as shown and dismissed at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		listener = adListener;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		loaded = false;
		if (listener != null) {
			// The callback runs inside show(), before it returns.
			listener.onAdClosed();
		}
	}
}
