/*
 * Sets up a puzzle ending at a door that only shows a closing message. Tapping sb or rou flies it
 * to a slot near the bottom and swaps in a smaller copy, and tapping that copy toggles a bobbing
 * state that marks it as selected. With rou2 selected, tapping bao removes both and enables the
 * door. With sb2 selected, the first three taps on xue each throw a small xx spark, and the fourth
 * clears xue and sb2. The door reads only unlock, which its own first tap sets after the fade, so
 * the xue chain does not gate it.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class World40 extends World {

    public World40(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    /**
     * xx is a single spark image reused by every counted xue tap. sb2 and rou2 are the slot copies
     * that replace sb and rou once they are picked up.
     */
    Image bao,sb,sb2,rou,xue,rou2,xx,door;
    boolean isselectsb = false;
    boolean isselectrou = false;
    /**
     * unlock is set only at the end of the door's fade; until then every door tap takes the fade
     * branch.
     */
    boolean unlock=false;

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        door = new Image(Assets.g40door);
        door.setPosition(151,321);
        stage.addActor(door);
        // The door is enabled only from bao's fade callback, so it ignores taps until rou2 has
        // been used on bao.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!unlock){
                    if(Settings.playSound){
                        Assets.slevelsuccess.play();
                    }
                    // A tap during the 0.6 s fade still sees unlock as false, so it replays the
                    // sound and adds another fade.
                    door.addAction(sequence(alpha(0,0.6f),run(new Runnable() {
                        @Override
                        public void run() {
                            unlock =true;
                        }
                    })));
                }else {
                    Label label = game.method.getLabel(Settings.useEnglish ? "More levels\nare coming..." : "更多关卡\n敬请期待",Color.BROWN,Settings.useEnglish ? 25 : 32, Color.BLACK,0);
                    label.setPosition(155,450);
                    // The label gets an instant alpha of 0 first and then a 0.6 s fade to 1, so it
                    // appears gradually.
                    label.addAction(alpha(0));
                    label.addAction(alpha(1,0.6f));
                    stage.addActor(label);
                    // Disabling the door makes the message a one-time event; otherwise each tap
                    // would stack another label.
                    door.setTouchable(Touchable.disabled);
                }
                return true;
            }
        });

        xx = new Image(Assets.g40xue);
        xx.setScale(0.1f);
        bao = new Image(Assets.g40bao);
        bao.setPosition(102,252);
        stage.addActor(bao);
        bao.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Only a selected rou2 counts here; a tap while rou2 is not bobbing does nothing.
                if(isselectrou){
                    stage.getRoot().removeActor(rou2);
                    bao.setTouchable(Touchable.disabled);
                    bao.addAction(sequence(alpha(0,0.3f),run(new Runnable() {
                        @Override
                        public void run() {
                            door.setTouchable(Touchable.enabled);
                        }
                    })));
                }
                return true;
            }
        });

        sb = new Image(Assets.g40sb);
        sb2 = new Image(Assets.g40sb);
        sb2.setScale(0.5f);
        sb.setPosition(14,316);
        sb2.setPosition(115,100);
        stage.addActor(sb);
        sb.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(Settings.playSound){
                    Assets.sselectkey.play();
                }
                // The move to sb2's coordinates lasts 0.1 s, and the swap to the half-scale copy
                // runs only when it ends.
                sb.addAction(sequence(moveTo(sb2.getX(),sb2.getY(),0.1f), run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(sb);
                        stage.addActor(sb2);
                    }
                })));
                return true;
            }
        });
        sb2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!isselectsb){
                    // Bobbing 20 px up and back every 0.4 s is the selected marker. The else
                    // branch clears it and snaps sb2 back to (115,100), since stopping mid-bob
                    // would leave it offset.
                    sb2.addAction(forever(sequence(moveBy(0, 20, 0.2f), moveBy(0, -20, 0.2f))));
                    isselectsb =true;
                }else {
                    sb2.clearActions();
                    sb2.setPosition(115,100);
                    isselectsb =false;
                }
                return true;
            }
        });

        rou = new Image(Assets.g40rou);
        rou2 = new Image(Assets.g40rou);
        rou.setPosition(360,249);
        rou2.setPosition(100,110);
        rou2.setScale(0.9f);

        stage.addActor(rou);
        rou.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(Settings.playSound){
                    Assets.sselectkey.play();
                }
                rou.addAction(sequence(moveTo(rou2.getX(),rou2.getY(),0.1f), run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(rou);
                        stage.addActor(rou2);
                    }
                })));

                return true;
            }
        });
        rou2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!isselectrou){
                    // This is the same selection toggle as sb2, with (100,110) as the home
                    // position.
                    rou2.addAction(forever(sequence(moveBy(0, 20, 0.2f),moveBy(0, -20, 0.2f))));
                    isselectrou =true;
                }else {
                    rou2.clearActions();
                    rou2.setPosition(100,110);
                    isselectrou =false;
                }
                return true;
            }
        });


        xue = new Image(Assets.g40xue);
        xue.setPosition(331,225);
        stage.addActor(xue);
        xue.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Taps made while sb2 is unselected fall through without counting.
                if(isselectsb ){
                    if(Settings.playSound){
                        Assets.sitemfall.play();
                    }
                    // num goes 0→1→2→3 over the first three counted taps, each launching the
                    // spark. The fourth tap, with num already at 3, finishes the chain.
                    if(num<3){
                        num++;
                        // This resets the spark's alpha, which the previous run left at 0, before
                        // it is shown again at (390,310).
                        xx.addAction(alpha(1));
                        xx.setPosition(390,310);
                        stage.addActor(xx);

                        // The spark drifts 20 px right and 50 px up while fading out in 0.1 s,
                        // then takes itself off the stage.
                        xx.addAction(sequence(parallel(moveBy(20,50,0.1f),alpha(0,0.1f)), run(new Runnable() {
                            @Override
                            public void run() {
                                stage.getRoot().removeActor(xx);
                            }
                        })));
                    }else {
                        if(Settings.playSound){
                            Assets.slevelsuccess.play();
                        }
                        stage.getRoot().removeActor(sb2);
                        // Disabling xue stops further taps from replaying the success sound after
                        // it fades.
                        xue.setTouchable(Touchable.disabled);
                        xue.addAction(alpha(0,0.3f));
                    }
                }
                return true;
            }
        });

    }
    /**
     * num counts xue taps made while sb2 is selected; the check in that listener keeps it at no
     * more than 3.
     */
    int num =0;
}
