// Stand-in for the Google Mobile Ads SDK: no ad service is reached from this build.
package com.google.android.gms.ads;

/** A banner's size; with no ad server it sizes nothing. */
public final class AdSize {
    /**
     * Unlike the SDK's 320x50 dp banner size, this one has no dimensions.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {}
}
