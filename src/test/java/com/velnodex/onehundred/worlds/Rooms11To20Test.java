/*
 * Walkthroughs of rooms 11 to 20, one test per room. Each test enters the room by its zero-based
 * gateId, taps the puzzle's parts at stage coordinates, and finally taps the door and checks that
 * the next room opened and that progress was stored.
 */
package com.velnodex.onehundred.worlds;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velnodex.onehundred.GameDriver;
import com.velnodex.onehundred.data.Assets;
import com.velnodex.onehundred.screens.GameScreen;

import org.junit.Before;
import org.junit.Test;

public class Rooms11To20Test {
    GameDriver d;

    @Before
    public void start() throws Exception {
        d = GameDriver.started();
    }

    /**
     * Repeats a single tap, for controls that are tapped several times in a row.
     */
    private void taps(float x, float y, int count) {
        for (int i = 0; i < count; i++) d.tap(x, y);
    }

    /** Taps each (x, y) pair in turn, giving each move a few frames to end. */
    private void play(float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            d.tap(xy[i], xy[i + 1]);
            // Four frames are 4/30 s, about 0.13 s of game time.
            d.frames(4);
        }
    }

    @Test
    public void room11LocksSetTo34210OpenTheDoor() {
        d.enter(10);
        taps(202, 574, 4);
        taps(272, 574, 5);
        taps(237, 480, 3);
        taps(202, 376, 2);
        taps(272, 376, 1);
        // gateId 10 is room 11; throughDoor waits, taps the door and expects gateId 11.
        d.throughDoor(10, 240, 488);
    }

    @Test
    public void room12LocksSetTo2143OpenTheDoor() {
        d.enter(11);
        taps(203, 515, 1);
        taps(203, 447, 3);
        taps(272, 447, 2);
        d.throughDoor(11, 240, 485);
    }

    @Test
    public void room13TilesInOrderOpenTheDoor() {
        d.enter(12);
        play(328, 552, 182, 555, 330, 437, 184, 436);
        d.throughDoor(12, 240, 480);
    }

    @Test
    public void room14MatchesLightTheCandlesInOrder() {
        d.enter(13);
        play(289, 290, 136, 140, 258, 594, 397, 416, 398, 647, 261, 471);
        d.throughDoor(13, 119, 483);
    }

    @Test
    public void room15PansTurnedUprightOpenTheWay() {
        d.enter(14);
        taps(82, 236, 6);
        taps(236, 236, 3);
        taps(390, 236, 5);
        // This room waits its own full second before the door tap instead of throughDoor's 0.7 s,
        // then checks the same outcome.
        d.seconds(1);
        d.tap(243, 576);
        d.assertNextRoomOpened(14);
    }

    @Test
    public void room16LitTorchBurnsTheWeb() {
        d.enter(15);
        play(430, 242, 120, 110, 100, 255, 118, 137, 45, 470, 118, 137, 240, 480);
        d.throughDoor(15, 240, 480);
    }

    @Test
    public void room17PlacedGunAndHookOpenTheDoor() {
        d.enter(16);
        play(122, 262, 128, 94, 243, 487, 410, 320, 122, 107, 279, 430);
        d.throughDoor(16, 240, 600);
    }

    @Test
    public void room18DialsShowingAPermutationOf034SpinTheDoorAway() {
        d.enter(17);
        taps(94, 475, 1);
        taps(240, 727, 3);
        taps(385, 475, 2);
        // Three seconds cover the door's spin before the tap.
        d.seconds(3);
        d.tap(240, 600);
        d.assertNextRoomOpened(17);
    }

    @Test
    public void room19WrongOrderShowsTheHintAndRightOrderOpensTheDoor() {
        d.enter(18);
        play(90, 704, 160, 704, 230, 704, 300, 704, 370, 704);
        // A wrong order brings up the hint circle; replay at (47, 125) resets the room so the
        // right order starts from scratch.
        assertTrue(d.shows(Assets.uicircle));
        d.tap(47, 125);
        d.seconds(0.7f);
        play(230, 704, 90, 704, 300, 704, 370, 704, 160, 704);
        assertFalse(d.shows(Assets.uicircle));
        d.throughDoor(18, 240, 488);
    }

    @Test
    public void room20KnifeFedToTheLionClearsTheBush() {
        d.enter(19);
        play(46, 277, 135, 135, 360, 245, 378, 291, 135, 125, 240, 382, 240, 550);
        d.throughDoor(19, 240, 550);
    }
}
