/*
 * Runs a four-flower order puzzle. Each flower tap plays a click when sound is on, drops that
 * flower 50 units, makes it untouchable and appends its index to string. After the fourth tap,
 * check compares the order with "2013". A match fades the door and then enables it, and a door tap
 * opens GameScreen for gateId+1. Any other order adds the inherited circle to the stage.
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

public class World31 extends World {

	Image door;
	Image[] huas = new Image[4];
	String string = "";

	int[][] pos = {{8,284},{106,287},{228,271},{362,289}};

	public World31(GameScreen gameScreen) {
		super(gameScreen);
		addActors();
	}

	private void addActors() {
		Image bg = new Image(Assets.bgs[gateId]);
		bg.setPosition(0, 200);
		stage.addActor(bg);

		door = new Image(Assets.g31door);
		door.setPosition(145, 362);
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

		for(int i = 0 ;i < 4;i++){
			final int index = i;
			huas[i] = new Image(Assets.g31huas[i]);
			huas[i].setPosition(pos[i][0], pos[i][1]);
			stage.addActor(huas[i]);
			huas[i].addListener(new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(Settings.playSound){
						Assets.sclick.play();
					}
					// Each flower can be tapped only once, so string is always an ordering of 0 to
					// 3 and reaches length 4 exactly once.
					huas[index].setTouchable(Touchable.disabled);
					huas[index].addAction(Actions.moveBy(0, -50, 0.3f));
					string += index;
					check();
					return true;
				}

			});
		}
	}

	private void check(){
		if(string.length() == 4){
			// The order means flowers 2, 0, 1, 3, which are the ones at x 228, 8, 106 and 362.
			if(string.equals("2013")){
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
