/*
 * Runs a tap-order puzzle over four pictures, each of which can be tapped once. A tap lays that
 * picture's pressed version over it and appends the picture's digit to string. After the fourth
 * tap, check compares string with "0123". A match hides the pictures, fades the door and then
 * makes it lead to the next gate; any other order shows a pulsing circle.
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

public class World13 extends World {
	Image door;
	
	Image[] images = new Image[4];
	Image[] images2 = new Image[4];
	TextureRegion[] regions = {Assets.g13b1,Assets.g13s1,Assets.g13t1,Assets.g13h1};
	TextureRegion[] regions2 = {Assets.g13b2,Assets.g13s2,Assets.g13t2,Assets.g13h2};
	/**
	 * Digit added by each picture, by index. To build "0123" the pictures must be tapped in index
	 * order 1, 0, 3, 2.
	 */
	String[] ss = {"1","0","3","2"};
	String string = "";
	/**
	 * Normal and pressed pictures of the same index share these coordinates, so the pressed one
	 * lines up exactly.
	 */
	int[][] pos = {{142,505},{288,502},{144,386},{290,387}};

	public World13(GameScreen screen) {
		super(screen);
		addActors();
	}

	private void addActors() {
		Image image = new Image(Assets.bgs[gateId]);
		image.setPosition(0, 200);
		stage.addActor(image);
		
		door = new Image(Assets.g13door);
		door.setPosition(110, 310);
		stage.addActor(door);
		// Untouchable until the fade in check finishes, so tapping it early cannot skip the
		// puzzle.
		door.setTouchable(Touchable.disabled);
		door.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.gsm.setScreen(new GameScreen(game, gateId+1));
				return true;
			}
		});
		
		for (int i = 0; i < 4; i++) {
			final int index = i;
			images[i] = new Image(regions[i]);
			images[i].setPosition(pos[i][0], pos[i][1]);
			stage.addActor(images[i]);
			
			images2[i] = new Image(regions2[i]);
			images2[i].setPosition(pos[i][0], pos[i][1]);
			// Not put on the stage here; the tap listener adds it.
			images2[i].setTouchable(Touchable.disabled);
			
			images[i].addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(Settings.playSound)Assets.sclick.play();
					// Disabling the tapped picture means each digit is appended at most once, so
					// string ends at exactly four characters.
					images[index].setTouchable(Touchable.disabled);
					stage.addActor(images2[index]);
					string += ss[index];
					
					check();	
					
					return true;
				}
			});
		}
	}
	
	private void check(){
		// Nothing in this class clears string or re-enables a picture, so after a wrong fourth tap
		// no later call reaches the match branch.
		if(string.length()==4){
			if(string.equals("0123")){
				for(int i=0;i<4;i++){
					images[i].setVisible(false);
					images2[i].setVisible(false);
				}
				if(Settings.playSound)Assets.slevelsuccess.play();
				// Touch is turned on in the Runnable after the 0.6 s fade; at alpha 0 the door
				// still takes hits, since hit testing depends on touchability and visibility, not
				// alpha.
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
				// A centred origin makes the circle pulse about its middle.
				image.setOrigin(Align.center);
				image.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.5f, 0.5f, 0.3f),Actions.scaleTo(1, 1, 0.3f))));
				stage.addActor(image);
				image.setTouchable(Touchable.disabled);
			}
		}
	}
}
