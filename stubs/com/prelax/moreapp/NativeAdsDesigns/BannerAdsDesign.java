// Stand-in for the house-ad library's banner design: a plain house banner built in code, tagged
// so it can be found.
package com.prelax.moreapp.NativeAdsDesigns;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class BannerAdsDesign {

    public static final String BANNER_TAG = "HouseBanner";

    public View BannerAdsDesign(Context context) {
        TextView banner = new TextView(context);
        banner.setText("House banner");
        banner.setGravity(Gravity.CENTER);
        banner.setTextColor(Color.WHITE);
        banner.setBackgroundColor(Color.rgb(255, 152, 0));
        banner.setTag(BANNER_TAG);
        return banner;
    }
}
