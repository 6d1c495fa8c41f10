/*
 * Level with a single answer spot. Tapping the touch area plays the success sound, fades the door
 * out, removes the pulsing hint circle and makes the door tappable. Tapping the door then opens a
 * GameScreen for the next gate id.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

public class World1 extends  World{
    Image circle;
    Image door;

    public World1(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        // 关卡门
        door = new Image(Assets.g1door);
        door.setPosition(111, 316);
        stage.addActor(door);
        // Stays untouchable until the answer is tapped, so a tap on the door does nothing before
        // then.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        // 答题触屏按钮
        Image touch = game.method.getTouchImage(75, 75, 0);
        touch.setPosition(389, 528);
        stage.addActor(touch);
        touch.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Disabling itself first makes the answer fire only once.
                touch.setTouchable(Touchable.disabled);
                door.addAction(Actions.alpha(0, 0.6f));
                if (Settings.playSound){
                    Assets.slevelsuccess.play();
                }
                // Enabled straight away rather than after the 0.6 s fade, so the door can be
                // tapped while it is still fading.
                door.setTouchable(Touchable.enabled);
                // The listener reads circle at tap time, so creating it further down still works.
                stage.getRoot().removeActor(circle);
                return true;
            }
        });
        // 答案提示
        circle = new Image(Assets.uicircle);
        circle.setSize(70, 70);
        // Sits 3 units in from the touch area's corner, and it shrinks to 0.4 and back in 0.2 s
        // each way.
        circle.setPosition(touch.getX() + 3, touch.getY() + 3);
        circle.setOrigin(Align.center);
        circle.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(0.4f, 0.4f, 0.2f),
                Actions.scaleTo(1, 1, 0.2f))));
        stage.addActor(circle);
        circle.setTouchable(Touchable.disabled);

    }
}
