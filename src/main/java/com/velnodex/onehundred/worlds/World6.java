/*
 * Sets up a puzzle where hc is carried to a slot and used to light two lamps before the door will
 * open. Each lamp starts as a deng1 image. When tapped with hc2 selected, it gets a deng2 image
 * drawn over it and removes one of two overlays, hui1 or hui2. Once both iszd and isyd are set,
 * hc2 is removed. The door's first tap after that fades it and sets unlock, and the next tap
 * switches to a GameScreen for gateId + 1.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class World6 extends World {
    public World6(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    Image zd1,zd2,yd1,yd2,door,hc,hc2;
    Image hui1,hui2;
    boolean isselecthc = false;
    /**
     * These are the lit flags for the lamp at x=12 and the one right-aligned to x=468. They are
     * only ever set to true, never cleared.
     */
    boolean iszd=false;
    boolean isyd=false;
    boolean unlock=false;

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);
        door =new Image(Assets.g6door);
        door.setPosition(167,324);
        stage.addActor(door);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The door stays shut until both lamps are lit.
                if(!iszd || !isyd){
                    return true;
                }
                // After the guard, the first tap only fades the door. Because a transparent actor
                // is still hit, the following tap lands here again with unlock true and changes
                // screen.
                if(!unlock){
                    if(Settings.playSound){
                        Assets.slevelsuccess.play();
                    }
                    unlock=true;
                    door.addAction(sequence(alpha(0, 0.6f), run(new Runnable() {
                        @Override
                        public void run() {
                        }
                    })));
                }else {
                    game.gsm.setScreen(new GameScreen(game, gateId + 1));
                }
                return true;
            }
        });

        zd1 = new Image(Assets.g6deng1);
        zd2 = new Image(Assets.g6deng2);
        yd1 = new Image(Assets.g6deng1);
        yd2 = new Image(Assets.g6deng2);

        zd1.setPosition(12, 241);
        // zd2 and yd2 take their deng1 twin's position, so adding them on top shows the lit lamp
        // in place.
        zd2.setPosition(zd1.getX(),zd1.getY());
        // This right-aligns the second lamp so its right edge sits at x=468; for example, a 60 px
        // wide image lands at x=408. Its y copies zd1's 241.
        yd1.setPosition(468 - yd1.getWidth(), zd1.getY());
        yd2.setPosition(yd1.getX(), yd1.getY());

        stage.addActor(zd1);
        stage.addActor(yd1);

        zd1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // 亮灯
                 if(isselecthc){
                     if(Settings.playSound){
                         Assets.sclick.play();
                     }

                     // Each lamp removes only its own overlay, so both lamps must be lit to clear
                     // both overlays.
                     stage.addActor(zd2);
                     stage.getRoot().removeActor(hui1);
                     iszd =true;

                     // Whichever lamp is lit second removes hc2, which consumes the item.
                     if(iszd && isyd ){
                         stage.getRoot().removeActor(hc2);
                     }
                 }
                return true;
            }
        });

        yd1.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // 亮灯
                if(isselecthc){
                    if(Settings.playSound){
                        Assets.sclick.play();
                    }

                    stage.addActor(yd2);
                    stage.getRoot().removeActor(hui2);
                    isyd =true;

                    if(iszd && isyd ){
                        stage.getRoot().removeActor(hc2);

                    }
                }
                return true;
            }
        });

        hc = new Image(Assets.g6hc);
        hc2 = new Image(Assets.g6hc);
        hc2.setScale(1);
        hc.setPosition(318,221);
        hc2.setPosition(110,110);
        stage.addActor(hc);
        hc.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if(Settings.playSound){
                    Assets.sselectkey.play();
                }

                // hc is disabled at once so a second tap during the 0.1 s flight cannot restart
                // the move.
                hc.setTouchable(Touchable.disabled);
                hc.addAction(sequence(moveTo(hc2.getX(),hc2.getY(),0.1f), run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(hc);
                        stage.addActor(hc2);
                    }
                })));
                return true;
            }
        });
        hc2.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if(!isselecthc){
                    // Bobbing 20 px up and back marks hc2 as selected. Cancelling restores
                    // (110,110) so no mid-bob offset remains.
                    hc2.addAction(forever(sequence(moveBy(0,20,0.2f),moveBy(0,-20,0.2f))));
                    isselecthc =true;
                }else {
                    hc2.clearActions();
                    hc2.setPosition(110,110);
                    isselecthc =false;
                }
                return true;
            }
        });

        // Both overlays are 480 by 800 at the origin and are added after every other actor, so
        // they draw over everything placed before them. Being non-touchable, they let taps pass
        // through to the lamps, door and items beneath.
        hui1 = game.method.getTouchImage(480, 800, 0.5f);
        hui2 = game.method.getTouchImage(480, 800, 0.5f);
        hui1.setPosition(0,0);
        hui2.setPosition(0, 0);
        stage.addActor(hui1);
        stage.addActor(hui2);
        hui1.setTouchable(Touchable.disabled);
        hui2.setTouchable(Touchable.disabled);
    }

}
