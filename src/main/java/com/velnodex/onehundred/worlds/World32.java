/*
 * Builds a puzzle scene whose door only leads on after a chain of pickups. The player taps jd into
 * an inventory slot, selects it, and taps xisheng to fade it out and reveal sheng. sheng is then
 * picked up, selected and tapped onto the invisible area over pan2, which shows the second slot
 * and lets both pans be spun. Each finished spin sets its own flag and calls check(), which fades
 * the door once both flags are set and only then makes it tappable; the boolean fields are the
 * only state the listeners share.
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

public class World32 extends World {
    /**
     * 机关、槽、风向盘、门、塞、戴
     */
    Image door, pans1, pans2, pan1, pan2, jd, jd2, dai1, dai2, xisheng, sheng, sheng2, touch;

    /**
     * rotatePan1 and rotatePan2 record a completed spin and are never reset, so the two spins can
     * happen in either order; the isselect flags mirror whether the inventory copy is currently
     * bobbing.
     */
    boolean rotatePan1 = false, rotatePan2 = false, isselectjd = false, isselectsheng = false;

    public World32(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        // Added first so every later actor is drawn over it, since the stage draws in add order.
        Image image = new Image(Assets.bgs[gateId]);
        image.setPosition(0, 200);
        stage.addActor(image);

        //门
        door = new Image(Assets.g32door);
        door.setPosition(153, 321);
        stage.addActor(door);
        // Starts untouchable; only check() enables it, so the screen change below cannot fire
        // before both pans have spun.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });
        //槽
        pans1 = new Image(Assets.g32sz);
        pans2 = new Image(Assets.g32sz);
        pans1.setPosition(63, 537);
        pans2.setPosition(406, 537);
        stage.addActor(pans1);
        stage.addActor(pans2);
        // The second slot stays hidden until sheng is placed through the touch area.
        pans2.setVisible(false);
        //风向盘
        pan1 = new Image(Assets.g32fxp);
        pan2 = new Image(Assets.g32fxp);
        pan1.setOrigin(Align.center);
        pan2.setOrigin(Align.center);
        pan1.setPosition(-2, 466);
        pan2.setPosition(341, 466);
        stage.addActor(pan1);
        stage.addActor(pan2);
        // Both pans ignore taps until the touch listener enables them after sheng is placed.
        pan1.setTouchable(Touchable.disabled);
        pan2.setTouchable(Touchable.disabled);
        pan1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sclick.play();
                // One full turn over one second; the flag is set and check() runs only when the
                // turn finishes, not on the tap itself.
                pan1.addAction(Actions.sequence(Actions.rotateBy(-360, 1), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        rotatePan1 = true;
                        check();
                    }
                })));
                return true;
            }
        });
        pan2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sclick.play();
                pan2.addAction(Actions.sequence(Actions.rotateBy(-360, 1), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        rotatePan2 = true;
                        check();
                    }
                })));
                return true;
            }
        });
        //机关
        jd = new Image(Assets.g32jd);
        jd2 = new Image(Assets.g32jd);
        jd.setPosition(47, 312);
        jd2.setPosition(110,90);
        stage.addActor(jd);
        jd.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sselectkey.play();
                // Slides jd onto jd2's slot in 0.1 s, then swaps the actors so only the inventory
                // copy remains; jd2 is not on the stage before this.
                jd.addAction(Actions.sequence(Actions.moveTo(jd2.getX(), jd2.getY(), 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(jd);
                        stage.addActor(jd2);
                    }
                })));
                return true;
            }
        });
        jd2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Toggle: the first tap starts an endless 20-pixel bob to mark selection; the
                // second stops it and snaps jd2 back to its slot, because clearing the actions can
                // leave it mid-bob.
                if (!isselectjd) {
                    jd2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f), Actions.moveBy(0, -20, 0.2f))));
                    isselectjd = true;
                }else{
                    jd2.clearActions();
                    jd2.setPosition(110,90);
                    isselectjd = false;
                }
                return true;
            }
        });
        //戴
        dai1 = new Image(Assets.g32dai2);
        dai2 = new Image(Assets.g32dai1);
        dai1.setPosition(10, 304);
        dai2.setPosition(353, 301);
        stage.addActor(dai1);
        stage.addActor(dai2);
        dai1.addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                // Each fling shifts dai1 by 80 pixels in the fling's horizontal direction, with
                // zero velocity counting as left; nothing limits it, so repeated flings keep
                // moving it.
                dai1.addAction(Actions.moveBy(velocityX > 0 ? 80 : -80, 0, 0.5f));
            }
        });
        //洗神像
        xisheng = new Image(Assets.g32sheng1);
        // Placed on dai2's spot and added after it, so it covers dai2 and receives the taps there.
        xisheng.setPosition(dai2.getX(), dai2.getY());
        stage.addActor(xisheng);
        xisheng.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Works only while jd2 is selected: jd2 is used up, and xisheng stops taking taps
                // so the faded image no longer blocks what lies under it.
                if (isselectjd) {
                    stage.getRoot().removeActor(jd2);
                    xisheng.setTouchable(Touchable.disabled);
                    xisheng.addAction(Actions.sequence(Actions.alpha(0, 0.3f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // sheng is first added here, after the fade, so it cannot be tapped
                            // any earlier.
                            stage.addActor(sheng);
                        }
                    })));
                }
                return true;
            }
        });
        //神像
        sheng = new Image(Assets.g32sheng2);
        sheng2 = new Image(Assets.g32sheng2);
        sheng.setPosition(255, 264);
        sheng2.setPosition(100, 110);
        // The inventory copy is drawn at 70% size, scaled from its bottom-left corner, the default
        // origin.
        sheng2.setScale(0.7f);
        sheng.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sselectkey.play();
                sheng.addAction(Actions.sequence(Actions.moveTo(sheng2.getX(), sheng2.getY(), 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(sheng);
                        stage.addActor(sheng2);
                    }
                })));
                return true;
            }
        });
        sheng2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!isselectsheng) {
                    sheng2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f), Actions.moveBy(0, -20, 0.2f))));
                    isselectsheng = true;
                }else{
                    sheng2.clearActions();
                    sheng2.setPosition(100,110);
                    isselectsheng = false;
                }
                return true;
            }
        });
        //点击区域
        touch = game.method.getTouchImage((int) pan2.getWidth(), (int) pan2.getHeight(), 0);
        touch.setPosition(pan2.getX(), pan2.getY());
        stage.addActor(touch);
        touch.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Placing sheng uses up sheng2 and disables this area so taps reach pan2, then
                // shows the second slot and lets both pans be spun.
                if (isselectsheng) {
                    stage.getRoot().removeActor(sheng2);
                    touch.setTouchable(Touchable.disabled);
                    pans2.setVisible(true);
                    pan1.setTouchable(Touchable.enabled);
                    pan2.setTouchable(Touchable.enabled);
                }
                return true;
            }
        });
    }

    private void check() {
        // Runs after every finished spin; once both flags are true, each later spin repeats the
        // sound and fade. The door is made tappable only after the 0.6 s fade, so its faded-out
        // area then leads to the next gate.
        if (rotatePan1 && rotatePan2) {
            if (Settings.playSound) Assets.slevelsuccess.play();
            door.addAction(Actions.sequence(Actions.alpha(0, 0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    door.setTouchable(Touchable.enabled);
                }
            })));
        }
    }
}
