package com.baidu.ops.appunion.sdk;

import android.content.Context;

/**
 * Stand-in for Baidu's app union SDK (an outside ad service): quitting it does nothing.
 */
public class AppUnionSDK {
    private static final AppUnionSDK INSTANCE = new AppUnionSDK();

    public static AppUnionSDK getInstance(Context context) {
        return INSTANCE;
    }

    public void quitSdk() {
    }
}
