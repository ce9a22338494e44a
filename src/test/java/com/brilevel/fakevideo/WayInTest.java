/*
 * Robolectric tests for the way into the app: the two-page guide and its first-launch flag, the
 * timed splash, the landing grid of store tiles from the moreapp library, and the three-button
 * menu. Each test builds its activity through AppTestBase's setup. It then drives the activity by
 * clicks, pager moves or back presses and checks the Intent started next. The landing test without
 * house records first sets the static OurAppDatabaseAdapter.records to 0. That value lives in
 * shared static state, not in the activity.
 */
package com.brilevel.fakevideo;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.brilevel.fakevideo.Activity.AddContactActivity;
import com.brilevel.fakevideo.Activity.FirstSkipActivity;
import com.brilevel.fakevideo.Activity.GuideLinesActivity;
import com.brilevel.fakevideo.Activity.InstantCall;
import com.brilevel.fakevideo.Activity.ScheduleCall;
import com.brilevel.fakevideo.Activity.SplashActivity;
import com.brilevel.fakevideo.Activity.TopPageActivity;
import com.prelax.moreapp.SelectDesignActivity;
import com.prelax.moreapp.SkipDesigns.Skip08DesignActivity;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;
import com.prelax.moreapp.utils.CommonArray;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 1 to 4: the guide, the splash, the landing grid and the main menu. */
public class WayInTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheGuideUntilSkipStoresTheFlag() {
        GuideLinesActivity guide = setup(GuideLinesActivity.class);
        ViewPager pager = guide.findViewById(R.id.pager);
        View done = guide.findViewById(R.id.txt_done);
        // At start the indicator shows the first of two dots filled, and "done" is hidden.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(Arrays.asList(Paint.Style.FILL, Paint.Style.STROKE), dots(guide.findViewById(R.id.indicator)));
        assertEquals(View.INVISIBLE, done.getVisibility());

        // Moving to the last page shows "done" and moves the filled dot to the second place.
        pager.setCurrentItem(1);
        assertEquals(View.VISIBLE, done.getVisibility());
        assertEquals(Arrays.asList(Paint.Style.STROKE, Paint.Style.FILL), dots(guide.findViewById(R.id.indicator)));

        click(guide, R.id.txt_skip);
        assertStarted(SplashActivity.class);
        assertTrue(guide.isFinishing());
        // The default of true makes the check fail if the key was never written.
        assertFalse(app.getSharedPreferences("MYPREF", 0).getBoolean("isFirstTime", true));

        // With the flag stored, a second launch goes straight to the splash and finishes without
        // showing the guide.
        GuideLinesActivity again = setup(GuideLinesActivity.class);
        assertStarted(SplashActivity.class);
        assertTrue(again.isFinishing());
    }

    /** The indicator's dots as drawn, filled or ring. */
    private static List<Paint.Style> dots(View indicator) {
        final List<Paint.Style> dots = new ArrayList<>();
        // The Canvas subclass only overrides drawCircle, so each dot the indicator draws adds its
        // paint style in draw order.
        indicator.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                dots.add(paint.getStyle());
            }
        });
        return dots;
    }

    @Test
    public void splashOpensTheLandingGridAfterItsWait() {
        SplashActivity splash = setup(SplashActivity.class);
        // Nothing starts before the wait; the landing screen only opens after idle(2000).
        assertNull(nextStarted());
        idle(2000);
        assertStarted(FirstSkipActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void landingTilesOpenTheirOwnStorePagesAndSkipLeadsToTheMenu() {
        FirstSkipActivity landing = setup(FirstSkipActivity.class);
        RecyclerView grid = landing.findViewById(R.id.recyclerView);
        // Tile 29 tested below is the last of these 30.
        assertEquals(30, grid.getAdapter().getItemCount());
        assertTileOpens(grid, 3, "Whatscan : QR Scan", "com.example.whatscan");
        assertTileOpens(grid, 29, "Portrait Mode Camera", "com.example.portraitmode");

        click(landing, R.id.skip);
        assertStarted(TopPageActivity.class);
        // A second skip control, found by the library's SKIP_ID, also leads to the menu.
        click(landing, Skip08DesignActivity.SKIP_ID);
        assertStarted(TopPageActivity.class);

        // Back does not close the landing screen here. It opens the library's design screen and
        // sets CommonArray.DesignType to "ExitApp".
        landing.onBackPressed();
        assertStarted(SelectDesignActivity.class);
        assertEquals("ExitApp", CommonArray.DesignType);
        assertFalse(landing.isFinishing());
    }

    /**
     * The adapter is used raw, with view type 0, so bindViewHolder needs the unchecked
     * suppression.
     */
    @SuppressWarnings("unchecked")
    private void assertTileOpens(RecyclerView grid, int position, String name, String packageName) {
        RecyclerView.Adapter adapter = grid.getAdapter();
        RecyclerView.ViewHolder tile = adapter.createViewHolder(grid, 0);
        adapter.bindViewHolder(tile, position);
        assertEquals(name, ((TextView) tile.itemView.findViewById(R.id.name)).getText().toString());
        tile.itemView.performClick();
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Only the package id at the end of the store link is checked, not the host or scheme.
        assertTrue(store.getDataString().endsWith("?id=" + packageName));
    }

    @Test
    public void landingWithoutHouseRecordsPassesStraightOnAndBackCloses() {
        // With no records, setup goes straight to the menu, no skip control is laid out, and back
        // simply finishes the activity.
        OurAppDatabaseAdapter.records = 0;
        FirstSkipActivity landing = setup(FirstSkipActivity.class);
        assertStarted(TopPageActivity.class);
        assertNull(landing.findViewById(Skip08DesignActivity.SKIP_ID));
        landing.onBackPressed();
        assertTrue(landing.isFinishing());
    }

    @Test
    public void menuOpensItsThreeScreens() {
        TopPageActivity menu = setup(TopPageActivity.class);
        click(menu, R.id.addContact);
        assertStarted(AddContactActivity.class);
        click(menu, R.id.instantCall);
        assertStarted(InstantCall.class);
        click(menu, R.id.scheduleCall);
        assertStarted(ScheduleCall.class);
    }
}
