// Stand-in for the house-ad library's back-press listener (lowercase name, as the app imports it).
package com.prelax.moreapp.InterstitialAdsDesign;

public interface setOnBackPressListener {

    void onClick();
}
