/*
 * Lets the user choose a time for a fake incoming video call to a saved contact and hands that
 * time to the alarm service. onCreate reads the contact's name, number, position and video path
 * from the launching intent, fills the views and wires the buttons. The time picker rewrites
 * dateAndTime. startAlert packs the same extras into a broadcast for MyBroadcastReceiver,
 * schedules it for that moment and then sends the user to the home screen. Delete removes the
 * contact by number and name and reopens ScheduleCall. An interstitial chosen by
 * Allvalue.adCloseCount shows on entry, and a back-press interstitial is loaded on each resume
 * while online.
 */
package com.brilevel.fakevideo.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.jesusm.holocircleseekbar.lib.HoloCircleSeekBar;
import com.brilevel.fakevideo.AdConfig.Allvalue;
import com.brilevel.fakevideo.AdConfig.BackPressIntertitialAds;
import com.brilevel.fakevideo.AdConfig.BannerAds;
import com.brilevel.fakevideo.AdConfig.ConnectionDetector;
import com.brilevel.fakevideo.AdConfig.IntertitialAdsnew;
import com.brilevel.fakevideo.AdConfig.Nativeads;
import com.brilevel.fakevideo.DataBase.DatabaseHandler;
import com.brilevel.fakevideo.R;
import com.brilevel.fakevideo.Receiver.MyBroadcastReceiver;

import java.text.DateFormat;
import java.util.Calendar;

public class ActivitySet_Schedule extends AppCompatActivity {
    Context context;
    Activity activity;
    ImageView user;
    int imageid;
    TextView sname;
    String name;
    ImageView img_square;
    SQLiteDatabase sqLiteDatabase;
    TextView sec;
    ImageView videoCall;
    DatabaseHandler databaseHandler;
    ImageView back;
    Button edit;
    ImageView delete;
    String number,videoPath;
    int position;
    private String image_path;
    private TextView numbertext;
    TextView btn;
    /**
     * onTimeSet replaces this object rather than changing it, so a cancelled picker leaves the
     * previous value in place.
     */
    Calendar dateAndTime = Calendar.getInstance();
    /**
     * Always true here; it is sent as the "call" extra with the alarm.
     */
    boolean call =  true;
    ConnectionDetector connectionDetector;
    IntertitialAdsnew intertitialAdsnew;
    BackPressIntertitialAds backPressIntertitialAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_set__schedule);

        connectionDetector = new ConnectionDetector(this);
        intertitialAdsnew = new IntertitialAdsnew(this);
        // Even counts take the Facebook path and odd counts the other one: a count of 4 calls
        // showFBAds, a count of 5 calls showAd.
        if (Allvalue.adCloseCount % 2 == 0) {
            intertitialAdsnew.showFBAds(this);
        } else {
            intertitialAdsnew.showAd(this);
        }
        activity = this;
        context = this;
        FrameLayout frameLayout = findViewById(R.id.MainContainer1);
        ImageView imageView = findViewById(R.id.img_square1);

        new Nativeads(ActivitySet_Schedule.this, frameLayout, imageView);

        RelativeLayout fbBanner = findViewById(R.id.adViewContainer);
        BannerAds.BannerAd(this, fbBanner);
        databaseHandler = new DatabaseHandler(this);
        sqLiteDatabase = databaseHandler.getWritableDatabase();

        // Missing extras fall back to defaults: 20 for imageid and 0 for position. The string
        // extras become null and reach the views and the alarm intent as they are.
        imageid = getIntent().getIntExtra("imageid", 20);
        name = getIntent().getStringExtra(DatabaseHandler.name);
        number = getIntent().getStringExtra(DatabaseHandler.number);
        image_path = getIntent().getStringExtra("path");
        position = getIntent().getIntExtra("position",0);
        videoPath = getIntent().getStringExtra("videoPath");
        user = findViewById(R.id.user);
        videoCall = findViewById(R.id.videoCall);
        sname = findViewById(R.id.sname);
        numbertext = findViewById(R.id.snumber);
        sec = findViewById(R.id.sec);
        back = findViewById(R.id.back);
        edit = findViewById(R.id.edit);
        delete = findViewById(R.id.delete);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is matched by both the number and the name received in the intent.
                databaseHandler.deleteEntry(number, name);
                Toast.makeText(ActivitySet_Schedule.this, "Delete Sucessfully..", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(ActivitySet_Schedule.this,ScheduleCall.class);
                startActivity(intent);

            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        videoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Schedules the call with the current dateAndTime, whether or not a time was
                // picked.
                startAlert();
                Toast.makeText(ActivitySet_Schedule.this, "Wait Few Second..", Toast.LENGTH_SHORT).show();
            }
        });

        HoloCircleSeekBar circleSeekBar = findViewById(R.id.seekBar1);

        sname.setText(name);
        numbertext.setText(number);
        circleSeekBar.setOnSeekBarChangeListener(new HoloCircleSeekBar.OnCircleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(HoloCircleSeekBar seekBar, int progress, boolean fromUser) {

                // The shown value is progress plus two, so it starts at 2: progress 0 reads 2 and
                // progress 10 reads 12.
                sec.setText(String.valueOf(progress + 2));
            }

            @Override
            public void onStartTrackingTouch(HoloCircleSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(HoloCircleSeekBar seekBar) {

            }
        });
        btn = findViewById(R.id.timeBtn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens in 24-hour mode on the hour and minute already held in
                // dateAndTime, so reopening it shows the last chosen time.
                new TimePickerDialog(ActivitySet_Schedule.this, timeSetListener, dateAndTime
                        .get(Calendar.HOUR_OF_DAY), dateAndTime.get(Calendar.MINUTE),
                        true).show();
            }
        });

    }
    DateFormat fmtDateAndTime = DateFormat.getDateTimeInstance();
    /**
     * Hour and minute are set on today's date and seconds and milliseconds are cleared. A time that
     * has already passed today means tomorrow: set to 09:00 at 10:15:42, the trigger becomes
     * tomorrow at 09:00:00.
     */
    TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            dateAndTime = Calendar.getInstance();
            dateAndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateAndTime.set(Calendar.MINUTE, minute);
            dateAndTime.set(Calendar.SECOND, 0);
            dateAndTime.set(Calendar.MILLISECOND, 0);
            // Seconds are cleared, so picking the current minute also counts as past: at 10:15:42,
            // choosing 10:15 gives 10:15:00, which is before now, so the trigger moves to
            // tomorrow.
            if (dateAndTime.before(Calendar.getInstance())) {
                dateAndTime.add(Calendar.DAY_OF_MONTH, 1);
            }
            // The label shows the full trigger date and time in the default format, which makes a
            // roll to the next day visible to the user.
            btn.setText(fmtDateAndTime.format(dateAndTime.getTime()));
        }
    };
    @Override
    protected void onResume() {
        super.onResume();


        // The back-press interstitial is created only here and only when online; offline it stays
        // null and back simply finishes.
        if (connectionDetector.isConnectingToInternet()) {
            intertitialAdsnew = new IntertitialAdsnew(this);
            backPressIntertitialAds = new BackPressIntertitialAds(this);
            backPressIntertitialAds.loadIntertitialAd();
        }

    }

    @Override
    protected void onDestroy() {
        // Closes the database that onCreate opened.
        databaseHandler.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // This is non-null only after onResume found a connection; in that case the ad object is
        // asked to show, and this method does not call finish itself.
        if (backPressIntertitialAds != null) {
            backPressIntertitialAds.showAd();
        } else {
            finish();
        }
    }

    @SuppressLint("WrongConstant")
    public void startAlert() {
        // The broadcast carries the contact's name, number, position and video path plus the call
        // flag for the receiver.
        Intent intent = new Intent(this, MyBroadcastReceiver.class);
        intent.putExtra(DatabaseHandler.name, name);
        intent.putExtra(DatabaseHandler.number, number);
        intent.putExtra("call",call);
        intent.putExtra("position",position);
        intent.putExtra("videoPath",videoPath);

        // With a fixed request code and FLAG_UPDATE_CURRENT, scheduling again matches the same
        // PendingIntent and updates its extras, and AlarmManager replaces the earlier alarm, so
        // only the latest schedule stays pending.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // AlarmManager delivers a trigger time in the past at once. With no time picked,
        // dateAndTime still holds the moment this screen opened, so the call comes right away.
        alarmManager.set(AlarmManager.RTC_WAKEUP, dateAndTime.getTimeInMillis(),
                PendingIntent.getBroadcast(getApplicationContext(), 234324243, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        // Going to the home screen and finishing leaves the app in the background while the alarm
        // is pending.
        Intent in = new Intent(Intent.ACTION_MAIN);
        in.addCategory(Intent.CATEGORY_HOME);
        in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(in);
        finish();

    }
}
