/*
 * Taps each menu button at x 240 and its ROW height, then checks the screen, preferences, toast or
 * started intent that follows.
 */
package com.game.maluma.burpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.gms.games.leaderboard.Leaderboards;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends GameTest {
    @Test
    public void playOpensTheGameAndBackReturnsToTheMenu() throws InterruptedException {
        play();
        device.activity.onBackPressed();
        // One frame runs before the screen is checked.
        device.frame();
        assertTrue(screen() instanceof GameMenu);
        assertFalse(device.activity.isFinishing());
    }

    @Test
    public void settingsToggleVibrationAndSoundForTheNextGame() throws InterruptedException {
        device.tap(240, ROW[1]);
        assertTrue(screen() instanceof Setting);
        // Taps at y 315 and 425 hit the vibration and sound toggles, turning both preferences from
        // true to false.
        device.tap(240, 315);
        device.tap(240, 425);
        assertFalse(MyActivity.Pref.getBoolean("vibrate", true));
        assertFalse(MyActivity.Pref.getBoolean("sound", true));
        device.activity.onBackPressed();
        device.frame();
        play();
        // A new game reads the saved preferences into StartGame's flags.
        assertFalse(StartGame.vibrate);
        assertFalse(StartGame.sound);
    }

    @Test
    public void scoresSayNoConnectionUntilSignedInThenOpenTheLeaderboard() {
        device.tap(240, ROW[2]);
        // Scores while signed out gives a toast and no leaderboard.
        assertEquals("No connection", ShadowToast.getTextOfLatestToast());
        // ROW[3] is sign in while signed out and sign out once signed in, so the same tap toggles
        // the state.
        device.tap(240, ROW[3]);
        assertTrue(device.activity.isSignedIn());
        device.tap(240, ROW[2]);
        assertEquals(Leaderboards.ACTION_SHOW, shadowOf(device.activity).getNextStartedActivity().getAction());
        device.tap(240, ROW[3]);
        assertFalse(device.activity.isSignedIn());
    }

    @Test
    public void rateOpensTheStoreAndBackOnTheMenuClosesTheApp() {
        device.tap(240, ROW[4]);
        assertEquals(Intent.ACTION_VIEW, shadowOf(device.activity).getNextStartedActivity().getAction());
        device.activity.onBackPressed();
        // Back with the menu showing finishes the activity, unlike back from a game.
        assertTrue(device.activity.isFinishing());
    }
}
