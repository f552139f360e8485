// Stand-in for the InMobi SDK: no ad service is reached from this build.
package com.inmobi.ads;

/** Why a load failed; with no ad server, it is always for want of an ad ("no fill"). */
public class InMobiAdRequestStatus {}
