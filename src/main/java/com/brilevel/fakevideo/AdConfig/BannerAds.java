/*
 * Fills one container with a banner through a waterfall: a Facebook banner first, an AdMob smart
 * banner on its error, a StartApp banner if AdMob fails, and a house banner if StartApp fails and
 * the database holds records. Each step starts only from the previous step's failure callback. The
 * static fields keep the latest Facebook and AdMob views, and each BannerAd call replaces them.
 */
package com.brilevel.fakevideo.AdConfig;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.prelax.moreapp.NativeAdsDesigns.BannerAdsDesign;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

public class BannerAds {
    public static com.facebook.ads.AdView adView;
    public static com.google.android.gms.ads.AdView LAdView;

    public static void BannerAd(final Context context, final ViewGroup mBanner_Container) {
        adView = new com.facebook.ads.AdView(context, Allvalue.BG_BANNER_ON_HOME, AdSize.BANNER_HEIGHT_50);
        // The Facebook view enters the container before it loads, so it holds the slot until an
        // AdMob success clears it.
        mBanner_Container.addView(adView);
        adView.loadAd();
        adView.setAdListener(new AbstractAdListener() {
            // Only an error moves on to AdMob; a loaded Facebook banner stays as it is.
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                displayAdmobLargeBanner(context, mBanner_Container);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
            }
        });

    }


    private static void displayAdmobLargeBanner(final Context context, final ViewGroup mBanner_Container) {
        LAdView = new com.google.android.gms.ads.AdView(context);
        // The request marks the device id in Allvalue.TestDeviceG as a test device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Allvalue.TestDeviceG).build();
        LAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        LAdView.setAdUnitId(Allvalue.AM_BANNER_ON_HOME);
        LAdView.loadAd(adRequest);
        LAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                try {
                    // Clearing first removes the failed Facebook view, so only the AdMob banner
                    // remains.
                    mBanner_Container.removeAllViews();
                    mBanner_Container.addView(LAdView);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // The StartApp banner is added without clearing, next to whatever the container
                // already holds.
                mBanner_Container.addView(new Banner(context, new BannerListener() {
                    @Override
                    public void onReceiveAd(View view) {

                    }

                    @Override
                    public void onFailedToReceiveAd(View view) {
                        // Fall back to the in-house promo banner
                        OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(context);
                        // With records present the house banner replaces everything in the
                        // container; with none the container is left as it was.
                        if (db.getRecordFoundOrNot() != 0) {
                            BannerAdsDesign bannerads = new BannerAdsDesign();
                            mBanner_Container.removeAllViews();
                            mBanner_Container.addView(bannerads.BannerAdsDesign(context));
                        }
                    }

                    @Override
                    public void onClick(View view) {
                    }
                }));
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });

    }
}
