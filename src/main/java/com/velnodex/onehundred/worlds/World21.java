/*
 * Opens the door after two mirrored pieces are flung outward and a touch area is held down. sz2
 * uses the same texture as sz1, flipped horizontally. Each piece reacts only to a fling in its own
 * outward direction and sets issz1 or issz2. A long press checks both flags. The door then fades
 * and only afterwards becomes tappable, leading to gate gateId + 1.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

public class World21 extends World {
	Image door, sz1, sz2, touch;
	boolean issz1 = false, issz2 = false;

	public World21(GameScreen gameScreen) {
		super(gameScreen);
		addActors();
	}

	private void addActors() {

		Image bg = new Image(Assets.bgs[gateId]);
		bg.setPosition(0, 200);
		stage.addActor(bg);

		door = new Image(Assets.g21door);
		door.setPosition(141, 321);
		stage.addActor(door);
		// Disabled until the long-press fade finishes, so the door cannot be used before the
		// puzzle is solved.
		door.setTouchable(Touchable.disabled);
		door.addListener(new InputListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.gsm.setScreen(new GameScreen(game, gateId + 1));
				return true;
			}
		});

		sz1 = new Image(Assets.g21sz);
		TextureRegion fsz = new TextureRegion(Assets.g21sz);
		fsz.flip(true, false);
		sz2 = new Image(fsz);
		sz1.setPosition(-7, 335);
		sz2.setPosition(264, 449);
		stage.addActor(sz1);
		stage.addActor(sz2);
		sz1.addListener(new ActorGestureListener() {
			@Override
			public void fling(InputEvent event, float velocityX,
					float velocityY, int button) {
				// A negative velocityX is a leftward fling. Each one moves sz1 a further 250
				// units, and the flag stays set once any fling has happened.
				if (velocityX < 0) {
					sz1.addAction(Actions.moveBy(-250, 0, 0.5f));
					issz1 = true;
				}
			}
		});
		sz2.addListener(new ActorGestureListener() {
			@Override
			public void fling(InputEvent event, float velocityX,
					float velocityY, int button) {
				if (velocityX > 0) {
					sz2.addAction(Actions.moveBy(250, 0, 0.5f));
					issz2 = true;
				}
			}
		});

		touch = game.method.getTouchImage(103, 118, 0);
		touch.setPosition(180, 432);
		stage.addActor(touch);
		// The arguments are halfTapSquareSize 40, tapCountInterval 0.1 s, longPressDuration 3 s
		// and maxFlingDelay 30, so longPress fires only after a three-second hold.
		touch.addListener(new ActorGestureListener(40, 0.1f, 3f, 30) {
			@Override
			public boolean longPress(Actor actor, float x, float y) {
				// A long press before both flings does nothing. On success the area is disabled so
				// the sound and fade cannot repeat.
				if (issz1 && issz2) {
					if (Settings.playSound) {
						Assets.slevelsuccess.play();
					}
					touch.setTouchable(Touchable.disabled);
					door.addAction(Actions.sequence(Actions.alpha(0f, 0.6f),
							Actions.run(new Runnable() {
								public void run() {
									door.setTouchable(Touchable.enabled);
								}
							})));
				}
				return true;
			}
		});
	}
}
