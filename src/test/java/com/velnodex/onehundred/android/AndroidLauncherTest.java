/*
 * Robolectric tests for the Android launcher. Each test builds the activity through its full
 * start, calls a PlatformResolver method or sends a key, and idles the main looper so that work
 * posted to the UI thread runs. It then checks the views, dialogs, toasts, started intents or
 * stored flags that result. The libGDX Android backend is instrumented so the custom graphics
 * shadow applies to it. Static Settings values and a system property that some tests change are
 * put back after each test.
 */
package com.velnodex.onehundred.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.platforms.PlatformResolver;
import com.velnodex.stubs.ShadowAndroidGraphics;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowAndroidGraphics.class, instrumentedPackages = "com.badlogic.gdx.backends.android")
public class AndroidLauncherTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * These are captured when JUnit builds the instance for a test, before the test can change
     * them, so resetStatics restores exactly these values.
     */
    private final int hz = Settings.hz;
    private final boolean zan = Settings.zan;

    @After
    public void resetStatics() {
        Settings.hz = hz;
        Settings.zan = zan;
        System.clearProperty("leancloud.dir");
    }

    private static AndroidLauncher launch() {
        return Robolectric.buildActivity(AndroidLauncher.class).setup().get();
    }

    private static AlertDialog dialog() {
        // A dialog appears only after posted work has run, so the looper is idled before the
        // latest dialog is taken.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        // Idling after the click lets the button's handler, and anything it posts, finish before
        // the dialog is checked as closed.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void launchBuildsTheFullScreenGameViewWithTheResolver() throws Exception {
        AndroidLauncher launcher = launch();

        // layout is static and shared by every launch; the game view must be first, so banners
        // added later land after it.
        assertSame(launcher.gameview, AndroidLauncher.layout.getChildAt(0));
        assertSame(AndroidLauncher.layout, launcher.gameview.getParent());
        assertSame(launcher.androidResolver, launcher.mainGame.getPlatformResolver());
        assertNotEquals(0, launcher.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ActivityInfo info = launcher.getPackageManager().getActivityInfo(new ComponentName(launcher, AndroidLauncher.class), 0);
        assertEquals(R.style.GdxTheme, info.getThemeResource());
        assertEquals("Puzzle Rooms", info.loadLabel(launcher.getPackageManager()).toString());
    }

    @Test
    public void bannerShowsAtTheBottomFullWidthHidesAndShowsAgain() {
        AndroidLauncher launcher = launch();
        PlatformResolver resolver = launcher.mainGame.getPlatformResolver();

        resolver.showAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        AdView banner = launcher.adview;
        assertSame(banner, AndroidLauncher.layout.getChildAt(1));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.CENTER_HORIZONTAL]);
        assertEquals(launcher.getResources().getDisplayMetrics().widthPixels, params.width);

        resolver.hideAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());

        // After a hide the next show builds and adds a new banner; the hidden one stays gone.
        resolver.showAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(banner, launcher.adview);
        // Index 2 shows that the hidden banner was left in the layout rather than removed.
        assertSame(launcher.adview, AndroidLauncher.layout.getChildAt(2));
        assertEquals(View.VISIBLE, launcher.adview.getVisibility());
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsWhenLoadedAndIsRebuiltWhenMissing() {
        AndroidLauncher launcher = launch();
        // The spy replaces the field, so the launcher's own calls go through it and can be
        // verified.
        InterstitialAd ad = launcher.mInterstitialAd = spy(launcher.mInterstitialAd);

        launcher.mainGame.getPlatformResolver().showCp();
        shadowOf(Looper.getMainLooper()).idle();
        verify(ad).show();
        // Showing the ad also starts loading the next one.
        verify(ad).loadAd(any());
        assertTrue(ad.isLoaded());

        // With no ad object at all, showCp must build a new one rather than fail.
        launcher.mInterstitialAd = null;
        launcher.mainGame.getPlatformResolver().showCp();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(launcher.mInterstitialAd.isLoaded());
    }

    @Test
    public void backKeyAndExitAskFirstYesFinishesNoStays() {
        AndroidLauncher launcher = launch();

        // A single ACTION_DOWN of the back key is enough to open the exit dialog.
        launcher.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(launcher.isFinishing());

        launcher.mainGame.getPlatformResolver().exit();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void rateOpensTheStoreAppElseTheWebPageElseAToast() {
        AndroidLauncher launcher = launch();
        PlatformResolver resolver = launcher.mainGame.getPlatformResolver();
        String page = "details?id=" + launcher.getPackageName();

        // No activity answers either store intent yet, so nothing starts and a toast is shown
        // instead.
        resolver.zan();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertNotNull(ShadowToast.getTextOfLatestToast());

        // Only the web page resolves, so that intent is the one started.
        answer(launcher, "https://play.google.com/store/apps/" + page);
        resolver.zan();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/" + page, shadowOf(launcher).getNextStartedActivity().getDataString());

        // The web page still resolves as well, so the store-app URI being started proves that it
        // is tried first.
        answer(launcher, "market://" + page);
        resolver.zan();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://" + page, shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    /**
     * Registers a resolvable activity for exactly this VIEW intent; the package and class only
     * need to fill the resolve entry, since the shadow records the start and launches nothing.
     */
    private static void answer(AndroidLauncher launcher, String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store";
        info.activityInfo.name = "store.Details";
        shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void askForHelpOkGoesOnToRatingTheOtherButtonOnlyCloses() {
        AndroidLauncher launcher = launch();

        launcher.mainGame.getPlatformResolver().ask();
        click(dialog(), AlertDialog.BUTTON_NEGATIVE);
        // The toast count stays at 0, which shows the negative button did not go on to rating.
        assertEquals(0, ShadowToast.shownToastCount());

        launcher.mainGame.getPlatformResolver().ask();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        // The toast is what rating shows when no store intent resolves, so a single toast shows
        // that rating ran.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void askForRatingGoesOnToRatingAndStoresTheRatedFlag() {
        AndroidLauncher launcher = launch();
        // Settings reads its preferences through Gdx.app, so the launcher must already be the
        // current application.
        assertSame(launcher, Gdx.app);
        new Settings();
        // Starting from a stored false means the later true can only come from the dialog.
        assertFalse(Settings.prefs2.getBoolean("zan"));

        launcher.mainGame.getPlatformResolver().qiuzan();
        click(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(Settings.zan);
        // Reading the flag back through the libGDX backend's preferences under the same name shows
        // it was written to storage, not only to the static.
        assertTrue(launcher.getPreferences("My Preferences").getBoolean("zan"));
    }

    @Test
    public void lifecycleRunsWithoutAndWithABannerAndCarriesTheBanner() {
        // A run that never showed a banner must still get through pause, resume and destroy.
        Robolectric.buildActivity(AndroidLauncher.class).setup().pause().resume().destroy();

        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        controller.get().mainGame.getPlatformResolver().showAd(true);
        shadowOf(Looper.getMainLooper()).idle();
        // The banner exists only after showAd and an idle; spying it then and putting the spy back
        // lets the lifecycle calls be checked on it.
        AdView banner = controller.get().adview = spy(controller.get().adview);
        controller.pause().resume().destroy();
        verify(banner).pause();
        verify(banner).resume();
        verify(banner).destroy();
    }

    @Test
    public void loadAdTakesTheStoredFrequencyAndKeepsItWithoutOne() throws Exception {
        // The property points at an empty temporary folder, so the first launch finds no file and
        // Settings.hz keeps its value.
        System.setProperty("leancloud.dir", tmp.getRoot().getPath());
        launch();
        awaitLoadAd();
        assertEquals(hz, Settings.hz);

        // The second launch finds this JSON in the AdData subfolder, and Settings.hz takes its
        // value, 2.
        File stored = new File(tmp.newFolder("AdData"), "565844c160b20fc9afa42d9b.json");
        Files.write(stored.toPath(), "{\"hz\": 2}".getBytes("UTF-8"));
        launch();
        awaitLoadAd();
        assertEquals(2, Settings.hz);
    }

    private static void awaitLoadAd() throws InterruptedException {
        // Loading runs on LoadAd threads. Each one still alive is joined for up to 5 s; a thread
        // that has already finished is absent from the list, so in that case the wait passes at
        // once.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof LoadAd) {
                thread.join(5000);
                assertFalse(thread.isAlive());
            }
        }
    }
}
