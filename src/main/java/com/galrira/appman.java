/*
 * Stores the application context in a static field when the app starts, then initialises the
 * mobile ads SDK at once and records that it did. getInternetStatus reads that stored context, so
 * it works only after onCreate has run.
 */
package com.galrira;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.MobileAds;

/**
 * The app's Application. It keeps the application context, answers whether the device is online
 * and sets up the AdMob SDK, for the screens that show ads.
 */
public class appman extends Application {

    static Context context;
    static boolean adsSdkInited = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // This must be set before reInitADK, which passes it to the SDK.
        context = getApplicationContext();
        reInitADK();
    }

    /** True when the active network is connected. */
    static boolean getInternetStatus() {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    static void reInitADK() {
        MobileAds.initialize(context);
        adsSdkInited = true;
    }
}
