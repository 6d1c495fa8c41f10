/*
 * Builds a six-panel rotation puzzle. Each tap turns one panel a quarter turn clockwise on screen
 * and advances its counter in ds. check() runs after every tap and opens the door when all
 * counters match the target pattern.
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

public class World35 extends World {
    /**
     * 门、板、色板
     */
    Image door;
    Image[] pans = new Image[6];
    /**
     * ds[i] counts the quarter turns of pans[i], kept in 0-3; all start at 0, the unrotated image.
     */
    int[] ds = new int[]{0,0,0,0,0,0};

    public World35(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        Image image = new Image(Assets.bgs[gateId]);
        image.setPosition(0, 200);
        stage.addActor(image);

        door = new Image(Assets.g35door);
        door.setPosition(132, 328);
        stage.addActor(door);
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        for (int i = 0; i < 6; i++) {
            final int index = i;
            pans[i] = new Image(Assets.g35pan);
            // Panels sit side by side, 80 pixels apart along y=220, and rotate about their
            // centres.
            pans[i].setPosition(i*80, 220);
            stage.addActor(pans[i]);
            pans[i].setOrigin(Align.center);
            pans[i].addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (Settings.playSound) Assets.sclick.play();
                    ds[index] ++;
                    // Wraps after four taps, 3 to 4 to 0, matching a full turn; the image's
                    // rotation itself keeps accumulating.
                    if (ds[index] > 3) ds[index] = 0;
                    pans[index].addAction(Actions.rotateBy(-90, 0.15f));
                    check();
                    return true;
                }
            });
        }
    }

    // 每块板的朝向（旋转次数 0-3）与目标一致时开门
    private void check() {
        // Target 0,1,2,3,2,1: from the start, panels 1 to 5 need 1, 2, 3, 2 and 1 taps, and panel
        // 0 needs none or a multiple of four.
        if (ds[0] == 0 && ds[1] == 1 && ds[2] == 2 && ds[3] == 3 && ds[4] == 2 && ds[5] == 1) {
            if (Settings.playSound) Assets.slevelsuccess.play();
            // Locking the panels freezes the solved state, so check() cannot fire again.
            for (int i = 0; i < 6; i++) {
                pans[i].setTouchable(Touchable.disabled);
            }
            door.addAction(Actions.sequence(Actions.alpha(0, 0.6f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    door.setTouchable(Touchable.enabled);
                }
            })));
        }
    }
}
