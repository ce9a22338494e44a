/*
 * Decides what happens on a back press. loadIntertitialAd and showAd share a static counter across
 * all instances, and showAd ends the host activity either at once or from an ad's close callback.
 * loadIntertitialAd must have run three times, and its StartApp load must have succeeded, before
 * showAd can show a StartApp ad.
 */
package com.brilevel.fakevideo.AdConfig;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.prelax.moreapp.InterstitialAdsDesign.BackPressInterstitialAds;
import com.prelax.moreapp.InterstitialAdsDesign.setOnBackPressListener;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

/**
 * Back-press ad gate. Every third loadIntertitialAd call readies a StartApp ad. showAd then shows
 * either that ad or a house ad, and finishes the activity when the ad closes, or at once when no
 * house ad is stored.
 */
public class BackPressIntertitialAds {

    public StartAppAd startAppAd;

    /**
     * It must be an Activity, because callHome and showAd cast it.
     */
    Context context;

    /**
     * Static, so all instances share it. loadIntertitialAd raises it to at most 3 and starts a
     * StartApp load on every call that finds it at 3. showAd resets it to 0 only when it is 3.
     * Example: three loads give 1, 2, 3 and start a load on the third; the next showAd resets it
     * to 0.
     */
    public static int count = 0;
    /**
     * Per instance, set true only when a StartApp ad arrives and never cleared, so a later cycle
     * on the same instance still takes the StartApp branch and then relies on isReady.
     */
    public boolean startAppFlag = false;

    public BackPressIntertitialAds(Context mcontext) {
        this.context = mcontext;
        this.startAppAd = new StartAppAd(context);
    }

    public void loadIntertitialAd() {
        if (count < 3) {
            count++;
        }
        if (count == 3) {
            StartAppLoadAds();
        }
    }

    private void callHome() {
        ((Activity) context).finish();
    }

    /**
     * Only a count of 3 resets the counter and tries StartApp. The paths end in callHome, either
     * at once or from an ad callback.
     */
    public void showAd() {
        if (count == 3) {
            count = 0;
            if (startAppAd != null && startAppFlag) {
                // A StartApp ad that arrived but is not ready skips the house ad and finishes the
                // activity at once.
                if (startAppAd.isReady()) {
                    StartAppShowAds();
                } else {
                    callHome();
                }
            } else {
                // The house ad runs only when the database holds records. With none, the activity
                // finishes at once.
                OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(context);
                if (db.getRecordFoundOrNot() != 0) {
                    // The house ad's listener runs callHome from onClick, so the activity stays
                    // open until that fires.
                    BackPressInterstitialAds bl = new BackPressInterstitialAds((Activity) context, new setOnBackPressListener() {
                        @Override
                        public void onClick() {

                            callHome();
                        }
                    }, "08");
                    bl.onBackPressed();
                } else {
                    callHome();
                }
            }
        } else {
            // Counts below 3 skip StartApp and take the same house ad path as the branch above.
            OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(context);
            if (db.getRecordFoundOrNot() != 0) {
                BackPressInterstitialAds bl = new BackPressInterstitialAds((Activity) context, new setOnBackPressListener() {
                    @Override
                    public void onClick() {
                        callHome();
                    }
                }, "08");
                bl.onBackPressed();
            } else {
                callHome();
            }
        }
    }

    public void StartAppLoadAds() {
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(Ad ad) {
                startAppFlag = true;
                Log.e("Start", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(Ad ad) {
            }
        });
    }

    public void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {

            @Override
            public void adHidden(Ad ad) {
                Log.e("Start", "adHidden");
                // Finishing only on adHidden keeps the activity open while the ad is on screen.
                callHome();
            }

            @Override
            public void adDisplayed(Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(Ad ad) {
                Log.e("Start", "adNotDisplayed");
            }
        });
    }
}
