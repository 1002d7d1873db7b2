// Stand-in for the Facebook Audience Network SDK, which can't run here: only what the app calls.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A plain view. */
public class AdChoicesView extends View {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
