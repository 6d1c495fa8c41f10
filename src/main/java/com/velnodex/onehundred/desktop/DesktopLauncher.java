/*
 * Desktop entry point: builds the game, gives it a resolver that answers platform requests only by
 * logging, and hands both to the LWJGL3 backend in a fixed-size window. The backend then creates
 * the game and drives its frames until exit.
 */
package com.velnodex.onehundred.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.velnodex.onehundred.MainGame;
import com.velnodex.platforms.PlatformResolver;

/**
 * Starts the game in a 480x800 desktop window. The desktop has no ads, store or dialogs, so its
 * resolver only logs those requests; exit ends the app.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        MainGame mainGame = new MainGame();
        // The resolver is set before the application is built, because the backend's constructor
        // creates the game and runs its loop on this thread, so nothing after that line runs until
        // the window closes.
        mainGame.setPlatformResolver(new DesktopResolver());
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Puzzle Rooms");
        config.setWindowedMode(480, 800);
        config.setResizable(false);
        new Lwjgl3Application(mainGame, config);
    }

    /**
     * Every method but exit only logs through Gdx.app, which the backend sets before the game can
     * make any request.
     */
    static class DesktopResolver implements PlatformResolver {
        private static final String TAG = "Platform";

        @Override
        public void showAd(boolean show) {
            Gdx.app.log(TAG, "show banner " + show);
        }

        @Override
        public void hideAd(boolean hide) {
            Gdx.app.log(TAG, "hide banner " + hide);
        }

        @Override
        public void zan() {
            Gdx.app.log(TAG, "rate the game");
        }

        @Override
        public void showCp() {
            Gdx.app.log(TAG, "show interstitial");
        }

        @Override
        public void ask() {
            Gdx.app.log(TAG, "ask for help");
        }

        @Override
        public void qiuzan() {
            Gdx.app.log(TAG, "ask for a rating");
        }

        @Override
        public void exit() {
            Gdx.app.exit();
        }
    }
}
