// Stand-in for the InMobi SDK: no ad service is reached from this build.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
