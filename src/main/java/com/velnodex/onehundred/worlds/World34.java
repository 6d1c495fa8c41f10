/*
 * Builds a scene where fire must be lit on mu to clear an overlay and reach the door. mu is flung
 * left to set canfire, and st is picked into the inventory as st2 and selected. Then mu's first
 * three taps each flash a spark, and the fourth lights the flame, removes st2 and the gray overlay
 * and enables the door. The door then needs two taps: one fades it and sets unlock, the next
 * leaves for the following gate.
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

public class World34 extends World {
    Image door,huoxing,mu,st,st2,huo,gray;
    /**
     * unlock is set only after the door fade ends and canfire only after mu's slide ends; num
     * counts sparks shown.
     */
    boolean unlock = false, isselectst = false, canfire = false;
    int num = 0;
    public World34(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        Image image = new Image(Assets.bgs[gateId]);
        image.setPosition(0, 200);
        stage.addActor(image);

        //门
        door = new Image(Assets.g34door);
        door.setPosition(296,320);
        stage.addActor(door);
        // Stays disabled until the flame is lit in mu's touchDown.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!unlock) {//如果没有解锁，点门会解锁门
                    if (Settings.playSound) Assets.slevelsuccess.play();
                    door.addAction(Actions.sequence(Actions.alpha(0, 0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            unlock = true;
                        }
                    })));
                }else{//如果解锁了，点门会开门
                    game.gsm.setScreen(new GameScreen(game, gateId + 1));
                }
                return true;
            }
        });
        //火星
        huoxing = new Image(Assets.g34hd);
        mu = new Image(Assets.g34mc);
        mu.setPosition(117, 200);
        stage.addActor(mu);
        mu.addListener(new ActorGestureListener(){
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                // Only a leftward fling before canfire counts. It slides mu to x=-30 over 0.5 s,
                // and canfire is set when the slide ends, so taps during the slide are ignored.
                if (!canfire && velocityX < 0) {
                    mu.addAction(Actions.sequence(Actions.moveTo(-30, 200, 0.5f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            canfire = true;
                        }
                    })));
                }
            }

            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (canfire) {
                    if (Settings.playSound) Assets.sitemfall.play();
                    if (isselectst) {
                        // num goes from 0 to 3 across the first three selected taps; the fourth
                        // selected tap takes the else branch.
                        if (num < 3) {
                            num++;
                            // This zero-length alpha action undoes the previous spark's fade
                            // before the queued fade starts, because an actor's actions act in the
                            // order they were added.
                            huoxing.addAction(Actions.alpha(1));
                            huoxing.setPosition(66, 257);
                            stage.addActor(huoxing);
                            // Each spark drifts 30 right and 40 up while fading over 0.1 s, then
                            // removes itself.
                            huoxing.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(30, 40, 0.1f), Actions.alpha(0, 0.1f)),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            stage.getRoot().removeActor(huoxing);
                                        }
                                    })));
                        }else{
                            // Lighting the flame: mu stops taking taps so no further sparks or
                            // flames are made. The flame image sits at mu's current position
                            // (x=-30 after the slide), st2 is used up, the overlay is removed and
                            // the door becomes tappable.
                            mu.setTouchable(Touchable.disabled);
                            huo = new Image(Assets.g34huo);//火焰
                            huo.setPosition(mu.getX(), mu.getY());
                            stage.addActor(huo);
                            stage.getRoot().removeActor(st2);
                            stage.getRoot().removeActor(gray);
                            door.setTouchable(Touchable.enabled);
                        }
                    }
                }
            }
        });
        st = new Image(Assets.g34xst);
        st2 = new Image(Assets.g34xst);
        st.setPosition(391, 255);
        st2.setPosition(110, 110);
        stage.addActor(st);
        st.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sselectkey.play();
                st.addAction(Actions.sequence(Actions.moveTo(st2.getX(), st2.getY(), 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(st);
                        stage.addActor(st2);
                    }
                })));
                return true;
            }
        });
        st2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!isselectst) {
                    st2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f), Actions.moveBy(0, -20, 0.2f))));
                    isselectst = true;
                }else{
                    st2.clearActions();
                    // Clearing the bob leaves st2 wherever it was mid-bob, so the slot position is
                    // restored.
                    st2.setPosition(110,110);
                    isselectst = false;
                }
                return true;//消耗触摸事件
            }
        });

        // A full-screen image added last, so it is drawn above every other actor here; with
        // touches disabled, taps pass through to the puzzle beneath it.
        gray = game.method.getTouchImage(480, 800, 0.7f);
        gray.setPosition(0, 0);
        stage.addActor(gray);
        gray.setTouchable(Touchable.disabled);//遮挡
    }
}
