/*
 * Builds a nine-button level where the buttons must be pressed in index order to open the door.
 * Each press lays the pressed image over the button, appends its digit to string and calls check.
 * check judges the string once it reaches nine characters.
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

public class World39 extends World {
    Image[] btn1 = new Image[9], btn2 = new Image[9];
    Image door;
    String string = "";
    /**
     * Screen spots for buttons 0 to 8. The array order is the required press order, from (219,
     * 703) first to (73, 344) last.
     */
    int[][] pos = {{219, 703}, {51, 681}, {53, 542}, {383, 543}, {360, 655}, {56, 437}, {385, 430}, {336, 340}, {73, 344}};

    public World39(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        door = new Image(Assets.g39door);
        door.setPosition(163, 318);
        stage.addActor(door);
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        for (int i = 0; i < 9; i++) {
            final int index = i;
            btn1[i] = new Image(Assets.g39btn1);
            btn2[i] = new Image(Assets.g39btn2);
            btn1[i].setPosition(pos[i][0], pos[i][1]);
            // btn2 shares btn1's spot, so adding it later covers the unpressed button.
            btn2[i].setPosition(pos[i][0], pos[i][1]);

            stage.addActor(btn1[i]);
            btn1[i].addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (Settings.playSound) Assets.sclick.play();
                    stage.addActor(btn2[index]);
                    // Button index is recorded as digit index+1 (1 to 9). With nine buttons each
                    // press adds one character.
                    string += (index + 1);
                    check();
                    return true;
                }
            });
        }
    }

    private void check() {
        // Nothing is judged until nine digits are in.
        if (string.length() == 9) {
            // Matches only when button indices 0 through 8 were pressed once each in order. Any
            // other order lands in the else branch.
            if (string.equals("123456789")) {
                if (Settings.playSound) Assets.slevelsuccess.play();
                door.addAction(Actions.sequence(Actions.alpha(0, 0.6f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The door is enabled only after its 0.6 s fade, so its next-level tap
                        // can't fire early.
                        door.setTouchable(Touchable.enabled);
                    }
                })));
            } else {
                // A wrong order adds the inherited circle actor to the stage.
                stage.addActor(circle);
            }
        }
    }
}
