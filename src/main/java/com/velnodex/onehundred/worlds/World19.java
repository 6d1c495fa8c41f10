/*
 * Builds a code-entry level with five buttons in a row. Each tap appends the button's index to
 * string and lays its lit image over the button. After exactly five taps, check compares the
 * string with the code. A match fades the door and enables it as the way to the next gate; a
 * mismatch adds a pulsing marker.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class World19 extends World {

    Image door;
    Image[] ps = new Image[5];
    Image[] ls = new Image[5];
    /**
     * Holds the tapped indexes in order, one digit per tap; tapping buttons 2, 0, 3, 4 and 1
     * builds "20341".
     */
    String string = "";

    public World19(GameScreen gameScreen) {
        super(gameScreen);

        addActors();
    }

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        door = new Image(Assets.g19door);
        door.setPosition(121, 323);
        stage.addActor(door);
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        for (int i = 0; i < 5; i++) {
            final int index = i;
            ps[i] = new Image(Assets.g19p[i]);
            ls[i] = new Image(Assets.g19l[i]);
            // Buttons sit 70 units apart from x 60, giving x 60, 130, 200, 270 and 340; each lit
            // image shares its button's spot.
            ps[i].setPosition(i * 70 + 60, 674);
            ls[i].setPosition(i * 70 + 60, 674);
            stage.addActor(ps[i]);
            ps[i].addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    if (Settings.playSound) Assets.sclick.play();
                    // The lit image is added later than the button, so it is drawn over it; it has
                    // no listener, and where it covers the button it takes later touches instead.
                    stage.addActor(ls[index]);
                    string += index;
                    check();
                    return true;
                }
            });
        }
    }

    private void check() {
        // Only a length of exactly 5 is judged; a sixth tap makes the length 6, and check then
        // does nothing.
        if (string.length() == 5) {
            if (string.equals("20341")) {
                if (Settings.playSound) Assets.slevelsuccess.play();
                door.addAction(sequence(
                        alpha(0, 0.6f),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                // The door is enabled only after the 0.6 s fade, so it cannot be
                                // tapped mid-fade.
                                door.setTouchable(Touchable.enabled);
                            }
                        })
                ));
            } else {
                // The 86 by 86 marker at (2, 110) pulses between half and full size every 0.6 s
                // around its centre; it is untouchable so it blocks nothing.
                Image circle = new Image(Assets.uicircle);
                circle.setSize(86, 86);
                circle.setPosition(2, 110);
                circle.setOrigin(Align.center);
                circle.addAction(forever(sequence(
                        scaleTo(0.5f, 0.5f, 0.3f),
                        scaleTo(1, 1, 0.3f)
                )));
                stage.addActor(circle);
                circle.setTouchable(Touchable.disabled);
            }
        }
    }
}
