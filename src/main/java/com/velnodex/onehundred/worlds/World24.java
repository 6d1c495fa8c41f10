/*
 * Runs a puzzle level where three items (gun, pg, ys) are picked up, selected in an inventory row
 * and dropped on their own target zones to open the door. Each item has three Images: the scene
 * copy (1), the inventory copy (2) resting at y=110, and the placed copy (3); each tap swaps which
 * copy is on the stage. The three select flags are shared, so only one inventory item bobs at a
 * time, and each accepted drop increments n and calls check(). When n reaches 3, check() fades the
 * door and then sets unlock, after which tapping the door loads level gateId+1.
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

/**
 * 把三个物件放到对应的位置后开门
 */
public class World24 extends World {
    Image door;

    Image gun1, gun2, gun3, guntouch;
    Image pg1, pg2, pg3, pgtouch;
    Image ys1, ys2, ys3, ystouch;
    /**
     * Selection flags for the inventory copies; whenever one item is selected, its listener resets
     * the other two, so at most one of them is true.
     */
    boolean isselectgun = false, isselectpg = false, isselectys = false;
    /**
     * Count of items dropped on their targets; each target zone disables itself after a drop, so
     * it rises by one per item up to 3.
     */
    int n = 0;
    /**
     * Set only when the door fade in check() finishes; it decides whether a door tap changes
     * screen or just re-runs check().
     */
    boolean unlock = false;

    public World24(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }


    private void addActors() {
        //背景
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        //门
        door = new Image(Assets.g24door);
        door.setPosition(148, 319);
        stage.addActor(door);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Before the fade has finished, a door tap only re-runs check(), which does
                // nothing until all three items are placed.
                if(unlock){
                    //跳转
                    game.gsm.setScreen(new GameScreen(game,gateId+1));

                }else{
                    check();
                }
                return true;
            }
        });

        gun1 = new Image(Assets.g24gun1);
        gun2 = new Image(Assets.g24gun1);
        gun3 = new Image(Assets.g24gun2);
        // Hit area of 127 by 116 from game.method.getTouchImage, placed at (327,216); it is added
        // before the items so they are drawn above it.
        guntouch = game.method.getTouchImage(127,116,0);
        // The inventory copy shares the scene texture and is shown at half size.
        gun2.setScale(0.5f);

        gun1.setPosition(36, 211);
        gun2.setPosition(100, 110);
        gun3.setPosition(400, 309);
        guntouch.setPosition(327, 216);
        stage.addActor(guntouch);

        stage.addActor(gun1);
        gun1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(Settings.playSound){
                    Assets.sselectkey.play();
                }
                // The scene copy slides in 0.1 s to the inventory copy's spot and is then swapped
                // for it; gun2 is not yet on the stage here, so its position is still the rest
                // slot (100,110).
                gun1.addAction(
                        Actions.sequence(
                                Actions.moveTo(gun2.getX(),gun2.getY(),0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage.getRoot().removeActor(gun1);
                                        stage.addActor(gun2);

                                    }
                                })
                        )
                );
                return true;
            }
        });

        gun2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Selecting starts an endless 20-pixel bob (0.2 s up, 0.2 s down) and deselects
                // the other two items, stopping their bob and snapping them back to their rest
                // slots (200,110) and (315,110).
                if(!isselectgun){
                    gun2.addAction(
                            Actions.forever(
                                    Actions.sequence(
                                            Actions.moveBy(0,20,0.2f),
                                            Actions.moveBy(0,-20,0.2f)
                                    )
                            )

                    );
                    isselectgun = true;
                    pg2.clearActions();
                    pg2.setPosition(200,110);
                    isselectpg = false;

                    ys2.clearActions();
                    ys2.setPosition(315,110);
                    isselectys = false;
                }else{
                    // Clearing the actions can stop the bob partway up, so the rest position has
                    // to be set again explicitly.
                    gun2.clearActions();
                    gun2.setPosition(100,110);
                    isselectgun = false;

                }

                return true;
            }
        });

        guntouch.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The zone accepts only a selected gun: the inventory copy is replaced by the
                // placed copy, and the zone is disabled so it cannot add to n a second time.
                if(isselectgun){
                    stage.getRoot().removeActor(gun2);
                    stage.addActor(gun3);
                    guntouch.setTouchable(Touchable.disabled);
                    n++;
                    check();
                }


                return true;
            }
        });

        pg1 = new Image(Assets.g24pg);
        pg2 = new Image(Assets.g24pg);
        pg3 = new Image(Assets.g24pg);
        // Target zone of 87 by 43 at (30,297), again added beneath the items.
        pgtouch = game.method.getTouchImage(87,43,0);

        pg1.setPosition(119, 230);
        pg2.setPosition(200, 110);
        // The placed copy uses the same texture as the other two pg copies; only its position
        // differs.
        pg3.setPosition(40, 301);
        pgtouch.setPosition(30, 297);
        stage.addActor(pgtouch);

        stage.addActor(pg1);
        pg1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(Settings.playSound){
                    Assets.sselectkey.play();
                }
                // Same pick-up pattern as the gun: slide to pg2's rest slot (200,110), then swap.
                pg1.addAction(
                        Actions.sequence(
                                Actions.moveTo(pg2.getX(),pg2.getY(),0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage.getRoot().removeActor(pg1);
                                        stage.addActor(pg2);

                                    }
                                })
                        )
                );
                return true;
            }
        });

        pg2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Mirrors the gun selection: selecting pg resets gun2 and ys2 to their rest slots
                // and clears their flags.
                if(!isselectpg){
                    pg2.addAction(
                            Actions.forever(
                                    Actions.sequence(
                                            Actions.moveBy(0,20,0.2f),
                                            Actions.moveBy(0,-20,0.2f)
                                    )
                            )

                    );
                    isselectpg = true;
                    gun2.clearActions();
                    gun2.setPosition(100,110);
                    isselectgun = false;

                    ys2.clearActions();
                    ys2.setPosition(315,110);
                    isselectys = false;
                }else{
                    pg2.clearActions();
                    pg2.setPosition(200,110);
                    isselectpg = false;

                }

                return true;
            }
        });

        pgtouch.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A drop counts only while pg is the selected item.
                if(isselectpg){
                    stage.getRoot().removeActor(pg2);
                    stage.addActor(pg3);
                    pgtouch.setTouchable(Touchable.disabled);
                    n++;
                    check();
                }


                return true;
            }
        });

        ys1 = new Image(Assets.g24ys1);
        ys2 = new Image(Assets.g24ys1);
        ys3 = new Image(Assets.g24ys2);
        // Target zone of 50 by 60 at (270,428), for the ys item.
        ystouch = game.method.getTouchImage(50,60,0);

        ys1.setPosition(255, 217);
        ys2.setPosition(315, 110);
        ys3.setPosition(279, 389);
        ystouch.setPosition(270, 428);
        stage.addActor(ystouch);

        stage.addActor(ys1);
        ys1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(Settings.playSound){
                    Assets.sselectkey.play();
                }
                // Slides to ys2's rest slot (315,110) in 0.1 s, then swaps the scene copy for the
                // inventory copy.
                ys1.addAction(
                        Actions.sequence(
                                Actions.moveTo(ys2.getX(),ys2.getY(),0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage.getRoot().removeActor(ys1);
                                        stage.addActor(ys2);

                                    }
                                })
                        )
                );
                return true;
            }
        });

        ys2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Selecting ys resets the gun and pg inventory copies and clears their flags.
                if(!isselectys){
                    ys2.addAction(
                            Actions.forever(
                                    Actions.sequence(
                                            Actions.moveBy(0,20,0.2f),
                                            Actions.moveBy(0,-20,0.2f)
                                    )
                            )

                    );
                    isselectys = true;
                    gun2.clearActions();
                    gun2.setPosition(100,110);
                    isselectgun = false;

                    pg2.clearActions();
                    pg2.setPosition(200,110);
                    isselectpg = false;
                }else{
                    ys2.clearActions();
                    ys2.setPosition(315,110);
                    isselectys = false;

                }

                return true;
            }
        });

        ystouch.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // A drop counts only while ys is selected; the placed copy ys3 goes onto the
                // stage.
                if(isselectys){
                    stage.getRoot().removeActor(ys2);
                    stage.addActor(ys3);
                    ystouch.setTouchable(Touchable.disabled);
                    n++;
                    check();
                }


                return true;
            }
        });

    }

    /**
     * Acts once n is at least 3: fades the placed ys3 and the door to transparent over 0.6 s, and
     * unlock turns true only when the door fade's run action fires, so a door tap during the fade
     * still lands in check().
     */
    private void check() {
        if(n>=3){
           ys3.addAction(Actions.alpha(0,0.6f));
            if(Settings.playSound){
                Assets.slevelsuccess.play();
            }
            door.addAction(
                    Actions.sequence(
                            Actions.alpha(0,0.6f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    unlock = true;
                                }
                            })
                    )
            );
        }

    }

}
