/*
 * Runs a lighting puzzle in two steps: collect an item, then select it and light four spots in a
 * set order. Tapping hc slides it to hc2's spot and swaps it for hc2, and tapping hc2 toggles
 * isselecthc with a bobbing animation. While isselecthc is true, each spot can be tapped once,
 * showing its flame and appending its digit to string. On the fourth digit, check accepts "0123"
 * by fading the door and making it lead to the next gate; otherwise it shows a pulsing circle.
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

public class World14 extends World {
	Image door,hc,hc2;

	Image[] huo = new Image[4];
	Image[] touch = new Image[4];
	/**
	 * pos places each flame and pos2 the touch area for it; both are indexed like huo and touch.
	 */
	int[][] pos = {{254,622},{376,676},{243,492},{393,444}};
	int[][] pos2 = {{222,552},{362,605},{225,429},{361,374}};
	String string = "";
	/**
	 * Digit per spot; "0123" comes from tapping spots 0, 3, 1, 2 in that order.
	 */
	String[] ss= {"0","2","3","1"};
	boolean isselecthc  = false;
	
	public World14(GameScreen screen) {
		super(screen);
		addActors();
	}

	private void addActors() {
		Image image = new Image(Assets.bgs[gateId]);
		image.setPosition(0, 200);
		stage.addActor(image);
		door = new Image(Assets.g14door);
		door.setPosition(29, 318);
		stage.addActor(door);
		door.setTouchable(Touchable.disabled);
		door.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.gsm.setScreen(new GameScreen(game, gateId+1));
				return true;
			}
		});
		hc = new Image(Assets.g14hc);
		// Second image with the same texture, positioned but only put on the stage once hc
		// finishes moving.
		hc2 = new Image(Assets.g14hc);
		hc.setPosition(259, 260);
		hc2.setPosition(106, 110);
		stage.addActor(hc);
		hc.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(Settings.playSound)Assets.sselectkey.play();
				// The target is read from hc2 at tap time, so hc ends exactly where hc2 appears
				// after the swap.
				hc.addAction(Actions.sequence(Actions.moveTo(hc2.getX(), hc2.getY(), 0.1f),Actions.run(new Runnable() {
					@Override
					public void run() {
						stage.getRoot().removeActor(hc);
						stage.addActor(hc2);
					}
				})));
				return true;
			}
		});
		hc2.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!isselecthc){
					hc2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f),Actions.moveBy(0, -20, 0.2f))));
					isselecthc = true;
				}else{
					// clearActions can stop the bob part-way up, so the fixed position is set
					// again to undo any offset.
					hc2.clearActions();
					hc2.setPosition(106, 110);
					isselecthc = false;
				}
				return true;
			}
		});
		for (int i = 0; i < 4; i++) {
			final int index = i;
			huo[i] = new Image(Assets.g14h[i]);
			huo[i].setPosition(pos[i][0], pos[i][1]);
			
			touch[i] = game.method.getTouchImage(72, 85, 0);
			touch[i].setPosition(pos2[i][0], pos2[i][1]);
			stage.addActor(touch[i]);
			touch[i].addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// Taps do nothing until the item is selected. The spot is then disabled, so
					// each digit is added once and string stops at four characters.
					if(isselecthc){
						if(Settings.playSound)Assets.sclick.play();
						touch[index].setTouchable(Touchable.disabled);
						stage.addActor(huo[index]);
						string += ss[index];
						check();
					}
					return true;
				}
			});
		}
	}
		
	private void check(){
		if(string.length()==4){
			// On success the flames and spots are left as they are; only the door fades and
			// becomes touchable.
			if(string.equals("0123")){
				if(Settings.playSound)Assets.slevelsuccess.play();
				door.addAction(Actions.sequence(Actions.alpha(0, 0.6f),Actions.run(new Runnable() {
					@Override
					public void run() {
						door.setTouchable(Touchable.enabled);
					}
				})));		
			}else{
				Image image = new Image(Assets.uicircle);
				image.setSize(86, 86);
				image.setPosition(2, 110);
				image.setOrigin(Align.center);
				image.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 0.3f),Actions.scaleTo(1, 1, 0.3f))));
				stage.addActor(image);
				image.setTouchable(Touchable.disabled);
			}
		}
	}
}
