/*
 * Runs a multi-step door puzzle with two inventory items. Tapping the tie or the key piece flies
 * it to its slot copy, and tapping that copy toggles selection with bobbing. With the tie
 * selected, the drawer bar takes the tie and slides aside. With the key selected, the lock fades,
 * takes the key and enables the door. A leftward fling then slides the door open and enables the
 * touch area over its old place, and tapping that area opens GameScreen for gateId+1.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

public class World30 extends World {

	Image door;
	Image lock;
	Image touch;
	Image tie; Image tie2;
	Image keyPiece;	Image keySlot;
	Image drawerBar;

	boolean isselectkey = false;
	boolean isselecttie = false;

	public World30(GameScreen gameScreen) {
		super(gameScreen);

		addActors();
	}

	private void addActors() {
		Image bg = new Image(Assets.bgs[gateId]);
		bg.setPosition(0, 200);
		stage.addActor(bg);

		door = new Image(Assets.g30door);
		door.setPosition(236, 317);
		stage.addActor(door);

		// Stays untouchable, so flings are ignored, until the lock is opened with the key.
		door.setTouchable(Touchable.disabled);
		door.addListener(new ActorGestureListener(){
			@Override
			public void fling(InputEvent event, float velocityX,
					float velocityY, int button) {
				// Only leftward flings count, matching the -126 slide; rightward flings or zero
				// horizontal velocity do nothing.
				if(velocityX < 0){
					// The door slides aside once; it takes no further fling.
					door.setTouchable(Touchable.disabled);
					if(Settings.playSound){
						Assets.slevelsuccess.play();
					}
					door.addAction(Actions.sequence(
							Actions.moveBy(-126, 0, 0.5f),
							Actions.run(new Runnable() {

								@Override
								public void run() {
									touch.setTouchable(Touchable.enabled);
								}
							})));
				}
			}
		});

		// Built from the door's width and height and placed at its starting spot, so it covers the
		// opening the slide uncovers. It is added after the door, so it is hit first where they
		// overlap; keeping it disabled until the slide ends lets the fling reach the door.
		touch = game.method.getTouchImage((int)door.getWidth(), (int)door.getHeight(),0);
		touch.setPosition(door.getX(), door.getY());
		stage.addActor(touch);
		touch.setTouchable(Touchable.disabled);
		touch.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.gsm.setScreen(new GameScreen(game,gateId+1));
				return true;
			}
		});

		lock = new Image(Assets.g30suo);
		lock.setPosition(347, 452);
		stage.addActor(lock);
		lock.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Needs the key selected, and the key is used up by removing keySlot. The fade
				// leaves the lock on the stage, so it is made untouchable to stop repeat taps.
				if(isselectkey){
					lock.setTouchable(Touchable.disabled);
					lock.addAction(Actions.alpha(0, 0.2f));
					stage.getRoot().removeActor(keySlot);
					door.setTouchable(Touchable.enabled);
				}
				return true;
			}
		});

		tie = new Image(Assets.g30tie);
		tie2 = new Image(Assets.g30tie);
		tie.setPosition(28, 284);
		tie2.setPosition(100, 110);
		// Inventory copy: shrunk to 0.45 and tilted -45 degrees at the slot position the tie flies
		// to.
		tie2.setScale(0.45f);
		tie2.setRotation(-45);
		stage.addActor(tie);
		tie.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(Settings.playSound){
					Assets.sselectkey.play();
				}
				tie.addAction(Actions.sequence(
						Actions.moveTo(tie2.getX(), tie2.getY(), 0.1f),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								stage.getRoot().removeActor(tie);
								stage.addActor(tie2);
							}
						})));
				return true;
			}
		});
		tie2.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!isselecttie){
					tie2.addAction(Actions.forever(Actions.sequence(
							Actions.moveBy(0, 20,0.2f),
							Actions.moveBy(0, -20,0.2f)
							)));
					isselecttie = true;
				}else{
					tie2.clearActions();
					// Reset to the slot because stopping the bobbing can leave it up to 20 units
					// off.
					tie2.setPosition(100, 110);
					isselecttie = false;
				}
				return true;
			}
		});

		keyPiece = new Image(Assets.g30ys);
		keySlot = new Image(Assets.g30ys);
		// On the scene the key piece is forced to 68 by 25, while keySlot keeps the texture's own
		// size, rotated 45 degrees.
		keyPiece.setSize(68, 25);
		keyPiece.setPosition(342, 264);
		keySlot.setPosition(120, 100);
		keySlot.setRotation(45);
		stage.addActor(keyPiece);
		keyPiece.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(Settings.playSound){
					Assets.sselectkey.play();
				}
				keyPiece.addAction(Actions.sequence(
						Actions.moveTo(keySlot.getX(), keySlot.getY(), 0.1f),
						Actions.run(new Runnable() {

							@Override
							public void run() {
								stage.getRoot().removeActor(keyPiece);
								stage.addActor(keySlot);
							}
						})));
				return true;
			}
		});
		keySlot.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(!isselectkey){
					keySlot.addAction(Actions.forever(Actions.sequence(
							Actions.moveBy(0, 20,0.2f),
							Actions.moveBy(0, -20,0.2f)
							)));
					isselectkey = true;
				}else{
					keySlot.clearActions();
					keySlot.setPosition(120, 100);
					isselectkey = false;
				}
				return true;
			}
		});

		drawerBar = new Image(Assets.g30db);
		drawerBar.setPosition(324, 262);
		// Added after keyPiece, so where they overlap the bar is drawn and hit first; sliding it
		// 100 units left can uncover the key.
		stage.addActor(drawerBar);
		drawerBar.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if(isselecttie){
					// Needs the tie selected, and the tie is used up by removing tie2; the bar
					// disables itself so it slides only once.
					drawerBar.setTouchable(Touchable.disabled);
					stage.getRoot().removeActor(tie2);
					drawerBar.addAction(Actions.moveBy(-100, 0, 0.3f));
				}
				return true;
			}
		});
	}

}
