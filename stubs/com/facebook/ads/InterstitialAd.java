// Stand-in for the Facebook Audience Network SDK, which can't run here: only what the app calls.
package com.facebook.ads;

import android.content.Context;

/** No ad service can be reached here: a load reports an error, as a request that can't get out would. */
public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NativeAd.reportNetworkError(this, listener);
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public boolean show() {
        return false;
    }
}
