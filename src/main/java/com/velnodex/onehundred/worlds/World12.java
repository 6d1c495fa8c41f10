/*
 * Four-dial combination level. Each tap on a dial's touch area steps its number from 1 to 5 and
 * back to 1, and check shows image ns-1 for that dial and tests all four. At 2, 1, 4, 3, the touch
 * areas go away, the dial images fade and the door fades, and the door then opens the next gate
 * when tapped.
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

public class World12 extends World {

    /**
     * Every dial starts at 1, so image 0 shows first.
     */
    int[] ns = {1, 1, 1, 1};
    Image[][] images = new Image[4][5];
    Image[] touchs = new Image[4];
    int[][] pos = {
            {175, 493},
            {244, 493},
            {175, 425},
            {244, 425}
    };
    Image door;

    public World12(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        // 关卡门
        door = new Image(Assets.g12door);
        door.setPosition(132, 320);
        stage.addActor(door);
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        for (int i = 0; i < 4; i++) { // 每个锁头上
            final int index = i;

            for (int j = 0; j < 5; j++) { // 5个锁头样式
                images[i][j] = new Image(Assets.g12s[j]);
                images[i][j].setPosition(pos[i][0], pos[i][1]);
                // These images stay touchable, but the touch area added after them at the same
                // position lies above them.
                stage.addActor(images[i][j]);
            }

            // Sets the initial visible image before the target is added.
            check(i);
            // All four targets are passed the same 56 by 44 size.
            touchs[i] = game.method.getTouchImage(56, 44, 0);
            touchs[i].setPosition(pos[i][0], pos[i][1]);
            stage.addActor(touchs[i]);
            touchs[i].addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (Settings.playSound) {
                        Assets.sclick.play();
                    }
                    ns[index]++;
                    // Values wrap from 5 to 1; for example, dial 2 needs three taps to go from 1
                    // to 4.
                    if (ns[index] > 5){ns[index] = 1;}
                    check(index);
                    return true;
                }
            });
        }

    }

    private void check(int i) {
        for (int j = 0; j < 5; j++) { // 出现对应图，其它的消失
            images[i][j].setVisible(ns[i] - 1 == j);
        }

        // 判断所有锁头数字，ns从1到5，对应图片序号为ns-1
        if (ns[0] == 2 && ns[1] == 1 && ns[2] == 4 && ns[3] == 3){
            // 解对了
            for (int k = 0; k < 4; k++) {
                // Removing the targets stops any further change once the combination is solved.
                stage.getRoot().removeActor(touchs[k]);
                for (int l = 0; l < 5; l++) {
                    images[k][l].addAction(Actions.alpha(0, 0.6f));
                }
            }
            if (Settings.playSound) {
                Assets.slevelsuccess.play();
            }
            // The door is enabled only in the run step after the 0.6 s fade.
            door.addAction(Actions.sequence(Actions.alpha(0, 0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    door.setTouchable(Touchable.enabled);
                }
            })));
        }
    }
}
