// Stand-in for the InMobi SDK: no ad service is reached from this build.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Map;

/**
 * This is an interface here, so every method needs a body, while the SDK's listener is an abstract
 * class with empty defaults.
 */
public interface BannerAdEventListener {
    void onAdLoadSucceeded(InMobiBanner banner, AdMetaInfo info);
    void onAdLoadFailed(InMobiBanner banner, InMobiAdRequestStatus status);
    void onAdDisplayed(InMobiBanner banner);
    void onAdDismissed(InMobiBanner banner);
    void onAdClicked(InMobiBanner banner, Map<Object, Object> params);
    void onRewardsUnlocked(InMobiBanner banner, Map<Object, Object> rewards);
    void onUserLeftApplication(InMobiBanner banner);
}
