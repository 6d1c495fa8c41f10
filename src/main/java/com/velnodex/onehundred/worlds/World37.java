/*
 * Builds a level where three items are used in a fixed chain and each use hands out the next item.
 * dao is picked up into the inventory as dao2. With dao2 selected, the first three taps on st
 * throw a spark, and the fourth clears st, spends dao2 and reveals ct1. ct1 becomes ct2 in the
 * inventory, and using ct2 on touch1 swaps the faded ys0 preview for ys1, which becomes ys2. Using
 * ys2 on touch2 fades the door and makes it lead to the next level. Selection flags are toggled by
 * tapping the inventory copies and are read by the target listeners.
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

public class World37 extends World {
    Image dao, st, ct1, ct2, huoxing, ys0, ys1, ys2, touch1, touch2, door, dao2;
    /**
     * Each flag is true while the matching inventory copy bobs. They are toggled independently, so
     * several can be true at once.
     */
    boolean isselectdao = false, isselectct = false, isselectys = false;
    /**
     * Counts spark taps on st. It stays at 3 once reached, and the tap after that clears st.
     */
    int num = 0;

    public World37(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        door = new Image(Assets.g37door);
        door.setPosition(92, 321);
        stage.addActor(door);
        // Stays untouchable until the ys2 step finishes the door's fade.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        // One spark image is reused for every st tap.
        huoxing = new Image(Assets.g34hd);
        dao = new Image(Assets.g37dao);
        dao2 = new Image(Assets.g37dao);
        dao2.setScale(0.7f);
        dao.setPosition(263, 283);
        dao2.setPosition(100, 110);
        // Only dao goes on the stage now. dao2, ct1, ct2, ys1 and ys2 are added later by the steps
        // that reveal them.
        stage.addActor(dao);
        dao.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sselectkey.play();
                // Slides to dao2's inventory spot, then swaps. Removing dao means it can't be
                // picked up twice.
                dao.addAction(Actions.sequence(Actions.moveTo(dao2.getX(), dao2.getY(), 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(dao);
                        stage.addActor(dao2);
                    }
                })));
                return true;
            }
        });
        dao2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!isselectdao) {
                    dao2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f), Actions.moveBy(0, -20, 0.2f))));
                    isselectdao = true;
                } else {
                    dao2.clearActions();
                    // The reset is needed because clearActions can halt the bounce partway up.
                    dao2.setPosition(100, 110);
                    isselectdao = false;
                }
                return true;
            }
        });

        st = new Image(Assets.g37st);
        st.setPosition(127, 299);
        stage.addActor(st);
        st.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (isselectdao) {
                    if (Settings.playSound) Assets.sitemfall.play();
                    // Trace with dao2 selected: taps one to three raise num to 1, 2 and 3, each
                    // showing a spark. The fourth tap finds num equal to 3 and takes the else
                    // branch.
                    if (num < 3) {
                        num++;
                        // The previous spark ended at alpha 0, so its alpha and position are
                        // restored before it flies up-left by (-20, 40) while fading out over 0.1
                        // s.
                        huoxing.addAction(Actions.alpha(1));
                        huoxing.setPosition(160, 320);
                        stage.addActor(huoxing);
                        huoxing.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(-20, 40, 0.1f), Actions.alpha(0, 0.1f)), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                stage.getRoot().removeActor(huoxing);
                            }
                        })));
                    } else {
                        if (Settings.playSound) Assets.skeyfall.play();
                        // Disabled at once so taps during the 0.2 s fade can't repeat this branch.
                        // dao2 is spent here.
                        st.setTouchable(Touchable.disabled);
                        stage.getRoot().removeActor(dao2);
                        st.addAction(Actions.sequence(Actions.alpha(0, 0.2f), Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // ct1 appears only after st has fully faded.
                                stage.addActor(ct1);
                            }
                        })));
                    }
                }
                return true;
            }
        });

        // ct1 and ct2 are built here but not added. ct1 waits for st to clear, and ct2 waits for
        // ct1 to be picked up.
        ct1 = new Image(Assets.g37ct);
        ct2 = new Image(Assets.g37ct);
        ct1.setPosition(150, 296);
        ct2.setPosition(110, 110);
        ct1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sselectkey.play();
                ct1.addAction(Actions.sequence(Actions.moveTo(ct2.getX(), ct2.getY(), 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(ct1);
                        stage.addActor(ct2);
                    }
                })));
                return true;
            }
        });
        ct2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!isselectct) {
                    ct2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f), Actions.moveBy(0, -20, 0.2f))));
                    isselectct = true;
                } else {
                    ct2.clearActions();
                    ct2.setPosition(110, 110);
                    isselectct = false;
                }
                return true;
            }
        });

        // ys0 is a scaled, half-transparent, rotated preview shown from the start. It is removed
        // when ct2 is used on touch1.
        ys0 = new Image(Assets.g37ys);
        ys0.rotateBy(90);
        ys0.setScale(0.6f);
        ys0.addAction(Actions.alpha(.5f));
        ys0.setPosition(75, 273);
        stage.addActor(ys0);
        ys1 = new Image(Assets.g37ys);
        // ys1 is the full-size item revealed by the ct2 step, and ys2 is its inventory copy at
        // (170, 120). Both rotate 90 degrees about their corner, since no origin is set.
        ys2 = new Image(Assets.g37ys);
        ys1.rotateBy(90);
        ys2.rotateBy(90);
        ys1.setPosition(164, 257);
        ys2.setPosition(170, 120);
        ys1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sselectkey.play();
                ys1.addAction(Actions.sequence(Actions.moveTo(ys2.getX(), ys2.getY(), 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(ys1);
                        stage.addActor(ys2);
                    }
                })));
                return true;
            }
        });
        ys2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!isselectys) {
                    ys2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f), Actions.moveBy(0, -20, 0.2f))));
                    isselectys = true;
                } else {
                    ys2.clearActions();
                    ys2.setPosition(170, 120);
                    isselectys = false;
                }
                return true;
            }
        });

        // touch1 is the spot where ct2 is used. It is disabled after one use so ys1 can't be added
        // twice.
        touch1 = game.method.getTouchImage(50, 90, 0);
        touch1.setPosition(34, 265);
        stage.addActor(touch1);
        touch1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (isselectct) {
                    if (Settings.playSound) Assets.skeyfall.play();
                    touch1.setTouchable(Touchable.disabled);
                    stage.getRoot().removeActor(ys0);
                    // Spending ct2 here does not clear isselectct, but touch1 is disabled, so the
                    // flag is not read again.
                    stage.getRoot().removeActor(ct2);
                    stage.addActor(ys1);
                }
                return true;
            }
        });

        touch2 = game.method.getTouchImage(60, 60, 0);
        touch2.setPosition(214, 437);
        stage.addActor(touch2);
        touch2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Using ys2 spends it and disables touch2. The door becomes touchable only after
                // its 0.6 s fade, so the next-level tap must wait for the fade to finish.
                if (isselectys) {
                    stage.getRoot().removeActor(ys2);
                    touch2.setTouchable(Touchable.disabled);
                    if (Settings.playSound) Assets.slevelsuccess.play();
                    door.addAction(Actions.sequence(Actions.alpha(0, 0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            door.setTouchable(Touchable.enabled);
                        }
                    })));
                }
                return true;
            }
        });
    }
}
