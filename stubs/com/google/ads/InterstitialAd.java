// Stand-in for the legacy ad service's interstitial (com.google.ads), which can't be had here:
// no network and no ad; it logs each call under the tag "InterstitialAd", so a run can see it.
package com.google.ads;

import android.app.Activity;
import android.util.Log;

public class InterstitialAd {

	private static final String TAG = "InterstitialAd";

	private final String adUnitId;

	/**
	 * The activity is ignored here, unlike the library, which needs it to display the ad.
	 */
	public InterstitialAd(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * The request argument is ignored and nothing is fetched; only the unit id is logged.
	 */
	public void loadAd(AdRequest adRequest) {
		Log.i(TAG, "loads ad unit " + adUnitId);
	}

	public void show() {
		Log.i(TAG, "shows ad unit " + adUnitId);
	}
}
