/*
 * Runs a level with two candle racks of five lamps each, whose lit state is held in the shared
 * lights array. Tapping a lamp puts its flame out for good and calls check(), which opens the door
 * when exactly lights 1, 3, 4 and 8 are out and adds circle to the stage when all ten are out.
 * When the door fade ends, the door becomes tappable and loads gateId+1.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

/**
 * 判断灯火熄灭的情况，然后打开门
 */
public class World26 extends World {
    Image door;

    /**
     * Indexed rack*5 + lamp and all lit at the start; entries only ever change from true to false.
     */
    boolean[]lights = {true,true,true,true,true,true,true,true,true,true};
    /**
     * Offsets of the five lamps within a rack, shared by both racks.
     */
    int[][] pos  = {{8,132},{43,132},{69,158},{92,137},{132,134}};
    public World26(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        //背景
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        //门
        door = new Image(Assets.g26door);
        door.setPosition(131, 320);
        stage.addActor(door);
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //跳转
                game.gsm.setScreen(new GameScreen(game,gateId+1));

                return true;
            }
        });

        La la1 = new La(0);
        La la2 = new La(1);
        la1.setPosition(43,230);
        // Puts the second rack's right edge at x = 437.
        la2.setPosition(437-Assets.g26jia.getRegionWidth(),230);

        stage.addActor(la1);
        stage.addActor(la2);

    }

    /**
     * Runs after every tap. The win needs the first rack's lamps 1, 3 and 4 and the second rack's
     * lamp 3 (index 8) out with the rest lit; since flames never relight, any extra tap makes the
     * win unreachable.
     */
    void check(){
        if(lights[0]&&!lights[1]&&lights[2]&&!lights[3]&&!lights[4]
        &&lights[5]&&lights[6]&&lights[7]&&!lights[8]&&lights[9]
        ){
            //过关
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
        }else if(!lights[0]&&!lights[1]&&!lights[2]&&!lights[3]&&!lights[4]
        &&!lights[5]&&!lights[6]&&!lights[7]&&!lights[8]&&!lights[9]){
            stage.addActor(circle);
        }
    }

    /**
     * One rack: the stand image plus five lamps, each with a flame drawn on top of it.
     */
    class La extends Group{
        int index = 0;
        public La(int index){
            this.index = index;
            Image tie = new Image(Assets.g26jia);
            tie.setPosition(0,0);
            addActor(tie);
            for(int i=0;i<5;i++){
                int idx = i;
                Image la = new Image(Assets.g26lz);
                la.setPosition(pos[i][0],pos[i][1]);
                addActor(la);
                Image huo = new Image(Assets.g26huo);
                huo.setPosition(pos[i][0],pos[i][1]);
                addActor(huo);
                // The flame takes no touches, so taps on it go through to the lamp below.
                huo.setTouchable(Touchable.disabled);

                la.addListener(new InputListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if(Settings.playSound){
                            Assets.sclick.play();
                        }
                        // Disabling the lamp lets each one be put out only once.
                        la.setTouchable(Touchable.disabled);
                        //熄灭
                        removeActor(huo);
                        // Maps rack and lamp to the flat array, e.g. second rack (index 1), lamp 2
                        // gives lights[7].
                        lights[La.this.index*5+idx] = false;

                        check();
                        return true;
                    }
                });
            }
        }
    }
}
