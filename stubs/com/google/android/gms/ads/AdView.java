// Stand-in for the Google Mobile Ads SDK: no ad service is reached from this build.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** A banner view. There is no ad server, so every load answers "no fill" and the view stays empty. */
public class AdView extends View {
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The id is dropped here, while the SDK requires it to be set before loadAd.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize adSize) {}

    public void loadAd(AdRequest request) {
        AdRequest.answerNoFill(() -> listener);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }
}
