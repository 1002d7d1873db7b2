// Stand-in for the Facebook Audience Network SDK, which can't run here: only what the app calls.
package com.facebook.ads;

/** The error every ad request gets: the ad service can't be reached. */
public class AdError {
    public static final AdError NETWORK_ERROR = new AdError();
}
