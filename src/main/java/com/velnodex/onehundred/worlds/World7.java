/*
 * Runs a three-bag puzzle in front of a locked door. Each bag tap advances that bag's counter in
 * bhs through 0, 1, 2, 3 and back to 0, and slides the bag down one step or back to its start.
 * While the door is locked, a tap on it checks the counters against 2, 1, 3. On a match it plays
 * the success sound, marks the door unlocked and fades it out, and a later door tap opens the next
 * gate's GameScreen.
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
 * 七处的包
 *
 */
public class World7 extends World {
    /**
     * Indexed like bhs; bag i rests at x 89+120*i, y 671.
     */
    Bag bags[]=new Bag[3];
    int bhs[]={0,0,0};      //记录每个包下移的次数
    Image door;

    /**
     * Set only by the door listener; the faded door stays touchable, so the next tap on it is what
     * leaves the level.
     */
    boolean unlock=false;
    public World7(GameScreen gameScreen){
        super(gameScreen);
        addActors();
    }

    private void addActors()
    {
        Image bg=new Image(Assets.bgs[gateId]);
        bg.setPosition(0,200);
        stage.addActor(bg);

        door=new Image(Assets.g7door);
        door.setPosition(118,326);
        stage.addActor(door);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if(!unlock)
                {
                    // Example: bag 0 tapped twice, bag 1 once and bag 2 three times gives 2,1,3;
                    // any other mix leaves the door locked and the tap does nothing.
                    if(bhs[0]==2 && bhs[1]==1 && bhs[2]==3)
                    {
                        if(Settings.playSound)
                            Assets.slevelsuccess.play();
                        unlock=true;
                        door.addAction(Actions.alpha(0,0.6f));

                    }
                }else{
                    game.gsm.setScreen(new GameScreen(game,gateId+1));
                }

                return true;
            }
        });

        Image hua=new Image(Assets.g7hua);
        hua.setPosition(0,200);
        stage.addActor(hua);


        for(int i=0;i<3;i++){
            final int bagIndex=i;
            bags[i]=new Bag(i);
            bags[i].setPosition(89+120*i,671);
            stage.addActor(bags[i]);

            bags[i].bagtouch.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
                {
                    if(Settings.playSound)
                        Assets.sclick.play();

                    bhs[bagIndex]++;
                    // Wraps after 3, so each bag has four positions and four taps bring a bag back
                    // to where it was.
                    if(bhs[bagIndex]>3)
                        bhs[bagIndex]=0;

                    // At 0 the bag returns with an absolute moveTo to y 671, undoing the three
                    // relative steps; otherwise it drops 85, so counts 1, 2 and 3 put it at y 586,
                    // 501 and 416.
                    if(bhs[bagIndex]==0)
                        bags[bagIndex].addAction(Actions.moveTo(89+bagIndex*120,671,0.3f));
                    else
                        bags[bagIndex].addAction(Actions.moveBy(0,-85,0.3f));


                    return true;
                }
            });
        }
    }


    class Bag extends Group
    {

        Image bag=new Image(Assets.g7dz);
        Image zm;
        Image bagtouch;
        public Bag(int i)
        {
            bag.setPosition(0,0);
            // Only this touch image takes input: bag and zm are set untouchable below, and it is
            // added last so it sits on top.
            bagtouch=game.method.getTouchImage(49,62,0);
            bagtouch.setPosition(0,0);
            // The group takes the size of the bag picture, so setPosition on a Bag places the
            // whole stack.
            setBounds(0, 0, bag.getWidth(), bag.getHeight());

            // Index 0, 1 and any other value each pick a different image for zm, drawn at offset
            // 13,5 over the bag.
            if(i==0)
                zm=new Image(Assets.g7hong);
            else if(i==1)
                zm=new Image(Assets.g7fen);
            else
                zm=new Image(Assets.g7huang);

            zm.setPosition(13,5);


            bag.setTouchable(Touchable.disabled);
            zm.setTouchable(Touchable.disabled);

            addActor(bag);
            addActor(zm);
            addActor(bagtouch);

        }


    }
}
