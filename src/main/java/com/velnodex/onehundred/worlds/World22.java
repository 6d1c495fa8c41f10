/*
 * Builds a puzzle in which qiu is taken into a slot, selected, dropped into the frame area and
 * pushed up by button presses until it reaches the top, which opens the door. qiu1, qiu2 and qiu3
 * share one texture and stand for the scene, slot and frame copies. The listeners only change
 * state: which copy is on stage, velocity and isMoving. The motion itself happens in update, which
 * applies gravity every frame and writes py into qiu3.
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

public class World22 extends World {
	Image door, buttontouch, frametouch, qiu1, qiu2, qiu3;
	boolean isselectqiu = false;
	/**
	 * py is qiu3's y. 453 is its resting floor and 707 is the top that completes the puzzle;
	 * gravity is in units/s² and velocity in units/s.
	 */
	float gravity = -300f, velocity = 0, py = 453;
	boolean isMoving = false;

	public World22(GameScreen gameScreen) {
		super(gameScreen);
		addActors();
	}

	private void addActors() {

		Image bg = new Image(Assets.bgs[gateId]);
		bg.setPosition(0, 200);
		stage.addActor(bg);

		door = new Image(Assets.g22door);
		door.setPosition(256, 324);
		stage.addActor(door);
		door.setTouchable(Touchable.disabled);
		door.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.gsm.setScreen(new GameScreen(game, gateId + 1));
				return true;
			}
		});

		qiu1 = new Image(Assets.g22qiu);
		qiu2 = new Image(Assets.g22qiu);
		qiu3 = new Image(Assets.g22qiu);
		qiu1.setPosition(172, 285);
		qiu2.setPosition(110, 110);
		qiu3.setPosition(69, py);
		stage.addActor(qiu1);
		qiu1.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (Settings.playSound) {
					Assets.sselectkey.play();
				}
				qiu1.addAction(Actions.sequence(Actions.moveTo(qiu2.getX(),
						qiu2.getY(), 0.1f), Actions.run(new Runnable() {
					public void run() {
						stage.getRoot().removeActor(qiu1);
						stage.addActor(qiu2);
					}
				})));
				return true;
			}
		});
		qiu2.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Same select toggle as the other slot items: an endless 20-unit bob, reset to
				// (110, 110) on deselect.
				if (!isselectqiu) {
					qiu2.addAction(Actions.forever(Actions.sequence(
							Actions.moveBy(0, 20, 0.2f),
							Actions.moveBy(0, -20, 0.2f))));
					isselectqiu = true;
				} else {
					qiu2.clearActions();
					qiu2.setPosition(110, 110);
					isselectqiu = false;
				}
				return true;
			}
		});

		frametouch = game.method.getTouchImage(70, 300, 0f);
		frametouch.setPosition(59, 453);
		stage.addActor(frametouch);
		frametouch.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Placing requires qiu2 to be selected. frametouch is then disabled so this
				// happens once, and qiu3 appears at (69, 453), the floor.
				if (isselectqiu) {
					frametouch.setTouchable(Touchable.disabled);
					stage.getRoot().removeActor(qiu2);
					stage.addActor(qiu3);
				}
				return true;
			}
		});

		buttontouch = game.method.getTouchImage(45, 45, 0);
		buttontouch.setPosition(71, 395);
		stage.addActor(buttontouch);
		buttontouch.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// The button does nothing until the ball has been placed in the tube.
				if (qiu3.getStage() == null) {
					return true;
				}
				if (Settings.playSound) {
					Assets.sclick.play();
				}

				// Each press sets the upward velocity to 150 rather than adding to it. From rest
				// at 453, one press climbs only 150²/(2·300) = 37.5 units before falling back, far
				// short of the 254 needed. The top is reached only by pressing again while qiu3 is
				// still rising.
				velocity = 150f;
				isMoving = true;
				return true;
			}
		});

	}

	public void update(float delta) {

		super.update(delta);

		if (isMoving) {
			// Velocity is updated before position. At a delta of 1/60, the first frame after a
			// press gives velocity 145 and moves py up by about 2.42.
			velocity += gravity * delta;
			py += velocity * delta;

			// A fall is clamped at the floor and motion stops, so py never ends below 453.
			if (py < 453) {
				velocity = 0;
				py = 453;
				isMoving = false;
			}

			// Reaching 707 completes the puzzle. The button is disabled so no later press can
			// restart motion, and the door fades and then becomes tappable.
			if (py > 707) {
				velocity = 0;
				py = 707;
				isMoving = false;
				buttontouch.setTouchable(Touchable.disabled);
				if (Settings.playSound) {
					Assets.slevelsuccess.play();
				}
				door.addAction(Actions.sequence(Actions.alpha(0f, 0.6f),
						Actions.run(new Runnable() {
							public void run() {
								door.setTouchable(Touchable.enabled);
							}
						})));

			}

			qiu3.setY(py);

		}
	}
}
