/*
 * Builds a six-key lock level where the order of key presses decides whether the door opens. Each
 * key press shows its pressed image, appends a digit to string and calls check. check compares the
 * string with the target once it is six characters long.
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

public class World38 extends World {
    /**
     * kes and sgs share index and position, so sgs[i] covers kes[i] when pressed. Keys step 80
     * units apart, starting at x 3.
     */
    Image[] kes = new Image[6], sgs = new Image[6];
    Image door;
    String string = "";

    public World38(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        door = new Image(Assets.g38door);
        door.setPosition(146, 317);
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
            kes[i] = new Image(Assets.g38kes[i]);
            sgs[i] = new Image(Assets.g38sgs[i]);
            kes[i].setPosition(i * 80 + 3, 704);
            sgs[i].setPosition(i * 80 + 3, 704);

            stage.addActor(kes[i]);
            kes[i].addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (Settings.playSound) Assets.sclick.play();
                    stage.addActor(sgs[index]);
                    // Key index is recorded as digit index+1, so with six keys each press adds
                    // exactly one character.
                    string += (index + 1);
                    check();
                    return true;
                }
            });
        }
    }

    private void check() {
        // Only a string of exactly six characters is judged; shorter ones wait for more presses.
        if (string.length() == 6) {
            // Digits are indices plus one, so this matches pressing key indices 4, 2, 1, 5, 3, 0
            // in that order.
            if (string.equals("532641")) {
                if (Settings.playSound) Assets.slevelsuccess.play();
                door.addAction(Actions.sequence(Actions.alpha(0, 0.6f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // The door is enabled only after its 0.6 s fade ends.
                        door.setTouchable(Touchable.enabled);
                    }
                })));
            } else {
                // A wrong sequence adds the inherited circle actor to the stage.
                stage.addActor(circle);
            }
        }
    }
}
