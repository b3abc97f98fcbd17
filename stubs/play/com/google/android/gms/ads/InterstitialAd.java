// Stand-in for the Google Mobile Ads interstitial: it loads as the banner stand-in does, and show
// opens the full-screen ad as an activity intent.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
    public static final String ACTION_SHOW = "com.google.android.gms.ads.SHOW_INTERSTITIAL";
    private final Context context;
    private final AdView ad;

    public InterstitialAd(Context context) {
        this.context = context;
        ad = new AdView(context);
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(AdListener listener) {
        ad.setAdListener(listener);
    }

    public void loadAd(AdRequest request) {
        ad.loadAd(request);
    }

    public void show() {
        context.startActivity(new Intent(ACTION_SHOW));
    }
}
