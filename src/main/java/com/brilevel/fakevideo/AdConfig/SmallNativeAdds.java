/*
 * Loads a Facebook native banner ad and, once it loads, reuses Nativeads.showAd to fill the frame
 * with the same layout, then trims that layout for a banner. On error the frame's content is left
 * as it was.
 */
package com.brilevel.fakevideo.AdConfig;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.brilevel.fakevideo.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook native banner ad in a frame; the frame stays empty until an ad loads.
 */
public class SmallNativeAdds {

    public static void NativeBannerAdd(final Activity activity, final FrameLayout frameLayout) {
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(activity, Allvalue.BG_Native_Banner);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                List<View> clickableViews = new ArrayList<>();
                LinearLayout adView = Nativeads.showAd(activity, nativeBannerAd, frameLayout, clickableViews);
                // A banner ad has no media to fill, so the shared layout's media slot is hidden
                // and only the icon is registered below.
                adView.findViewById(R.id.native_ad_media).setVisibility(View.GONE);
                nativeBannerAd.registerViewForInteraction(adView, adView.findViewById(R.id.native_ad_icon), clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeBannerAd.loadAd();
    }
}
