/*
 * Builds a scene where the hanging cui is tapped three times: it is nudged down, dropped to the
 * floor, then picked into the inventory slot as cui2. Once cui2 is selected, it is used on a fixed
 * tap area four times to reveal the exit. num tracks the pickup stage and zanum counts the hits;
 * both only ever increase.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

public class World33 extends World {
    /**
     * 门、槽、锤子
     */
    Image door,cui,cui2,touch;
    int num = 0,zanum = 0;
    boolean isselectcui = false;

    public World33(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        Image image = new Image(Assets.bgs[gateId]);
        image.setPosition(0, 200);
        stage.addActor(image);

        door = new Image(Assets.g33dong);
        door.setPosition(0, 320);
        stage.addActor(door);
        // Hidden rather than disabled: invisible actors get no hits, so the exit works only after
        // setVisible(true) below.
        door.setVisible(false);
        door.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        cui = new Image(Assets.g33cui);
        cui2 = new Image(Assets.g33cui);
        cui.setPosition(181, 771);
        cui2.setPosition(100, 100);
        stage.addActor(cui);
        cui.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // num advances one stage per tap. At 0 it nudges cui down 30; at 1 it drops it
                // from y=741 to y=240 with an accelerating pow3In ease and a sound on landing; at
                // 2 it moves it to cui2. After that, taps do nothing.
                if (num == 0) {
                    cui.addAction(Actions.moveBy(0, -30, 0.1f));
                    num++;
                }else if (num == 1){
                    cui.addAction(Actions.sequence(Actions.moveTo(181, 240, 1f, Interpolation.pow3In), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (Settings.playSound) Assets.sitemfall.play();
                        }
                    })));
                    num++;
                }else if(num == 2){
                    // num is bumped before the move, so repeat taps during the 0.1 s slide fall
                    // past every branch.
                    num++;
                    if (Settings.playSound) Assets.sselectkey.play();
                    cui.addAction(Actions.sequence(Actions.moveTo(cui2.getX(), cui2.getY(), 0.1f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            stage.getRoot().removeActor(cui);
                            stage.addActor(cui2);
                        }
                    })));
                }
                return true;
            }
        });
        cui2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Selection toggle: cui2 bobs forever while selected, and deselecting clears the
                // bob and restores the slot position.
                if (!isselectcui) {
                    cui2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f), Actions.moveBy(0, -20, 0.2f))));
                    isselectcui = true;
                }else{
                    cui2.clearActions();
                    cui2.setPosition(100,100);
                    isselectcui = false;
                }
                return true;
            }
        });

        touch = game.method.getTouchImage(120,120, 0);
        touch.setPosition(5, 483);
        stage.addActor(touch);
        touch.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (isselectcui) {
                    if (Settings.playSound) Assets.sitemfall.play();
                    // The sound plays on each tap while cui2 is selected. zanum goes from 0 to 3
                    // on taps one to three, and the fourth tap opens the way, using up cui2 and
                    // disabling this area.
                    if (zanum < 3) {
                        zanum++;
                    }else{
                        touch.setTouchable(Touchable.disabled);
                        stage.getRoot().removeActor(cui2);
                        door.setVisible(true);
                        if (Settings.playSound) Assets.slevelsuccess.play();
                    }
                }
                return true;//消耗动作
            }
        });
    }
}
