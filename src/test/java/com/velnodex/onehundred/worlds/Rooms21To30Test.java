/*
 * Plays rooms 21 to 30 end to end through GameDriver, one test per room, each on a freshly started
 * game. Every test enters its room by a gate id one below the room number. It then feeds the room
 * taps, flings, presses and waits in the order the puzzle needs, and ends by checking that the
 * door leads on, through throughDoor or assertNextRoomOpened. The seconds and frames calls between
 * inputs advance the game before the next input lands.
 */
package com.velnodex.onehundred.worlds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velnodex.onehundred.GameDriver;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.screens.GameScreen;

import org.junit.Before;
import org.junit.Test;

public class Rooms21To30Test {
    /**
     * Set anew by start before every test, so no room state carries over from one test to the
     * next.
     */
    GameDriver d;

    @Before
    public void start() throws Exception {
        d = GameDriver.started();
    }

    /**
     * Shared shape of the rooms solved by taps alone: enter the gate, tap the given points in
     * order, then go through the door at (doorX, doorY). The taps array holds alternating x and y
     * values, so room 26 passes eight numbers for four points.
     */
    private void tapsOpenTheDoor(int gateId, float doorX, float doorY, float... taps) {
        d.enter(gateId);
        d.taps(taps);
        d.throughDoor(gateId, doorX, doorY);
    }

    @Test
    public void room21FlingBothAsideAndHoldOpenTheDoor() throws Exception {
        d.enter(20);
        d.fling(50, 400, -120, 0);
        d.fling(420, 520, 120, 0);
        d.seconds(0.6f);
        d.down(230, 490);
        // Keeps the pointer down at (230, 490) for 3.5 s of wall-clock time, sleeping 40 ms and
        // then stepping one frame on each pass, so about 87 frames go by before the release.
        for (long end = System.currentTimeMillis() + 3500; System.currentTimeMillis() < end; d.frames(1)) Thread.sleep(40);
        d.up(230, 490);
        d.throughDoor(20, 240, 380);
    }

    @Test
    public void room22BallPumpedUpTheTubeOpensTheDoor() {
        d.enter(21);
        // 25 taps with two frames after each, 50 frames in all; the same pumping runs twice,
        // before and after the item is used.
        Runnable pumpTheButton = () -> {
            for (int i = 0; i < 25; i++) {
                d.tap(93, 417);
                d.frames(2);
            }
        };
        pumpTheButton.run();
        d.seconds(0.7f);
        d.tap(350, 470);
        // The first pumping alone does not open the way: tapping the door spot leaves the game on
        // gate 21.
        assertEquals(21, ((GameScreen) d.screen()).gateId);
        d.tap(194, 307);
        d.frames(5);
        d.taps(132, 132, 94, 600);
        // Pumped again after the taps at (194, 307), (132, 132) and (94, 600); only then does the
        // door at (350, 470) lead through.
        pumpTheButton.run();
        d.throughDoor(21, 350, 470);
    }

    @Test
    public void room23WrongOrderShowsTheHintAndExitOrderOpensTheDoor() {
        d.enter(22);
        // Three taps out of order show no hint yet; the fourth tap completes the wrong sequence
        // and brings the circle.
        d.taps(209, 546, 281, 546, 208, 465);
        assertFalse(d.shows(Assets.uicircle));
        d.tap(274, 465);
        assertTrue(d.shows(Assets.uicircle));
        d.tap(47, 125);
        d.seconds(0.7f);
        // After the tap at (47, 125) and 0.7 s, the right order starts at (274, 465), the point
        // tapped last before, and leaves no circle.
        d.taps(274, 465, 209, 546, 281, 546, 208, 465);
        assertFalse(d.shows(Assets.uicircle));
        d.throughDoor(22, 240, 360);
    }

    @Test
    public void room24ThreeThingsPlacedOpenTheDoor() {
        d.enter(23);
        d.taps(60, 226, 141, 260, 285, 231);
        d.frames(5);
        d.taps(130, 117, 390, 270, 222, 129, 73, 318, 345, 124, 295, 458);
        d.throughDoor(23, 200, 500);
    }

    @Test
    public void room25PiecesKnockedPlacedAndPressedOpenTheDoor() {
        d.enter(24);
        d.fling(330, 230, -100, 0);
        d.seconds(0.6f);
        d.tap(387, 248);
        d.frames(5);
        d.taps(129, 115, 261, 491, 345, 491, 429, 491);
        d.seconds(0.5f);
        d.taps(250, 302, 334, 302, 418, 302);
        d.frames(5);
        d.taps(223, 136, 253, 504, 323, 136, 337, 504, 123, 136, 421, 504);
        d.taps(261, 491, 345, 491, 429, 491);
        d.throughDoor(24, 120, 450);
    }

    @Test
    public void room26FourCandlesOutOpenTheDoor() {
        tapsOpenTheDoor(25, 240, 500, 96, 384, 145, 389, 185, 386, 379, 389);
    }

    @Test
    public void room27ButtonsInOrderOpenTheDoor() {
        tapsOpenTheDoor(26, 200, 550, 235, 729, 364, 419, 64, 613, 394, 614, 114, 411);
    }

    @Test
    public void room28ButtonsPressedAndReleasedInOrderOpenTheDoor() {
        // (402, 375) comes twice because that button is pressed and then released in its turn.
        tapsOpenTheDoor(27, 210, 450, 87, 551, 402, 375, 373, 552, 402, 375, 408, 469);
    }

    @Test
    public void room29FlowersLitAtTheirTurnsOpenTheDoor() {
        // flowers 0..3 light after 1, 3, 4 and 6 turns; flower 2 is tapped left of the help button
        tapsOpenTheDoor(28, 240, 545, 240, 545, 22, 390, 240, 545, 240, 545, 45, 738, 240, 545, 385, 720,
                240, 545, 240, 545, 440, 400, 240, 545);
    }

    @Test
    public void room30TieKeyLockAndDoorFlungAsideOpenTheWay() {
        d.enter(29);
        d.tap(108, 299);
        d.frames(5);
        d.taps(130, 89, 379, 279);
        d.seconds(0.4f);
        d.tap(376, 276);
        d.frames(5);
        d.taps(135, 133, 367, 477);
        // The leftward fling at (300, 400) and the 0.6 s wait come before the tap at (400, 400)
        // that opens the way.
        d.fling(300, 400, -120, 0);
        d.seconds(0.6f);
        d.tap(400, 400);
        d.assertNextRoomOpened(29);
    }
}
