/*
 * Queues the "story" asset group in show(), then on each render draws a loading caption and polls
 * the shared asset manager. Once update() reports true, it refreshes the story assets and switches
 * to MainScreen. The camera, batch and font generator are borrowed from MainGame; only the
 * generated font belongs to this screen.
 */
package com.velnodex.onehundred.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.velnodex.onehundred.MainGame;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.utils.ZyAssetManager;

public class LoadingScreen implements Screen{
    final MainGame game;
    private OrthographicCamera camera;
    private SpriteBatch batch;
    private ZyAssetManager assetsManager;
    private BitmapFont font;
    
    float time;
    String string;
    
    public LoadingScreen(MainGame mainGame) {
        this.game = mainGame;
        assetsManager = game.assetsManager;
        camera = mainGame.handlerCamera;
        batch = mainGame.batch;
    }

    @Override
    public void show() {
        camera.update();
        // The shared batch takes this camera's projection before the first draw.
        batch.setProjectionMatrix(camera.combined);
        assetsManager.loadGroup("story");
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.color = Color.WHITE;
        parameter.size = 48;
        // The font holds only these glyphs, enough for both the English and the Chinese caption.
        parameter.characters = "Loading加载中.";
        font = game.generator.generateFont(parameter);
        time = 0;
        string = Settings.useEnglish?"Loading..":"加载中..";
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0.1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        game.batch.begin();
        // The x offset differs by language, 150 for English and 170 otherwise, to suit each
        // caption's width.
        font.draw(game.batch, string, Settings.useEnglish?150:170, 200);
        game.batch.end();
        if (game.assetsManager.update()) {
            game.assets.updateAssetsOfStory();
            // The switch happens in the frame in which loading completes, after that frame's
            // caption has already been drawn.
            game.gsm.setScreen(new MainScreen(game));
        }
    }
    
    private void updateString(){
        // Picks one, two or three dots for time up to 0.5, up to 1, and above 1.
        if (time <= 0.5f) {
            string = "加载中.";
        } else if (time > 0.5f && time <= 1f) {
            string = "加载中..";
        } else {
            string = "加载中...";
        }
    }

    @Override
    public void resize(int width, int height) {
        
        
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
        // hide() leaves the font in place, so it is freed only here.
        font.dispose();
    }

}
