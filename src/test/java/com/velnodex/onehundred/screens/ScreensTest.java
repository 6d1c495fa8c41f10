/*
 * Screen-level tests on a started game. Each test begins on the menu, taps at stage coordinates
 * through GameDriver, and checks which screen is current, the progress stored in the game's
 * preferences, the calls recorded on the mocked resolver, and what the stage holds. Some tests set
 * screens directly through gsm to skip menu taps.
 */
package com.velnodex.onehundred.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.velnodex.onehundred.GameDriver;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ScreensTest {
    GameDriver driver;
    Preferences prefs;

    @Before
    public void start() throws Exception {
        driver = GameDriver.started();
        prefs = driver.game.settings.prefs;
    }

    @After
    public void resetFrequency() {
        // Puts back the value that the interstitial test changes.
        Settings.hz = 4;
    }

    @Test
    public void loadingFillsEveryRegionAndOpensTheMenu() throws Exception {
        assertTrue(driver.screen() instanceof MainScreen);
        // Every public static field of Assets, and each entry of an array field, must be filled by
        // loading; the field name labels any failure.
        for (Field field : Assets.class.getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) continue;
            Object value = field.get(null);
            assertNotNull(field.getName(), value);
            if (value instanceof Object[]) {
                for (Object frame : (Object[]) value) assertNotNull(field.getName(), frame);
            }
        }
        assertEquals(40, Assets.bgs.length);
    }

    @Test
    public void menuButtonsReachTheirScreensAndThePlatform() {
        verify(driver.resolver).showAd(true);
        prefs.putInteger("reachgateId", 5);
        driver.tap(114, 382);
        assertEquals(5, ((GameScreen) driver.screen()).gateId);

        driver.game.gsm.setScreen(new MainScreen(driver.game));
        prefs.putInteger("reachgateId", 45);
        driver.tap(114, 382);
        // A stored 45 still opens room 39, so the button's choice is capped there.
        assertEquals(39, ((GameScreen) driver.screen()).gateId);

        driver.game.gsm.setScreen(new MainScreen(driver.game));
        driver.tap(158, 236);
        verify(driver.resolver).exit();
        driver.tap(435, 735);
        verify(driver.resolver).zan();
        driver.tap(142, 305);
        assertTrue(driver.screen() instanceof LevelScreen);
    }

    @Test
    public void levelPickerOpensReachedRoomsOnly() {
        prefs.putInteger("reachgateId", 2);
        driver.tap(142, 305);
        driver.frames(1);
        LevelScreen levels = (LevelScreen) driver.screen();
        // stage.hit takes stage coordinates directly, with no y flip; the fourth door, beyond
        // progress 2, shows the locked region and ignores a tap.
        Actor lockedDoor = levels.stage.hit(320, 600, true);
        assertSame(Assets.leveldoor2, ((TextureRegionDrawable) ((Image) lockedDoor).getDrawable()).getRegion());
        driver.tap(320, 600);
        assertSame(levels, driver.screen());

        for (int door = 0; door < 3; door++) {
            driver.tap(80 + 80 * door, 600);
            assertEquals(door, ((GameScreen) driver.screen()).gateId);
            // Returns to the same picker instance directly on the game rather than through gsm.
            driver.game.setScreen(levels);
            driver.frames(1);
        }
        driver.tap(70, 755);
        assertTrue(driver.screen() instanceof MainScreen);
    }

    @Test
    public void roomRaisesProgressAndOffersReplayPauseAndHelp() {
        prefs.putInteger("reachgateId", 2);
        // Opening room 5 raises stored progress from 2 to 5; opening room 1 afterwards does not
        // lower it.
        driver.game.gsm.setScreen(new GameScreen(driver.game, 5));
        driver.game.gsm.setScreen(new GameScreen(driver.game, 1));
        assertEquals(5, prefs.getInteger("reachgateId"));
        GameScreen room = (GameScreen) driver.screen();
        driver.seconds(0.7f);

        driver.tap(47, 125);
        // Replay builds a new screen for the same room rather than resetting the old one.
        assertNotSame(room, driver.screen());
        assertEquals(1, ((GameScreen) driver.screen()).gateId);
        room = (GameScreen) driver.screen();
        driver.seconds(0.7f);

        driver.tap(430, 730);
        verify(driver.resolver).ask();
        driver.tap(435, 125);
        // Pause adds pauseGroup to the stage; continue at (240, 550) removes it together with the
        // half-transparent image, and (240, 420) while paused goes home.
        assertTrue(room.stage.getActors().contains(room.pauseGroup, true));
        driver.tap(240, 550);
        assertFalse(room.stage.getActors().contains(room.pauseGroup, true));
        assertFalse(room.stage.getActors().contains(room.transparentImage, true));
        driver.tap(435, 125);
        driver.tap(240, 420);
        assertTrue(driver.screen() instanceof MainScreen);

        driver.game.gsm.setScreen(new GameScreen(driver.game, 37));
        room = (GameScreen) driver.screen();
        assertFalse(room.stage.getActors().contains(room.helpImage, true));
    }

    @Test
    public void pauseHoldsTheRoomUntilContinue() {
        GameScreen room = driver.enter(0);
        // This is the spot tap that room 1 needs before its door works; after it the door's alpha
        // falls to 0, unless the room is paused.
        driver.tap(426, 565);
        driver.tap(435, 125);
        assertEquals(0.5f, room.transparentImage.getColor().a, 0);
        driver.seconds(1);
        driver.tap(240, 550);
        Actor door = room.stage.hit(240, 500, true);
        // A whole paused second did not finish the door's change: alpha is still above 0.5 right
        // after continue, and reaches 0 one second later.
        assertTrue(door.getColor().a > 0.5f);
        driver.seconds(1);
        assertEquals(0, door.getColor().a, 0);
    }

    @Test
    public void leavingAScreenFreesItsStage() {
        // Each stage's SpriteBatch shader counts as managed, so an equal count after three picker
        // visits and four room screens shows that every screen left behind disposed its stage.
        int shaders = ShaderProgram.getNumManagedShaderPrograms();
        for (int visit = 0; visit < 3; visit++) {
            driver.tap(142, 305);
            driver.tap(70, 755);
        }
        driver.tap(114, 382);
        driver.seconds(0.7f);
        for (int replay = 0; replay < 3; replay++) {
            driver.tap(47, 125);
            driver.seconds(0.7f);
        }
        driver.tap(435, 125);
        driver.tap(240, 420);
        assertTrue(driver.screen() instanceof MainScreen);
        assertEquals(shaders, ShaderProgram.getNumManagedShaderPrograms());
    }

    @Test
    public void everyHzthGameButTheFirstAsksForAnInterstitial() {
        Settings.hz = 1;
        // With the value 1, the first room opened makes no showCp call and the second makes one.
        driver.game.gsm.setScreen(new GameScreen(driver.game, 0));
        verify(driver.resolver, never()).showCp();
        driver.game.gsm.setScreen(new GameScreen(driver.game, 0));
        verify(driver.resolver, times(1)).showCp();

        Settings.hz = 3;
        // With 3, openings three to six add two calls, and gameNum ends at 6 because every room
        // opened in this test is counted.
        for (int game = 3; game <= 6; game++) driver.game.gsm.setScreen(new GameScreen(driver.game, 0));
        verify(driver.resolver, times(3)).showCp();
        assertEquals(6, prefs.getInteger("gameNum"));
    }
}
