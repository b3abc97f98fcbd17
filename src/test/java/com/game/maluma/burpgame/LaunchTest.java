/*
 * Checks startup: the window is full screen with the banner hidden, the splash is still up after
 * 1.2 seconds, then the menu arrives with both burp sounds loaded.
 */
package com.game.maluma.burpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void splashLoadsTheBurpsThenOpensTheMenuAfterOneAndAHalfSeconds() throws InterruptedException {
        Device device = new Device();
        // The full-screen flag is one bit of the window flags, so it is tested with a mask.
        assertTrue((device.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.INVISIBLE, MyActivity.admobView.getVisibility());
        // 1200 ms is short of the time the splash is held, so it must still be showing.
        device.frames(1200);
        assertTrue(device.activity.game.getScreen() instanceof Splash);
        GameTest.menu(device);
        assertTrue(device.activity.game.getScreen() instanceof GameMenu);
        assertEquals(2, BurpGame.wavSound.length);
        assertNotNull(BurpGame.wavSound[0]);
        assertNotNull(BurpGame.wavSound[1]);
    }
}
