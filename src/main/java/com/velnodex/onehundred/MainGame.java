/*
 * Sets up the objects every screen reaches through the game instance, then hands control to a
 * loading screen through the screen manager. The launcher injects the platform resolver before
 * create runs, so native actions such as ads or dialogs are reached through it.
 */
package com.velnodex.onehundred;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.LoadingScreen;
import com.velnodex.onehundred.ui.Methods;
import com.velnodex.platforms.PlatformResolver;
import com.velnodex.utils.GameScreenManager;
import com.velnodex.utils.ZyAssetManager;

public class MainGame extends Game {
	
	public PlatformResolver m_platformResolver = null;
	public Assets assets;
	public SpriteBatch batch;
	public Settings settings;
	public GameScreenManager gsm;
	public FreeTypeFontGenerator generator;
	public Methods method;
	public OrthographicCamera handlerCamera;
	public PlatformResolver getPlatformResolver () { return m_platformResolver; }
	public ZyAssetManager assetsManager;
	
	public void setPlatformResolver (PlatformResolver pr) {
		m_platformResolver = pr;
	}
	
	@Override
	public void create () {
		gsm = new GameScreenManager(this);
		batch = new SpriteBatch();
		assetsManager =new ZyAssetManager();
		assets =new Assets(assetsManager);
		// The asset manager must exist before Assets is built on it, and the groups it holds come
		// from that Assets object, so these three steps keep this order.
		assetsManager.setGroups(assets.initDefaultGroups());
		settings = new Settings();
		generator = new FreeTypeFontGenerator(Gdx.files.internal("font/font.ttf"));
		method = new Methods(this);
		handlerCamera = new OrthographicCamera();
		handlerCamera.setToOrtho(false, Settings.V_WIDTH, Settings.V_HEIGHT);
		// Pushed last, so the loading screen finds every field above already set.
		gsm.pushScreen(new LoadingScreen(this));
	}
	


	@Override
	public void dispose () {
		batch.dispose();
		generator.dispose();
		gsm.dispose();
		assetsManager.clear();
	}
}
