/*
 * Base for each level: the constructor copies game, stage and gate id from the GameScreen, sets
 * state to RUNNING and prepares two hint images without adding them to the stage. Subclasses call
 * super first and then build their own actors on the shared stage. update does nothing here.
 */
package com.velnodex.onehundred.worlds;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.velnodex.onehundred.MainGame;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.GameScreen;

public class World {
    public static final int RUNNING = 0;
    public static final int FAIL = 1;
    public static final int SUCCESS = 2;

    public MainGame game;
    public Stage stage;
    public int gateId;
    public int state;

    Image grayImage;    // 有颜色的阴影，背景

    // 答题提示
    Image circle;

    public World(GameScreen gameScreen) {
        this.game = gameScreen.game;
        this.stage = gameScreen.stage;
        this.gateId = gameScreen.gateId;
        this.state = RUNNING;

        // Covers the whole virtual screen from 0,0 but starts fully transparent through alpha(0).
        this.grayImage = new Image(Assets.uiblack);
        this.grayImage.setSize(Settings.V_WIDTH, Settings.V_HEIGHT);
        this.grayImage.setPosition(0, 0);
        this.grayImage.addAction(Actions.alpha(0));


        this.circle = new Image(Assets.uicircle);
        this.circle.setSize(86, 86);
        this.circle.setPosition(2, 100);
        this.circle.setOrigin(Align.center);
        // Pulses forever, shrinking to half size in 0.3 s and growing back in 0.3 s; the centred
        // origin keeps it pulsing in place.
        this.circle.addAction(Actions.forever(Actions.sequence(
                Actions.scaleTo(0.5f, 0.5f, 0.3f),
                Actions.scaleTo(1, 1, 0.3f))));
        this.circle.setTouchable(Touchable.disabled);
    }

    public void update(float delta){

    }
}
