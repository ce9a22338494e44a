/*
 * Robolectric tests of the ad flow on the app's screens, each starting from AppTestBase's reset
 * state. They check the banner and native frames after a screen opens, the interstitial that
 * appears two seconds later, and what Back does online with a house-ad record, online with none,
 * and offline.
 */
package com.brilevel.fakevideo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import com.brilevel.fakevideo.Activity.ActivitySet_Schedule;
import com.brilevel.fakevideo.Activity.AddContactActivity;
import com.brilevel.fakevideo.Activity.InstantCall;
import com.brilevel.fakevideo.Activity.ScheduleCall;
import com.brilevel.fakevideo.Activity.SecondsActivity;
import com.prelax.moreapp.InterstitialAdsDesign.D08InterstitialAds;
import com.prelax.moreapp.NativeAdsDesigns.BannerAdsDesign;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 11: with no network ad ever filling, each waterfall ends in the house ads. */
public class AdsTest extends AppTestBase {

    @Test
    public void entryInterstitialBannerAndNativeAdEndInTheHouseAds() {
        InstantCall screen = setup(InstantCall.class);
        ViewGroup banner = screen.findViewById(R.id.banner_container);
        // The banner container holds exactly one child, the house banner design found by its tag.
        assertEquals(1, banner.getChildCount());
        assertEquals(BannerAdsDesign.BANNER_TAG, banner.getChildAt(0).getTag());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.imgbanner).getVisibility());
        // No view was put into the native frame.
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.frameadss)).getChildCount());

        // Nothing shows as the screen opens; after 2000 ms of looper time the house interstitial
        // is up.
        assertFalse(ShadowDialog.getLatestDialog() instanceof D08InterstitialAds);
        idle(2000);
        Dialog house = ShadowDialog.getLatestDialog();
        assertTrue(house instanceof D08InterstitialAds);
        assertTrue(house.isShowing());
        // Closing this entry dialog leaves the screen open, unlike the back-press dialog below.
        house.findViewById(D08InterstitialAds.CLOSE_ID).performClick();
        assertFalse(house.isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backOnlineShowsTheHouseInterstitialAndClosingItClosesTheScreenOrWithNoneClosesAtOnce() {
        List<Class<? extends Activity>> screens = Arrays.asList(InstantCall.class, ScheduleCall.class,
                SecondsActivity.class, ActivitySet_Schedule.class, AddContactActivity.class);
        for (Class<? extends Activity> screenClass : screens) {
            Activity screen = setup(screenClass);
            // Back does not finish at once while the house dialog is open; only its close button
            // then finishes the screen.
            screen.onBackPressed();
            Dialog house = ShadowDialog.getLatestDialog();
            assertTrue(screenClass.getSimpleName(), house instanceof D08InterstitialAds && house.isShowing());
            assertFalse(screen.isFinishing());
            house.findViewById(D08InterstitialAds.CLOSE_ID).performClick();
            assertTrue(screenClass.getSimpleName(), screen.isFinishing());
        }
        // Both of showAd's branches again: the first screen takes the third load's, the rest not.
        OurAppDatabaseAdapter.records = 0;
        // With no house-ad records left, Back finishes each screen immediately.
        for (Class<? extends Activity> screenClass : screens) {
            Activity screen = setup(screenClass);
            screen.onBackPressed();
            assertTrue(screenClass.getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void backOfflineClosesTheScreenAtOnce() {
        // With no active network, ConnectionDetector reports offline, and Back then finishes the
        // screen at once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        InstantCall screen = setup(InstantCall.class);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
