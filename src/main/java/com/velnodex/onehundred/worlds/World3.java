/*
 * Runs a cleaning puzzle. Tapping mb flies it to the inventory slot, where it is swapped for the
 * half-size mb2. Tapping mb2 toggles a selected state, shown by bobbing. While it is selected,
 * tapping any of the three wangs removes that wang and marks it in isclean. Once all three are
 * marked, mb2 is removed. The door is touchable from the start but ignores taps until then; its
 * first tap fades it and sets unlock when the fade ends, and its next tap opens GameScreen for
 * gateId+1.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

public class World3 extends World {

	Image door;

	Image mb;	Image mb2;

	Image[] wangs = new Image[3];
	/**
	 * One flag per wang, with the same index as wangs and pos; the door checks all three.
	 */
	boolean[] isclean = {false,false,false};

	int[][] pos = {{67,471},{97,415},{86,300}};

	boolean isselectmb = false;

	boolean unlock = false;

	public World3(GameScreen gameScreen) {
		super(gameScreen);

		addActors();
	}

	private void addActors() {
		Image bg = new Image(Assets.bgs[gateId]);
		bg.setPosition(0, 200);
		stage.addActor(bg);

		door = new Image(Assets.g3door);
		door.setPosition(128, 317);
		stage.addActor(door);

		for(int i = 0;i<3;i++){
			final int index = i;
			if(i == 0){
				wangs[i] = new Image(Assets.g3wang1);
			}else if(i == 1){
				wangs[i] = new Image(Assets.g3wang2);
			}else{
				wangs[i] = new Image(Assets.g3wang3);
			}
			wangs[i].setPosition(pos[i][0], pos[i][1]);
			stage.addActor(wangs[i]);
			wangs[i].addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(isselectmb){
						if(Settings.playSound){
							Assets.sitemfall.play();
						}
						isclean[index] = true;
						if(isclean[0]&&isclean[1]&&isclean[2]){
							stage.getRoot().removeActor(mb2);
						}
						stage.getRoot().removeActor(wangs[index]);
					}
					return true;
				}
			});
		}

		mb = new Image(Assets.g3mb);mb2 = new Image(Assets.g3mb);
		// mb2 is the inventory copy; its position is where mb flies before the swap.
		mb2.setScale(0.5f);
		mb.setPosition(362, 234);
		mb2.setPosition(100, 110);
		stage.addActor(mb);
		mb.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(Settings.playSound){
					Assets.sselectkey.play();
				}
				mb.addAction(Actions.sequence(
						Actions.moveTo(mb2.getX(), mb2.getY(), 0.1f),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								stage.getRoot().removeActor(mb);
								stage.addActor(mb2);
							}
						})));
				return true;
			}

		});
		mb2.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// A second tap deselects mb2, and wang taps do nothing until it is selected again.
				if(!isselectmb){
					mb2.addAction(Actions.forever(Actions.sequence(
							Actions.moveBy(0, 20,0.2f),
							Actions.moveBy(0, -20,0.2f)
							)));
					isselectmb = true;
				}else{
					mb2.clearActions();
					// Stopping the bobbing can leave mb2 up to 20 units high, so it is snapped
					// back to its slot.
					mb2.setPosition(100, 110);
					isselectmb = false;
				}

				return true;
			}
		});

		door.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(isclean[0]&&isclean[1]&&isclean[2]){
					if(!unlock){
						if(Settings.playSound){
							Assets.slevelsuccess.play();
						}
						stage.getRoot().removeActor(mb2);
						door.addAction(Actions.sequence(
								Actions.alpha(0, 0.6f),
								Actions.run(new Runnable() {

									@Override
									public void run() {
										// Set when the fade ends, so the next tap takes the else
										// branch and advances.
										unlock = true;
									}
								})));
					}else{
						game.gsm.setScreen(new GameScreen(game,gateId+1));
					}
				}
				return true;
			}
		});

	}

}
