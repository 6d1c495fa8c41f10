package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad listener (the ad service cannot be had here): the callbacks that the
 * launcher overrides, doing nothing by default.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
