// Stand-in for the house-ad library's interstitial listeners.
package com.prelax.moreapp.InterstitialAdsDesign;

public interface InterstitialAdsListener {

    interface OnCloseListener {
        void onClick();
    }
}
