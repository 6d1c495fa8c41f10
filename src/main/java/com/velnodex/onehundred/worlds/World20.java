/*
 * Runs a two-item puzzle that ends with the door opening. Each pickable item is two Images: one in
 * the scene, and one parked in a slot below the background at y 110. Picking an item flies the
 * scene copy to the slot copy's position and then swaps them. Tapping a slot copy toggles
 * isselectsz or isselectdao, and the box and lion listeners check that flag before acting.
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

public class World20 extends World {
	Image door, sz, sz2, sz3, box1, box2, dao, dao2, cong, lion;
	/**
	 * unlock is set only in the run step of the door's fade, 0.6 s after the first door tap.
	 */
	boolean isselectsz = false, isselectdao = false, unlock = false;

	public World20(GameScreen gameScreen) {
		super(gameScreen);
		addActors();
	}

	private void addActors() {

		Image bg = new Image(Assets.bgs[gateId]);
		bg.setPosition(0, 200);
		stage.addActor(bg);

		door = new Image(Assets.g20door);
		door.setPosition(95, 393);
		stage.addActor(door);
		door.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The first tap fades the door to invisible. Once the fade has ended, a tap opens
				// a GameScreen for gateId + 1.
				if (unlock) {
					game.gsm.setScreen(new GameScreen(game, gateId + 1));
				} else {
					if (Settings.playSound) {
						Assets.slevelsuccess.play();
					}
					door.addAction(Actions.sequence(Actions.alpha(0f, 0.6f),
							Actions.run(new Runnable() {
								public void run() {
									unlock = true;
								}
							})));
				}

				return true;
			}
		});

		// cong has no listener, but it is a touchable Image added after the door. Where it
		// overlaps the door it is hit first, until the lion listener disables it.
		cong = new Image(Assets.g20cong);
		cong.setPosition(0, 339);
		stage.addActor(cong);

		lion = new Image(Assets.g20lion);
		lion.setPosition(147, 292);
		stage.addActor(lion);
		lion.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isselectdao) {
					// Using the selected dao2 consumes it, hides the lion and makes cong fade out
					// and ignore touches.
					stage.getRoot().removeActor(dao2);
					lion.setVisible(false);
					cong.addAction(Actions.alpha(0f, 0.6f));
					cong.setTouchable(Touchable.disabled);
				}
				return true;
			}
		});

		sz = new Image(Assets.g20sz1);
		sz.setPosition(0, 200);
		stage.addActor(sz);
		sz2 = new Image(Assets.g20sz2);
		sz3 = new Image(Assets.g20sz2);
		sz2.setPosition(21, 252);
		// The fly-to animations read their targets from the slot copies' positions. The deselect
		// branches hard-code the same slot coordinates again, so the two must be changed together.
		sz3.setPosition(110, 110);
		stage.addActor(sz2);
		sz2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Settings.playSound) {
					Assets.sselectkey.play();
				}
				sz2.addAction(Actions.sequence(Actions.moveTo(sz3.getX(),
						sz3.getY(), 0.1f), Actions.run(new Runnable() {
					public void run() {
						stage.getRoot().removeActor(sz2);
						stage.addActor(sz3);
					}
				})));
				return true;
			}
		});

		sz3.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!isselectsz) {
					// Selecting starts an endless bob: 20 units up, then back down, 0.2 s each
					// way.
					sz3.addAction(Actions.forever(Actions.sequence(
							Actions.moveBy(0, 20, 0.2f),
							Actions.moveBy(0, -20, 0.2f))));
					isselectsz = true;
				} else {
					// clearActions can stop the bob anywhere in its 20-unit range, so the position
					// is snapped back to the slot explicitly.
					sz3.clearActions();
					sz3.setPosition(110, 110);
					isselectsz = false;
				}
				return true;
			}
		});

		box1 = new Image(Assets.g20box1);
		box2 = new Image(Assets.g20box2);
		box1.setPosition(300, 200);
		box2.setPosition(300, 200);
		stage.addActor(box1);
		box1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (isselectsz) {
					if (Settings.playSound) {
						Assets.sitemfall.play();
					}
					box1.setVisible(false);
					stage.getRoot().removeActor(sz3);
					stage.addActor(box2);
					// dao is assigned further down in addActors, and this only runs on a later
					// touch, so it is set by then.
					stage.addActor(dao);
				}
				return true;
			}
		});

		dao = new Image(Assets.g20dao);
		dao2 = new Image(Assets.g20dao);
		dao.setPosition(343, 276);
		dao2.setPosition(100, 110);
		dao.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Settings.playSound) {
					Assets.sselectkey.play();
				}
				dao.addAction(Actions.sequence(Actions.moveTo(dao2.getX(),
						dao2.getY(), 0.1f), Actions.run(new Runnable() {
					public void run() {
						stage.getRoot().removeActor(dao);
						stage.addActor(dao2);
					}
				})));
				return true;
			}
		});

		dao2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (!isselectdao) {
					dao2.addAction(Actions.forever(Actions.sequence(
							Actions.moveBy(0, 20, 0.2f),
							Actions.moveBy(0, -20, 0.2f))));
					isselectdao = true;
				} else {
					dao2.clearActions();
					dao2.setPosition(100, 110);
					isselectdao = false;
				}
				return true;
			}
		});
	}
}
