// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAdView: a plain frame that would hold a native ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }
}
