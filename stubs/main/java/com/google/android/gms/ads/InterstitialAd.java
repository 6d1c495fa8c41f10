package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's interstitial: loadAd makes it loaded; show() opens it and it closes at
 * once, telling the listener onAdOpened then onAdClosed. It is not loaded again until the next
 * loadAd.
 */
public class InterstitialAd {
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once and never fails, whereas AdMob loads in the background and may not fill.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
