/*
 * Checks that Settings seeds its defaults into a fresh preferences folder, and that values stored
 * there are read back after a restart, where a new GameDriver on the same folder stands for the
 * next start.
 */
package com.velnodex.onehundred.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import com.velnodex.onehundred.GameDriver;

import org.junit.Test;

public class SettingsTest {

    @Test
    public void defaultsAreSeededOnceAndStoredValuesSurviveAStart() throws Exception {
        GameDriver first = new GameDriver();
        Settings settings = new Settings();
        // The fallbacks -5, 5f and false differ from the expected values, so a pass shows that the
        // keys were really seeded.
        assertEquals(0, settings.prefs.getInteger("reachgateId", -5));
        assertEquals(-1f, settings.prefs.getFloat("onlineTime", 5f), 0);
        assertTrue(settings.prefs.getBoolean("isFirst", false));
        assertTrue(Settings.playSound);
        assertFalse(Settings.zan);
        settings.prefs.putInteger("reachgateId", 7);
        settings.prefs.putBoolean("playSound", false);
        settings.prefs.flush();

        new GameDriver(first.prefsDir);
        Preferences restarted = new Settings().prefs;
        assertEquals(7, restarted.getInteger("reachgateId"));
        assertFalse(Settings.playSound);

        Settings.flushData();
        new GameDriver(first.prefsDir);
        assertTrue(new Settings().prefs.getBoolean("zan"));
        assertTrue(Settings.zan);
        // Restores the static for later tests, since the restart set it to false.
        Settings.playSound = true;
    }
}
