// Stand-in for the InMobi SDK: no ad service is reached from this build.
package com.inmobi.ads;

/** What the ad service tells of a loaded ad; with no ad service, none is ever made. */
public class AdMetaInfo {}
