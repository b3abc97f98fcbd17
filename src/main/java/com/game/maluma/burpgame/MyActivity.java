/*
 * Hosts the libGDX game in a full-screen Android activity: a RelativeLayout holds the game view
 * with an AdMob banner laid over its bottom edge, and an interstitial is preloaded for the end of
 * each game. Google Play Games sign-in runs through a GameHelper whose onStart, onStop and
 * onActivityResult calls are forwarded from the activity lifecycle. After sign-in, the player's
 * all-time leaderboard score is loaded and passed to settingScore, which keeps the larger of it
 * and the best score in SharedPreferences, submits it and unlocks score achievements. Static
 * fields (Pref, menu, the ad views) are reached directly by the game's screens and actors, and
 * showAd, hideAd, showInterstitial, signIn and signOut post their work to the UI thread, so the
 * game thread can call them.
 */
package com.game.maluma.burpgame;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.GameHelper;

public class MyActivity extends AndroidApplication {
    private static final String AD_UNIT_ID_BANNER = "YOUR_BANNER_AD_UNIT_ID";
    private static final String AD_UNIT_ID_INTERSTITIAL = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    protected View gameView;
    final static int REQUEST_CODE_UNUSED = 9002;
    static GameHelper _gameHelper;
    static RelativeLayout layout;
    static AdView admobView;
    static InterstitialAd interstitialAd;
    Game game;
    /**
     * Set to true by onBackPressed; screens poll it each frame and reset it to false after
     * switching to the menu.
     */
    static Boolean menu;
    static Boolean achievement1;
    static Boolean achievement2;
    static long score;
    /**
     * Read from preferences once a sign-in attempt ends either way, and only ever raised by
     * settingScore.
     */
    static long bestScore;
    static SharedPreferences Pref;
    static int k = 0;
    /**
     * Counts consecutive banner load failures; reset to zero whenever a banner loads.
     */
    static int adRetries = 0;
    /**
     * Set by the interstitial listener and cleared in showInterstitial before showing, so a loaded
     * ad is shown once.
     */
    static Boolean interstitialLoaded = false;
    final static String TestDevice = "YOUR_TEST_DEVICE_ID";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static fields outlive the activity within the process, so a recreated activity must not
        // inherit a stale back-press flag.
        menu = false;
        Pref = PreferenceManager.getDefaultSharedPreferences(this);
        achievement1 = true;
        achievement2 = true;
        // Window features must be requested before setContentView, which comes later in this
        // method.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // The game must exist before createGameView, because initializeForView attaches this
        // instance.
        game = new BurpGame(this);
        _gameHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
        _gameHelper.enableDebugLog(false);
        GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener() {
            @Override
            public void onSignInSucceeded() {
                // Both outcomes restore the stored best score; only a successful sign-in goes on
                // to load the leaderboard score, which may raise it.
                bestScore = Pref.getLong("BestScore", 0);
                loadScoreOfLeaderBoard();
            }
            @Override
            public void onSignInFailed() {
                bestScore=Pref.getLong("BestScore", 0);
            }};
        _gameHelper.setup(gameHelperListener);
        layout = new RelativeLayout(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        admobView = createAdView();
        // The banner stays hidden during play; showAd makes it visible only while the game is
        // paused.
        admobView.setVisibility(View.INVISIBLE);
        // The game view is added first so that the banner, added next, is drawn on top of it.
        layout.addView(createGameView());
        layout.addView(admobView);
        setContentView(layout);
        startAdvertising(admobView);
        admobView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adRetries=0;
                super.onAdLoaded();
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                try
                {
                    hideAd();
                }catch(Exception c){}
                // Retry loading the banner at most twice in a row
                if (adRetries<2){
                    startAdvertising(admobView);
                    adRetries++;}
                super.onAdFailedToLoad(errorCode);
            }
        });
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID_INTERSTITIAL);
        interstitialAd.setAdListener(new AdListener() {
                                         @Override
                                         public void onAdLoaded() {
                                             interstitialLoaded = true;
                                             super.onAdLoaded();
                                         }
                                     }
        );
        // Preloading now means an ad is normally ready when the first game ends.
        interstitialAd.loadAd(adRequest());
    }

    private View createGameView() {
        gameView = initializeForView(game);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // With MATCH_PARENT width, this keeps the game view pinned to the bottom edge, under the
        // banner.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        params.addRule(RelativeLayout.BELOW, 1);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        gameView.setLayoutParams(params);
        return gameView;
    }

    @Override
    public void onBackPressed() {
        // Screens other than the main menu react to the menu flag; only the menu closes the app
        menu=true;
        // The check relies on the screen's toString containing the class name, which the default
        // Object.toString provides, so a screen that overrides toString changes this test.
        if (game.getScreen().toString().contains("GameMenu"))
            super.onBackPressed();
    }

    private AdView createAdView() {
        AdView adView = new AdView(this);
        // SMART_BANNER sizes the banner to the screen width.
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID_BANNER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        adView.setLayoutParams(params);
        adView.setBackgroundColor(Color.BLACK);
        return adView;
    }

    private void startAdvertising(AdView adView) {
        adView.loadAd(adRequest());
    }

    private AdRequest adRequest() {
        // Requests from the emulator and from the TestDevice id receive test ads instead of live
        // ones.
        return new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(TestDevice)
                .build();
    }

    /**
     * Called when a game ends: shows the interstitial on the UI thread if one has loaded, then
     * loads the next.
     */
    public void showInterstitial() {
        // Showing an interstitial must happen on the UI thread, while this is called from game
        // code.
        runOnUiThread(new Runnable() {
            public void run() {
                if (interstitialLoaded) {
                    interstitialLoaded = false;
                    interstitialAd.show();
                    // A new load starts right away; interstitialLoaded turns true again only when
                    // its listener fires.
                    interstitialAd.loadAd(adRequest());
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        _gameHelper.onStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        _gameHelper.onStop();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        _gameHelper.onActivityResult(requestCode, resultCode, data);
    }

    public void signIn() {
        try {
            // The try covers only posting the Runnable; the sign-in itself runs later on the UI
            // thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    _gameHelper.beginUserInitiatedSignIn();
                }
            });
        } catch (final Exception ex) {
            Gdx.app.log("MainActivity", "Log in failed: " + ex.getMessage() + ".");
        }
    }

    public void signOut() {
        try {
            runOnUiThread(new Runnable() {
                public void run() {
                    _gameHelper.signOut();
                }
            });
        } catch (final Exception ex) {
            Gdx.app.log("MainActivity", "Log out failed: " + ex.getMessage() + ".");
        }
    }

    public void rateGame() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("//")));
    }

    public void submitScore(long i) {
        if (isSignedIn() == true) {
            // When signed out the score is not sent anywhere; settingScore still keeps it in
            // preferences.
            Games.Leaderboards.submitScore(_gameHelper.getApiClient(), getString(R.string.leaderboard_high_scores), i);
        }
    }

    public void showScores() {
        if (isSignedIn() == true) {
            // The request code comes back through onActivityResult, which hands it to GameHelper.
            startActivityForResult(Games.Leaderboards.getLeaderboardIntent(_gameHelper.getApiClient(), getString(R.string.leaderboard_high_scores)), REQUEST_CODE_UNUSED);
        }else {
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), "No connection", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public boolean isSignedIn() {
        return _gameHelper.isSignedIn();
    }

    public void loadScoreOfLeaderBoard(){
        // The load is asynchronous; onResult runs later and passes only a valid all-time public
        // score to settingScore.
        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(_gameHelper.getApiClient(), getString(R.string.leaderboard_high_scores), LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC).setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
            @Override
            public void onResult(Leaderboards.LoadPlayerScoreResult scoreResult) {
                if (isScoreResultValid(scoreResult)) {
                    score = scoreResult.getScore().getRawScore();
                    settingScore(score);
                }
            }
        });
    }

    private boolean isScoreResultValid(final Leaderboards.LoadPlayerScoreResult scoreResult) {
        // The checks run in order, so a null result, a status other than OK, or a player with no
        // score on this leaderboard each ends in false.
        return scoreResult != null && scoreResult.getStatus().getStatusCode() ==  GamesStatusCodes.STATUS_OK && scoreResult.getScore() != null;
    }

    /**
     * Example: with bestScore 4000 and s 6000, bestScore becomes 6000, is saved and submitted, and
     * the 5000-point achievement unlocks. With s 3000, 4000 is submitted again and nothing is
     * saved.
     */
    public void settingScore(long s){
        if (s>bestScore) {
            bestScore = s;
            SharedPreferences.Editor prefsEditor = Pref.edit();
            prefsEditor.putLong("BestScore", bestScore);
            // commit writes synchronously, so the new best is on disk before the score is
            // submitted.
            prefsEditor.commit();
            submitScore(bestScore);
        }
        else
            submitScore(bestScore);
        // The thresholds are strict: a best of exactly 5000 does not unlock the first achievement.
        if (bestScore>5000&&isSignedIn()==true)
            submitAchievements(getString(R.string.achievement_5000point));
        if (bestScore>10000&&isSignedIn()==true)
            submitAchievements(getString(R.string.achievement_10000point));
    }

    public void submitEvent(String e) {
        if (isSignedIn() == true) {
            // Each call adds one to the named event's count, and only while signed in.
            Games.Events.increment(_gameHelper.getApiClient(), e, 1);
        }
    }

    public void submitAchievements(String e){
        if (isSignedIn() == true){
            Games.Achievements.unlock(_gameHelper.getApiClient(), e);
        }
    }

    public void getEvent() {
        // The loaded events are passed to an EventCallback, which is not shown here.
        Games.Events.load(_gameHelper.getApiClient(), true).setResultCallback(new EventCallback());
    }

    public void showAd() {
        // Posting to the main looper lets the game thread change view visibility, and the change
        // happens after this method returns.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    MyActivity.admobView.setVisibility(View.VISIBLE);
                }catch (Exception c){}
            }
        });
    }

    public void hideAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                try {
                    MyActivity.admobView.setVisibility(View.INVISIBLE);
                }catch (Exception c){}
            }
        });
    }
}
