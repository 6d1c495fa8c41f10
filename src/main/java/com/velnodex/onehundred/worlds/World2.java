/*
 * Builds a level in which the ys piece is taken, selected, and then used on the locktouch area to
 * open the door. ys1 is the piece in the scene and ys2 is its larger copy at the lower spot.
 * circle is a pulsing marker that follows the piece. Tapping ys1 swaps it for ys2, and tapping ys2
 * sets isys2 and moves the marker. Tapping locktouch while isys2 holds removes both, fades the
 * door and sets unlock. The door listener needs both unlock and the door's own touchability, and
 * both are set only by that last step.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class World2 extends World {

    Image ys1, ys2;
    Image door;
    Image locktouch;
    Image circle;
    boolean isys2 = false;
    boolean unlock = false;

    public World2(GameScreen gameScreen) {
        super(gameScreen);

        addActors();
    }

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        door = new Image(Assets.g2door);
        door.setPosition(121, 320);
        stage.addActor(door);
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // unlock is set at once in locktouch, but the door stays untouchable until its 0.6
                // s fade ends, so it opens the next gate only after that.
                if (unlock) game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        locktouch = game.method.getTouchImage(60, 60, 0);
        // Centres the 60-wide area horizontally, then shifts it 10 units left, at y 440.
        locktouch.setPosition((Settings.V_WIDTH - locktouch.getWidth()) * 0.5f - 10, 440);
        stage.addActor(locktouch);
        locktouch.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Taps before ys2 has been selected do nothing.
                if (isys2) {
                    if (Settings.playSound) Assets.slevelsuccess.play();
                    stage.getRoot().removeActor(circle);
                    stage.getRoot().removeActor(ys2);
                    door.addAction(sequence(
                            alpha(0, 0.6f),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    door.setTouchable(Touchable.enabled);
                                    // Disabling locktouch after the fade stops another tap from
                                    // replaying the sound and fade.
                                    locktouch.setTouchable(Touchable.disabled);
                                }
                            })
                    ));
                    unlock = true;
                }
                return true;
            }
        });

        ys1 = new Image(Assets.g2ys);
        ys2 = new Image(Assets.g2ys);
        // A centre origin makes the 1.3 scale and the 45 degree turn happen around the middle of
        // each image.
        ys1.setOrigin(Align.center);
        ys2.setOrigin(Align.center);

        ys1.setScale(1);
        ys2.setScale(1.3f);

        ys1.setPosition(360, 260);
        ys2.setPosition(130, 110);

        ys1.rotateBy(45);
        ys2.rotateBy(45);
        stage.addActor(ys1);

        ys1.toFront();
        ys2.toFront();

        ys2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Selection is one-way: once ys2 is bobbing, further taps leave it as it is.
                if (!isys2) {
                    ys2.addAction(forever(sequence(moveBy(0, 20, 0.2f), moveBy(0, -20, 0.2f))));
                    // The marker leaves ys2 for (200, 450), close to locktouch's y of 440.
                    circle.setPosition(200, 450);
                    isys2 = true;
                }
                return true;
            }
        });

        ys1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sselectkey.play();
                // ys1 is disabled at once so a second tap during the 0.1 s slide cannot queue
                // another move.
                ys1.setTouchable(Touchable.disabled);
                ys1.addAction(sequence(
                        moveTo(ys2.getX(), ys2.getY(), 0.1f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                stage.getRoot().removeActor(ys1);
                                stage.addActor(ys2);
                                // Uses the same offsets as the initial placement (x minus 15, y
                                // plus 3), so the marker sits on ys2 as it did on ys1.
                                circle.setPosition(ys2.getX() - 15, ys2.getY() + 3);
                                circle.toFront();
                            }
                        })
                ));
                return true;
            }
        });

        // circle is assigned after the listeners that use it are attached; they read the field
        // only when tapped, after addActors has returned.
        circle = new Image(Assets.uicircle);
        circle.setSize(60, 60);
        circle.setPosition(ys1.getX() - 15, ys1.getY() + 3);
        circle.setOrigin(Align.center);
        // Pulses between 0.4 and full size every 0.4 s around its centre.
        circle.addAction(forever(sequence(
                scaleTo(0.4f, 0.4f, 0.2f),
                scaleTo(1, 1, 0.2f)
        )));
        stage.addActor(circle);
        // The marker is untouchable so taps reach the pieces beneath it.
        circle.setTouchable(Touchable.disabled);
    }
}
