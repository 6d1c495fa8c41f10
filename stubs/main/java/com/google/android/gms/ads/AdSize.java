package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad size: the banner size the launcher asks for.
 */
public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
