// Stand-in for the InMobi SDK: no ad service is reached from this build.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public class InMobiSdk {
    public enum LogLevel { DEBUG }

    /**
     * The level is ignored here, so nothing is ever logged.
     */
    public static void setLogLevel(LogLevel logLevel) {}

    /** There is no ad service to connect to: set-up is complete at once, with no error. */
    public static void init(Context context, String accountId, JSONObject consent, SdkInitializationListener listener) {
        listener.onInitializationComplete(null);
    }
}
