/*
 * Plays one room, chosen by gateId. The constructor records the furthest room reached, and show()
 * builds a fresh stage, counts the game, places the world, the controls and a fading gray cover.
 * render() acts and updates only while gameState is GAME_RUNNING, so the pause button freezes play
 * by changing that field while drawing goes on. hide() writes the preferences back and frees the
 * stage, so each show/hide pair owns one stage.
 */
package com.velnodex.onehundred.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.velnodex.onehundred.MainGame;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.ui.PauseGroup;
import com.velnodex.onehundred.ui.TipGroup;
import com.velnodex.onehundred.worlds.World;
import com.velnodex.onehundred.worlds.World1;
import com.velnodex.onehundred.worlds.World10;
import com.velnodex.onehundred.worlds.World11;
import com.velnodex.onehundred.worlds.World12;
import com.velnodex.onehundred.worlds.World13;
import com.velnodex.onehundred.worlds.World14;
import com.velnodex.onehundred.worlds.World15;
import com.velnodex.onehundred.worlds.World16;
import com.velnodex.onehundred.worlds.World17;
import com.velnodex.onehundred.worlds.World18;
import com.velnodex.onehundred.worlds.World19;
import com.velnodex.onehundred.worlds.World2;
import com.velnodex.onehundred.worlds.World20;
import com.velnodex.onehundred.worlds.World21;
import com.velnodex.onehundred.worlds.World22;
import com.velnodex.onehundred.worlds.World23;
import com.velnodex.onehundred.worlds.World24;
import com.velnodex.onehundred.worlds.World25;
import com.velnodex.onehundred.worlds.World26;
import com.velnodex.onehundred.worlds.World27;
import com.velnodex.onehundred.worlds.World28;
import com.velnodex.onehundred.worlds.World29;
import com.velnodex.onehundred.worlds.World3;
import com.velnodex.onehundred.worlds.World30;
import com.velnodex.onehundred.worlds.World31;
import com.velnodex.onehundred.worlds.World32;
import com.velnodex.onehundred.worlds.World33;
import com.velnodex.onehundred.worlds.World34;
import com.velnodex.onehundred.worlds.World35;
import com.velnodex.onehundred.worlds.World36;
import com.velnodex.onehundred.worlds.World37;
import com.velnodex.onehundred.worlds.World38;
import com.velnodex.onehundred.worlds.World39;
import com.velnodex.onehundred.worlds.World4;
import com.velnodex.onehundred.worlds.World40;
import com.velnodex.onehundred.worlds.World5;
import com.velnodex.onehundred.worlds.World6;
import com.velnodex.onehundred.worlds.World7;
import com.velnodex.onehundred.worlds.World8;
import com.velnodex.onehundred.worlds.World9;

public class GameScreen implements Screen {

	/**
	 * Room logic built by initWorld and advanced by render each running frame.
	 */
	World world;

	public Stage stage;
	public final MainGame game;
	public int gateId;

	Image replayImage;
	Image pauseImage;
	Image helpImage;
	Image transparentImage;
	Image grayImage;
	PauseGroup pauseGroup;
	TipGroup tipGroup;
    Label timeLabel;
    float onlineTime;
    
    Label.LabelStyle ls;

	public static final int GAME_RUNNING = 0;
	public static final int GAME_OVER = 1;
	public static final int GAME_PAUSE = 2;
	/**
	 * One of GAME_RUNNING, GAME_OVER or GAME_PAUSE; only the pause and continue handlers here
	 * change it.
	 */
	int gameState;

	boolean isFirst;
	int reachgateId;

	public GameScreen(MainGame game, int gateId) {
		this.game = game;
		this.gateId = gateId;
		gameState = GAME_RUNNING;

		isFirst = game.settings.prefs.getBoolean("isFirst");

		reachgateId = game.settings.prefs.getInteger("reachgateId");
		onlineTime = game.settings.prefs.getFloat("onlineTime");
		// Raises the stored progress only, e.g. stored 3 and gateId 5 gives 5, while replaying
		// room 2 leaves 3; LevelScreen unlocks doors up to this value.
		if (gateId > reachgateId) {
			game.settings.prefs.putInteger("reachgateId", gateId);
			game.settings.prefs.flush();
		}
	}

	@Override
	public void show() {
		// A new stage per show() with a 480 by 800 virtual area stretched over the window, so all
		// positions below are virtual units.
		stage = new Stage(new StretchViewport(Settings.V_WIDTH,
				Settings.V_HEIGHT));
		Gdx.input.setInputProcessor(stage);
        
        int gameNum = game.settings.prefs.getInteger("gameNum");
        gameNum ++;
        // The count is put in memory here and reaches disk when hide() flushes the same store.
        game.settings.prefs.putInteger("gameNum", gameNum);
        
        game.m_platformResolver.showAd(true);
        // Skips the very first game; with hz 4, games 4, 8 and 12 call showCp.
        if (gameNum > 1) {
            if (gameNum % Settings.hz == 0) {
                game.m_platformResolver.showCp();
            }
        }
        
        if (Settings.playSound) {
            Assets.sgamebegin.play();
        }
        
		// Built here but added to the stage only by the pause handler, as the half-transparent dim
		// layer behind the pause panel.
		transparentImage = new Image(Assets.uiblack);
		transparentImage.getColor().a = 0.5f;
		transparentImage.setSize(Settings.V_WIDTH, Settings.V_HEIGHT);
		transparentImage.setPosition(0, 0);

		// addGray runs last so its cover sits above every actor added before it.
		initWorld();
		addUi();
		addGray();

	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1, 1, 1, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// While paused only the drawing goes on: the stage's actions and the world stand still.
		if (gameState == GAME_RUNNING) {
			stage.act();
		}
		stage.draw();
		
		// The world advances after the stage has been drawn, every running frame.
		if (gameState == GAME_RUNNING) {
			world.update(delta);
		}
	}
	
	private void initWorld(){
		// gateId 0 to 39 maps to World(gateId + 1), e.g. 12 builds World13; any other value falls
		// back to World1.
		switch (gateId) {
		case 0:
			world = new World1(this);
			break;
		case 1:
			world = new World2(this);
			break;
		case 2:
			world = new World3(this);
			break;
		case 3:
			world = new World4(this);
			break;
		case 4:
			world = new World5(this);
			break;
		case 5:
			world = new World6(this);
			break;
		case 6:
			world = new World7(this);
			break;
		case 7:
			world = new World8(this);
			break;
		case 8:
			world = new World9(this);
			break;
		case 9:
			world = new World10(this);
			break;
		case 10:
			world = new World11(this);
			break;
		case 11:
			world = new World12(this);
			break;
		case 12:
			world = new World13(this);
			break;
		case 13:
			world = new World14(this);
			break;
		case 14:
			world = new World15(this);
			break;
		case 15:
			world = new World16(this);
			break;
		case 16:
			world = new World17(this);
			break;
		case 17:
			world = new World18(this);
			break;
		case 18:
			world = new World19(this);
			break;
		case 19:
			world = new World20(this);
			break;
		case 20:
			world = new World21(this);
			break;
		case 21:
			world = new World22(this);
			break;
		case 22:
			world = new World23(this);
			break;
		case 23:
			world = new World24(this);
			break;
		case 24:
			world = new World25(this);
			break;
		case 25:
			world = new World26(this);
			break;
		case 26:
			world = new World27(this);
			break;
		case 27:
			world = new World28(this);
			break;
		case 28:
			world = new World29(this);
			break;
		case 29:
			world = new World30(this);
			break;
		case 30:
			world = new World31(this);
			break;
		case 31:
			world = new World32(this);
			break;
		case 32:
			world = new World33(this);
			break;
		case 33:
			world = new World34(this);
			break;
		case 34:
			world = new World35(this);
			break;
		case 35:
			world = new World36(this);
			break;
		case 36:
			world = new World37(this);
			break;
		case 37:
			world = new World38(this);
			break;
		case 38:
			world = new World39(this);
			break;
		case 39:
			world = new World40(this);
			break;
			
		default:
			world = new World1(this);
			break;
		}
	}
	
	private void addUi(){
		Image image = new Image(Assets.uistonefloor);
		image.setPosition(0, 0);
		stage.addActor(image);

		image = new Image(Assets.uiframe);
		image.setPosition(0, 41);
		stage.addActor(image);

		replayImage = new Image(Assets.uireplay);
		replayImage.setPosition(2, 95);
		stage.addActor(replayImage);

		pauseImage = new Image(Assets.uipause);
		// Right-aligned: 480 minus the image width.
		pauseImage.setPosition(Settings.V_WIDTH - pauseImage.getWidth(), 95);
		stage.addActor(pauseImage);
        
        // The shown room number is gateId + 1; the label is centered as (480 - width) / 2, e.g.
        // width 80 gives x 200, and is untouchable so taps reach what lies beneath.
        Label label = game.method.getLabel("Room " + (gateId + 1), Color.WHITE, 18, Color.BLACK, 0);
        float x = (Settings.V_WIDTH - label.getWidth()) * 0.5f;
        label.setPosition(x, 200 - 2);
        label.setTouchable(Touchable.disabled);
        stage.addActor(label);
        
		replayImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
                if (Settings.playSound) {
                    Assets.sclick.play();
                }
				if(Settings.playSound){
					Assets.sgamebegin.play();
				}
				// Replays by building a new GameScreen for the same room, which runs the
				// constructor and show() again, including the game count.
				game.gsm.setScreen(new GameScreen(game, gateId));
				return true;
			}
		});
		pauseImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
                if (Settings.playSound) {
                    Assets.sclick.play();
                }
				// Stage input is dispatched apart from act(), so these listeners and the continue
				// button still respond while render skips act and update.
				gameState = GAME_PAUSE;
				pauseGroup = new PauseGroup(game);
				float x1 = (Settings.V_WIDTH-pauseGroup.getWidth())*0.5f;
				pauseGroup.setPosition(x1, 328+2);
				// The dim layer is added before the panel so the panel draws above it.
				stage.addActor(transparentImage);
				stage.addActor(pauseGroup);

				// A new panel and listener are made on each press; continue restores GAME_RUNNING
				// and removes both actors, which lets render resume act and update.
				pauseGroup.jixuImage.addListener(new InputListener() {
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
                        if (Settings.playSound) {
                            Assets.sclick.play();
                        }
						gameState = GAME_RUNNING;
						stage.getRoot().removeActor(transparentImage);
						stage.getRoot().removeActor(pauseGroup);
						return true;
					}
				});

				return true;
			}
		});

		helpImage = new Image(Assets.gametip);
		helpImage.setPosition(400, 700);
        // Room index 37 (shown as Room 38) gets no help button; the listener below is attached
        // anyway, but an actor not on the stage receives no touches.
        if (gateId != 37) {
            stage.addActor(helpImage);
        }

		helpImage.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
                if (Settings.playSound) {
                    Assets.sclick.play();
                }
                game.m_platformResolver.ask();
					return true;
			}
		});

		
	}
    
    private void addGray(){
        grayImage = new Image(Assets.uiblack);
        // Twice the view size, offset by half, so the cover spans from (-240, -400) to (720, 1200)
        // and overlaps the whole view.
        grayImage.setSize(Settings.V_WIDTH * 2, Settings.V_HEIGHT * 2);
        grayImage.setPosition(-Settings.V_WIDTH * 0.5f, -Settings.V_HEIGHT * 0.5f);
        stage.addActor(grayImage);
        // Waits 0.1 s, fades to alpha 0 over 0.5 s, then removes itself so it no longer blocks
        // touches.
        grayImage.addAction(Actions.sequence(Actions.delay(0.1f),Actions.alpha(0, 0.5f),Actions.run(new Runnable() {
            @Override
            public void run() {
                stage.getRoot().removeActor(grayImage);
            }
        })));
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
        // Writes back the value read in the constructor; the flush also stores the game count put
        // in show().
        game.settings.prefs.putFloat("onlineTime", onlineTime);
		game.settings.prefs.flush();
		stage.dispose();
	}

	@Override
	public void dispose() {
	}
}
