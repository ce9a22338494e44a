// Stand-in for the Facebook Audience Network SDK's AbstractAdListener: empty callbacks to override.
package com.facebook.ads;

public abstract class AbstractAdListener {

    public void onError(Ad ad, AdError adError) {
    }

    public void onAdLoaded(Ad ad) {
    }
}
