/*
 * Main menu screen. show() builds a fresh stage at a fixed virtual size, sends input to it, asks
 * the platform resolver to show an ad, and layers a background, a looping cloud and four tappable
 * images. Each tap plays the click sound when sound is on, then either calls the platform resolver
 * or switches screen through game.gsm to a GameScreen or a LevelScreen. render() advances and
 * draws the stage, and hide() frees it.
 */
package com.velnodex.onehundred.screens;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.velnodex.onehundred.MainGame;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;

public class MainScreen implements Screen{
    Image levelImage;
    Image continueImage;
    Image exitImage;
    Image zanImage;
    public Stage stage;
    final MainGame game;
    public MainScreen(final MainGame mainGame) {
        game = mainGame;
    }
    public void show() {
        // A new stage on each show() means every actor and listener below is rebuilt on each
        // visit; the StretchViewport scales the fixed V_WIDTH by V_HEIGHT area to the window,
        // stretching the aspect if needed.
        stage = new Stage(new StretchViewport(Settings.V_WIDTH, Settings.V_HEIGHT));
        Gdx.input.setInputProcessor(stage);
        game.m_platformResolver.showAd(true);
        final Image   bgImage= new Image(Assets.mainbg);
        final Image   bgImage2= new Image(Assets.mainbg2);
        final Image   yunImage= new Image(Assets.mainyun);
        // Pins the top background to the top edge, since its y is the virtual height minus its own
        // height.
        bgImage.setPosition(0,Settings.V_HEIGHT-bgImage.getHeight());
        yunImage.setPosition(-1*yunImage.getWidth(),300);
        // The cloud starts just off the left edge and drifts to x = V_WIDTH over 9 seconds; the
        // second moveTo has no duration, so it snaps back off-left at once and the loop shows no
        // return trip.
        yunImage.addAction(forever(sequence(
                moveTo(Settings.V_WIDTH, 300, 9),
                moveTo(-1*yunImage.getWidth(), 300)
        )));
        bgImage2.setPosition(0, 0);
        // Add order is draw order, so the cloud passes in front of bgImage but behind bgImage2.
        stage.addActor(bgImage);
        stage.addActor(yunImage);
        stage.addActor(bgImage2);

        zanImage = new Image(Assets.mainzan);
        zanImage.setPosition(400, 700);
        stage.addActor(zanImage);
        zanImage.addListener(new InputListener() {
        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            if (Settings.playSound){Assets.sclick.play();}
            game.m_platformResolver.zan();
            return true;
        }
        });

        // The language flag picks the texture and also the x offset below, 19 for English and 29
        // otherwise.
        continueImage = new Image(Settings.useEnglish?Assets.mainjixu2:Assets.mainjixu);
        // The origin is set first so the 15-degree tilt turns about the image centre; the level
        // and exit images get the same tilt.
        continueImage.setOrigin(Align.center);
        continueImage.rotateBy(15);
        continueImage.setPosition(Settings.useEnglish?19:29, 352);
        stage.addActor(continueImage);
        continueImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound){Assets.sclick.play();}
                // getInteger returns 0 when the key was never stored, so a first run resumes at
                // gate 0.
                int reachgateId = game.settings.prefs.getInteger("reachgateId");
                // Caps the saved progress at 39: a stored 12 opens gate 12, while 40 or 45 both
                // open gate 39.
                if (reachgateId<40){
                    game.gsm.setScreen(new GameScreen(game,reachgateId));
                }else {
                    game.gsm.setScreen(new GameScreen(game, 39));
                }
                return true;
            }
        });
        levelImage = new Image(Settings.useEnglish?Assets.mainguanka2:Assets.mainguanka);
        levelImage.setOrigin(Align.center);
        levelImage.rotateBy(15);
        levelImage.setPosition(47, 275);
        stage.addActor(levelImage);
        levelImage.addListener(new InputListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound){Assets.sclick.play();}
                game.gsm.setScreen(new LevelScreen(game));
                return true;
            }
        });
        exitImage = new Image(Settings.useEnglish?Assets.maintuichu2:Assets.maintuichu);
        exitImage.setOrigin(Align.center);
        exitImage.rotateBy(15);
        exitImage.setPosition(63, 206);
        stage.addActor(exitImage);
        exitImage.addListener(new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound){Assets.sclick.play();}
                game.m_platformResolver.exit();
                return true;
            }
        });
    }
    public void render(float delta) {
        // Clears to a near-black blue; stage.act() then advances actions such as the cloud loop
        // before stage.draw() renders.
        Gdx.gl.glClearColor(0,0,0.1f,1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    public void resize(int width, int height) {

    }

    public void pause() {

    }

    public void resume() {

    }

    public void hide() {
        // show() builds a new stage each time, so the one being left is freed here.
        stage.dispose();
    }

    public void dispose() {

    }
}
