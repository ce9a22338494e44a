/*
 * Robolectric tests of setting a call by seconds or by clock time, the alarm that fires it,
 * deleting a contact from a call screen, and the call screen itself. Alarms are read and fired
 * through Robolectric's alarm manager shadow. Each firing is checked to open VideoCallActivity
 * with the intended contact's three extras.
 */
package com.brilevel.fakevideo;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.brilevel.fakevideo.Activity.ActivitySet_Schedule;
import com.brilevel.fakevideo.Activity.InstantCall;
import com.brilevel.fakevideo.Activity.ScheduleCall;
import com.brilevel.fakevideo.Activity.SecondsActivity;
import com.brilevel.fakevideo.Activity.VideoCallActivity;
import com.brilevel.fakevideo.DataBase.DatabaseHandler;
import com.brilevel.fakevideo.DataBase.RowItems;
import com.brilevel.fakevideo.Receiver.MyBroadcastReceiver;
import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7, 9 and 10: setting the call in some seconds or at a time, and the call itself. */
public class CallTest extends AppTestBase {

    @Test
    public void secondsSetsTheAlarmAtThePickedSecondsAndItRingsWithTheContact() {
        // The intent carries Ann's name, number and video path as the contact list would hand them
        // on.
        SecondsActivity seconds = setup(SecondsActivity.class, contactIntent(SecondsActivity.class, "Ann", "555", "/videos/ann.mp4"));
        HoloCircleSeekBar picker = seconds.findViewById(R.id.seekBar1);
        // A quarter turn from the top is 25 of the picker's 100.
        touch(picker, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, 0);
        touch(picker, MotionEvent.ACTION_MOVE, picker.getWidth(), picker.getHeight() / 2f);
        touch(picker, MotionEvent.ACTION_UP, picker.getWidth(), picker.getHeight() / 2f);
        // After a full down, move and up drag the screen is expected to show 27 seconds.
        assertEquals("27", text(seconds, R.id.sec));

        long before = System.currentTimeMillis();
        // Saving sends the user to the home screen and finishes this one.
        click(seconds, R.id.save);
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(seconds.isFinishing());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // The alarm must be due 27000 ms after the click.
        assertSetIn(27000, before, alarm);
        assertRingsFromAnn(alarm);
    }

    private static void touch(View view, int action, float x, float y) {
        // One synthetic touch at (x, y), with down time and event time both now and no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    @Test
    public void aCallSetBeforeThePickerMovesRingsInTwoSecondsAsItsOwnContactNotAnEarlierOne() {
        // Bob's call is saved first so the test can tell whether Ann's alarm carries her own
        // extras or left-over ones.
        click(setup(SecondsActivity.class, contactIntent(SecondsActivity.class, "Bob", "777", "/videos/bob.mp4")), R.id.save);
        nextStarted();
        SecondsActivity seconds = setup(SecondsActivity.class, contactIntent(SecondsActivity.class, "Ann", "555", "/videos/ann.mp4"));
        long before = System.currentTimeMillis();
        click(seconds, R.id.save);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // With the picker untouched the call is due in 2000 ms.
        assertSetIn(2000, before, alarm);
        assertRingsFromAnn(alarm);
    }

    /** The alarm is due the given time after the click, which came after before. */
    private static void assertSetIn(long millis, long before, ShadowAlarmManager.ScheduledAlarm alarm) {
        // The click happened between before and now, so the delay measured from before lies
        // between millis and millis plus that gap: before 1000, click at 1004, due at 28004 and
        // now 1010 give 27004, inside 27000 to 27010.
        long delay = alarm.triggerAtTime - before;
        assertTrue(delay >= millis && delay <= millis + System.currentTimeMillis() - before);
    }

    @Test
    public void scheduleSetsTheAlarmAtThePickedMinuteAndItRingsWithItsContactNotAnEarlierOne() {
        click(setup(SecondsActivity.class, contactIntent(SecondsActivity.class, "Bob", "777", "/videos/bob.mp4")), R.id.save);
        nextStarted();
        ActivitySet_Schedule schedule = setup(ActivitySet_Schedule.class, contactIntent(ActivitySet_Schedule.class, "Ann", "555", "/videos/ann.mp4"));
        // Opens the time picker, then sets 21:30 and confirms through its positive button as a
        // user would.
        click(schedule, R.id.timeBtn);
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(21, 30);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs anything the confirmation posted before Video Call is pressed.
        idle(0);

        click(schedule, R.id.videoCall);
        assertTrue(nextStarted().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(schedule.isFinishing());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        // The due time is read back in the default time zone and must be 21:30 exactly, with
        // seconds and milliseconds zero.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(0, at.get(Calendar.SECOND));
        assertEquals(0, at.get(Calendar.MILLISECOND));
        assertRingsFromAnn(alarm);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    private void assertRingsFromAnn(ShadowAlarmManager.ScheduledAlarm alarm) {
        // Firing delivers the alarm's intent; idle(0) lets that delivery run and start the call
        // screen.
        alarms().fireAlarm(alarm);
        idle(0);
        Intent call = assertStarted(VideoCallActivity.class);
        assertEquals("Ann", call.getStringExtra(DatabaseHandler.name));
        assertEquals("555", call.getStringExtra(DatabaseHandler.number));
        assertEquals("/videos/ann.mp4", call.getStringExtra("videoPath"));
    }

    @Test
    public void deleteOnEitherCallScreenRemovesTheContactAndReopensItsList() {
        // Two contacts are stored so the test can check that only the matching one is removed.
        DatabaseHandler db = new DatabaseHandler(app);
        db.insertData(new RowItems("Ann", "555", "/videos/ann.mp4"));
        db.insertData(new RowItems("Bob", "777", "/videos/bob.mp4"));
        // deleteEntry matches on number and name only, so no video path is given.
        click(setup(SecondsActivity.class, contactIntent(SecondsActivity.class, "Ann", "555", null)), R.id.delete);
        // Deleting from the seconds screen reopens the instant-call list; from the schedule screen
        // it reopens the schedule list.
        assertStarted(InstantCall.class);
        List<RowItems> rows = db.loadAll();
        assertEquals(1, rows.size());
        assertEquals("Bob", rows.get(0).getName());

        click(setup(ActivitySet_Schedule.class, contactIntent(ActivitySet_Schedule.class, "Bob", "777", null)), R.id.delete);
        assertStarted(ScheduleCall.class);
        assertTrue(db.loadAll().isEmpty());
    }

    @Test
    public void theAlarmOpensTheCallScreenWhoseAnswerPlaysTheContactsVideo() {
        // contactIntent names the receiver class, so this broadcast goes straight to
        // MyBroadcastReceiver, whose onReceive copies every extra into the call intent.
        app.sendBroadcast(contactIntent(MyBroadcastReceiver.class, "Ann", "555", "/videos/ann.mp4").putExtra("call", true));
        idle(0);
        Intent call = assertStarted(VideoCallActivity.class);
        // The receiver's context is not an activity, so starting a screen from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((call.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        VideoCallActivity screen = setup(VideoCallActivity.class, call);
        assertEquals("Ann", text(screen, R.id.callName));
        assertEquals("555", text(screen, R.id.callNumber));
        VideoView video = screen.findViewById(R.id.videoView);
        // The video stays hidden until Answer is tapped.
        assertEquals(View.GONE, video.getVisibility());
        click(screen, R.id.answer);
        assertEquals(View.VISIBLE, video.getVisibility());
        // Answer makes the view visible, hands it the path from the extras and starts playback,
        // which the shadow records as START.
        assertEquals("/videos/ann.mp4", shadowOf(video).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        click(screen, R.id.decline);
        // Decline finishes the screen.
        assertTrue(screen.isFinishing());
    }
}
