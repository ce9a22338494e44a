/*
 * Lets the user pick a delay on a circular picker, then schedules a broadcast to
 * MyBroadcastReceiver carrying the chosen contact's name, number, video path and list index. The
 * contact data arrives as intent extras from the list screen. The picker writes the delay into the
 * sec label, and startAlert reads it back from there, so that label is the only link between
 * picking and scheduling. Saving sets an AlarmManager alarm, switches to the home screen and
 * finishes. The screen can also delete the contact, and it shows interstitial, banner and native
 * ads in the same way as the list screens.
 */
package com.brilevel.fakevideo.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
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

public class SecondsActivity extends AppCompatActivity {

    private TextView numbertext;
    /**
     * Sent unchanged as the "call" extra of the scheduled broadcast.
     */
    boolean call = true;
    Context context;
    private String image_path;
    String StrName, Strnumber,StrVideoPath;
    int imgid;
    int Intpostion;
    Button button;
    DatabaseHandler databaseHandler;
    SQLiteDatabase sqlDatabase;
    TextView sec, sname;
    ImageView img, save, delete, back;
    Activity activity;
    ConnectionDetector connectionDetector;
    BackPressIntertitialAds backPressIntertitialAds;
    IntertitialAdsnew intertitialAdsnew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_seconds);
        activity = this;
        context = this;
        connectionDetector = new ConnectionDetector(this);
        intertitialAdsnew = new IntertitialAdsnew(this);
        if (Allvalue.adCloseCount % 2 == 0) {
            intertitialAdsnew.showFBAds(this);
        } else {
            intertitialAdsnew.showAd(this);
        }

        databaseHandler = new DatabaseHandler(this);
        sqlDatabase = databaseHandler.getWritableDatabase();
        // "imageid" falls back to 20 and "path" to null when the starting intent lacks them. The
        // intent InstantCall builds carries neither.
        imgid = getIntent().getIntExtra("imageid", 20);
        StrName = getIntent().getStringExtra(DatabaseHandler.name);
        Strnumber = getIntent().getStringExtra(DatabaseHandler.number);
        image_path = getIntent().getStringExtra("path");
        // "position" defaults to 0 when absent; it is forwarded to the receiver as is.
        Intpostion = getIntent().getIntExtra("position", 0);
        StrVideoPath = getIntent().getStringExtra("videoPath");
        img = findViewById(R.id.user);
        save = findViewById(R.id.save);
        sname = findViewById(R.id.sname);
        numbertext = findViewById(R.id.snumber);
        sec = findViewById(R.id.sec);
        back = findViewById(R.id.back);
        button = findViewById(R.id.edit);
        delete = findViewById(R.id.delete);

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches on number and name together, both taken from the extras this screen was
                // started with.
                databaseHandler.deleteEntry(Strnumber, StrName);
                Toast.makeText(SecondsActivity.this, "Delete Sucessfully..", Toast.LENGTH_SHORT).show();
                // The new InstantCall calls loadAll in its onCreate, so its list is built after
                // the delete. This screen is not finished and stays in the back stack.
                startActivity(new Intent(SecondsActivity.this, InstantCall.class));
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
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

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAlert();
            }
        });
        HoloCircleSeekBar picker = findViewById(R.id.seekBar1);

        sname.setText(StrName);
        numbertext.setText(Strnumber);
        picker.setOnSeekBarChangeListener(new HoloCircleSeekBar.OnCircleSeekBarChangeListener() {
            @Override
            public void onProgressChanged(HoloCircleSeekBar seekBar, int hmsValue, boolean isFromUser) {
                // The label shows the picker value plus 2. For example, a value of 8 is written as
                // "10", which startAlert later turns into a 10-second delay.
                sec.setText(String.valueOf(hmsValue + 2));
            }

            @Override
            public void onStartTrackingTouch(HoloCircleSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(HoloCircleSeekBar seekBar) {

            }
        });
        FrameLayout frameadss = findViewById(R.id.frameadss);
        ImageView imgbanner = findViewById(R.id.imgbanner);
        new Nativeads(this, frameadss, imgbanner);
        // The banner container is passed without a cast, unlike the list screens, which pass a
        // LinearLayout.
        BannerAds.BannerAd(this, findViewById(R.id.banner_container));

    }

    /**
     * Schedules the fake call and leaves the app. With "10" in the label, the alarm time is
     * currentTimeMillis() + 10000 ms. RTC_WAKEUP wakes the device at that moment, and
     * MyBroadcastReceiver receives the intent with this contact's extras.
     */
    @SuppressLint("WrongConstant")
    public void startAlert() {
        // The delay is read back from the text the picker wrote. parseInt throws
        // NumberFormatException if that text is not a whole number.
        int i = Integer.parseInt(sec.getText().toString());
        Intent myIntent = new Intent(SecondsActivity.this, MyBroadcastReceiver.class);
        myIntent.putExtra(DatabaseHandler.name, StrName);
        myIntent.putExtra(DatabaseHandler.number, Strnumber);
        // call is never reassigned in this class, so the "call" extra is always true.
        myIntent.putExtra("call", call);
        myIntent.putExtra("position", Intpostion);
        myIntent.putExtra("videoPath", StrVideoPath);

        // The fixed request code 234324243 means a new call replaces any alarm still pending from
        // an earlier one. FLAG_UPDATE_CURRENT puts this call's extras into a matching PendingIntent
        // that already exists, so the call rings as this contact.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + (i * 1000),
                PendingIntent.getBroadcast(getApplicationContext(), 234324243, myIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        Toast.makeText(SecondsActivity.this, "Call set in " + i + " seconds", Toast.LENGTH_SHORT).show();
        // Starting the home launcher in a new task sends the app to the background. finish then
        // removes this screen, so returning to the app does not show it again.
        Intent home_intent = new Intent(Intent.ACTION_MAIN);
        home_intent.addCategory(Intent.CATEGORY_HOME);
        home_intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home_intent);
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (connectionDetector.isConnectingToInternet()) {
            // Each connected resume creates a fresh back-press interstitial and starts loading it.
            // When offline, the previous one, if any, is kept.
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
        // backPressIntertitialAds is still null if no resume ran online, and back then just
        // finishes. On the ad path, finishing is not done here.
        if (backPressIntertitialAds != null) {
            backPressIntertitialAds.showAd();
        } else {
            finish();
        }
    }
}
