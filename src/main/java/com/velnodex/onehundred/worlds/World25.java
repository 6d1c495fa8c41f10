/*
 * Runs a level made of chained steps: pick up the mallet (cui) into the inventory and select it,
 * then tap each of the three wall pieces to knock them down; after the third knock the three slot
 * zones appear and the mallet leaves the stage. Fallen pieces (s2s) are tapped to move into the
 * inventory row (s3s), where one at a time can be selected; tapping a slot while its matching
 * piece is selected places that slot's piece (s4s), and tapping the placed piece swaps it for a
 * flipped image (s5s). Each press increments sn, and check() fades the door and enables its tap,
 * which loads gateId+1, once sn reaches 3.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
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

/**
 * 把三个物件放到正确的位置并按下后开门
 */
public class World25 extends World {
    Image door;
    /**
     * Panel that slides 140 pixels sideways on each fling.
     */
    Image sb;
    //小槌
    Image cui,cui2;
    boolean isselectcui = false;
    /**
     * Textures of the wall pieces, fallen pieces and inventory pieces, by piece index.
     */
    TextureRegion[] region1 = {
            Assets.g25s3,Assets.g25s1,Assets.g25s2
    };

    /**
     * Textures of the pieces placed in the slots, by slot index. Slot 0 shows g25s1, which is
     * region1[1], so slot 0 takes piece 1; likewise slot 1 takes piece 2 and slot 2 takes piece 0.
     */
    TextureRegion[] region2 = {
            Assets.g25s1,Assets.g25s2,Assets.g25s3
    };

    //正常的
    Image[] s1s = new Image[3];
    //旋转后的
    Image[] s2s = new Image[3];
    //移动后的
    Image[] s3s = new Image[3];
    //插入底座的
    Image[] s4s = new Image[3];
    //按下后翻转的
    Image[] s5s = new Image[3];

    //放置的位置
    Image[] touch = new Image[3];

    /**
     * Which inventory piece is selected; the s3s listener keeps at most one entry true.
     */
    boolean[] isselects = {false,false,false};
    boolean[] zhuang = {false,false,false};
    //敲下来的数量
    int n = 0;
    //按下的数量
    int sn = 0;

    public World25(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }



    private void addActors() {
        //背景
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        //门
        door = new Image(Assets.g25door);
        door.setPosition(32, 320);
        stage.addActor(door);
        // The door ignores taps until check() re-enables it after the fade.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //跳转
                game.gsm.setScreen(new GameScreen(game,gateId+1));
                return true;
            }
        });


        cui = new Image(Assets.g25cui);
        cui2 = new Image(Assets.g25cui);
        // The scene copy is sized to 59 by 30, while the inventory copy keeps its texture size.
        cui.setSize(59,30);
        cui.setPosition(358, 233);
        cui2.setPosition(100, 100);
        stage.addActor(cui);
        cui.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(Settings.playSound){
                    Assets.sselectkey.play();
                }
                cui.addAction(
                        Actions.sequence(
                                Actions.moveTo(cui2.getX(),cui2.getY(),0.1f),
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        stage.getRoot().removeActor(cui);
                                        stage.addActor(cui2);

                                    }
                                })
                        )
                );
                return true;
            }
        });

        cui2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // There is only one mallet, so selecting it has no other selection to clear.
                if(!isselectcui){
                    cui2.addAction(
                            Actions.forever(
                                    Actions.sequence(
                                            Actions.moveBy(0,20,0.2f),
                                            Actions.moveBy(0,-20,0.2f)
                                    )
                            )

                    );
                    isselectcui = true;

                }else{
                    cui2.clearActions();
                    cui2.setPosition(100,100);
                    isselectcui = false;

                }

                return true;
            }
        });



        sb = new Image(Assets.g25sb);
        sb.setPosition(305, 218);

        stage.addActor(sb);
        // A fling with negative horizontal velocity moves the panel 140 pixels left, and any other
        // fling moves it 140 pixels right, over 0.5 s.
        sb.addListener(new ActorGestureListener(){

            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                sb.addAction(
                        Actions.moveBy(velocityX<0?-140:140,0,0.5f)
                );
            }
        });


        for(int i=0;i<3;i++){
           // Loop index copied into an effectively final local so the listeners below can use it.
           int idx = i;
            s1s[i] = new Image(region1[i]);
            // Wall pieces sit at x = 241, 325 and 409, y = 451.
            s1s[i].setPosition(i*84+241, 451);
            stage.addActor(s1s[i]);
            s1s[i].addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Knocking a piece down needs the mallet selected; otherwise the tap is
                    // consumed with no effect.
                    if(isselectcui){
                        if(Settings.playSound){
                            Assets.sitemfall.play();
                        }
                        s1s[idx].addAction(
                                Actions.sequence(
                                        Actions.alpha(0,0.4f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                stage.addActor(s2s[idx]);
                                                stage.getRoot().removeActor(s1s[idx]);
                                            }
                                        })
                                )
                        );
                        // n rises when the tap is handled, not when the fade ends; at 3 the slot
                        // zones go onto the stage and the mallet is taken away.
                        n++;
                        if(n>=3){
                            stage.addActor(touch[0]);
                            stage.addActor(touch[1]);
                            stage.addActor(touch[2]);
                            stage.getRoot().removeActor(cui2);
                        }
                    }


                    return true;
                }
            });


            // Fallen copy, rotated 90 degrees and placed at x = 290 + 84i, y = 282.
            s2s[i] = new Image(region1[i]);
            s2s[i].setAlign(Align.center);
            s2s[i].rotateBy(90);
            s2s[i].setPosition(i*84+290, 282);

            // Inventory copy rotated 135 degrees; its rest slots are x = 165, 265, 365 at y = 150,
            // the same values the selection code restores.
            s3s[i] = new Image(region1[i]);
            s3s[i].setRotation(135);
            s3s[i].setPosition(i*100+165, 150);

            s2s[i].addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Fallen pieces can be picked up only after all three have been knocked down.
                    if(n>=3){
                        if(Settings.playSound){
                            Assets.sselectkey.play();
                        }
                        s2s[idx].addAction(
                                Actions.sequence(
                                        Actions.moveTo(s3s[idx].getX(),s3s[idx].getY(),0.1f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                stage.getRoot().removeActor(s2s[idx]);
                                                stage.addActor(s3s[idx]);

                                            }
                                        })
                                )
                        );
                    }


                    return true;
                }
            });

            s3s[i].addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Selecting a piece starts its bob and returns every other inventory piece to
                    // its rest slot, unselected.
                    if(!isselects[idx]){
                        s3s[idx].addAction(
                                Actions.forever(
                                        Actions.sequence(
                                                Actions.moveBy(0,20,0.2f),
                                                Actions.moveBy(0,-20,0.2f)
                                        )
                                )
                        );

                        isselects[idx] = true;

                        for(int j=0;j<3;j++){
                            if(j!=idx){
                                s3s[j].clearActions();
                                s3s[j].setPosition(j*100+165,150);
                                isselects[j] = false;
                            }
                        }
                    }else{
                        s3s[idx].clearActions();
                        s3s[idx].setPosition(idx*100+165,150);
                        isselects[idx] = false;
                    }

                    return true;
                }
            });


            s4s[i] = new Image(region2[i]);
            // The pressed image uses a copy of the region flipped vertically, so the shared
            // texture region stays unflipped; it is placed 42 pixels higher (493 against 451).
            TextureRegion reg = new TextureRegion(region2[i]);
            reg.flip(false,true);
            s5s[i] = new Image(reg);
            s4s[i].setPosition(i*84+241, 451);
            s5s[i].setPosition(i*84+241, 493);

            // Slot zone of 70 by 70 at x = 218 + 84i, y = 469.
            touch[i] = game.method.getTouchImage(70,70,0);
            touch[i].setPosition(i*84+218, 469);
            // pieceForSlot[idx] is the piece index that slot idx accepts, the same mapping as the
            // condition below.
            int pieceForSlot[] = {1,2,0};
            touch[i].addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    //判断选中的是否为这个位置对应的那个
                    if((idx==0&&isselects[1])||(idx==1&&isselects[2])||(idx==2&&isselects[0])){

                        // Placement disables the slot, shows its piece and removes the matching
                        // inventory copy; e.g. tapping slot 0 with piece 1 selected removes
                        // s3s[1].
                        touch[idx].setTouchable(Touchable.disabled);
                        stage.addActor(s4s[idx]);
                        stage.getRoot().removeActor(s3s[pieceForSlot[idx]]);

                    }
                    return true;
                }
            });

            s4s[i].addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if(Settings.playSound){
                        Assets.sclick.play();
                    }
                    // Hides the placed piece, shows its flipped image and counts the press before
                    // checking for the win.
                    s4s[idx].setVisible(false);
                    stage.addActor(s5s[idx]);
                    sn++;
                    check();

                    return true;
                }
            });

        }



    }

    /**
     * Opens the door only when exactly three pieces have been pressed.
     */
    private void check() {
        if(sn==3){
            if(Settings.playSound){
                Assets.slevelsuccess.play();
            }
            door.addAction(
                    Actions.sequence(
                            Actions.alpha(0,0.6f),
                            Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    door.setTouchable(Touchable.enabled);
                                }
                            })
                    )
            );
        }

    }
}
