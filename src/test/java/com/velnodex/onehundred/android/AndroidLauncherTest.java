package com.velnodex.onehundred.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import com.velnodex.stubs.ShadowAndroidGraphics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    @Test
    public void launchBuildsTheFullScreenGameViewWithTheResolver() throws Exception {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();

        assertSame(launcher.gameview, AndroidLauncher.layout.getChildAt(0));
        assertSame(AndroidLauncher.layout, launcher.gameview.getParent());
        assertSame(launcher.androidResolver, launcher.mainGame.getPlatformResolver());
        assertNotEquals(0, launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActivityInfo info = launcher.getPackageManager().getActivityInfo(new ComponentName(launcher, AndroidLauncher.class), 0);
        assertEquals(R.style.GdxTheme, info.getThemeResource());
        assertEquals("Puzzle Rooms", info.loadLabel(launcher.getPackageManager()).toString());
    }
}
