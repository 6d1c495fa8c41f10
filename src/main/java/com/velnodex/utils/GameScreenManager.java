/*
 * Keeps a stack of screens and hands the top one to MainGame.setScreen after every push, pop or
 * replace. Popping and replacing dispose the screen they remove. dispose disposes every screen
 * still on the stack.
 */
package com.velnodex.utils;

import com.badlogic.gdx.Screen;
import com.velnodex.onehundred.MainGame;

import java.util.Stack;

public class GameScreenManager {
    public final MainGame game;
    private Stack<Screen> gameScreens;

    public GameScreenManager(MainGame game) {
        this.game = game;
        gameScreens = new Stack<Screen>();
    }

    /**
     * 加入一个新screen放在最上面
     *
     * @param screen
     */
    public void pushScreen(Screen screen) {
        gameScreens.push(screen);
        updateScreen();
    }

    /**
     * 移除最上面的一个screen
     */
    public void popScreen() {

        // At least two screens must be stacked: popping the last one makes updateScreen's peek
        // throw EmptyStackException.
        gameScreens.pop().dispose();

        updateScreen();
    }

    /**
     * 使用screen替换当前screen
     */
    public void setScreen(Screen screen) {
        // Needs a screen already on the stack; on an empty stack pop throws before the new screen
        // is pushed.
        gameScreens.pop().dispose();
        gameScreens.push(screen);
        updateScreen();
    }

    private void updateScreen() {
        game.setScreen(gameScreens.peek());
    }

    public void dispose() {
        for (Screen screen : gameScreens) {
            screen.dispose();
        }
    }
}
