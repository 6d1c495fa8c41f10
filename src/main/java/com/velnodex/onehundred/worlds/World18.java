/*
 * Builds a combination puzzle of three rows. Each row is a stack of seven frame images drawn in
 * one spot, and only one frame is visible at a time. Tapping the visible frame advances that row's
 * id, check redraws the row, and checkOver compares all three ids against solutions. Any ordering
 * of frames 0, 3 and 4 across the rows wins. On a win the frames and the white image burst and
 * fade, then the door spins, fades and becomes the way to the next gate.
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

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

public class World18 extends World {

    /**
     * cs[row][frame] holds images g18c[1] to g18c[7]; g18c[0] is used for white instead.
     */
    Image[][] cs = new Image[3][7];
    Image door;
    Image white;
    /**
     * Each entry is the x, y at which all seven frames of that row are stacked.
     */
    int[][] pos = {{59, 440}, {205, 692}, {350, 440}};
    /**
     * Current frame per row, each kept in 0..6. The start values match no entry of solutions.
     */
    int[] id = {2, 1, 5};
    /**
     * The six orderings of 0, 3 and 4, one per arrangement across the three rows.
     */
    int[][] solutions = {
            {0, 3, 4}, {0, 4, 3}, {3, 0, 4},
            {3, 4, 0}, {4, 0, 3}, {4, 3, 0}
    };

    public World18(GameScreen gameScreen) {
        super(gameScreen);

        addActors();
    }

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        door = new Image(Assets.g18door);
        door.setPosition(53, 366);
        stage.addActor(door);
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        white = new Image(Assets.g18c[0]);
        white.setPosition(206, 524);
        stage.addActor(white);
        white.setTouchable(Touchable.disabled);

        for (int i = 0; i < 3; i++) {
            // The row is copied to a final local so each listener increments its own row.
            final int row = i;
            for (int j = 0; j < 7; j++) {
                cs[i][j] = new Image(Assets.g18c[j + 1]);
                cs[i][j].setPosition(pos[i][0], pos[i][1]);
                stage.addActor(cs[i][j]);
                // Hidden frames are skipped by hit tests, so only the visible frame of a row
                // receives the tap.
                cs[i][j].addListener(new InputListener(){
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if (Settings.playSound) Assets.sclick.play();
                        id[row]++;
                        // Wraps 6 back to 0. For example, from the start {2, 1, 5}, row 0 needs
                        // five taps (2 to 0), row 1 two taps (1 to 3) and row 2 six taps (5 to 4)
                        // to reach {0, 3, 4}.
                        if (id[row] > 6) id[row] = 0;
                        check(row);
                        checkOver();
                        return true;
                    }
                });
            }
            // Runs once the row's seven frames exist, so only its starting frame is shown.
            check(i);
        }
    }

    private void check(int i) {
        for (int j = 0; j < 7; j++) {
            cs[i][j].setVisible(id[i] == j);
        }
    }

    private void checkOver() {
        // Runs after every tap and scans all six solutions against the current ids.
        for (int i = 0; i < 6; i++) {
            if (solutions[i][0] == id[0]
                    && solutions[i][1] == id[1]
                    && solutions[i][2] == id[2]) {
                for (int j = 0; j < 3; j++) {
                    for (int k = 0; k < 7; k++) {
                        // Disabling every frame stops later taps from changing id or starting the
                        // win sequence again.
                        cs[j][k].setTouchable(Touchable.disabled);
                        // A centre origin makes each frame grow in place to three times its size
                        // while fading over 0.7 s.
                        cs[j][k].setOrigin(Align.center);
                        cs[j][k].addAction(parallel(
                                scaleTo(3, 3, 0.7f),
                                alpha(0, 0.7f)
                        ));
                    }
                }
                white.setOrigin(Align.center);
                // The door animation is queued inside white's run action, so it starts only after
                // the 0.7 s burst ends.
                white.addAction(
                        sequence(
                        parallel(
                                scaleTo(5, 5, 0.7f),
                                alpha(0, 0.7f)
                        ),
                        run(new Runnable() {
                            @Override
                            public void run() {
                                door.setOrigin(Align.center);
                                // Two seconds in total: one full turn, then a second turn while
                                // fading; the sound plays and the door is enabled only after both.
                                door.addAction(
                                        sequence(
                                        rotateBy(360, 1),
                                        parallel(
                                                rotateBy(360, 1),
                                                alpha(0, 1)
                                        ),
                                                Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (Settings.playSound) Assets.slevelsuccess.play();
                                                door.setTouchable(Touchable.enabled);
                                            }
                                        })
                                ));
                            }
                        })
                ));
                // The solutions are distinct, so at most one can match; break ends the scan.
                break;
            }
        }
    }
}
