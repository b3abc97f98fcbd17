package com.game.maluma.burpgame;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.google.android.gms.games.Games;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app on the stand-in device and waits for the menu; helpers for the game screen, where
 * one box unit is 100 pixels.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
    // Menu rows (play, settings, scores, sign in or out, rate) at x 240, y from the top.
    static final float[] ROW = {364, 450.4f, 536.8f, 623.2f, 709.6f};
    Device device;

    @Before
    public void launch() throws InterruptedException {
        Games.Achievements.unlocked.clear();
        Games.Leaderboards.best.clear();
        device = new Device();
        menu(device);
    }

    /**
     * Draws frames until the game shows its menu, for at most five seconds.
     */
    static void menu(Device device) throws InterruptedException {
        long start = System.currentTimeMillis();
        while (!(device.activity.game.getScreen() instanceof GameMenu) && System.currentTimeMillis() - start < 5000)
            device.frames(100);
    }

    Object screen() {
        return device.activity.game.getScreen();
    }

    StartGame play() throws InterruptedException {
        device.tap(240, ROW[0]);
        return (StartGame) screen();
    }

    Stage stage() {
        return ((StartGame) screen()).scoreActor.getStage();
    }

    Body monster() {
        Array<Body> bodies = new Array<>();
        StartGame.world.getBodies(bodies);
        for (Body body : bodies)
            if ("monster".equals(body.getUserData()))
                return body;
        return null;
    }
}
