// Stand-in for the Google Mobile Ads SDK: no ad service is reached from this build.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** There is no ad service to connect to, so there is nothing to set up. */
    public static void initialize(Context context) {}
}
