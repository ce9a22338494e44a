/*
 * Base for the app's Robolectric tests. Before each test it puts the ad classes' static flags and
 * counters back to their starting values and sets one house-ad record. It also offers helpers to
 * build activities with contact extras, read started intents, advance the main looper and click
 * views.
 */
package com.brilevel.fakevideo;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.brilevel.fakevideo.AdConfig.Allvalue;
import com.brilevel.fakevideo.AdConfig.BackPressIntertitialAds;
import com.brilevel.fakevideo.AdConfig.IntertitialAdsnew;
import com.brilevel.fakevideo.DataBase.DatabaseHandler;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test in a fresh app: the ad code's static state back at its start, one house-ad
 * record, online.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected Application app;

    @Before
    public void resetAppState() {
        app = RuntimeEnvironment.getApplication();
        // Static fields outlive any one activity, so without this reset one test's ad state would
        // carry into the next.
        IntertitialAdsnew.fbResponseFlag = false;
        IntertitialAdsnew.fbNative = false;
        IntertitialAdsnew.responseFlag = false;
        IntertitialAdsnew.startAppFlag = false;
        Allvalue.adCloseCount = 0;
        BackPressIntertitialAds.count = 0;
        OurAppDatabaseAdapter.records = 1;
    }

    protected <T extends Activity> T setup(Class<T> activity) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // listeners are set when it returns.
        return Robolectric.buildActivity(activity).setup().get();
    }

    protected <T extends Activity> T setup(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The screen a saved contact opens with, as the lists hand it on. */
    protected Intent contactIntent(Class<?> screen, String name, String number, String videoPath) {
        // The same three keys the call screens and the database use, so a test can open any
        // contact screen as a list would.
        return new Intent(app, screen).putExtra(DatabaseHandler.name, name)
                .putExtra(DatabaseHandler.number, number).putExtra("videoPath", videoPath);
    }

    protected Intent nextStarted() {
        // Each call removes one intent from Robolectric's record of started activities, oldest
        // first, and gives null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    protected Intent assertStarted(Class<?> screen) {
        Intent intent = nextStarted();
        // Fails with a NullPointerException rather than an assertion if nothing was started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static void idle(long millis) {
        // Advances the paused main looper's clock, running every task that falls due; idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(0);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
