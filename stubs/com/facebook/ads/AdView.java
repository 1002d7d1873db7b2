// Stand-in for the Facebook Audience Network SDK, which can't run here: only what the app calls.
package com.facebook.ads;

/** A banner; the app only declares one. */
public class AdView implements Ad {
}
