// Stand-in for the house-ad library's back-press ad: shows the house interstitial, and its Close
// dismisses it and calls the back-press listener.
package com.prelax.moreapp.InterstitialAdsDesign;

import android.app.Activity;

public class BackPressInterstitialAds {

    private final Activity activity;
    private final setOnBackPressListener listener;

    public BackPressInterstitialAds(Activity activity, setOnBackPressListener listener, String designId) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onBackPressed() {
        final D08InterstitialAds dialog = new D08InterstitialAds(activity);
        dialog.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {
            @Override
            public void onClick() {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        dialog.show();
    }
}
