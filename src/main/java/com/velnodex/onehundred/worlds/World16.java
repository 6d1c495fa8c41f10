/*
 * Runs an item chain that ends at the door: collect gun, use it on bu to get ba, use ba on deng to
 * get huoba, and use huoba on wang. Each carried item sits at (100, 100), and a tap on it toggles
 * its selected flag with a bobbing animation. Each target reacts only while the matching flag is
 * true; it then hides itself, removes the used item and adds the next one. The door becomes
 * touchable only after its fade, and then leads to the next gate.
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

public class World16 extends World {
	Image door,wang,bu,gun,huoba,gun2,ba,deng;
	/**
	 * One flag per carried item. None is cleared when its item is used up, but the target that
	 * used it is hidden and so takes no more taps.
	 */
	boolean isselectgun  = false;
	boolean isselectba  = false;
	boolean isselecthuoba  = false;
	
	public World16(GameScreen screen) {
		super(screen);
		addActors();
	}
		
	private void addActors() {
		Image image = new Image(Assets.bgs[gateId]);
		image.setPosition(0, 200);
		stage.addActor(image);
	
		door = new Image(Assets.g16door);
		door.setPosition(155, 315);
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
		
		wang = new Image(Assets.g16wang);
		wang.setPosition(118, 309);
		stage.addActor(wang);
		wang.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(isselecthuoba){
					if(Settings.playSound)Assets.slevelsuccess.play();
					// Hiding wang stops further taps, since invisible actors are not hit, so the
					// success steps run once.
					wang.setVisible(false);
					stage.getRoot().removeActor(huoba);
					door.addAction(Actions.sequence(Actions.alpha(0, 0.6f),Actions.run(new Runnable() {
						@Override
						public void run() {
							door.setTouchable(Touchable.enabled);
						}
					})));
				}
				return true;
			}
		});
		
		gun = new Image(Assets.g16gun);
		gun.setPosition(386, 222);
		stage.addActor(gun);
		gun.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(Settings.playSound)Assets.sselectkey.play();
				// gun2 is built further down in addActors, but this code runs only on a tap, by
				// which time gun2 exists.
				gun.addAction(Actions.sequence(Actions.moveTo(gun2.getX(), gun2.getY(), 0.1f),Actions.run(new Runnable() {
					@Override
					public void run() {
						stage.getRoot().removeActor(gun);
						stage.addActor(gun2);
					}
				})));
				return true;
			}
		});
		
		bu = new Image(Assets.g16bu);
		bu.setPosition(65, 225);
		stage.addActor(bu);
		bu.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// isselectgun is set only by tapping gun2, so this branch needs the gun to have
				// been collected first.
				if(isselectgun){
					bu.setVisible(false);
					stage.getRoot().removeActor(gun2);
					stage.addActor(ba);
				}
				return true;
			}
		});
		
		deng = game.method.getTouchImage(64, 55, 0);
		deng.setPosition(13, 443);
		stage.addActor(deng);
		deng.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// isselectba can only be true after bu has put ba on the stage, so this step
				// always follows the bu step.
				if(isselectba){
					deng.setVisible(false);
					stage.getRoot().removeActor(ba);
					stage.addActor(huoba);
				}
				return true;
			}
		});
		
		gun2 = new Image(Assets.g16gun);
		// A smaller, tilted copy of gun's texture. Like ba and huoba, it is positioned here but
		// only put on the stage when swapped in.
		gun2.rotateBy(-15);
		gun2.setScale(0.6f);
		gun2.setPosition(100, 100);
		gun2.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!isselectgun){
					gun2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f),Actions.moveBy(0, -20, 0.2f))));
					isselectgun = true;
				}else{
					gun2.clearActions();
					// Returning to (100, 100) undoes any bob offset left by clearActions; ba and
					// huoba reset the same way.
					gun2.setPosition(100, 100);
					isselectgun = false;
				}
				return true;
			}
		});
		
		ba = new Image(Assets.g16ba1);
		ba.setPosition(100, 100);
		ba.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!isselectba){
					ba.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f),Actions.moveBy(0, -20, 0.2f))));
					isselectba = true;
				}else{
					ba.clearActions();
					ba.setPosition(100, 100);
					isselectba = false;
				}
				return true;
			}
		});
		
		huoba = new Image(Assets.g16ba2);
		huoba.setPosition(100, 100);
		huoba.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!isselecthuoba){
					huoba.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f),Actions.moveBy(0, -20, 0.2f))));
					isselecthuoba = true;
				}else{
					huoba.clearActions();
					// huoba must be selected when wang is tapped; deselecting here makes the wang
					// tap do nothing.
					huoba.setPosition(100, 100);
					isselecthuoba = false;
				}
				return true;
			}
		});
	}
}
