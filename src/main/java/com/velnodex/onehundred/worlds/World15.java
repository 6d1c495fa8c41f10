/*
 * Runs a dial puzzle with three stacked pans, each starting turned by a multiple of 45 degrees.
 * Each button below turns its pan a further 45 degrees clockwise. cc counts each pan's turns
 * modulo 8. After every finished turn, check tests whether all three counts are 0; if so, znz, the
 * pans and the buttons fade and a touch area over the dial becomes the way to the next gate.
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

public class World15 extends World {
	Image door,znz;
	Image[] pan = new Image[3];
	Image[] btn = new Image[3];
	/**
	 * Turns already applied to each pan. From these starting values, pan 0 needs 6 taps (3, 4, 5,
	 * 6, 7, then wrap to 0), pan 1 needs 3 and pan 2 needs 5.
	 */
	int[] cc = {2,5,3};
	
	public World15(GameScreen screen) {
		super(screen);
		addActors();
	}

	private void addActors() {
		Image image = new Image(Assets.bgs[gateId]);
		image.setPosition(0, 200);
		stage.addActor(image);
		for(int i=0;i<3;i++){
			final int index = i;
			pan[i] = new Image(Assets.g15p[i]);
			pan[i].setPosition(42, 381);
			stage.addActor(pan[i]);
			// Centred origins make pans rotate and buttons scale about their middle.
			pan[i].setOrigin(Align.center);
			pan[i].rotateBy(cc[i]*-45);
			
			btn[i] = new Image(Assets.g15b[i]);
			btn[i].setPosition(27+i*154, 201);
			btn[i].setOrigin(Align.center);
			stage.addActor(btn[i]);
			
			btn[i].addListener(new InputListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					if(Settings.playSound)Assets.sclick.play();
					// Enlarged while pressed; the touchUp below restores it, which is only
					// delivered because touchDown returns true.
					btn[index].setScale(1.1f);
					pan[index].addAction(Actions.sequence(Actions.rotateBy(-45, 0.2f),Actions.run(new Runnable() {
						@Override
						public void run() {
							// Counted only when the rotation ends, so check sees the settled
							// angle; 8 steps of 45 degrees make a full turn, hence the wrap from 7
							// to 0.
							cc[index]++;
							if(cc[index]>7){
								cc[index] = 0;
							}
							
							check();
						}
					})));
					return true;
				}
				
				@Override
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					btn[index].setScale(1);
				}
			});
		}
		
		znz = new Image(Assets.g15znz);
		znz.setPosition(42, 381);
		stage.addActor(znz);
		znz.setTouchable(Touchable.disabled);
		
		// Added last, so it sits above the dial, and kept untouchable until znz has faded.
		door = game.method.getTouchImage(300, 300, 0);
		door.setPosition(93, 426);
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
	}
	
	private void check(){
		if(cc[0]==0&&cc[1]==0&&cc[2]==0){
			if(Settings.playSound)Assets.slevelsuccess.play();
			znz.addAction(Actions.sequence(Actions.alpha(0, 0.6f),Actions.run(new Runnable() {
				@Override
				public void run() {
					door.setTouchable(Touchable.enabled);
				}
			})));
			
			for(int i=0;i<3;i++){
				pan[i].addAction(Actions.alpha(0, 0.6f));
				btn[i].addAction(Actions.alpha(0, 0.6f));
				// Disabling the buttons stops further turns from changing cc after the puzzle is
				// solved.
				btn[i].setTouchable(Touchable.disabled);
			}
		}
	}
}
