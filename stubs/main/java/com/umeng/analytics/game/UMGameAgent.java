package com.umeng.analytics.game;

import android.content.Context;

/**
 * Stand-in for Umeng's game analytics (an outside service): its calls record nothing.
 */
public class UMGameAgent {
    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
