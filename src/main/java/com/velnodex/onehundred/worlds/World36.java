/*
 * Builds a puzzle level on the shared stage and links its steps through fields that the listeners
 * set and read. Picking up cui puts cui2 in an inventory spot, and tapping cui2 toggles a selected
 * state. While cui2 is selected, tapping st1 or st2 fades that stone and sets its flag. Once both
 * flags are set, a fling on box slides it aside and makes the door touchable. The first door tap
 * fades the door and sets unlock, and a later tap loads the next level. The yuan piece turns and
 * falls on its own counter and sets no shared state.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

public class World36 extends World {
    Image box, st1, st2, door, cui, yuan, cui2;
    /**
     * unlock turns true only after the door's fade ends. isst1 and isst2 are set after each
     * stone's fade and gate the box fling. isselectcui is true while cui2 is bobbing.
     */
    boolean unlock = false, isst1 = false, isst2 = false, isselectcui = false;
    /**
     * Counts taps on yuan: 0 and 1 rotate it, 2 drops it, and from 3 on taps do nothing.
     */
    int num = 0;

    public World36(GameScreen gameScreen) {
        super(gameScreen);
        addActors();
    }

    private void addActors() {
        Image bg = new Image(Assets.bgs[gateId]);
        bg.setPosition(0, 200);
        stage.addActor(bg);

        door = new Image(Assets.g36door);
        door.setPosition(178, 320);
        stage.addActor(door);
        // The door starts untouchable so it ignores taps until the box slide finishes.
        door.setTouchable(Touchable.disabled);
        door.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // The first tap fades the door out. unlock turns true only when the 0.6 s fade
                // finishes, so a tap during the fade starts another fade rather than leaving the
                // level.
                if (!unlock) {
                    if (Settings.playSound) Assets.slevelsuccess.play();
                    door.addAction(Actions.sequence(Actions.alpha(0, 0.6f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            unlock = true;
                        }
                    })));
                } else
                    game.gsm.setScreen(new GameScreen(game, gateId + 1));
                return true;
            }
        });

        cui = new Image(Assets.g36cui);
        cui2 = new Image(Assets.g36cui);
        cui2.setScale(0.9f);
        cui.setPosition(38, 557);
        // cui2 is the inventory copy at (100, 110). It is added to the stage only when cui is
        // picked up.
        cui2.setPosition(100, 110);
        stage.addActor(cui);
        cui.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sselectkey.play();
                // cui slides to cui2's spot in 0.1 s, then the swap removes cui so it can't be
                // picked up again and shows the scaled copy.
                cui.addAction(Actions.sequence(Actions.moveTo(cui2.getX(), cui2.getY(), 0.1f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        stage.getRoot().removeActor(cui);
                        stage.addActor(cui2);
                    }
                })));
                return true;
            }
        });

        cui2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (!isselectcui) {
                    cui2.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, 20, 0.2f), Actions.moveBy(0, -20, 0.2f))));
                    isselectcui = true;
                } else {
                    // Clearing the bobbing loop can stop cui2 mid-bounce, so its position is reset
                    // to the inventory spot explicitly.
                    cui2.clearActions();
                    cui2.setPosition(100, 110);
                    isselectcui = false;
                }
                return true;
            }
        });

        yuan = new Image(Assets.g36yuan);
        // A center origin makes the half turns spin yuan in place rather than around its corner.
        yuan.setOrigin(Align.center);
        yuan.setPosition(23, 538);
        stage.addActor(yuan);
        yuan.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound) Assets.sclick.play();
                // Trace: tap one turns it -180 and num becomes 1, tap two turns another -180 for a
                // full turn and num becomes 2, and tap three starts the drop and num becomes 3.
                if (num == 0 || num == 1) {
                    yuan.addAction(Actions.rotateBy(-180, .4f));
                    num++;
                } else if (num == 2) {
                    // Drops yuan 250 units straight down over 1 s, speeding up under pow3In, then
                    // disables it so it takes no more taps.
                    yuan.addAction(Actions.sequence(Actions.moveTo(23, 288, 1f, Interpolation.pow3In), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            if (Settings.playSound) Assets.sitemfall.play();
                            yuan.setTouchable(Touchable.disabled);
                        }
                    })));
                    num++;
                }
                return true;
            }
        });

        box = new Image(Assets.g36box);
        box.setPosition(140, 265);
        stage.addActor(box);
        box.addListener(new ActorGestureListener() {
            @Override
            public void fling(InputEvent event, float velocityX, float velocityY, int button) {
                // The fling is ignored until both stones are gone, which is also when cui2 was
                // removed.
                if (isst1 && isst2) {
                    // Disabled before the move so a second fling can't slide box again.
                    box.setTouchable(Touchable.disabled);
                    // A fling with velocityX of zero or less slides left by 200, and a positive
                    // one slides right by 200. Either way the door is enabled only when the slide
                    // ends.
                    box.addAction(Actions.sequence(Actions.moveBy(velocityX > 0 ? 200 : -200, 0, 0.5f), Actions.run(
                            new Runnable() {
                                @Override
                                public void run() {
                                    door.setTouchable(Touchable.enabled);
                                }
                            }
                    )));
                }
            }
        });

        st1 = new Image(Assets.g36st1);
        st2 = new Image(Assets.g36st2);
        st1.setPosition(59, 256);
        st2.setPosition(342, 254);
        stage.addActor(st1);
        stage.addActor(st2);
        st1.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (isselectcui) {
                    if (Settings.playSound) Assets.sitemfall.play();
                    st1.addAction(Actions.sequence(Actions.alpha(0, 0.2f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            isst1 = true;
                            // Whichever stone finishes its fade second sees both flags set and
                            // takes cui2 out of the inventory.
                            if (isst1 && isst2) {
                                stage.getRoot().removeActor(cui2);
                            }
                            // Removing st1 after its fade keeps the invisible stone from catching
                            // more taps.
                            stage.getRoot().removeActor(st1);
                        }
                    })));
                }
                return true;
            }
        });
        st2.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (isselectcui) {
                    if (Settings.playSound) Assets.sitemfall.play();
                    st2.addAction(Actions.sequence(Actions.alpha(0, 0.2f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Same steps as st1, so the two stones can be cleared in either order.
                            isst2 = true;
                            if (isst1 && isst2) {
                                stage.getRoot().removeActor(cui2);
                            }
                            stage.getRoot().removeActor(st2);
                        }
                    })));
                }
                return true;
            }
        });
    }
}
