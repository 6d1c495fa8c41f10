/*
 * Pause panel. A frame image sets the group's size, and two ButtonGroup buttons sharing one button
 * image are centred horizontally on it at heights 180 and 50. The lower button plays the click
 * sound when sound is on and replaces the current screen with a new MainScreen. The upper button
 * is public and gets no listener in this class.
 */
package com.velnodex.onehundred.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.velnodex.onehundred.MainGame;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;
import com.velnodex.onehundred.screens.MainScreen;

public class PauseGroup extends Group {

    final MainGame game;
    Image bgImage;
    public ButtonGroup jixuImage;
    ButtonGroup caidanImage;

    public PauseGroup(final MainGame game) {
        this.game = game;
        bgImage = new Image(Assets.gameframe);
        bgImage.setPosition(0, 0);
        this.addActor(bgImage);

        // Bounds come from the frame image and must be set before the buttons, because their
        // centring reads getWidth().
        this.setBounds(0, 0, bgImage.getWidth(), bgImage.getHeight());

        // Settings.useEnglish selects which of two text textures is laid over the shared button
        // image.
        jixuImage = new ButtonGroup(Assets.gamebutton1, Settings.useEnglish?Assets.gamejixu:Assets.gamejixu2);
        jixuImage.setPosition((this.getWidth() - jixuImage.getWidth()) * 0.5f, 180);
        this.addActor(jixuImage);

        caidanImage = new ButtonGroup(Assets.gamebutton1, Settings.useEnglish?Assets.gamecaidan:Assets.gamecaidan2);
        caidanImage.setPosition((this.getWidth() - caidanImage.getWidth()) * 0.5f, 50);
        this.addActor(caidanImage);
        caidanImage.addListener(new InputListener() {     //返回键
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (Settings.playSound){Assets.sclick.play();}
                game.setScreen(new MainScreen(game));
                return true;
            }
        });
    }

}
