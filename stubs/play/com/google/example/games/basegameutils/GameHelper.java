// Stand-in for the Play Games sign-in helper: sign-in succeeds when the user asks for it, signOut
// signs out, and each start tells the listener whether the player is signed in.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {
    public static final int CLIENT_GAMES = 1;
    private final GoogleApiClient client = new GoogleApiClient();
    private GameHelperListener listener;

    public interface GameHelperListener {
        void onSignInFailed();

        void onSignInSucceeded();
    }

    public GameHelper(Activity activity, int clientsToUse) {
    }

    public void enableDebugLog(boolean enabled) {
    }

    public void setup(GameHelperListener gameHelperListener) {
        listener = gameHelperListener;
    }

    public void onStart(Activity activity) {
        if (client.isConnected())
            listener.onSignInSucceeded();
        else
            listener.onSignInFailed();
    }

    public void onStop() {
    }

    public void onActivityResult(int requestCode, int responseCode, Intent intent) {
    }

    public void beginUserInitiatedSignIn() {
        client.connect();
        listener.onSignInSucceeded();
    }

    public void signOut() {
        client.disconnect();
    }

    public boolean isSignedIn() {
        return client.isConnected();
    }

    public GoogleApiClient getApiClient() {
        return client;
    }
}
