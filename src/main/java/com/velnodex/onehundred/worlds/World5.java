/*
 * Sets up a two-step item puzzle in which mu is used on cui to produce xcui, and xcui then opens
 * door1. A picked-up item flies to a slot near the bottom and is swapped for a copy, and tapping
 * that copy toggles a bobbing selected state. door1 sits on top of door2 at the same spot. Once
 * door1 fades and is removed, taps reach door2, which switches to a GameScreen for gateId + 1.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class World5 extends World {

    public World5(GameScreen gameScreen) {
        super(gameScreen);

        addActors();
    }

    Image door1,door2,mu,cui,mu2,xcui;
    boolean isselectmu=false;
    boolean isselectxcui = false;
    boolean unlock;

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        door1 = new Image(Assets.g5door1);
        door2= new Image(Assets.g5door2);

        door1.setPosition(139,339);
        door2.setPosition(139,339);

        // door2 is added first so door1 covers it. scene2d hits the topmost actor first, so door2
        // receives no taps while door1 is on the stage.
        stage.addActor(door2);
        stage.addActor(door1);

        door1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only a bobbing xcui opens the door. The flag is cleared here, so a second tap
                // during the fade does nothing.
                if(isselectxcui){
                    if(Settings.playSound){
                        Assets.slevelsuccess.play();
                    }
                    isselectxcui =false;
                    stage.getRoot().removeActor(xcui);
                    // Removing door1 after the 0.6 s fade, rather than only hiding it, is what
                    // lets touches fall through to door2, because a transparent actor is still
                    // hit.
                    door1.addAction(sequence(alpha(0, 0.6f), run(new Runnable() {
                        @Override
                        public void run() {
                            stage.getRoot().removeActor(door1);
                        }
                    })));
                }
                return true;
            }
        });
        door2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 进入下一关
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        mu = new Image(Assets.g5mu);
        mu2 = new Image(Assets.g5mu);
        mu2.setScale(0.6f);
        mu.setPosition(36,292);
        mu2.setPosition(120,95);
        stage.addActor(mu);
        mu.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(Settings.playSound){
                    Assets.sselectkey.play();
                }
                // mu travels to mu2's slot at (120,95) in 0.1 s and is only then swapped for the
                // 0.6-scaled copy.
                mu.addAction(sequence(moveTo(mu2.getX(),mu2.getY(),0.1f), run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(mu);
                        stage.addActor(mu2);
                    }
                })));
                return true;
            }
        });

        mu2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!isselectmu){
                    // Bobbing marks mu2 as selected. Cancelling clears the action and snaps mu2
                    // back to (120,95) so no mid-bob offset remains.
                    mu2.addAction(forever(sequence(moveBy(0,20,0.2f),moveBy(0,-20,0.2f))));
                    isselectmu=true;
                }else {
                    mu2.clearActions();
                    mu2.setPosition(120,95);
                    isselectmu=false;
                }
                return true;
            }
        });

        cui = new Image(Assets.g5cui);
        cui.setPosition(68,218);
        stage.addActor(cui);

        xcui = new Image(Assets.g5xiaocui);
        xcui.setPosition(100,100);

        cui.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Using a selected mu2 on cui consumes both and puts xcui in the slot at
                // (100,100). isselectmu is left true, but with cui gone this branch cannot run
                // again.
                if(isselectmu){
                    stage.getRoot().removeActor(mu2);
                    stage.getRoot().removeActor(cui);
                    stage.addActor(xcui);
                }
                return true;
            }
        });
        xcui.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!isselectxcui){
                    // This is the same toggle as mu2, with the home position (100,100) restored on
                    // cancel.
                    xcui.addAction(forever(sequence(moveBy(0,20,0.2f),moveBy(0,-20,0.2f))));
                    isselectxcui =true;
                }else {
                    xcui.clearActions();
                    xcui.setPosition(100,100);
                    isselectxcui = false;
                }
                return true;
            }
        });

    }
}
