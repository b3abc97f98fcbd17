/*
 * Drives the game screen through taps, pans, long presses, pinches and the app going to the
 * background, then checks the monster body, food, score, pause state, end panel and bosses. Box
 * units are turned into tap pixels by multiplying by 100, and tap y counts down from the top, so
 * with an 8-unit-high screen a tap at y 400 lands at box height 4. Each test starts from the menu,
 * and play taps its first row.
 */
package com.game.maluma.burpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Filter;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.google.android.gms.games.Games;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class PlayTest extends GameTest {

    @Test
    public void aTapBurpsAtFoodAndScores() throws InterruptedException {
        play();
        float x = monster().getPosition().x;
        // Food straight above the monster at 60% of the height lies in the path of a burp rising
        // from it.
        Food food = new Food(x, StartGame.h * 0.6f);
        stage().addActor(food);
        // x times 100 turns the monster's box x into the tap's pixel x.
        device.tap(x * 100, 400);
        device.frames(1500);
        assertTrue(food.hit);
        assertNull(food.getStage());
        // The score starts at 0, so it equals the value of this one food.
        assertEquals(StartGame.valScore[food.type], StartGame.score);
    }

    @Test
    public void aPanMovesTheMonsterAndKeepsItOnScreen() throws InterruptedException {
        play();
        // The monster's centre is held between half and w minus half.
        float half = 0;
        for (Actor actor : stage().getActors())
            if (actor instanceof Player)
                half = actor.getWidth() / 2;
        device.touch(MotionEvent.ACTION_DOWN, 240, 600);
        device.touch(MotionEvent.ACTION_MOVE, 200, 600);
        // The monster's centre starts at w/2 plus half, so a 40-pixel drag moves it 0.4 box units
        // left.
        assertEquals(StartGame.w / 2 + half - 0.4f, monster().getPosition().x, 0.01f);
        // Drags far past either edge clamp the centre to half or w minus half.
        device.touch(MotionEvent.ACTION_MOVE, -2000, 600);
        assertEquals(half, monster().getPosition().x, 0.01f);
        device.touch(MotionEvent.ACTION_MOVE, 4000, 600);
        assertEquals(StartGame.w - half, monster().getPosition().x, 0.01f);
    }

    @Test
    public void aLongPressAndAPinchUnlockTheirAchievementsWhenSignedIn() throws InterruptedException {
        device.tap(240, ROW[3]);
        play();
        device.touch(MotionEvent.ACTION_DOWN, 240, 400);
        // Holding 1300 ms before release counts as a long press and fires a mega burp.
        device.frames(1300);
        device.touch(MotionEvent.ACTION_UP, 240, 400);
        assertTrue(Games.Achievements.unlocked.contains("achievement_megaburp"));
        device.frames(500);
        device.touch(MotionEvent.ACTION_DOWN, 200, 400);
        // A second finger 80 pixels away spreads to 280 pixels apart: a pinch, which fires a multi
        // burp.
        device.touch(MotionEvent.ACTION_POINTER_DOWN, 200, 400, 280, 400);
        device.touch(MotionEvent.ACTION_MOVE, 100, 400, 380, 400);
        assertTrue(Games.Achievements.unlocked.contains("achievement_multiburp"));
    }

    @Test
    public void thePauseIconAndTheBackgroundPauseTheGame() throws InterruptedException {
        StartGame game = play();
        // Food at x 1 stays on screen, so it can show whether physics stops while paused.
        Food food = new Food(1, StartGame.h / 2);
        stage().addActor(food);
        device.frames(200);
        Rectangle icon = game.scoreActor.icons[0].getBoundingRectangle();
        // The pause icon's centre is turned from box units counted up into pixels counted down.
        float x = (icon.x + icon.width / 2) * 100, y = (StartGame.h - icon.y - icon.height / 2) * 100;
        device.tap(x, y);
        assertEquals(StartGame.State.PAUSE, StartGame.state);
        assertEquals(View.VISIBLE, MyActivity.admobView.getVisibility());
        Vector2 still = food.body.getPosition().cpy();
        device.frames(200);
        // An unchanged position after 200 ms of frames shows the world is not stepped while
        // paused.
        assertEquals(still, food.body.getPosition());
        device.tap(x, y);
        assertEquals(StartGame.State.RUN, StartGame.state);
        assertEquals(View.INVISIBLE, MyActivity.admobView.getVisibility());
        // Going to the background pauses the game and shows the banner.
        device.background();
        assertEquals(StartGame.State.PAUSE, StartGame.state);
        assertEquals(View.VISIBLE, MyActivity.admobView.getVisibility());
    }

    @Test
    public void aBombEndsTheGameAndEndOffersRestartOrMenu() throws InterruptedException {
        StartGame first = play();
        StartGame.score = 40;
        stage().addActor(new Bomb(monster().getPosition().x, StartGame.h / 2));
        device.frames(1500);
        assertEquals(StartGame.State.END, StartGame.state);
        assertTrue(shadowOf((Vibrator) device.activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() > 0);
        // The score at the end is saved as the best score.
        assertEquals(40, MyActivity.Pref.getLong("BestScore", 0));
        Stage old = stage();
        // 144, 464 is the centre of play again: x 0.72 to 2.16 and y 4.24 to 5.04 from the top,
        // times 100.
        device.tap(144, 464);
        assertEquals(0, old.getActors().size);
        // Restarting builds a new game screen after emptying the old stage.
        assertNotSame(first, screen());
        assertEquals(StartGame.State.RUN, StartGame.state);
        stage().addActor(new Bomb(monster().getPosition().x, StartGame.h / 2));
        device.frames(1500);
        old = stage();
        // 336, 464 is the centre of the menu choice, 0.4 of the width to the right.
        device.tap(336, 464);
        assertEquals(0, old.getActors().size);
        assertTrue(screen() instanceof GameMenu);
    }

    @Test
    public void aDueBossIsOfEachKindInTime() throws InterruptedException {
        play();
        Set<Class<?>> kinds = new HashSet<>();
        for (int i = 0; i < 60 && kinds.size() < 4; i++) {
            // Marks a boss as due; on the next frame one is added as the last actor, and the loop
            // makes up to 60 tries until all four kinds have appeared.
            StartGame.monster = 1;
            device.frame();
            Actor boss = stage().getActors().peek();
            kinds.add(boss.getClass());
            // Each boss is removed before the next try.
            boss.remove();
        }
        assertEquals(Set.of(Alien.class, Bomber.class, Ball.class, Tsunami.class), kinds);
    }

    @Test
    public void eachBossEndsAndFoodComesAgain() throws InterruptedException {
        play();
        for (Fixture fixture : monster().getFixtureList()) {
            Filter untouchable = fixture.getFilterData();
            // A zero mask lets nothing collide with the monster, so bombs cannot end the game.
            untouchable.maskBits = 0;
            fixture.setFilterData(untouchable);
        }
        for (int i = 0; i < 4; i++) {
            Actor boss = switch (i) {
                case 0 -> new Alien();
                case 1 -> new Bomber();
                case 2 -> new Ball();
                default -> new Tsunami();
            };
            // Each boss sets monster to 0 when it leaves, which ends the wait below.
            StartGame.monster = 2;
            stage().addActor(boss);
            long start = System.currentTimeMillis();
            boolean attacked = false;
            // Waits at most 30 seconds per boss.
            while (StartGame.monster != 0 && System.currentTimeMillis() - start < 30000) {
                device.frames(100);
                for (Actor actor : stage().getActors())
                    attacked |= actor instanceof Bomb;
            }
            assertTrue(attacked);
            assertNull(boss.getStage());
            // Gravity must be back at -8 after each boss.
            assertEquals(-8, StartGame.world.getGravity().y, 0);
            device.frames(1500);
            boolean food = false;
            for (Actor actor : stage().getActors())
                food |= actor.getClass() == Food.class;
            assertTrue(food);
        }
    }
}
