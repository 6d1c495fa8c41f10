/*
 * Shows a scrollable grid of 40 room doors, five per row. Each show() reads the stored
 * reachgateId, so rooms up to it open a GameScreen and the rest are covered by a lock image. A
 * back button returns to MainScreen. hide() frees the stage that show() built.
 */
package com.velnodex.onehundred.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.velnodex.onehundred.MainGame;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.data.Settings;

public class LevelScreen implements Screen{
    
    public Stage stage;
    public ScrollPane pane;
    Image backImage;
    final MainGame game;
    /**
     * Matches the 40 rooms GameScreen.initWorld maps, index 0 to 39.
     */
    int gateCount = 40;
    int reachgateId;
    
    public LevelScreen(final MainGame mainGame){
        this.game = mainGame;
    }
    
    @Override
    public void show() {
        
        stage = new Stage(new StretchViewport(Settings.V_WIDTH, Settings.V_HEIGHT));
        Gdx.input.setInputProcessor(stage);
        
        // Read in every show(), so returning from a newly reached room shows it unlocked.
        reachgateId = game.settings.prefs.getInteger("reachgateId");
        
        final Image image = new Image(Assets.levelbg);
        image.setPosition(0, 0);
        stage.addActor(image);
        
        backImage = new Image(Assets.levelback);
        backImage.setPosition(20, Settings.V_HEIGHT - backImage.getHeight() - 20);
        stage.addActor(backImage);
        backImage.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer,
                    int button) {
                if(Settings.playSound){
                    Assets.sclick.play();
                }
                game.setScreen(new MainScreen(game));
                return true;
            }
        });
        Image frame = new Image(Assets.levelframe);
        frame.setPosition((Settings.V_WIDTH - frame.getWidth()) * 0.5f, 100);
        stage.addActor(frame);
        
        final Table table = new Table();
        // A final index copy is taken per iteration because each anonymous listener captures its
        // own room number.
        final Group[] group = new Group[gateCount];
        for (int i = 0; i < gateCount; i++) {
            final int gateIndex = i;
            group[i] = new Group();
            // Each cell is the door plus 10, with the door inset by 5, giving a 5-unit margin on
            // every side.
            group[i].setBounds(0, 0, Assets.leveldoor.getRegionWidth() + 10, Assets.leveldoor.getRegionHeight() + 10);
            Image doorImage = new Image(Assets.leveldoor);
            doorImage.setPosition(5, 5);
            group[i].addActor(doorImage);
            
            Label label = game.method.getLabel("" + (i + 1),Color.BROWN, 24, Color.WHITE, 0);
            float x = (group[i].getWidth() - label.getWidth()) * 0.5f;
            // Centered horizontally in the cell, 6 units above the door's bottom edge.
            label.setPosition(x, doorImage.getY() + 6);
            group[i].addActor(label);
            label.setTouchable(Touchable.disabled);
            
            // The lock image is added after the door so it draws on top; the click handler below
            // checks the same bound again before opening the room.
            if (gateIndex > reachgateId) {
                Image lockImage = new Image(Assets.leveldoor2);
                lockImage.setPosition(5, 5);
                group[i].addActor(lockImage);
            }
            
            doorImage.addListener(new ClickListener(){
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if(gateIndex <= reachgateId){
                        if(Settings.playSound){
                            Assets.sclick.play();
                        }
                        game.setScreen(new GameScreen(game, gateIndex));
                    }
                }
            });
            table.add(group[i]);
            table.columnDefaults(i % 5);
            // Ends a row after every fifth door, e.g. after i = 4 and i = 9, giving 8 rows for 40
            // doors.
            if (i % 5 == 4) {
                table.row();
            }
        }
        

        pane = new ScrollPane(table);
        // The pane has the frame's width and is 20 shorter, and it sits 10 above the frame's
        // bottom, leaving 10 units free above and below.
        pane.setSize(frame.getWidth(), frame.getHeight() - 20);
        // Horizontal scrolling is off and vertical is on, so the rows scroll up and down inside
        // the frame.
        pane.setScrollingDisabled(true, false);
        float x = frame.getX() + (frame.getWidth() - pane.getWidth()) * 0.5f;
        pane.setPosition(x, frame.getY() + 10);
        stage.addActor(pane);
    
    }
    
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0.1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        stage.act();
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
        // show() builds a new stage each time, so the one being left is freed here.
        stage.dispose();
    }
    
    @Override
    public void dispose() {
    }
  
}
