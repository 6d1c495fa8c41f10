/*
 * Runs a five-button sequence puzzle. Each button tap plays a click when sound is on, lays that
 * button's light over it and appends the button index to string. check then compares the entry
 * once it holds five digits. A match fades the door and only then makes it touchable, and a door
 * tap opens GameScreen for gateId+1. Any other five-digit entry adds the inherited circle to the
 * stage.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

public class World27 extends World {

	Image door;
	Image[] buttons = new Image[5];
	Image[] lights = new Image[5];

	/**
	 * Screen coordinates for each button and its light, indexed the same as buttons, lights and
	 * the asset arrays.
	 */
	int[][] pos = {{207,701},{366,586},{336,391},{86,383},{36,585}};

	String string = "";

	public World27(GameScreen gameScreen) {
		super(gameScreen);

		addActors();
	}

	private void addActors() {
		Image bg = new Image(Assets.bgs[gateId]);
		bg.setPosition(0, 200);
		stage.addActor(bg);

		door = new Image(Assets.g27door);
		door.setPosition(88, 409);
		stage.addActor(door);

		// Stays disabled until the fade in check finishes, so the door can't advance the game
		// early.
		door.setTouchable(Touchable.disabled);

		door.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.gsm.setScreen(new GameScreen(game,gateId+1));
				return true;
			}
		});

		for(int i = 0 ;i < 5;i++){
			final int index = i;
			buttons[i] = new Image(Assets.g27as[i]);
			lights[i] = new Image(Assets.g27bs[i]);
			buttons[i].setPosition(pos[i][0], pos[i][1]);
			lights[i].setPosition(pos[i][0], pos[i][1]);
			stage.addActor(buttons[i]);
			buttons[i].addListener(new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(Settings.playSound){
						Assets.sclick.play();
					}
					stage.addActor(lights[index]);
					// Appends the index as a decimal digit, so pressing 0, 2, 4, 1, 3 builds
					// "02413".
					string += index;
					check();
					return true;
				}

			});
		}
	}

	private void check(){
		// Acts only at exactly five presses; later taps make string longer than five, so check
		// does nothing more.
		if(string.length() == 5){
			if(string.equals("02413")){
				if(Settings.playSound){
					Assets.slevelsuccess.play();
				}
				door.addAction(Actions.sequence(
						Actions.alpha(0, 0.6f),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								door.setTouchable(Touchable.enabled);
							}
						})));
			}else{
				stage.addActor(circle);
			}
		}
	}

}
