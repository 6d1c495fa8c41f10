/*
 * Helpers for building UI pieces. The two label methods fill one reused FreeType parameter object
 * and generate a new bitmap font from the game's shared generator; getTouchImage returns a sized
 * overlay image whose transparency is set by an action.
 */
package com.velnodex.onehundred.ui;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.velnodex.onehundred.MainGame;
import com.velnodex.onehundred.data.Assets;

public class Methods {
    final MainGame game;
    /**
     * Both label methods share this object and overwrite it field by field on each call, so each
     * setting must be reassigned on every call.
     */
    FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
    public Methods(final MainGame game) {
        this.game = game;
    }

    public Label getLabel(String string, Color color, int size, Color borderColor, int borderWidth) {
        parameter.color = color;
        parameter.size = size;
        // Only the characters of the given string are rasterised, so the font cannot draw any
        // other glyph, and text set on the label later must stay within them.
        parameter.characters = string;
        parameter.borderColor=borderColor;
        parameter.borderWidth = borderWidth;
        BitmapFont font = game.generator.generateFont(parameter);
        Label.LabelStyle ls = new Label.LabelStyle(font, font.getColor());
        Label label = new Label(string, ls);
        return label;
    }
    public Label.LabelStyle getLabelStyle(String string, Color color, int size, Color borderColor, int borderWidth) {
        parameter.color = color;
        parameter.size = size;
        parameter.characters = string;
        parameter.borderColor=borderColor;
        parameter.borderWidth = borderWidth;
        BitmapFont font = game.generator.generateFont(parameter);
        Label.LabelStyle ls = new Label.LabelStyle(font, font.getColor());
        return ls;
    }
    public Image getTouchImage(int w,int h,float a){
        Image touch = new Image(Assets.uiblack);
        touch.setSize(w,h);
        // alpha(a) is an action, so the transparency takes effect when the stage next acts, not at
        // once.
        touch.addAction(alpha(a));
        return touch;
    }
}
