/*
 * Opens the shared preferences store, writes a default for each listed key that is absent, and
 * flushes. It then copies the sound and zan flags into static fields, which the screens read
 * alongside the fixed virtual size.
 */
package com.velnodex.onehundred.data;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
    
    public Preferences prefs;
    public static final float V_WIDTH = 480;
    public static final float V_HEIGHT = 800;
    
    public static boolean zan;
    public static boolean playSound;
    public static boolean popAd = false;
    public static final String TITLE = "";
    public static boolean justEnter = true;
    /**
     * Used by GameScreen.show: from the second game on, showCp runs when the game count is a
     * multiple of this, e.g. 4, 8, 12.
     */
    public static int hz = 4;
    
    public static float playSoundVolum;
    public static boolean useEnglish = true;
    
    /**
     * Static alias of prefs so flushData can write without an instance; it stays null until the
     * constructor has run.
     */
    public static Preferences prefs2;
    
    public Settings(){
        prefs = Gdx.app.getPreferences("My Preferences");
        prefs2 = prefs;
        playSoundVolum = 0.5f;
        // Each default is written only when its key is absent, so stored progress survives a
        // restart; the single flush below persists them all.
        if (!prefs.contains("isFirst")) {
            prefs.putBoolean("isFirst", true);
        }
        if (!prefs.contains("zan")) {
            prefs.putBoolean("zan", false);
        }
        if (!prefs.contains("lastLoginDay")) {
            prefs.putInteger("lastLoginDay", -1);
        }
        if (!prefs.contains("continuousLoginDay")) {
            prefs.putInteger("continuousLoginDay", 0);
        }
        if (!prefs.contains("playSound")) {
            prefs.putBoolean("playSound", true);
        }
        if (!prefs.contains("reachgateId")) {
            prefs.putInteger("reachgateId", 0);
        }
        if (!prefs.contains("gameNum")) {
            prefs.putInteger("gameNum", 0);
        }
        if (!prefs.contains("onlineTime")) {
            prefs.putFloat("onlineTime", -1f);
        }
        prefs.flush();
        // Read after the flush, so the statics hold the stored value or the default just written.
        playSound = prefs.getBoolean("playSound");
        
        zan = prefs.getBoolean("zan");
    }
    
    public static void flushData(){
    	// Updates the store and the static together and flushes at once.
    	prefs2.putBoolean("zan", true);
    	zan = true;
    	prefs2.flush();
    }
    
}
