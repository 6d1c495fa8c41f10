package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad size: the banner size the launcher asks for.
 */
public class AdSize {
    /**
     * Holds no size, unlike AdMob's 320x50 dp BANNER.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
