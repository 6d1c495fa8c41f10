/*
 * Runs a six-button code puzzle. While a button is held its light shows, and on release the light
 * hides and check runs. Each press appends index+1, so the digits run 1 to 6. A five-digit entry
 * equal to "34645" fades the door and then enables it, and a door tap opens GameScreen for
 * gateId+1. Any other five-digit entry adds the inherited circle to the stage.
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

public class World28 extends World {

	Image door;
	Image[] buttons = new Image[6];
	Image[] lights = new Image[6];

	int[][] pos = {{57,347},{45,441},{59,523},{374,347},{380,441},{345,524}};

	String string = "";

	public World28(GameScreen gameScreen) {
		super(gameScreen);

		addActors();
	}

	private void addActors() {
		Image bg = new Image(Assets.bgs[gateId]);
		bg.setPosition(0, 200);
		stage.addActor(bg);

		door = new Image(Assets.g28door);
		door.setPosition(92, 321);
		stage.addActor(door);

		door.setTouchable(Touchable.disabled);

		door.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.gsm.setScreen(new GameScreen(game,gateId+1));
				return true;
			}
		});

		for(int i = 0;i < 6;i++){
			final int index = i;
			buttons[i] = new Image(Assets.g28ss[i]);
			lights[i] = new Image(Assets.g28ls[i]);
			buttons[i].setPosition(pos[i][0], pos[i][1]);
			lights[i].setPosition(pos[i][0], pos[i][1]);
			stage.addActor(buttons[i]);
			// Lights are added up front but hidden and untouchable, so they never take the touch
			// from the button under them.
			stage.addActor(lights[i]);
			lights[index].setTouchable(Touchable.disabled);
			lights[index].setVisible(false);
			buttons[i].addListener(new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(Settings.playSound){
						Assets.sclick.play();
					}
					lights[index].setVisible(true);
					// The digit is one-based: button index 2 appends "3", so "34645" means indices
					// 2, 3, 5, 3, 4.
					string += (index + 1);
					return true;
				}

				// scene2d sends touchUp here only because touchDown returned true; check runs on
				// release, after the light is hidden again.
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					lights[index].setVisible(false);
					check();
				}

			});
		}
	}

	private void check(){
		if(string.length() == 5){
			if(string.equals("34645")){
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
