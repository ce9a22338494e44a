/*
 * Loads one Facebook native ad per screen and, once it arrives, builds its view into the given
 * frame and hides the screen's placeholder image. Loading is asynchronous: the constructor only
 * starts it, and all the visible work happens later in the listener's onAdLoaded. The static
 * showAd does the layout building and is shared with SmallNativeAdds, which passes a banner ad
 * instead. On error nothing on screen changes.
 */
package com.brilevel.fakevideo.AdConfig;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilevel.fakevideo.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Facebook native ad in a screen's frame. Until an ad loads the frame stays empty and the
 * screen's image shows in its place.
 */
public class Nativeads {
    /**
     * Held in a field so the listener, created before loading finishes, registers the same ad
     * object it was attached to.
     */
    private NativeAd nativeAd;

    public Nativeads(final Activity activity, final FrameLayout frameLayout, final ImageView imageView) {
        nativeAd = new NativeAd(activity, Allvalue.BG_Native_KEY);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // No ad: the image keeps showing.
            }

            @Override
            public void onAdLoaded(Ad ad) {
                List<View> clickableViews = new ArrayList<>();
                LinearLayout adView = showAd(activity, nativeAd, frameLayout, clickableViews);
                // The placeholder is hidden only after the frame has content, so the screen is
                // never left with both empty.
                imageView.setVisibility(View.GONE);
                // Hands the SDK the root view, the media and icon views from the inflated layout,
                // and the title and button that showAd collected, so taps on those reach the ad.
                nativeAd.registerViewForInteraction(adView, adView.findViewById(R.id.native_ad_media),
                        adView.findViewById(R.id.native_ad_icon), clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Fills the frame with a loaded ad from R.layout.fbnativeadslayout, as IntertitialAdsnew fills
     * its dialog. The title and call-to-action go into clickableViews.
     */
    static LinearLayout showAd(Activity activity, NativeAdBase ad, FrameLayout frameLayout, List<View> clickableViews) {
        NativeAdLayout nativeAdLayout = new NativeAdLayout(activity);
        // Inflated without attaching so the layout keeps its own parameters, then added to the
        // NativeAdLayout wrapper by hand.
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fbnativeadslayout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // Index 0 puts the ad-choices control before anything already in its container.
        adChoicesContainer.addView(new AdOptionsView(activity, ad, nativeAdLayout), 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        nativeAdTitle.setText(ad.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(ad.getAdBodyText());
        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(ad.getAdSocialContext());
        ((TextView) adView.findViewById(R.id.native_ad_sponsored_label)).setText(ad.getSponsoredTranslation());
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // The close control belongs to the dialog form of this layout.
        adView.findViewById(R.id.imgFbClose).setVisibility(View.GONE);
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Clearing first means a later load replaces the earlier ad instead of stacking beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(nativeAdLayout);
        return adView;
    }
}
