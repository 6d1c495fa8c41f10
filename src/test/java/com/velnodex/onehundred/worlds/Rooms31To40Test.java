/*
 * Plays rooms 31 to 40 through GameDriver in the same way, entering gate ids 30 to 39, and adds a
 * wrong-order case for room 31. Several tests build their tap points from a formula or a table
 * instead of listing them. Room 40 has no next room, so its test checks three things: the screen
 * stays, the saved reachgateId preference is 39, and the closing Label is on the stage.
 */
package com.velnodex.onehundred.worlds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.Predicate;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.velnodex.onehundred.GameDriver;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.screens.GameScreen;

import org.junit.Before;
import org.junit.Test;

public class Rooms31To40Test {
    GameDriver d;

    @Before
    public void start() throws Exception {
        d = GameDriver.started();
    }

    /**
     * Looks only at the actors directly on the stage root, as Stage.getActors returns them, so an
     * actor nested inside a group is not found. Returns true at the first match and false for an
     * empty stage.
     */
    private static boolean shows(GameScreen s, Predicate<Actor> test) {
        for (Actor a : s.stage.getActors()) if (test.test(a)) return true;
        return false;
    }

    @Test
    public void room31FlowersInOrderOpenTheDoor() {
        d.enter(30);
        d.taps(268, 306, 48, 319, 146, 322, 402, 324);
        d.seconds(0.8f);
        d.tap(240, 600);
        d.assertNextRoomOpened(30);
    }

    // A wrong order brings the hint circle and the door stays shut.
    @Test
    public void room31WrongOrderShowsTheHint() {
        // Kept so it can be compared with the screen after the door tap.
        GameScreen s = d.enter(30);
        d.taps(48, 319, 146, 322, 268, 306, 402, 324);
        d.seconds(0.8f);
        d.tap(240, 600);
        // The same screen object means the door tap did not move on to the next room.
        assertSame(s, d.screen());
        assertTrue(d.shows(Assets.uicircle));
    }

    @Test
    public void room32SealAndStatueSpinTheDials() {
        d.enter(31);
        d.fling(60, 344, -120, 0);
        d.seconds(0.6f);
        d.tap(67, 332);
        d.seconds(0.2f);
        d.taps(130, 110, 403, 341);
        d.seconds(0.4f);
        d.tap(285, 309);
        d.seconds(0.2f);
        d.taps(121, 140, 406, 531, 60, 531, 406, 531);
        d.seconds(1.7f);
        d.tap(240, 500);
        d.assertNextRoomOpened(31);
    }

    @Test
    public void room33HammerBreaksTheWall() {
        d.enter(32);
        d.tap(206, 785);
        d.seconds(0.2f);
        d.tap(206, 770);
        d.seconds(1.1f);
        d.tap(206, 275);
        d.seconds(0.2f);
        d.tap(125, 135);
        // Four taps at the same point with no wait between them.
        for (int i = 0; i < 4; i++) d.tap(65, 543);
        d.tap(70, 400);
        d.assertNextRoomOpened(32);
    }

    @Test
    public void room34FlintLightsTheWood() {
        d.enter(33);
        d.fling(187, 245, -120, 0);
        d.seconds(0.6f);
        d.tap(416, 275);
        d.seconds(0.2f);
        d.tap(135, 130);
        for (int i = 0; i < 4; i++) d.tap(20, 240);
        d.tap(371, 460);
        d.throughDoor(33, 371, 460);
    }

    @Test
    public void room35PlatesTurnedOpenTheDoor() {
        d.enter(34);
        int[] turns = {0, 1, 2, 3, 2, 1};
        // turns[i] taps on plate i at x = 80 * i + 35, all at y 255. Plate 0 is left alone, plate
        // 2 at x 195 gets two taps and plate 3 at x 275 gets three.
        for (int i = 0; i < 6; i++) for (int t = 0; t < turns[i]; t++) d.tap(80 * i + 35, 255);
        d.seconds(0.8f);
        d.tap(240, 500);
        d.assertNextRoomOpened(34);
    }

    @Test
    public void room36StonesAndBoxClearTheDoor() {
        d.enter(35);
        for (int i = 0; i < 3; i++) {
            d.tap(73, 588);
            d.seconds(0.5f);
        }
        d.seconds(0.6f);
        d.tap(68, 587);
        d.seconds(0.2f);
        d.taps(127, 137, 94, 286, 377, 284);
        d.seconds(0.3f);
        d.fling(240, 340, 150, 0);
        d.seconds(0.6f);
        d.tap(240, 500);
        d.throughDoor(35, 240, 500);
    }

    @Test
    public void room37KnifeStoneAndKeyOpenTheDoor() {
        d.enter(36);
        d.tap(303, 308);
        d.seconds(0.2f);
        d.tap(128, 127);
        for (int i = 0; i < 4; i++) {
            d.tap(210, 310);
            d.seconds(0.2f);
        }
        d.tap(175, 321);
        d.seconds(0.2f);
        d.taps(135, 135, 60, 320, 130, 272);
        d.seconds(0.2f);
        d.taps(135, 135, 244, 467);
        d.throughDoor(36, 240, 500);
    }

    @Test
    public void room38KeysInOrderOpenTheDoor() {
        d.enter(37);
        // Keys sit 80 px apart at y 741, and key k is tapped at x = 80 * k - 40, so the order 5,
        // 3, 2, 6, 4, 1 starts at x 360 and ends at x 40.
        for (int k : new int[] {5, 3, 2, 6, 4, 1}) d.tap(80 * k - 40, 741);
        d.seconds(0.8f);
        d.tap(240, 450);
        d.assertNextRoomOpened(37);
    }

    @Test
    public void room39ButtonsInOrderOpenTheDoor() {
        d.enter(38);
        int[][] pos = {{219, 703}, {51, 681}, {53, 542}, {383, 543}, {360, 655}, {56, 437}, {385, 430}, {336, 340}, {73, 344}};
        // Each tap lands 20 px right of and below its listed point: {219, 703} becomes (239, 723).
        for (int[] p : pos) d.tap(p[0] + 20, p[1] + 20);
        d.seconds(0.8f);
        d.tap(240, 470);
        d.assertNextRoomOpened(38);
    }

    // The last door shows the closing words and leads nowhere.
    @Test
    public void room40MeatForTheBagShowsMoreLevelsAreComing() {
        GameScreen s = d.enter(39);
        d.tap(54, 356);
        d.seconds(0.2f);
        d.tap(135, 120);
        for (int i = 0; i < 4; i++) d.tap(345, 240);
        d.seconds(0.4f);
        d.tap(390, 274);
        d.seconds(0.2f);
        d.taps(127, 132, 200, 300);
        d.seconds(0.4f);
        // Three taps on the door spot, 0.7 s apart, and the screen still must not change.
        d.tap(240, 550);
        d.seconds(0.7f);
        d.tap(240, 550);
        d.seconds(0.7f);
        d.tap(240, 550);
        assertSame(s, d.screen());
        // The saved reachgateId stays at 39, the last room's gate.
        assertEquals(39, d.game.settings.prefs.getInteger("reachgateId"));
        // The text must match exactly, line break included.
        assertTrue(shows(s, a -> a instanceof Label && ((Label) a).getText().toString().equals("More levels\nare coming...")));
    }
}
