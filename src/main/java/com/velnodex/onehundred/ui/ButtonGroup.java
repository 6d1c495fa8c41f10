/*
 * Builds a button from two images: the group takes the button image's size and centres the text
 * image over it. For example, a 200×80 button with 120×40 text places the text at (40, 20), and
 * the text is added second so it draws on top.
 */
package com.velnodex.onehundred.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ButtonGroup extends Group {
    public ButtonGroup(TextureRegion buttonRegion, TextureRegion textRegion) {
        Image btn = new Image(buttonRegion);
        Image text = new Image(textRegion);
        this.setBounds(0,0,btn.getWidth(),btn.getHeight());
        btn.setPosition(0,0);
        text.setPosition((this.getWidth()-text.getWidth())*0.5f,(this.getHeight()-text.getHeight())*0.5f);
        this.addActor(btn);
        this.addActor(text);
    }
}
