/*
 * Robolectric tests for adding a contact, for the InstantCall and ScheduleCall lists, and for
 * DatabaseHandler's delete. The add tests pick a video through a faked content-resolver cursor.
 * The copy that follows runs on AsyncTask.SERIAL_EXECUTOR, so each test controls when it runs by
 * queueing its own tasks on that same serial executor. The list tests fill the database first, so
 * each screen opens with rows already present, and then check the extras of the Intent that a row
 * tap starts.
 */
package com.brilevel.fakevideo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brilevel.fakevideo.Activity.ActivitySet_Schedule;
import com.brilevel.fakevideo.Activity.AddContactActivity;
import com.brilevel.fakevideo.Activity.InstantCall;
import com.brilevel.fakevideo.Activity.ScheduleCall;
import com.brilevel.fakevideo.Activity.SecondsActivity;
import com.brilevel.fakevideo.DataBase.DatabaseHandler;
import com.brilevel.fakevideo.DataBase.RowItems;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 5, 6 and 8: adding a contact and the two lists, and the storage they rest on. */
public class ContactsTest extends AppTestBase {

    @Test
    public void addContactCopiesThePickedVideoSavesTheRowAndOpensInstantCall() throws Exception {
        File picked = File.createTempFile("picked", ".mp4");
        FileUtils.writeStringToFile(picked, "frames", StandardCharsets.UTF_8);
        AddContactActivity add = setup(AddContactActivity.class);
        ((EditText) add.findViewById(R.id.nameEdit)).setText("Ann");
        ((EditText) add.findViewById(R.id.phoneEdit)).setText("555");
        // A slow copy: the pick must come back before the copy has run.
        CountDownLatch copyMayRun = new CountDownLatch(1);
        // SERIAL_EXECUTOR runs one task at a time, in queue order. This task blocks it until the
        // latch opens, so a copy queued by the pick waits behind it.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                copyMayRun.await();
            } catch (InterruptedException e) {
                // This runs on the executor's thread, so an interrupt surfaces there and not in
                // the test method.
                throw new AssertionError(e);
            }
        });
        pickVideo(add, picked.getPath());
        // No toast yet means the picker result was handled while the copy was still held back.
        assertNull(ShadowToast.getTextOfLatestToast());
        copyMayRun.countDown();
        awaitCopy();
        assertEquals("New Video Added..", ShadowToast.getTextOfLatestToast());

        click(add, R.id.save);
        assertStarted(InstantCall.class);
        List<RowItems> rows = new DatabaseHandler(app).loadAll();
        assertEquals(1, rows.size());
        assertEquals("Ann", rows.get(0).getName());
        assertEquals("555", rows.get(0).getNumber());
        File copy = new File(rows.get(0).getVideoPath());
        // The saved path points at the copy in the "Fake Video Call" folder of external storage,
        // not at the picked file.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Fake Video Call"), copy.getParentFile());
        assertEquals("frames", FileUtils.readFileToString(copy, StandardCharsets.UTF_8));
    }

    @Test
    public void saveStopsAtTheFirstMissingFieldWithItsToastAndAFailedCopyIsNoVideo() throws Exception {
        AddContactActivity add = setup(AddContactActivity.class);
        click(add, R.id.save);
        assertEquals("Please Add Name!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.nameEdit)).setText("Ann");
        click(add, R.id.save);
        assertEquals("Please Add Number!", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.phoneEdit)).setText("555");
        click(add, R.id.save);
        assertEquals("Please Add Video!", ShadowToast.getTextOfLatestToast());
        // This file was never written, so the copy fails, and the next save must still ask for a
        // video.
        pickVideo(add, new File(app.getFilesDir(), "gone.mp4").getPath());
        awaitCopy();
        click(add, R.id.save);
        assertEquals("Please Add Video!", ShadowToast.getTextOfLatestToast());
        // The picker Intent was already taken inside pickVideo, so null here means that no save
        // started a screen.
        assertNull(nextStarted());
        assertTrue(new DatabaseHandler(app).loadAll().isEmpty());
    }

    /**
     * The Uri only has to match between setCursor and the result data. The cursor's single DATA
     * cell carries the file path the activity reads.
     */
    private void pickVideo(AddContactActivity add, String path) {
        Uri uri = Uri.parse("content://picker.videos/7");
        RoboCursor media = new RoboCursor();
        media.setColumnNames(Collections.singletonList(MediaStore.Video.Media.DATA));
        media.setResults(new Object[][]{{path}});
        shadowOf(app.getContentResolver()).setCursor(uri, media);
        click(add, R.id.imgaddvideo);
        // The result answers the Intent that the add-video click started, which nextStarted hands
        // over.
        shadowOf(add).receiveResult(nextStarted(), Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Waits for the copy that the pick handed to AsyncTask, then runs what it posted back. */
    private static void awaitCopy() throws Exception {
        // This empty task is queued behind any copy, so get returns only after the copy has
        // finished. The 10 s limit fails the test instead of hanging it.
        FutureTask<Void> done = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(done);
        done.get(10, TimeUnit.SECONDS);
        idle(0);
    }

    @Test
    public void instantCallListsTheContactsAndATapOpensSecondsWithThatRow() {
        Intent opened = tapSecondRow(setupWithTwoContacts(InstantCall.class));
        assertEquals(SecondsActivity.class.getName(), opened.getComponent().getClassName());
        assertHandsOnBob(opened);
    }

    @Test
    public void scheduleCallListsTheContactsAndATapOpensTheScheduleWithThatRow() {
        Intent opened = tapSecondRow(setupWithTwoContacts(ScheduleCall.class));
        assertEquals(ActivitySet_Schedule.class.getName(), opened.getComponent().getClassName());
        assertHandsOnBob(opened);
    }

    private Activity setupWithTwoContacts(Class<? extends Activity> list) {
        DatabaseHandler db = new DatabaseHandler(app);
        db.insertData(new RowItems("Ann", "555", "/videos/ann.mp4"));
        db.insertData(new RowItems("Bob", "777", "/videos/bob.mp4"));
        return setup(list);
    }

    private Intent tapSecondRow(Activity list) {
        ListView listView = list.findViewById(R.id.listView1);
        assertEquals(2, listView.getAdapter().getCount());
        // Passing null as the recycled view makes the adapter inflate a fresh row. Index 1 holding
        // Bob shows that rows keep their insertion order.
        View row = listView.getAdapter().getView(1, null, listView);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.name)).getText().toString());
        assertEquals("777", ((TextView) row.findViewById(R.id.number)).getText().toString());
        shadowOf(listView).performItemClick(1);
        return nextStarted();
    }

    private static void assertHandsOnBob(Intent opened) {
        assertEquals("Bob", opened.getStringExtra(DatabaseHandler.name));
        assertEquals("777", opened.getStringExtra(DatabaseHandler.number));
        assertEquals("/videos/bob.mp4", opened.getStringExtra("videoPath"));
        // The -1 default makes a missing "position" extra fail instead of reading 0.
        assertEquals(1, opened.getIntExtra("position", -1));
    }

    @Test
    public void deleteEntryRemovesOnlyRowsMatchingBothNumberAndName() {
        DatabaseHandler db = new DatabaseHandler(app);
        db.insertData(new RowItems("Ann", "555", "a"));
        db.insertData(new RowItems("Ann", "777", "b"));
        db.insertData(new RowItems("Bob", "555", "c"));
        // The arguments go number first, then name. Of the three rows, only ("Ann", "555") matches
        // both, so the remaining rows keep the order b, c.
        db.deleteEntry("555", "Ann");
        List<RowItems> rows = db.loadAll();
        assertEquals(2, rows.size());
        assertEquals("b", rows.get(0).getVideoPath());
        assertEquals("c", rows.get(1).getVideoPath());
    }
}
