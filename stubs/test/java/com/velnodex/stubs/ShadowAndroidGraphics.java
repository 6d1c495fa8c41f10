package com.velnodex.stubs;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the phone's GPU under Robolectric (test class path only): the GLES 2.0 device check
 * of libGDX's Android graphics answers yes, so AndroidLauncher can build its game view. Use it with
 * instrumentedPackages = "com.badlogic.gdx.backends.android" in @Config.
 */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
