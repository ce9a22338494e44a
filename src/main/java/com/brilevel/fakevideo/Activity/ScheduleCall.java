/*
 * Lists the saved contacts from the database and, on a tap, opens ActivitySet_Schedule with that
 * row's name, number, video path and list index. The screen shares its layout roles and ad
 * handling with the instant-call list. It shows one of two interstitials on entry, a banner and a
 * native ad, and on resume with a connection it loads a back-press interstitial. Back presses from
 * the button or the back image run through onBackPressed. The tapped index is also kept in the
 * public static position field.
 */
package com.brilevel.fakevideo.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.brilevel.fakevideo.AdConfig.Allvalue;
import com.brilevel.fakevideo.AdConfig.BackPressIntertitialAds;
import com.brilevel.fakevideo.AdConfig.BannerAds;
import com.brilevel.fakevideo.AdConfig.ConnectionDetector;
import com.brilevel.fakevideo.AdConfig.IntertitialAdsnew;
import com.brilevel.fakevideo.AdConfig.Nativeads;
import com.brilevel.fakevideo.Adapter.AdapterList;
import com.brilevel.fakevideo.DataBase.DatabaseHandler;
import com.brilevel.fakevideo.DataBase.RowItems;
import com.brilevel.fakevideo.R;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCall extends AppCompatActivity {
    DatabaseHandler databaseHandler;
    SQLiteDatabase sqLiteDatabase;
    /**
     * Static and separate from InstantCall.position. It is overwritten with the tapped index on
     * each item click.
     */
    public static int position = 0;
    ListView listView1;
    ConnectionDetector connectionDetector;
    IntertitialAdsnew intertitialAdsnew;
    BackPressIntertitialAds backPressIntertitialAds;
    Activity activity;
    ArrayList<RowItems> rowItemsArrayList;
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_schedule_call);
        activity = this;
        context = this;
        connectionDetector = new ConnectionDetector(this);

        intertitialAdsnew = new IntertitialAdsnew(this);

        // The parity of Allvalue.adCloseCount decides which of the two interstitial show calls runs when
        // this screen opens.
        if (Allvalue.adCloseCount % 2 == 0) {
            intertitialAdsnew.showFBAds(this);
        } else {
            intertitialAdsnew.showAd(this);
        }
        ImageView backImage = findViewById(R.id.back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        listView1 = findViewById(R.id.listView1);

        FrameLayout frameadss = findViewById(R.id.frameadss);
        ImageView imgbanner = findViewById(R.id.imgbanner);
        LinearLayout frame = findViewById(R.id.banner_container);
        BannerAds.BannerAd(this, frame);
        new Nativeads(this, frameadss, imgbanner);
        databaseHandler = new DatabaseHandler(this);
        // Opens the database that onDestroy later closes through the same handler.
        sqLiteDatabase = databaseHandler.getWritableDatabase();
        rowItemsArrayList = new ArrayList<>();
        // Rows are copied in the order loadAll returns them, so the adapter and the click handler
        // agree on which index means which contact.
        List<RowItems> contacts = databaseHandler.loadAll();

        for (RowItems cn : contacts) {
            rowItemsArrayList.add(cn);
        }
        AdapterList adapterList = new AdapterList(ScheduleCall.this, rowItemsArrayList);
        listView1.setAdapter(adapterList);

        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reading the row or starting ActivitySet_Schedule can throw. Any exception
                // becomes a toast and the list stays on screen.
                try {
                    ScheduleCall.position = position;

                    Intent intent = new Intent(ScheduleCall.this, ActivitySet_Schedule.class);
                    // Same extra keys as the instant-call path, so the receiving screen reads them
                    // with the DatabaseHandler constants and the literal "videoPath" and
                    // "position".
                    intent.putExtra(DatabaseHandler.name, rowItemsArrayList.get(position).getName());
                    intent.putExtra(DatabaseHandler.number, rowItemsArrayList.get(position).getNumber());
                    intent.putExtra("videoPath", rowItemsArrayList.get(position).getVideoPath());
                    intent.putExtra("position", position);
                    startActivity(intent);

                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), "Please Select Medium Size Video and Image...", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (connectionDetector.isConnectingToInternet()) {
            // A new back-press ad object is made and loaded on each connected resume. When
            // offline, any object from an earlier resume is kept.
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
        // Null means no connected resume has happened yet, so back just finishes. Otherwise the ad
        // is shown and this method does not finish the activity itself.
        if (backPressIntertitialAds != null) {
            backPressIntertitialAds.showAd();
        } else {
            finish();
        }
    }
}
