/*
 * Builds a level in which a gun piece is taken, placed into the scene, and then used with a second
 * piece, gou, to open the door. Progress is held in three flags that gate each listener:
 * isselectgun (gun2 is bobbing), iszhuanggun (the gun has been placed as gun3) and isselectgou
 * (gou2 is bobbing). The required order is: tap gun, tap gun2, tap the touch area, tap gou, tap
 * gou2, then tap gun3. Each listener checks the flag set by the step before it. Once the door has
 * faded, tapping it opens a GameScreen for the next gate.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class World17 extends World {

    /**
     * gun and gou each have a copy in the scene and a smaller copy at the lower-left spot (gun2,
     * gou2) that replaces it once tapped; gun3 is the gun after placement.
     */
    Image door, gun, gun2, gun3, gou, gou2, mu;
    boolean isselectgun = false;
    boolean isselectgou = false;
    boolean iszhuanggun = false;

    public World17(GameScreen gameScreen) {
        super(gameScreen);

        addActors();
    }

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        door = new Image(Assets.g17door);
        door.setPosition(133, 315);
        stage.addActor(door);
        // The door starts untouchable and is enabled only at the end of the fade in the gun3
        // listener, so early taps do nothing; at alpha 0 it still receives touches, because
        // scene2d hit tests check visibility and touchability, not alpha.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        gun = new Image(Assets.g17gun);
        gun2 = new Image(Assets.g17gun);
        gun3 = new Image(Assets.g17gun);

        // No origin is set, so rotation and scale turn around the bottom-left corner.
        gun.rotateBy(-90);
        gun2.rotateBy(-45);
        gun2.setScale(0.7f);

        gun.setPosition(110, 330);
        gun2.setPosition(100, 110);
        gun3.setPosition(234, 419);

        stage.addActor(gun);
        gun.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sselectkey.play();
                // moveTo reads gun2's position, already fixed at (100, 110), so gun slides there
                // over 0.1 s and is then swapped for the rotated, scaled gun2, which takes over
                // the touches.
                gun.addAction(
                        sequence(
                        moveTo(gun2.getX(), gun2.getY(), 0.1f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                stage.getRoot().removeActor(gun);
                                stage.addActor(gun2);
                            }
                        })
                ));
                return true;
            }
        });

        gun2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Each tap toggles selection: the first tap starts an endless 20-unit bob, the
                // second tap stops it.
                if (!isselectgun) {
                    gun2.addAction(forever(sequence(moveBy(0, 20, 0.2f), moveBy(0, -20, 0.2f))));
                    isselectgun = true;
                } else {
                    gun2.clearActions();
                    // clearActions can stop the bob partway up, so the position is reset to keep
                    // gun2 from staying offset by up to 20 units.
                    gun2.setPosition(100, 110);
                    isselectgun = false;
                }
                return true;
            }
        });

        gun3.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // gun3 reacts only after gou2 has been selected; gou2 is then consumed and the
                // door fade starts.
                if (isselectgou) {
                    stage.getRoot().removeActor(gou2);
                    gun3.addAction(sequence(
                            alpha(0, 0.6f),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    // Disabling gun3 after its fade stops a second tap from
                                    // replaying the sound and the door fade.
                                    gun3.setTouchable(Touchable.disabled);
                                }
                            })
                    ));
                    if (Settings.playSound) Assets.slevelsuccess.play();
                    door.addAction(sequence(
                            alpha(0, 0.6f),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    door.setTouchable(Touchable.enabled);
                                }
                            })
                    ));
                }
                return true;
            }
        });

        // A 114 by 90 touch area at (186, 442) where the selected gun is placed; hiding it
        // afterwards removes it from hit tests.
        Image touchImage = game.method.getTouchImage(114, 90, 0);
        touchImage.setPosition(186, 442);
        stage.addActor(touchImage);
        touchImage.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (isselectgun) {
                    touchImage.setVisible(false);
                    stage.getRoot().removeActor(gun2);
                    stage.addActor(gun3);
                    // Setting iszhuanggun is what lets the gou listener act, so gou can only be
                    // taken after the gun is placed.
                    iszhuanggun = true;
                }
                return true;
            }
        });

        mu = new Image(Assets.g17mu);
        mu.rotateBy(-50);
        mu.setPosition(88, 347);
        // mu is added after touchImage, so where the two overlap mu is drawn on top and gets
        // touches first.
        stage.addActor(mu);

        mu.addListener(new ActorGestureListener(){
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                // Only a fling with negative horizontal velocity (leftward) moves mu, by 180 units
                // over 0.5 s; each such fling moves it again.
                if (velocityX < 0) {
                    mu.addAction(moveBy(-180, 0, 0.5f));
                }
            }
        });

        gou = new Image(Assets.g17gou);
        gou2 = new Image(Assets.g17gou);
        gou2.setScale(0.5f);

        gou.setPosition(385, 285);
        gou2.setPosition(110, 90);
        stage.addActor(gou);
        gou.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Taps on gou before the gun is placed do nothing.
                if (iszhuanggun) {
                    gou.addAction(
                            sequence(
                            moveTo(gou2.getX(), gou2.getY(), 0.1f),
                            run(new Runnable() {
                                @Override
                                public void run() {
                                    stage.getRoot().removeActor(gou);
                                    stage.addActor(gou2);
                                }
                            })
                    ));
                }
                return true;
            }
        });
        gou2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!isselectgou) {
                    gou2.addAction(forever(sequence(moveBy(0, 20, 0.2f), moveBy(0, -20, 0.2f))));
                    isselectgou = true;
                } else {
                    gou2.clearActions();
                    // Same reset as gun2: the bob may have left gou2 up to 20 units above (110,
                    // 90).
                    gou2.setPosition(110, 90);
                    isselectgou = false;
                }
                return true;
            }
        });
    }
}
