// Stand-in for the InMobi SDK: no ad service is reached from this build.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inmobi.ads.listeners.InterstitialAdEventListener;

/** A full-screen ad. There is no ad server, so every load answers "no fill" and nothing is ever shown. */
public class InMobiInterstitial {
    private final InterstitialAdEventListener listener;

    /**
     * The placementId is ignored here, while the SDK uses it to pick the ad.
     */
    public InMobiInterstitial(Context context, long placementId, InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    /** The answer is posted to the main thread, as a network answer would be. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus()));
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void show() {}
}
