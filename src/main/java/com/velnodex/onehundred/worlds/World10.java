/*
 * Lock-and-key level: five lock slots show a flat lock while locked and an upright one once open,
 * and slots 0 and 2 start open. Keys 1, 3 and 4 join the stage only after their pickup images are
 * tapped, and some pickups sit near items that a fling slides aside or drops. A tapped key is
 * selected and bobs. Tapping a locked slot while its own key is selected removes the key and opens
 * the slot, and check fades the door once all five slots are open.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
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

public class World10 extends World {

    Image[] suos1 = new Image[5];// 锁头平着
    Image[] suos2 = new Image[5];// 锁头立着
    Image[] yss = new Image[5];// 所有钥匙
    /**
     * Screen positions of the five lock slots, shared by the flat and upright images.
     */
    int[][] pos = {
            {159, 537},
            {260, 537},
            {210, 452},
            {159, 369},
            {260, 369}
    };
    /**
     * Per slot, regions1 is the flat lock, regions2 the upright lock and regions3 the key, all
     * indexed alike.
     */
    TextureRegion[] regions1 = {
            Assets.g10js2, Assets.g10ts1, Assets.g10js2, Assets.g10ys1, Assets.g10js1
    }, regions2 = {
            Assets.g10js2, Assets.g10ts2, Assets.g10js2, Assets.g10ys2, Assets.g10js2
    }, regions3 = {
            Assets.g10jys, Assets.g10tys, Assets.g10jys, Assets.g10yys, Assets.g10jys
    };
    /**
     * Slots 0 and 2 begin unlocked, so only slots 1, 3 and 4 need a key.
     */
    boolean[] unlocks = {true, false, true, false, false}; //每个锁头是否已经解锁
    boolean[] isselectys = {false, false, false, false, false}; // 这个钥匙已被选中，可以上锁
    /**
     * Resting spot of each collected key; slots 0 and 2 point off-screen at -400,-400.
     */
    int[][] posys = {
            {-400, -400},
            {320, 100},
            {-400, -400},
            {220, 100},
            {120, 100}
    };

    Image door;

    Image jys, cz, yys, hua, tys, hp;

    public World10(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        // 背景
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        // 关卡门
        door = new Image(Assets.g10door);
        door.setPosition(132, 330);
        stage.addActor(door);
        // Made tappable only by check after the fade, once all locks are open.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        for (int i = 0; i < 5; i++) {
            final int index = i;
            suos1[i] = new Image(regions1[i]);
            suos2[i] = new Image(regions2[i]);
            suos1[i].setPosition(pos[i][0], pos[i][1]);
            suos2[i].setPosition(pos[i][0], pos[i][1]);
            // The upright image goes in first so the flat one lies on top and receives the taps.
            stage.addActor(suos2[i]);
            stage.addActor(suos1[i]);
            // With the starting unlocks, slots 0 and 2 show upright and slots 1, 3 and 4 show
            // flat.
            suos1[index].setVisible(!unlocks[index]);
            suos2[index].setVisible(unlocks[index]);

            // 锁头1上的点击事件
            suos1[i].addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Acts only when this slot's own key is selected and the lock is still shut;
                    // any other tap is swallowed by returning true.
                    if (isselectys[index]){ // 选中了这个钥匙，判断是否解锁了
                        if (!unlocks[index]){ // 有关此钥匙的锁，还没有解锁
                            stage.getRoot().removeActor(yss[index]); // 钥匙消失
                            suos1[index].setTouchable(Touchable.disabled); // 锁头不能被点击
                            suos1[index].setVisible(false); // 平着的锁头消失
                            suos2[index].setVisible(true); // 立着的锁头出现
                            unlocks[index] = true; // 有关此钥匙的锁，已经解锁
                            check();
                        }
                    }
                    return true;
                }
            });

            // 所有钥匙
            yss[i] = new Image(regions3[i]);
            yss[i].setOrigin(Align.center);
            // Turned -135 degrees about its centre.
            yss[i].rotateBy(-135);
            yss[i].setScale(1);
            yss[i].setPosition(posys[i][0], posys[i][1]);
            // 钥匙被点击，切换选中状态
            yss[i].addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Selecting starts an endless 20-unit bob, and the other keys are reset, so at
                    // most one key is selected at a time.
                    if (isselectys[index] == false){
                        yss[index].addAction(Actions.forever(Actions.sequence(
                                Actions.moveBy(0, 20, 0.2f),
                                Actions.moveBy(0, -20, 0.2f)
                        )));
                        isselectys[index] = true;
                        // 取消选择其它所有钥匙
                        for (int j = 0; j < 5; j++) {
                            if (j == index){continue;}
                            yss[j].clearActions();
                            // clearActions stops the bob wherever it is, so the position is
                            // snapped back to posys to undo any leftover offset.
                            yss[j].setPosition(posys[j][0], posys[j][1]);
                            isselectys[j] = false;
                        }
                    } else {
                        // A second tap on the same key deselects it the same way.
                        yss[index].clearActions();
                        yss[index].setPosition(posys[index][0], posys[index][1]);
                        isselectys[index] = false;
                    }
                    return true;
                }
            });

        }

        // Pickup for key 4, sized 16x40, turned -90 degrees and waiting at 417,209.
        jys = new Image(Assets.g10jys);
        jys.setOrigin(Align.center);
        jys.setSize(16, 40);
        jys.rotateBy(-90);
        jys.setPosition(417, 209);
        stage.addActor(jys);
        jys.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) {
                    Assets.sselectkey.play();
                }
                // Slides to key 4's rest spot in 0.1 s, then swaps itself for yss[4], which is
                // added to the stage only here.
                jys.addAction(Actions.sequence(
                        Actions.moveTo(posys[4][0], posys[4][1], 0.1f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                stage.getRoot().removeActor(jys);
                                stage.addActor(yss[4]);
                            }
                        })
                ));
                return true;
            }
        });

        cz = new Image(Assets.g10cz);
        cz.setPosition(386, 250);
        stage.addActor(cz);
        // cz is added after jys, so it draws over the pickup where they overlap. A fling slides it
        // 80 units right when velocityX is positive and 80 left otherwise, over 0.5 s, and each
        // fling adds another step.
        cz.addListener(new ActorGestureListener(){
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                cz.addAction(Actions.moveBy(velocityX > 0 ? 80 : -80, 0, 0.5f));
            }
        });

        yys = new Image(Assets.g10yys);
        yys.setPosition(39, 566);
        stage.addActor(yys);
        yys.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) {
                    Assets.sselectkey.play();
                }
                // Same swap as the key 4 pickup, using key 3's rest spot and yss[3].
                yys.addAction(Actions.sequence(
                        Actions.moveTo(posys[3][0], posys[3][1], 0.1f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                stage.getRoot().removeActor(yys);
                                stage.addActor(yss[3]);
                            }
                        })
                ));
                return true;
            }
        });

        hua = new Image(Assets.g10hua);
        hua.setPosition(13, 541);
        stage.addActor(hua);
        // Only a fling with negative velocityY acts: hua falls from y 541 to 326 in 0.7 s,
        // speeding up under pow2In, and the fall sound plays when it lands.
        hua.addListener(new ActorGestureListener(){
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                if (velocityY < 0){
                    hua.addAction(Actions.sequence(
                            Actions.moveTo(13, 326, 0.7f, Interpolation.pow2In),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    if (Settings.playSound) {
                                        Assets.sitemfall.play();
                                    }
                                }
                            })));
                    // Disabled as soon as the fall starts, so later flings are ignored.
                    hua.setTouchable(Touchable.disabled);
                }
            }
        });
        tys = new Image(Assets.g10tys);
        tys.setOrigin(Align.center);
        tys.rotateBy(180);
        tys.setPosition(390, 318);
        // tys goes in before hp, so hp at 365,314 draws over tys at 390,318, and a fling on hp
        // slides it 80 units the same way as cz.
        stage.addActor(tys);
        tys.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) {
                    Assets.sselectkey.play();
                }
                // Pickup for key 1, swapped for yss[1] when it arrives.
                tys.addAction(Actions.sequence(
                        Actions.moveTo(posys[1][0], posys[1][1], 0.1f),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                stage.getRoot().removeActor(tys);
                                stage.addActor(yss[1]);
                            }
                        })
                ));
                return true;
            }
        });
        hp = new Image(Assets.g10hp);
        hp.setPosition(365, 314);
        stage.addActor(hp);
        hp.addListener(new ActorGestureListener(){
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                hp.addAction(Actions.moveBy(velocityX > 0 ? 80 : -80, 0, 0.5f));
            }
        });

    }

    /**
     * Called after each lock opens; it does nothing until all five flags are true.
     */
    private void check() {
        if (unlocks[0] && unlocks[1] && unlocks[2] && unlocks[3] && unlocks[4]){
            // 所有的锁都被打开了
            for (int i = 0; i < 5; i++) {
                // Upright locks fade out and every lock image is disabled, so no further taps
                // register.
                suos2[i].addAction(Actions.alpha(0, 0.6f));
                suos1[i].setTouchable(Touchable.disabled);
                suos2[i].setTouchable(Touchable.disabled);
            }
            if (Settings.playSound) {
                Assets.slevelsuccess.play();
            }
            // The door is enabled only in the run step after its 0.6 s fade, so it cannot be
            // tapped mid-fade.
            door.addAction(Actions.sequence(Actions.alpha(0, 0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    door.setTouchable(Touchable.enabled);
                }
            })));
        }
    }
}
