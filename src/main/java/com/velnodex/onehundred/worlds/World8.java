/*
 * Runs a four-wheel puzzle in front of a door that starts untouchable. Each wheel tap turns that
 * wheel 60 degrees clockwise and counts the tap in cs, which wraps from 5 to 0, so six taps make a
 * full turn. After every tap, check compares the counts with 2, 1, 5, 3. On a match the wheels are
 * disabled and faded, the success sound plays, and the door fades out; only then does it become
 * touchable so that a tap leads to the next gate.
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
 * 八处的车轮
 *
 */
public class World8 extends World {
    Lun[] luns=new Lun[4];
    /**
     * Turn count per wheel, same index as luns, kept in the range 0 to 5.
     */
    int []cs={0,0,0,0};

    int[]cs2={2,1,5,3};

    Image door;
    public World8(GameScreen gameScreen){
        super(gameScreen);
        addActors();
    }

    private void addActors()
    {
        Image bg=new Image(Assets.bgs[gateId]);
        bg.setPosition(0,200);
        stage.addActor(bg);

        door=new Image(Assets.g8door);
        door.setPosition(153,316);
        stage.addActor(door);
        // Disabled until the fade in check finishes, so the listener below cannot fire before the
        // puzzle is solved.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                game.gsm.setScreen(new GameScreen(game,gateId+1));
                return true;
            }
        });

        for(int i=0;i<4;i++){
            final int lunIndex=i;
            luns[i]=new Lun();
            // Two-by-two grid: i 0 and 1 on the top row at y 518, i 2 and 3 at y 378; even i at x
            // 152, odd i at x 228.
            luns[i].setPosition(152+(i%2)*76,(i<2)?518:518-140);
            // Pivot for the rotateBy turns, in the wheel's local coordinates, so each wheel spins
            // in place.
            luns[i].setOrigin(46,48);
            stage.addActor(luns[i]);

            luns[i].luntouch.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                {
                    if(Settings.playSound)
                        Assets.sclick.play();

                    luns[lunIndex].addAction(Actions.rotateBy(-60,0.2f));

                    cs[lunIndex]++;
                    // Example: six taps step the count 1,2,3,4,5,0, matching a wheel that has
                    // turned 360 degrees back to its start.
                    if(cs[lunIndex]>5)
                        cs[lunIndex]=0;




                    check();
                    return true;
                }
            });
        }

    }

    private void check()
    {
        if(cs[0]==2 && cs[1]==1 && cs[2]==5 && cs[3]==3)
        {
            for(int i=0;i<4;i++)
            {
                // Disabling the group also stops its touch child from being hit, so the counts
                // stay at the solution while the wheels fade.
                luns[i].setTouchable(Touchable.disabled);
                luns[i].addAction(Actions.alpha(0,0.6f));
            }
            if(Settings.playSound)
                Assets.slevelsuccess.play();

            door.addAction(Actions.sequence(Actions.alpha(0,0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    door.setTouchable(Touchable.enabled);
                }
            })));
        }
    }


    class Lun extends  Group
    {
        Image lun=new Image(Assets.g8lun);
        Image luntouch;

        public Lun()
        {
            lun.setPosition(0,0);

            setBounds(0,0,lun.getWidth(),lun.getHeight());

            // The 72 by 72 touch image at offset 10,11 is the only child given a listener, so it
            // is the wheel's tap area.
            luntouch=game.method.getTouchImage(72,72,0);
            luntouch.setPosition(10,11);

            addActor(lun);
            addActor(luntouch);
        }

    }

}
