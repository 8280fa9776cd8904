/*
 * Stand-in for the ad service's interstitial ad: there is no ad network here. It holds only the
 * members that MainActivity calls. loadAd makes the ad loaded, isLoaded reports it, and show logs
 * that the interstitial was shown and leaves it unloaded until the next loadAd.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(TAG, "interstitial shown for " + adUnitId);
        loaded = false;
    }
}
