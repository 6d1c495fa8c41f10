/*
 * Builds a one-screen puzzle with a background, a door that leads to the next gate, a pair of jg
 * images with a small touch area over them, and a brick that can be flung sideways. Tapping the
 * touch area turns jg2, which starts a chain that spins and fades the door. Only when that chain
 * finishes does the door accept touches, and a tap then switches to a GameScreen for gateId + 1.
 * The brick is added last, so where it overlaps the touch area the stage hits the brick first.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class World4 extends World {

    public World4(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    Image jg1,jg2,door,jgtouch,brick;

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        door = new Image(Assets.g4door);
        // A centred origin makes the later rotateBy calls spin the door about its middle rather
        // than its lower-left corner.
        door.setOrigin(Align.center);
        door.setPosition(109,438);
        stage.addActor(door);
        // The door stays disabled until the spin-and-fade chain below enables it. At alpha 0 it
        // can still be hit, since scene2d hit testing ignores colour.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // 进入下一关
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        jg1 = new Image(Assets.g4jg1);
        jg2 = new Image(Assets.g4jg2);

        jg1.setPosition(112,248);
        jg2.setPosition(126,255);
        // jg2 is added before jg1, so jg1 draws over it.
        stage.addActor(jg2);
        stage.addActor(jg1);

        jgtouch = game.method.getTouchImage(40,20,0);
        jgtouch.setPosition(104,248);
        stage.addActor(jgtouch);
        jgtouch.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(Settings.playSound){
                    Assets.sclick.play();
                }
                // This makes the touch area one-shot: disabling it first stops a second tap from
                // starting another rotation and another door chain.
                jgtouch.setTouchable(Touchable.disabled);
                jg2.addAction(sequence(rotateBy(90,0.2f),run(new Runnable() {
                    @Override
                    public void run() {
                        // The door spins 1.5 turns in 1.5 s, then another 1.5 turns while its
                        // alpha drops to 0 in 1.4 s. It is therefore invisible for the last 0.1 s
                        // of the spin, before the run step fires.
                        door.addAction(sequence(repeat(1, rotateBy(360*1.5f,1.5f)),parallel(repeat(1, rotateBy(360*1.5f, 1.5f)), alpha(0, 1.4f)), Actions.run(new Runnable() {
                            @Override
                            public void run() {

                                if(Settings.playSound){
                                    Assets.slevelsuccess.play();
                                }
                                door.setTouchable(Touchable.enabled);
                            }
                        })));
                    }
                })));

                return true;
            }
        });

        brick = new Image(Assets.g4brick);
        brick.setPosition(77,245);
        stage.addActor(brick);
        brick.addListener(new ActorGestureListener(){
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                // Any positive horizontal velocity moves the brick 100 px right, and zero or
                // negative moves it 100 px left, over 0.5 s. Each fling adds another 100 px with
                // no limit.
                brick.addAction(moveBy(velocityX>0 ? 100 : -100,0, 0.5f));
            }
        });
    }
}
