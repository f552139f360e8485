// Stand-in for the Google Mobile Ads SDK: no ad service is reached from this build.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad. There is no ad server, so every load answers "no fill" and nothing is ever loaded. */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {}

    /**
     * The id is ignored here, while the SDK requires it to be set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {}

    public void loadAd(AdRequest request) {
        AdRequest.answerNoFill(() -> listener);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return false;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {}
}
