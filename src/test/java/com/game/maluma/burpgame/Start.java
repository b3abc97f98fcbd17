package com.game.maluma.burpgame;

import com.badlogic.gdx.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Not a test: README's start command. Starts MyActivity on the stand-in device, draws frames for a
 * few seconds and prints each screen the game switches to.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws InterruptedException {
        Device device = new Device();
        Screen shown = null;
        long end = System.currentTimeMillis() + 4000;
        while (System.currentTimeMillis() < end) {
            device.frames(100);
            Screen screen = device.activity.game.getScreen();
            if (screen != shown)
                System.out.println("BurpGame shows " + screen.getClass().getSimpleName());
            shown = screen;
        }
    }
}
