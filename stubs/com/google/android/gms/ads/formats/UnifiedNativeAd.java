// Stand-in for the Google Mobile Ads SDK's UnifiedNativeAd: never created here, as no native ad ever loads.
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {
}
