/*
 * Runs a rotating-door puzzle. Each tap on the touch area turns the door 45 degrees clockwise and
 * steps direct through 0 to 7, so direct tracks the door's angle. A flower counts only when it is
 * tapped while direct equals its entry in directions; it then gets its lit overlay and num grows.
 * At four, check removes the touch area and enables the door. The door's first tap fades it and
 * sets unlock after the fade, and its next tap opens GameScreen for gateId+1.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

public class World29 extends World {

	Image door;
	Image touch;

	Image[] hua1s = new Image[4];
	Image[] hua2s = new Image[4];
	int direct = 0;
	/**
	 * Flower i is drawn rotated by directions[i] * -45 degrees, the same angle the door reaches
	 * after that many taps; for example, 3 gives -135. No entry is 0, so the starting angle
	 * matches no flower.
	 */
	int[] directions = {1,3,4,6};
	int[][] pos = {{-20,390},{45,780},{430,750},{470,370}};
	boolean unlock = false;
	boolean alllight = false;
	int num = 0;

	public World29(GameScreen gameScreen) {
		super(gameScreen);
		addActors();
	}

	private void addActors() {
		Image bg = new Image(Assets.bgs[gateId]);
		bg.setPosition(0, 200);
		stage.addActor(bg);

		door = new Image(Assets.g29door);
		door.setPosition(111, 417);
		// A centre origin makes the rotations spin the door in place rather than around its
		// corner.
		door.setOrigin(Align.center);
		stage.addActor(door);
		door.setTouchable(Touchable.disabled);
		door.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(unlock){
					game.gsm.setScreen(new GameScreen(game,gateId+1));
				}else{
					if(Settings.playSound){
						Assets.slevelsuccess.play();
					}
					door.addAction(Actions.sequence(
							Actions.alpha(0, 0.6f),
							Actions.run(new Runnable() {

								@Override
								public void run() {
									unlock = true;
								}
							})));
				}
				return true;
			}
		});

		// Added after the door, so where they overlap it is hit first; check removes it so taps
		// can reach the door.
		touch = game.method.getTouchImage(210, 210, 0);
		touch.setPosition(135, 440);
		stage.addActor(touch);
		touch.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(Settings.playSound){
					Assets.sclick.play();
				}
					door.addAction(Actions.rotateBy(-45, 0.3f));
					direct ++;
					// Eight 45-degree steps make a full turn, so after 8 taps direct wraps to 0 as
					// the door returns to its start angle.
					if(direct > 7){
						direct = 0;
					}
				return true;
			}
		});

		for(int i = 0 ;i <4 ;i++){
			final int index = i;
			hua2s[i] = new Image(Assets.g29hua2);
			hua1s[i] = new Image(Assets.g29hua1);
			hua2s[i].rotateBy(directions[i] * -45);
			hua1s[i].rotateBy(directions[i] * -45);
			hua2s[i].setPosition(pos[i][0], pos[i][1]);
			hua1s[i].setPosition(pos[i][0], pos[i][1]);
			stage.addActor(hua2s[i]);
			hua2s[i].addListener(new InputListener(){

				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(directions[index] == direct){
						if(Settings.playSound){
							Assets.sclick.play();
						}
						stage.addActor(hua1s[index]);
						num++;
						check();
					}
					return true;
				}
			});
		}

}

	private void check(){
		if(num == 4){
			stage.getRoot().removeActor(touch);
			door.setTouchable(Touchable.enabled);
		}
	}
}
