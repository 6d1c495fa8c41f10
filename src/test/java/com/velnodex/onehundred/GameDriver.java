/*
 * Runs MainGame for tests on the headless backend, with fixed fakes in place of its graphics,
 * input and GL. The backend's own listener is an empty adapter, so the game moves only when this
 * driver steps it. Tests build a driver, create the game through started(), then step it with
 * frames() or seconds(). Touch helpers feed the processor that the current screen installed and
 * advance a shared nanosecond clock that also stamps events, so flings have a measurable speed.
 */
package com.velnodex.onehundred;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;

import java.nio.IntBuffer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.velnodex.onehundred.screens.GameScreen;
import com.velnodex.onehundred.screens.LoadingScreen;
import com.velnodex.platforms.PlatformResolver;

/**
 * Runs MainGame on the headless backend, frame by frame on the calling thread: a 480x800 screen,
 * a fixed frame delta, a GL that answers 1, preferences in a fresh temporary folder, and touches
 * sent at stage coordinates through the input processor that the current screen set.
 */
public class GameDriver {
    /**
     * seconds() divides by this, so 0.7 s is 21 frames, 0.3 s is 9 and 3.5 s is 105.
     */
    public static final float DELTA = 1 / 30f;

    public final Path prefsDir;
    public final HeadlessApplication app;
    public final MainGame game = new MainGame();
    public final PlatformResolver resolver = mock(PlatformResolver.class);
    /**
     * Whatever the current screen passed to setInputProcessor; it stays null until then, so a
     * touch sent before any screen has set it throws.
     */
    private InputProcessor processor;
    /**
     * Event time in nanoseconds: each frame adds 33,333,333, after the cast drops the fraction,
     * and each fling step adds 10,000,000.
     */
    private long time;

    /** A headless app whose preferences live in a new temporary folder; the game is not created. */
    public GameDriver() throws Exception {
        this(Files.createTempDirectory("prefs"));
    }

    /** A headless app, as at a new start, whose preferences live in the given folder. */
    public GameDriver(Path prefsDir) {
        this.prefsDir = prefsDir;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        // A negative rate keeps the backend's own loop from calling render, so frames run only
        // when this driver calls them.
        config.updatesPerSecond = -1;
        // The headless backend resolves this folder against the home folder, so the relative path
        // lands back on prefsDir.
        config.preferencesDirectory = Paths.get(System.getProperty("user.home")).relativize(prefsDir).toString();
        app = new HeadlessApplication(new ApplicationAdapter() {}, config);
        // Any int result is 1, any String is empty, and any IntBuffer argument gets 1 written at
        // its position without moving it, so status and id queries look successful; every other
        // result is the Mockito default.
        Gdx.gl = Gdx.gl20 = mock(GL20.class, invocation -> {
            for (Object argument : invocation.getArguments()) {
                if (argument instanceof IntBuffer) ((IntBuffer) argument).put(((IntBuffer) argument).position(), 1);
            }
            Class<?> type = invocation.getMethod().getReturnType();
            return type == int.class ? 1 : type == String.class ? "" : RETURNS_DEFAULTS.answer(invocation);
        });
        // Assigned after the backend is built, so these replace the graphics and input its
        // constructor installed; the 800 height is also the one used to flip touch y.
        Gdx.graphics = new MockGraphics() {
            public int getWidth() { return 480; }
            public int getHeight() { return 800; }
            public int getBackBufferWidth() { return 480; }
            public int getBackBufferHeight() { return 800; }
            public float getDeltaTime() { return DELTA; }
        };
        Gdx.input = new MockInput() {
            public void setInputProcessor(InputProcessor inputProcessor) { processor = inputProcessor; }
            public InputProcessor getInputProcessor() { return processor; }
            public long getCurrentEventTime() { return time; }
        };
        game.setPlatformResolver(resolver);
    }

    /** Creates the game and runs frames until loading has opened the next screen. */
    public static GameDriver started() throws Exception {
        GameDriver driver = new GameDriver();
        driver.game.create();
        long end = System.currentTimeMillis() + 60_000;
        while (driver.game.getScreen() instanceof LoadingScreen && System.currentTimeMillis() < end) driver.frames(1);
        return driver;
    }

    public Screen screen() {
        return game.getScreen();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            // Runnables posted during the previous frame run before this render, as they would in
            // the backend's own loop.
            app.executeRunnables();
            game.render();
            time += (long) (DELTA * 1e9);
        }
    }

    public void seconds(float seconds) {
        frames(Math.round(seconds / DELTA));
    }

    /** Opens a room as the game does and waits until its black cover has gone. */
    public GameScreen enter(int gateId) {
        game.gsm.setScreen(new GameScreen(game, gateId));
        seconds(0.7f);
        return (GameScreen) screen();
    }

    /** Waits for the door's fade, taps it and checks that the next room opened. */
    public void throughDoor(int gateId, float x, float y) {
        seconds(0.7f);
        tap(x, y);
        assertNextRoomOpened(gateId);
    }

    /** After the door tap: the next room is current and the stored progress has reached it. */
    public void assertNextRoomOpened(int gateId) {
        assertEquals(gateId + 1, ((GameScreen) screen()).gateId);
        assertEquals(gateId + 1, game.settings.prefs.getInteger("reachgateId"));
    }

    public void down(float x, float y) {
        // Stage y grows upward but touches are given in screen y from the top, so tap(240, 500)
        // sends (240, 300); both coordinates truncate to whole pixels.
        processor.touchDown((int) x, (int) (800 - y), 0, 0);
    }

    public void up(float x, float y) {
        processor.touchUp((int) x, (int) (800 - y), 0, 0);
    }

    public void tap(float x, float y) {
        down(x, y);
        up(x, y);
        // Down and up arrive between frames; the frame after them lets the screen act on the tap.
        frames(1);
    }

    /** Taps each (x, y) pair in turn. */
    public void taps(float... xy) {
        // The values must come in pairs; an odd last value throws out of bounds.
        for (int i = 0; i < xy.length; i += 2) tap(xy[i], xy[i + 1]);
    }

    /** Whether the current room shows an image of the region, such as the hint circle. */
    public boolean shows(TextureRegion region) {
        // Only top-level stage actors are searched, and regions match by identity, so an image
        // inside a group, or one showing an equal but different region, is not found.
        for (Actor actor : ((GameScreen) screen()).stage.getActors()) {
            if (actor instanceof Image && ((Image) actor).getDrawable() instanceof TextureRegionDrawable
                    && ((TextureRegionDrawable) ((Image) actor).getDrawable()).getRegion() == region) return true;
        }
        return false;
    }

    /** Drags from (x, y) by (dx, dy) in a few quick steps and lets go: a fling. */
    public void fling(float x, float y, float dx, float dy) {
        down(x, y);
        // Four drag steps, each a quarter of the way and 10 ms later, with no frame between them:
        // fling(117, 265, 120, 0) drags through x 147, 177, 207 and 237 within 40 ms.
        for (int i = 1; i <= 4; i++) {
            time += 10_000_000L;
            processor.touchDragged((int) (x + dx * i / 4), (int) (800 - y - dy * i / 4), 0);
        }
        up(x + dx, y + dy);
        frames(1);
    }
}
