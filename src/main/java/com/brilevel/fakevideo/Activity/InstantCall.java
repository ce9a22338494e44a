/*
 * Lists the contacts saved in the database and, on a tap, opens SecondsActivity with that row's
 * name, number, video path and list index. On entry it shows one of two interstitial ads, chosen
 * by Allvalue.adCloseCount, and fills a banner container and a native-ad frame. Both the back
 * image and the system back button go through onBackPressed. That method shows the back-press
 * interstitial loaded in onResume while online, or simply finishes if none was loaded. The tapped
 * index is also stored in the public static position field.
 */
package com.brilevel.fakevideo.Activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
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

public class InstantCall extends AppCompatActivity {

    DatabaseHandler databaseHandler;
    SQLiteDatabase sqLiteDatabase;
    /**
     * Shared static state, overwritten on every tap with the tapped row's index. The same value
     * also travels as the "position" extra.
     */
    public static int position=0;
    ConnectionDetector connectionDetector;
    IntertitialAdsnew intertitialAdsnew;
    BackPressIntertitialAds backPressIntertitialAds;
    Activity activity;
    ArrayList<RowItems> rowItemsArrayList;
    Context context;
    ListView listView1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_instant_call);

        activity = this;
        context = this;
        connectionDetector = new ConnectionDetector(this);

        intertitialAdsnew = new IntertitialAdsnew(this);
        // The parity of Allvalue.adCloseCount picks which of the two interstitial show calls runs on
        // entry.
        if(Allvalue.adCloseCount % 2 ==0){
            intertitialAdsnew.showFBAds(this);
        }else{
            intertitialAdsnew.showAd(this);
        }
        ImageView backImage = findViewById(R.id.back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        FrameLayout frameadss = findViewById(R.id.frameadss);
        ImageView imgbanner = findViewById(R.id.imgbanner);
        LinearLayout frame= findViewById(R.id.banner_container);
        listView1=  findViewById(R.id.listView1);
        BannerAds.BannerAd(this, frame);
        new Nativeads(this, frameadss,imgbanner);
        databaseHandler = new DatabaseHandler(this);
        // Opens the database for the lifetime of the activity; onDestroy closes it through the
        // same handler.
        sqLiteDatabase = databaseHandler.getWritableDatabase();
        rowItemsArrayList = new ArrayList<>();
        // loadAll returns the saved rows. Each is copied in order into rowItemsArrayList, which
        // both the adapter and the click handler index, so a list position equals a row index.
        List<RowItems> contacts = databaseHandler.loadAll();

        for (RowItems cn : contacts) {
            // Builds a log line from each row's name, number and video path before adding the row.
            String log = " Name: " + cn.getName() + ",Image: " + ",Number: " + cn.getNumber() + " ,Video: " + cn.getVideoPath();
            Log.e("dsdsdsdd","wwwwwwwwwwwwww"+log);
            // Writing Contacts to log
            Log.d("Result: ", log);
            rowItemsArrayList.add(cn);
        }
        AdapterList adapterList = new AdapterList(InstantCall.this, rowItemsArrayList);
        listView1.setAdapter(adapterList);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Any exception while reading the row or starting the next screen is caught and
                // shown as a toast instead of ending the activity.
                try {
                    InstantCall.position = position;

                    Intent intent = new Intent(InstantCall.this, SecondsActivity.class);
                    // Keys are the DatabaseHandler name and number constants, which
                    // SecondsActivity reads back with the same keys, plus literal "videoPath" and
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
            // Rebuilt on every resume while online, so each return to this screen loads a fresh
            // back-press interstitial.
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
        // The field stays null until some resume ran with a connection, so a session that was
        // offline from the start just finishes. On the ad path this method does not call finish
        // itself.
        if (backPressIntertitialAds!= null) {
            backPressIntertitialAds.showAd();
        }else{
            finish();
        }
    }
}
