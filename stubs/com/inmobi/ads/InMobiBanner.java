// Stand-in for the InMobi SDK: no ad service is reached from this build.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.inmobi.ads.listeners.BannerAdEventListener;

/** A banner view. There is no ad server, so every load answers "no fill" and the view stays empty. */
public class InMobiBanner extends View {
    public enum AnimationType { ROTATE_HORIZONTAL_AXIS }

    private BannerAdEventListener listener;

    /**
     * placementId is dropped here, while the SDK uses it to choose which ad to fetch.
     */
    public InMobiBanner(Context context, long placementId) {
        super(context);
    }

    public void setAnimationType(AnimationType animationType) {}

    public void setListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /** The answer is posted to the main thread, as a network answer would be. */
    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null)
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus());
        });
    }

    public void destroy() {
        listener = null;
    }
}
