/*
 * Combination level with five dials. Each tap on a dial's touch area steps its index through -1
 * (blank) and 0 to 4, and check redraws that dial and tests the whole combination. When the
 * indices read 3, 4, 2, 1, 0, the touch areas are removed, all dial images fade, and the door
 * fades out and then becomes the exit to the next gate.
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

public class World11 extends World {

    int[] cs = {-1, -1, -1, -1, -1}; // 每个锁头当前显示的图片序号，-1为不显示
    /**
     * images[i][j] is dial i showing style j; dial 2 uses the g11ds set and the others use g11xs.
     */
    Image[][] images = new Image[5][5]; // 锁头的图
    Image[] touchs = new Image[5]; //触屏
    int[][] pos = {
            {167, 539},
            {237, 539},
            {167, 429},
            {167, 341},
            {237, 341}
    };
    Image door;

    public World11(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        // 关卡门
        door = new Image(Assets.g11door);
        door.setPosition(133, 323);
        stage.addActor(door);
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        for (int i = 0; i < 5; i++) { // 每个锁头上
            final int index = i;

            for (int j = 0; j < 5; j++) { // 5个锁头样式
                if (i == 2){
                    images[i][j] = new Image(Assets.g11ds[j]);
                }   else {
                    images[i][j] = new Image(Assets.g11xs[j]);
                }
                images[i][j].setPosition(pos[i][0], pos[i][1]);
                // Images ignore touches, so taps go to the touch area added after them.
                images[i][j].setTouchable(Touchable.disabled);
                stage.addActor(images[i][j]);
            }
            // With cs still at -1, this hides all five images, so every dial starts blank.
            check(i);

            // Dial 2 is passed 140 by 101 and the others 70 by 70, and the target is placed at the
            // dial's position.
            touchs[i] = game.method.getTouchImage(i == 2 ? 140 : 70, i == 2 ? 101 : 70, 0);
            touchs[i].setPosition(pos[i][0], pos[i][1]);
            stage.addActor(touchs[i]);
            touchs[i].addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (Settings.playSound) {
                        Assets.sclick.play();
                    }
                    // Each dial has six states: 4 steps to 5, which wraps to -1, so it takes four
                    // taps from blank to reach 3.
                    cs[index]++;
                    if (cs[index] > 4){cs[index] = -1;}
                    check(index);
                    return true;
                }
            });
        }
    }

    private void check(int i) {
        for (int j = 0; j < 5; j++) { // 只显示当前序号对应的图，其它的消失
            if (cs[i] < 0){
                images[i][j].setVisible(false);
            } else {
                images[i][j].setVisible(cs[i] == j);
            }
        }

        // 判断所有锁头序号，cs为当前图片序号，-1表示不显示，正确的图片序号为0到4
        if (cs[0] == 3 && cs[1] == 4 && cs[2] == 2 && cs[3] == 1 && cs[4] == 0){
            // 解对了
            for (int k = 0; k < 5; k++) {
                // Removing the touch areas freezes the solved combination, so no tap can run check
                // again.
                stage.getRoot().removeActor(touchs[k]);
                for (int l = 0; l < 5; l++) {
                    images[k][l].addAction(Actions.alpha(0, 0.6f));
                }
            }
            if (Settings.playSound) {
                Assets.slevelsuccess.play();
            }
            // The door becomes tappable only after its 0.6 s fade ends.
            door.addAction(Actions.sequence(Actions.alpha(0, 0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    door.setTouchable(Touchable.enabled);
                }
            })));
        }
    }
}
