/*
 * Walkthroughs of rooms 1 to 10. Each test enters a room by its zero-based gateId and replays a
 * solution through GameDriver taps, flings and waits. Several tests first try the door too early
 * and check that the room stays put, so they cover the failing path as well as the solution.
 */
package com.velnodex.onehundred.worlds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.velnodex.onehundred.GameDriver;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.screens.GameScreen;

import org.junit.Before;
import org.junit.Test;

public class Rooms1To10Test {
    GameDriver d;

    @Before
    public void start() throws Exception {
        d = GameDriver.started();
    }

    private Stage stage() {
        // The cast assumes a room is current; on the menu or the picker it throws.
        return ((GameScreen) d.screen()).stage;
    }

    /** Taps each piece that flies to its place, waiting for it to land. */
    private void pickUp(float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            d.tap(xy[i], xy[i + 1]);
            // 0.3 s runs 9 frames.
            d.seconds(0.3f);
        }
    }

    private void assertStill(int gateId) {
        assertEquals(gateId, ((GameScreen) d.screen()).gateId);
    }

    @Test
    public void room1PulsingSpotOpensTheDoor() {
        d.enter(0);
        // Without the spot tap first, the door does nothing.
        d.tap(240, 500);
        assertStill(0);
        d.tap(426, 565);
        d.tap(240, 500);
        d.assertNextRoomOpened(0);
    }

    @Test
    public void room2KeyOnTheLockOpensTheDoor() {
        d.enter(1);
        pickUp(375, 285);
        d.taps(145, 135, 230, 470);
        d.throughDoor(1, 240, 620);
    }

    @Test
    public void room3BroomClearsTheWebsThenTheDoorOpens() {
        d.enter(2);
        pickUp(387, 294);
        d.taps(112, 140, 80, 560, 157, 465, 146, 355, 280, 500);
        d.throughDoor(2, 280, 500);
    }

    @Test
    public void room4BrickFlungOffTheLeverThenTheDoorSpinsOpen() {
        d.enter(3);
        // Pulls the lever, waits 3.5 s (105 frames), then taps the door. The same steps are reused
        // so that they fail with the brick in place and pass once it is gone.
        Runnable pullLeverThenTapDoor = () -> {
            d.tap(124, 258);
            d.seconds(3.5f);
            d.tap(240, 569);
        };
        pullLeverThenTapDoor.run();
        assertStill(3);
        // Flings the brick 120 units right within 40 ms of event time; the 0.6 s wait lets its
        // motion finish.
        d.fling(117, 265, 120, 0);
        d.seconds(0.6f);
        pullLeverThenTapDoor.run();
        d.assertNextRoomOpened(3);
    }

    @Test
    public void room5WoodMakesAChiselThatOpensTheOuterDoor() {
        d.enter(4);
        d.tap(240, 500);
        assertStill(4);
        pickUp(51, 342);
        d.taps(129, 125, 103, 248, 130, 125, 240, 500);
        d.throughDoor(4, 240, 500);
    }

    @Test
    public void room6MatchesLightBothLampsThenTheDoorOpens() {
        d.enter(5);
        d.taps(240, 490, 240, 490);
        assertStill(5);
        pickUp(348, 236);
        d.taps(140, 125, 42, 300, 438, 300, 240, 490, 240, 490);
        d.assertNextRoomOpened(5);
    }

    @Test
    public void room7BagsLoweredTwiceOnceThriceOpenTheDoor() {
        d.enter(6);
        int[] taps = {2, 1, 3};
        for (int i = 0; i < 3; i++) {
            for (int k = 0; k < taps[i]; k++) {
                // Bag columns are 120 apart starting at x 113; each further tap on a bag aims 85
                // lower, following it down, with 0.4 s (12 frames) after each tap.
                d.tap(113 + 120 * i, 702 - 85 * k);
                d.seconds(0.4f);
            }
        }
        d.taps(200, 400, 200, 400);
        d.assertNextRoomOpened(6);
    }

    @Test
    public void room8WheelsTurnedToTheirMarksOpenTheDoor() {
        d.enter(7);
        int[] taps = {2, 1, 5, 3};
        for (int i = 0; i < 4; i++) {
            // Wheels sit in a 2x2 grid at x 198 or 274, with the first two in the upper row at y
            // 566 and the others at 426; the counts 2, 1, 5 and 3 are taps per wheel.
            for (int k = 0; k < taps[i]; k++) d.tap(198 + 76 * (i % 2), i < 2 ? 566 : 426);
        }
        d.throughDoor(7, 240, 340);
    }

    @Test
    public void room9WrongOrderTipsTheBasketAndReplayedBigToSmallOpensTheDoor() {
        d.enter(8);
        d.taps(147, 691, 397, 675, 250, 690);
        d.seconds(0.6f);
        assertTrue(d.shows(Assets.uicircle));
        pickUp(73, 688);
        // After the failed order, the tapped piece at (73, 688) must be at x 48; this is checked
        // before replay resets the room.
        assertEquals(48, stage().hit(73, 688, true).getX(), 0);
        d.tap(47, 125);
        d.seconds(0.7f);
        pickUp(397, 675, 147, 691, 73, 688, 250, 690);
        d.seconds(0.4f);
        d.throughDoor(8, 240, 450);
    }

    @Test
    public void room10KeysFoundBehindThingsOpenTheirLocks() {
        d.enter(9);
        // Flings uncover the keys, one down by 80 and two right by 80, each followed by a tap on
        // what it revealed.
        d.fling(58, 600, 0, -80);
        d.tap(54, 606);
        d.fling(431, 280, 80, 0);
        d.seconds(0.6f);
        d.tap(410, 258);
        d.fling(405, 360, 80, 0);
        d.seconds(0.6f);
        pickUp(405, 358);
        d.taps(335, 140, 290, 572, 235, 140, 189, 404, 135, 140, 290, 404);
        d.throughDoor(9, 240, 620);
    }
}
