/*
 * Loads and shows full-screen ads through a fallback chain kept in static fields, so all instances
 * share one state. The constructor starts a Facebook interstitial load and an AdMob interstitial
 * load, each only if its flag is clear, and the show paths clear those flags again. A failed
 * interstitial load falls back to a Facebook native ad shown in a dialog, a failed native load to
 * a StartApp interstitial, and after that to a house ad from the database. showFBAds and showAd
 * walk this chain for the Facebook and AdMob sides, and each close of a network ad adds one to
 * Allvalue.adCloseCount.
 */
package com.brilevel.fakevideo.AdConfig;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.brilevel.fakevideo.R;
import com.prelax.moreapp.InterstitialAdsDesign.D08InterstitialAds;
import com.prelax.moreapp.InterstitialAdsDesign.InterstitialAdsListener;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

public class IntertitialAdsnew {



    public static com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * True from the start of a Facebook load until a show path clears it. While it is true the
     * constructor starts no new Facebook load; while it is false, showFBAds shows nothing once its
     * delay ends.
     */
    public static boolean fbResponseFlag = false;
    /**
     * Set true only when the native load fails, and never cleared here; from then on the show
     * paths skip the native dialog and go to StartApp or the house ad.
     */
    public static boolean fbNative = false;
    /**
     * Both fallback paths write it, so whichever native load ran last replaces the other.
     */
    private static NativeAd nativeAd;
    private static LinearLayout adView;
    /**
     * The dialog that showNativeIntertitialAd builds and shows; loadNativeIntertitialAd uses a
     * separate local dialog with the same name.
     */
    public static Dialog fbDialog;


    /**
     * AdMob counterpart of fbResponseFlag: the constructor sets it when a load starts, and showAd
     * clears it when it shows the AdMob or StartApp ad.
     */
    public static boolean responseFlag = false;
    /**
     * Set true only when the StartApp load fails; while it is true, showFBAds goes to the house ad
     * instead of StartApp.
     */
    public static boolean startAppFlag = false;
    public static boolean amNative = false;
    private static AdCloseListener adCloseListener;
    /**
     * Assigned only in startAppIntertitials, which runs right after fbNative is set, so it exists
     * whenever a show path finds fbNative true and calls showAd on it.
     */
    public static StartAppAd startAppIntertitial;
    public static boolean startAppgmFlag = false;
    public static StartAppAd startAppAd;
    public static InterstitialAd interstitial;
    static UnifiedNativeAd unifiedNativeAd;
    public static UnifiedNativeAdView adMobAdView;

    private Context context;

    /**
     * Example: the first construction finds both flags false, sets them and starts both loads; a
     * second construction before any ad is shown starts nothing. Constructing again after a show
     * reloads only the side whose flag was cleared.
     */
    public IntertitialAdsnew(Context context) {
        this.context = context;
        if (!fbResponseFlag) {
            fbResponseFlag = true;
            loadIntertitialAd();
        }
        if (!responseFlag) {
            responseFlag = true;
            displayAdMobInAd();
        }
    }

    /**
     * Each call replaces the static interstitialAd with a new Facebook ad and starts its load.
     */
    public void loadIntertitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(context, Allvalue.BG_Intertitial_KEY);
        // Set a listener to get notified on changes or when the user interact with the ad.
        interstitialAd.setAdListener(new InterstitialAdListener() {
            // On error the Facebook side falls back to a native ad, and fbResponseFlag stays true,
            // so showFBAds goes on to the native branch.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                loadNativeIntertitialAd(context);
            }

            @Override
            public void onAdLoaded(final Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback

                Allvalue.adCloseCount=Allvalue.adCloseCount+1;
                Log.e("sasa","ssa"+Allvalue.adCloseCount);
                // A new instance reloads the Facebook interstitial, because showFBAds cleared
                // fbResponseFlag before showing it; AdMob reloads only if responseFlag is clear
                // too.
                new IntertitialAdsnew(context);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
        });

        interstitialAd.loadAd();
    }

    /**
     * Only loads the native ad into the static nativeAd; showNativeIntertitialAd shows it later
     * and checks isAdLoaded first. Both the Facebook error and the AdMob failure call this, so it
     * can run twice.
     */
    private void loadNativeIntertitialAd(final Context context) {
        final Dialog fbDialog = new Dialog(context, R.style.FullScreenDialogStyle);
        LayoutInflater factory = LayoutInflater.from(context);
        final View vc = factory.inflate(R.layout.fbnativeadslayout, null);
        fbDialog.setContentView(vc);
        nativeAd = new NativeAd(context, Allvalue.BG_Native_KEY);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                fbNative = true;
                // fbNative is set before the StartApp load begins, so startAppIntertitial is
                // assigned whenever a show path finds fbNative true.
                startAppIntertitials();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        fbDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    fbDialog.dismiss();
                }
                return false;
            }
        });
        // Request an ad
        nativeAd.loadAd();
    }

    /**
     * Builds and shows a fresh static fbDialog only when nativeAd has loaded; if it has not,
     * nothing appears and the flag the caller cleared stays cleared.
     */
    private void showNativeIntertitialAd(final Context context) {
        fbDialog = new Dialog(context, R.style.FullScreenDialogStyle);
        LayoutInflater factory = LayoutInflater.from(context);
        final View vc = factory.inflate(R.layout.adsconfig, null);
        fbDialog.setContentView(vc);
        NativeAdLayout nativeAdLayout = vc.findViewById(R.id.native_ad_container);


        if (nativeAd != null && nativeAd.isAdLoaded()) {
            // Unregister last ad
            nativeAd.unregisterView();
            // Add the Ad view into the ad container.
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflate the Ad view.
            adView = (LinearLayout) inflater.inflate(
                    R.layout.fbnativeadslayout,
                    nativeAdLayout,
                    false);
            nativeAdLayout.addView(adView);
            // Add the AdOptionsView
            LinearLayout adChoicesContainer =
                    adView.findViewById(R.id.ad_choices_container);
            AdOptionsView adOptionsView =
                    new AdOptionsView(context, nativeAd, nativeAdLayout);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);
            // Create native UI using the ad metadata.
            AdIconView nativeAdIcon =
                    adView.findViewById(R.id.native_ad_icon);
            TextView nativeAdTitle =
                    adView.findViewById(R.id.native_ad_title);
            MediaView nativeAdMedia =
                    adView.findViewById(R.id.native_ad_media);
            TextView nativeAdSocialContext =
                    adView.findViewById(R.id.native_ad_social_context);
            TextView nativeAdBody =
                    adView.findViewById(R.id.native_ad_body);
            TextView sponsoredLabel =
                    adView.findViewById(R.id.native_ad_sponsored_label);
            Button nativeAdCallToAction =
                    adView.findViewById(R.id.native_ad_call_to_action);
            ImageView closeImg = adView.findViewById(R.id.imgFbClose);

            // Set the Text.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdBody.setText(nativeAd.getAdBodyText());
            nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
            nativeAdCallToAction.setVisibility(
                    nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
            // Create a list of clickable views
            List<View> clickableViews = new ArrayList<>();
            // Only the title and the call-to-action button take clicks; the media and icon views
            // are passed separately.
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdCallToAction);
            // Register the Title and CTA button to listen for clicks.
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
            // The close image and Back on key-up both count one close and dismiss the dialog.
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Allvalue.adCloseCount=Allvalue.adCloseCount+1;
                    fbDialog.dismiss();
                }
            });


            fbDialog.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK
                            && event.getAction() == KeyEvent.ACTION_UP) {
                        Allvalue.adCloseCount=Allvalue.adCloseCount+1;
                        fbDialog.dismiss();
                    }
                    return false;
                }
            });
            fbDialog.show();

        }
    }

    /**
     * Shows a progress dialog, then after 2000 ms walks the Facebook chain: the loaded
     * interstitial, then the native dialog unless its load failed, then StartApp unless its load
     * failed, then the house ad. If fbResponseFlag is already false when the delay ends, no ad is
     * shown.
     */
    public void showFBAds(final Context context) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading Ads...");
        progressDialog.show();
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Any exception from dismiss is ignored, so the ad step still runs.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {

                }
                if (fbResponseFlag) {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        fbResponseFlag = false;
                        interstitialAd.show();
                    } else {
                        if (!fbNative) {
                            fbResponseFlag = false;
                            showNativeIntertitialAd(context);
                        } else if (!startAppFlag) {
                            startAppIntertitial.showAd(new AdDisplayListener() {
                                @Override
                                public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                                    Log.e("Start", "adHidden");
                                    fbResponseFlag = false;
                                    Allvalue.adCloseCount= Allvalue.adCloseCount+1;
                                    Log.e("logstarr",""+Allvalue.adCloseCount);
                                }

                                @Override
                                public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                    Log.e("Start", "adDisplayed");
                                }

                                @Override
                                public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                                    Log.e("Start", "adClicked");
                                }

                                @Override
                                public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                                    Log.e("Start", "adNotDisplayed");
                                    fbResponseFlag = false;
                                }
                            });
                        } else {
                            // The house ad branch clears the flag first; with no database records
                            // nothing is shown.
                            fbResponseFlag = false;
                            OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(context);
                            if (db.getRecordFoundOrNot() != 0) {
                                final D08InterstitialAds interstitialAds = new D08InterstitialAds(context);
                                interstitialAds.setCanceledOnTouchOutside(false);
                                interstitialAds.setAnimationEnable(true);
                                // Closing the house ad, with its close control or Back, only
                                // dismisses it and adds nothing to adCloseCount.
                                interstitialAds.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {
                                    @Override
                                    public void onClick() {
                                        interstitialAds.dismiss();
                                    }
                                });

                                interstitialAds.setOnKeyListener(new Dialog.OnKeyListener() {
                                    @Override
                                    public boolean onKey(DialogInterface arg0, int keyCode,
                                                         KeyEvent event) {
                                        if (keyCode == KeyEvent.KEYCODE_BACK
                                                && event.getAction() == KeyEvent.ACTION_UP) {
                                            interstitialAds.dismiss();
                                        }
                                        return false;
                                    }
                                });
                                interstitialAds.show();
                            }
                        }
                    }
                }


            }

        };
        // The steps above run through this Handler after the progress dialog has shown for two
        // seconds.
        handler.postDelayed(runnable, 2000);

    }


    /**
     * Replaces the static StartApp ad and loads it. A successful load only logs, and only a
     * failure sets startAppFlag, so the show paths still try this ad while its load is pending.
     */
    public void startAppIntertitials() {
        startAppIntertitial = new StartAppAd(context);

        startAppIntertitial.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Startloadd", "onReceiveAd");
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "onFailedToReceiveAd");
                startAppFlag = true;
            }
        });
    }

    /**
     * Builds a new static AdMob interstitial and requests it, naming the test device from
     * Allvalue.
     */
    public void displayAdMobInAd() {
        try {
            interstitial = new InterstitialAd(context);
            interstitial.setAdUnitId(Allvalue.AM_INTERTITIAL);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("AM", "Add Loaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.e("sasa","faildadintr");
                    // An AdMob failure also falls back to the native ad, replacing any nativeAd
                    // the Facebook side loaded.
                    loadNativeIntertitialAd(context);

                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();

                    // Unlike the Facebook dismiss, this does not construct a new instance, so
                    // AdMob reloads only when a caller constructs one after responseFlag was
                    // cleared.
                    Allvalue.adCloseCount=Allvalue.adCloseCount+1;
                    Log.e("sasa","ssa"+Allvalue.adCloseCount);
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AdRequest adRequest = new AdRequest.Builder().addTestDevice(Allvalue.TestDeviceG).build();
        interstitial.loadAd(adRequest);
    }

    /**
     * Shows the static startAppAd and counts one close when it is hidden.
     */
    public void StartAppShowAds() {
        startAppAd.showAd(new AdDisplayListener() {

            @Override
            public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adHidden");

                Log.e("sasas1",""+Allvalue.adCloseCount);
                Allvalue.adCloseCount=Allvalue.adCloseCount+1;
            }

            @Override
            public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adDisplayed");
            }

            @Override
            public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adClicked");
            }

            @Override
            public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                Log.e("Start", "adNotDisplayed");

            }
        });
    }

    /**
     * AdMob-side chain, run at once without a delay: the loaded AdMob interstitial, then the
     * native dialog, then StartApp, then the house ad. Nothing happens while responseFlag is
     * false.
     */
    public void showAd(final Context context) {
        if (responseFlag) {
            if (interstitial != null && interstitial.isLoaded()) {
                responseFlag = false;
                interstitial.show();

            } else {
                // The native branch clears fbResponseFlag rather than responseFlag, so the next
                // constructor reloads Facebook but not AdMob.
                if (!fbNative) {
                    fbResponseFlag = false;
                    showNativeIntertitialAd(context);
                } else if (!startAppgmFlag) {
                    responseFlag = false;
                    startAppIntertitial.showAd(new AdDisplayListener() {
                        @Override
                        public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                            Log.e("Start", "adHidden");
                            fbResponseFlag = false;
                            Log.e("sasas",""+Allvalue.adCloseCount);
                            Allvalue.adCloseCount=Allvalue.adCloseCount+1;

                        }

                        @Override
                        public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                            Log.e("Start", "adDisplayed");
                        }

                        @Override
                        public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                            Log.e("Start", "adClicked");
                        }

                        @Override
                        public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                            Log.e("Start", "adNotDisplayed");
                            fbResponseFlag = false;
                        }
                    });
                } else {
                    // The house ad branch leaves responseFlag set, so the next showAd walks the
                    // chain again.
                    OurAppDatabaseAdapter db = new OurAppDatabaseAdapter(context);
                    if (db.getRecordFoundOrNot() != 0) {
                        final D08InterstitialAds interstitialAds = new D08InterstitialAds(context);
                        interstitialAds.setCanceledOnTouchOutside(false);
                        interstitialAds.setAnimationEnable(true);
                        interstitialAds.setOnCloseListener(new InterstitialAdsListener.OnCloseListener() {
                            @Override
                            public void onClick() {
                                interstitialAds.dismiss();
                            }
                        });

                        interstitialAds.setOnKeyListener(new Dialog.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface arg0, int keyCode,
                                                 KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK
                                        && event.getAction() == KeyEvent.ACTION_UP) {
                                    interstitialAds.dismiss();
                                }
                                return false;
                            }
                        });
                        interstitialAds.show();
                    }
                }
            }
        }


    }


}
