/*
 * Runs a drop puzzle: four images are tapped in any order, fly to lz and are removed, and each
 * writes its value into ids at the next slot n. The values are xg 0, pg 1, jz 2 and yt 3. After
 * each drop, check does one of three things: it finishes the level when ids reads 0,1,2,3; it
 * wobbles lz when the new value is not below any earlier one; or it sets isdao, tips lz and shows
 * a pulsing circle. Once isdao is set, every item tap is ignored. The door stays untouchable until
 * the success fade ends, and then leads to the next gate.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

/**
 * 九处的答案转
 *
 */
public class World9 extends World {
    int []ids={0,0,0,0};        //篮子产生的答案，应该是0123

    Image lz;
    Image jz;
    Image pg;
    Image yt;
    Image xg;
    Image door;

    /**
     * Index of the last filled slot in ids; -1 means nothing has landed, and each landing
     * increments it before writing.
     */
    int n=-1;
    /**
     * Set when an out-of-order drop tips lz; every item listener returns early while it is true.
     */
    boolean isdao=false;
    Image circle;
    public World9(GameScreen gameScreen){
        super(gameScreen);
        addActors();
    }

    private void addActors()
    {
        Image bg=new Image(Assets.bgs[gateId]);
        bg.setPosition(0,200);
        stage.addActor(bg);


        door=new Image(Assets.g9door);
        door.setPosition(128,328);
        stage.addActor(door);
        // Disabled until the success fade in check finishes, so the door cannot be tapped before
        // the puzzle is solved.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                game.gsm.setScreen(new GameScreen(game,gateId+1));
                return true;
            }
        });

        lz=new Image(Assets.g9lz);
        // Pivot for the wobbles and the tip that check runs with rotateBy.
        lz.setOrigin(105,3);
        lz.setPosition(311,203);
        stage.addActor(lz);

        jz=new Image(Assets.g9jz);
        jz.setPosition(48,663);
        stage.addActor(jz);

        pg=new Image(Assets.g9pg);
        pg.setPosition(120,664);
        stage.addActor(pg);

        yt=new Image(Assets.g9yt);
        yt.setPosition(233,673);
        stage.addActor(yt);

        xg=new Image(Assets.g9xg);
        xg.setPosition(357,653);
        stage.addActor(xg);


        jz.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if(isdao==true)
                    return true;
                if(Settings.playSound)
                    Assets.sclick.play();

                jz.addAction(Actions.sequence(Actions.moveTo(389,312,0.2f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The item is removed and n updated only after the 0.2 second flight, so
                        // the order in ids is the order of landing.
                        stage.getRoot().removeActor(jz);
                        n++;
                        ids[n]=2;
                        check();
                    }
                })));

                return true;
            }
        });

        pg.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if(isdao==true)
                    return true;

                if(Settings.playSound)
                    Assets.sclick.play();
                pg.addAction(Actions.sequence(Actions.moveTo(384,308,0.2f),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(pg);
                        n++;
                        ids[n]=1;
                        check();
                    }
                })));

                return true;
            }
        });

        yt.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if(isdao==true)
                    return true;

                if(Settings.playSound)
                    Assets.sclick.play();
                yt.addAction(Actions.sequence(Actions.moveTo(393,307,0.2f),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(yt);
                        n++;
                        ids[n]=3;
                        check();
                    }
                })));

                return true;
            }
        });

        xg.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
            {
                if(isdao)
                    return true;

                if(Settings.playSound)
                    Assets.sclick.play();
                xg.addAction(Actions.sequence(Actions.moveTo(339,295,0.2f),Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(xg);
                        n++;
                        // xg writes 0, so the solution needs it to land first.
                        ids[n]=0;
                        check();
                    }
                })));

                return true;
            }
        });
    }

    private void check()
    {
        // Untouched slots hold 0 but cannot fake a match, since slots 1 to 3 must read 1, 2 and 3;
        // this holds only after all four land in the order xg, pg, jz, yt. A tipped run always has
        // a decrease in ids, so this branch needs no isdao test.
        if(ids[0]==0 && ids[1]==1 && ids[2]==2 && ids[3]==3)
        {
            // Clearing actions and resetting rotation first keeps the relative rotateBy steps from
            // stacking on a half-finished wobble.
            lz.clearActions();
            lz.setRotation(0);

            // The steps 20, -40 and 20 degrees net zero, leaving lz upright before the sound and
            // the door fade run.
            lz.addAction(Actions.sequence(Actions.rotateBy(20,0.1f),Actions.rotateBy(-40,0.15f),
                    Actions.rotateBy(20,0.1f),Actions.run(new Runnable() {
                @Override
                public void run() {
                    if(Settings.playSound)
                        Assets.slevelsuccess.play();

                    door.addAction(Actions.sequence(Actions.alpha(0,0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            door.setTouchable(Touchable.enabled);
                        }
                    })));
                }
            })));
        }else if(!isdao){
            // Once the basket has tipped, items still in flight land without changing it.
            if(compare())
            {
                lz.clearActions();
                lz.setRotation(0);
                lz.addAction(Actions.sequence(Actions.rotateBy(20,0.1f),Actions.rotateBy(-40,0.15f),
                        Actions.rotateBy(20,0.1f)));
            }else{
                // Set before the tip starts, so taps made during the animation are already
                // ignored.
                isdao=true;
                lz.clearActions();
                lz.setRotation(0);
                // The steps -20 then +110 degrees net 90 degrees counterclockwise, leaving lz on
                // its side.
                lz.addAction(Actions.sequence(Actions.rotateBy(-20,0.1f),
                        Actions.rotateBy(110,0.2f, Interpolation.pow2Out), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Created only when the tip ends: size 86 at 2,110, pulsing between half
                        // and full scale every 0.6 seconds, and untouchable so it blocks no taps.
                        circle=new Image(Assets.uicircle);
                        circle.setSize(86,86);
                        circle.setPosition(2,110);
                        circle.setOrigin(Align.center);
                        circle.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(0.5f,0.5f,0.3f),
                                Actions.scaleTo(1,1,0.3f))));
                        stage.addActor(circle);
                        circle.setTouchable(Touchable.disabled);
                    }
                })));
            }


        }
    }

    //检查前面放的是不是小于或等于后面放的
    private boolean compare()
    {
        // Returns true when the newest value ids[n] is at least every earlier one. Example: pg
        // then xg gives ids 1,0 with n 1; ids[1]=0 is below ids[0]=1, so the result is false and
        // lz tips. With n 0, slot 0 is compared only with itself, so the first drop always passes.
        boolean inOrder=true;
        for(int i=n;i>=0;i--)
        {
            if(ids[n]<ids[i]){
                inOrder=false;
            }
        }
        return inOrder;
    }

}
