/*
 * Runs a spelling puzzle: tapping each of four tiles appends one letter to string, and once four
 * letters are in, the word is compared with "exit". ps, ls, psregion, lsregion, pos and ss are
 * parallel by index, so tile i uses region i, position pos[i] and letter ss[i]. A tapped tile is
 * disabled and covered by its ls overlay. Each letter is therefore added once, and string reaches
 * length four exactly when every tile has been tapped.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

public class World23 extends World {
	Image door;
	Image[] ps = new Image[4], ls = new Image[4];
	String string = "";
	/**
	 * Entry i holds Assets.g23as[(i + 1) % 4], and lsregion does the same with g23bs. These
	 * initializers read Assets during construction, so those arrays must already be loaded.
	 */
	TextureRegion[] psregion = { Assets.g23as[1], Assets.g23as[2],
			Assets.g23as[3], Assets.g23as[0] };
	TextureRegion[] lsregion = { Assets.g23bs[1], Assets.g23bs[2],
			Assets.g23bs[3], Assets.g23bs[0] };
	/**
	 * The correct tap order by index is 3, 0, 1, 2: e at (244, 428), x at (179, 509), i at (251,
	 * 509), then t at (178, 428).
	 */
	float[][] pos = { { 179, 509 }, { 251, 509 }, { 178, 428 }, { 244, 428 } };
	String[] ss = { "x", "i", "t", "e" };

	public World23(GameScreen gameScreen) {
		super(gameScreen);
		addActors();
	}

	private void addActors() {

		Image bg = new Image(Assets.bgs[gateId]);
		bg.setPosition(0, 200);
		stage.addActor(bg);

		door = new Image(Assets.g23door);
		door.setPosition(142, 320);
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

		for (int index = 0; index < 4; index++) {

			// A final copy lets each listener capture its own index, since the loop variable
			// itself changes.
			final int i = index;
			ps[i] = new Image(psregion[i]);
			ls[i] = new Image(lsregion[i]);
			ps[i].setPosition(pos[i][0], pos[i][1]);
			ls[i].setPosition(pos[i][0], pos[i][1]);
			ls[i].setTouchable(Touchable.disabled);

			stage.addActor(ps[i]);

			ps[i].addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if (Settings.playSound) {
						Assets.sclick.play();
					}

					ps[i].setTouchable(Touchable.disabled);
					stage.addActor(ls[i]);

					string += ss[i];
					check();
					return true;
				}
			});

		}
	}

	private void check() {
		// Only a complete four-letter string is judged; shorter strings wait for more taps.
		if (string.length() == 4) {
			if (string.equals("exit")) {
				if (Settings.playSound) {
					Assets.slevelsuccess.play();
				}
				for (int i = 0; i < 4; i++) {
					ps[i].addAction(Actions.alpha(0f, 0.6f));
					ls[i].addAction(Actions.alpha(0f, 0.6f));
				}
				door.addAction(Actions.sequence(Actions.alpha(0f, 0.6f),
						Actions.run(new Runnable() {
							public void run() {
								door.setTouchable(Touchable.enabled);
							}
						})));
			} else {
				// After a wrong order the tiles stay disabled and string keeps its four letters,
				// because nothing in this class resets them. The only feedback is a circle that
				// scales from 1 to 0.5 and back every 0.6 s around its center.
				Image circle = new Image(Assets.uicircle);
				circle.setSize(86, 86);
				circle.setPosition(2, 110);
				circle.setOrigin(Align.center);
				circle.addAction(Actions.forever(Actions.sequence(
						Actions.scaleTo(0.5f, 0.5f, 0.3f),
						Actions.scaleTo(1f, 1f, 0.3f))));
				stage.addActor(circle);
				circle.setTouchable(Touchable.disabled);
			}

		}

	}

}
