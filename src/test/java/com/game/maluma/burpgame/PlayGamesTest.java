/*
 * Checks MyActivity's links to Play Games and ads: the best score and achievement thresholds, a
 * higher leaderboard score on sign-in, limited banner retries, the interstitial at game end and a
 * play event counted per game. The achievement and leaderboard records are cleared before each
 * test, so every test starts from none.
 */
package com.game.maluma.burpgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.event.Events;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class PlayGamesTest extends GameTest {

    @Test
    public void settingScoreKeepsTheBestAndUnlocksOnlyAboveThresholdsWhenSignedIn() {
        MyActivity activity = device.activity;
        // The best score is kept as a maximum, so 2000 after 10001 leaves 10001, and nothing
        // unlocks while signed out.
        activity.settingScore(10001);
        activity.settingScore(2000);
        assertEquals(10001, MyActivity.Pref.getLong("BestScore", 0));
        assertTrue(Games.Achievements.unlocked.isEmpty());
        // The stored best is cleared before the signed-in scores are set.
        MyActivity.Pref.edit().clear().commit();
        activity.signIn();
        device.frame();
        activity.settingScore(5000);
        assertTrue(Games.Achievements.unlocked.isEmpty());
        activity.settingScore(5001);
        // Thresholds are strict: 5000 unlocks nothing, 5001 unlocks one, 10000 adds none and 10001
        // unlocks the second.
        activity.settingScore(10000);
        assertEquals(1, Games.Achievements.unlocked.size());
        activity.settingScore(10001);
        assertEquals(2, Games.Achievements.unlocked.size());
    }

    @Test
    public void signingInLoadsAHigherLeaderboardScore() {
        MyActivity.Pref.edit().putLong("BestScore", 300).commit();
        // The leaderboard holds 9000 above the local 300, so signing in raises both bestScore and
        // the stored best to 9000.
        Games.Leaderboards.submitScore(MyActivity._gameHelper.getApiClient(), "leaderboard_high_scores", 9000);
        device.tap(240, ROW[3]);
        assertEquals(9000, MyActivity.bestScore);
        assertEquals(9000, MyActivity.Pref.getLong("BestScore", 0));
    }

    @Test
    public void aFailingBannerIsRetriedTwiceAndNoMore() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, banner loads fail.
        shadowOf(network).setActiveNetworkInfo(null);
        new Device();
        // Building the activity starts the banner load; an idle main looper after two retries
        // shows no third retry is waiting.
        assertEquals(2, MyActivity.adRetries);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void aLoadedInterstitialShowsWhenAGameEnds() throws InterruptedException {
        assertTrue(MyActivity.interstitialLoaded);
        play();
        // A bomb at the monster's x and half the screen height falls onto it, ending the game
        // within the 1500 ms of frames.
        stage().addActor(new Bomb(monster().getPosition().x, StartGame.h / 2));
        device.frames(1500);
        assertEquals(InterstitialAd.ACTION_SHOW, shadowOf(device.activity).getNextStartedActivity().getAction());
        // The flag is true after the show as well.
        assertTrue(MyActivity.interstitialLoaded);
    }

    @Test
    public void eachGameCountsAPlayEvent() throws InterruptedException {
        // Signs in first so the play events are counted.
        device.tap(240, ROW[3]);
        long[] plays = new long[1];
        // The one-slot array lets the callback store the first event's value.
        ResultCallback<Events.LoadEventsResult> count = result -> plays[0] = result.getEvents().get(0).getValue();
        play();
        Games.Events.load(MyActivity._gameHelper.getApiClient(), true).setResultCallback(count);
        device.frame();
        long first = plays[0];
        // Back to the menu and a second game must raise the count by exactly one.
        device.activity.onBackPressed();
        device.frame();
        play();
        Games.Events.load(MyActivity._gameHelper.getApiClient(), true).setResultCallback(count);
        device.frame();
        assertEquals(first + 1, plays[0]);
    }
}
