// Stand-in for the InMobi SDK: no ad service is reached from this build.
package com.inmobi.ads.listeners;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.Map;

/**
 * This is an interface here, so implementers must supply every method, while the SDK's listener is
 * an abstract class with empty defaults.
 */
public interface InterstitialAdEventListener {
    void onAdLoadSucceeded(InMobiInterstitial ad, AdMetaInfo info);
    void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);
    void onAdDisplayed(InMobiInterstitial ad, AdMetaInfo info);
    void onAdDisplayFailed(InMobiInterstitial ad);
    void onAdWillDisplay(InMobiInterstitial ad);
    void onAdDismissed(InMobiInterstitial ad);
    void onAdClicked(InMobiInterstitial ad, Map<Object, Object> params);
    void onUserLeftApplication(InMobiInterstitial ad);
    void onRewardsUnlocked(InMobiInterstitial ad, Map<Object, Object> rewards);
    void onAdFetchSuccessful(InMobiInterstitial ad, AdMetaInfo info);
}
