package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request: a plain value built by its Builder; test devices are kept only
 * so a request looks like the one the app builds.
 */
public class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "emulator";

    AdRequest() {
    }

    public static class Builder {
        /**
         * Ignores the id, whereas AdMob records it as a test device.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
