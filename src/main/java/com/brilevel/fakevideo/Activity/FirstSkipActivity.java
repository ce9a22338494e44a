/*
 * Shows a three-column grid of promoted apps, built by CustomAdapter from three parallel lists,
 * together with a native ad, and leads on to TopPageActivity. When OurAppDatabaseAdapter reports
 * stored records, a Skip08DesignActivity view is added to the layout. Its skip action, like the
 * skip text, starts TopPageActivity. When it reports none, onCreate starts TopPageActivity right
 * away. Back with records sets the shared CommonArray design fields and opens
 * SelectDesignActivity; without records it finishes.
 */
package com.brilevel.fakevideo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.brilevel.fakevideo.AdConfig.ConnectionDetector;
import com.brilevel.fakevideo.AdConfig.IntertitialAdsnew;
import com.brilevel.fakevideo.AdConfig.Nativeads;
import com.brilevel.fakevideo.Adapter.CustomAdapter;
import com.brilevel.fakevideo.R;
import com.prelax.moreapp.SelectDesignActivity;
import com.prelax.moreapp.SkipDesigns.Skip08DesignActivity;
import com.prelax.moreapp.SkipDesigns.SkipListener;
import com.prelax.moreapp.adapter.OurAppDatabaseAdapter;
import com.prelax.moreapp.utils.CommonArray;

import java.util.ArrayList;
import java.util.Arrays;

public class FirstSkipActivity extends AppCompatActivity {
    /**
     * Passed to CustomAdapter together with appImages and packagename. Keep order and entries
     * consistent across the three lists when editing any of them.
     */
    ArrayList appNames = new ArrayList<>(Arrays.asList(

        "All Village Map",
        "Video Call Live Girl Advise",
        "Caller Name Location Tracker & True Caller ID",
        "Whatscan : QR Scan",
        "Guide Millionaires Play Along 2019",
        "Remove Unwanted Content for Touch-Retouch",
        "Live TV All Channels Free Online Guide",
        "Remote Control For TV & Home Electronics",
        "How to Get Call History of any Number Call Detail",
        "Movie Downloader - Torrent Search Engine",
        "How to Ask a Girl to be Your Girlfriend",
        "Screen Mirroring With TV : Wireless Mirroring App",
        "Set Caller Tune \u2013 New Ringtone 2019",
        "My Photo Phone Dialer : Photo Caller Screen Dialer",
        "Recover Deleted Files , Photos , Video , Contacts",
        "Find Lost Phone : Track My Lost Phone",
        "Video Editor with Music : Music Video Editor",
        "Video me Gaana Badle : Audio Video Editor Mixer",
        "KYC Mobile",
        "OTG USB Driver For Android",
        "Document Scanner : Camera Scanner",
        "ll FM Radio Stations : World Radio FM",
        "Indian Railway Train Status",
        "Universal Ac Remote ",
        "Men Moto Photo Suite",
        "WiFi ID Walkie Talkie - Caller Walkie Talkie",
        "My Photo Lyrical Status Video Maker With Music",
        "Photo Caller Full Screen - HD Image Call ID Phone",
        "HD Secret Video Player And Hide Video Lock",
        "Portrait Mode Camera"
    ));

    /**
     * Thirty drawables, add2 through add31, one for each entry of appNames in the same order.
     */
    ArrayList appImages = new ArrayList<>(Arrays.asList(
new Integer[]{R.drawable.add2,
    R.drawable.add3,
    R.drawable.add4,
    R.drawable.add5,
    R.drawable.add6,
    R.drawable.add7,
    R.drawable.add8,
    R.drawable.add9,
    R.drawable.add10,
    R.drawable.add11,
    R.drawable.add12,
    R.drawable.add13,
    R.drawable.add14,
        R.drawable.add15,
        R.drawable.add16,
        R.drawable.add17,
        R.drawable.add18,
        R.drawable.add19,
        R.drawable.add20,
        R.drawable.add21,
        R.drawable.add22,
        R.drawable.add23,
        R.drawable.add24,
        R.drawable.add25,
        R.drawable.add26,
        R.drawable.add27,
        R.drawable.add28,
        R.drawable.add29,
        R.drawable.add30,
        R.drawable.add31}

    ));

    /**
     * Thirty package names, matched to appNames and appImages by index.
     */
    ArrayList packagename = new ArrayList<>(Arrays.asList(
           "com.example.allvillagemap"
            , "com.example.videocalllive"
            , "com.example.callernamelocation"
            , "com.example.whatscan"
            , "com.example.guidemillionaires"
            , "com.example.touchretouch"
            , "com.example.livetvallchannels"
            , "com.example.remotecontrolfortv"
            , "com.example.howtogetcall"
            , "com.example.moviwdownloader"
            , "com.example.howtoaskgf"
            , "com.example.screenmirroring"
            , "com.example.setcallertune"
            , "com.example.myphotophone"
            , "com.example.recoverdeleted"
            , "com.example.findlostphone"
            , "com.example.videoeditor"
            , "com.example.videomegaana"
            , "com.example.kycmobile"
            , "com.example.otgusb"
            , "com.example.document"
            , "com.example.allfmradio"
            , "com.example.indianrailway"
            , "com.example.universalac"
            , "com.example.menmotophoto"
            , "com.example.wifiidwalkie"
            , "com.example.myphotolyrical"
            , "com.example.phonecallerfullscreen"
            , "com.example.hdsecret"
            , "com.example.portraitmode"

    ));
    ConnectionDetector connectionDetector;
    ImageView imgFree;
    RelativeLayout rell;
    IntertitialAdsnew intertitialAdsnew;
    FrameLayout nativeAddContainer;
    AdView nativeBannerAdView;

    /**
     * Static fields last for the whole process and are shared by every instance. proflag starts
     * false, and the others take the Java defaults of false and null.
     */
    public static boolean proflag = false;
    public static boolean fbLoadFlag;
    public static boolean amLoadFlag;
    public static UnifiedNativeAd unifiedNative;
    public NativeAd dialogLargeNativeAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_first_skip);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        connectionDetector = new ConnectionDetector(this);

        // Created here without being shown; onResume builds a fresh one whenever the device is
        // online.
        intertitialAdsnew = new IntertitialAdsnew(this);

        imgFree = findViewById(R.id.imgFree);
        rell = findViewById(R.id.rell);
        nativeAddContainer = findViewById(R.id.nativeAddContainer);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        new Nativeads(FirstSkipActivity.this, nativeAddContainer, imgFree);
        // Three columns, so the thirty entries fill ten rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        CustomAdapter customAdapter = new CustomAdapter(this, appNames,  appImages,packagename);
        recyclerView.setAdapter(customAdapter);
        TextView skip = findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FirstSkipActivity.this, TopPageActivity.class));
            }
        });
        // Any nonzero result from getRecordFoundOrNot counts as records being present.
        if (new OurAppDatabaseAdapter(FirstSkipActivity.this).getRecordFoundOrNot() != 0) {

            Skip08DesignActivity skip08Design = new Skip08DesignActivity();
            rell.addView(skip08Design.SkipDesignInit(FirstSkipActivity.this));
            skip08Design.setOnSkipClickListener(new SkipListener.OnSkipListener() {
                @Override
                public void onClick() {
                    startActivity(new Intent(FirstSkipActivity.this, TopPageActivity.class));
                }
            });
        } else {
            // With no records, TopPageActivity is started straight from onCreate, and this
            // activity stays below it in the back stack because it is not finished.
            startActivity(new Intent(FirstSkipActivity.this, TopPageActivity.class));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();


        if (connectionDetector.isConnectingToInternet()) {
            intertitialAdsnew = new IntertitialAdsnew(this);

        }

    }

    @Override
    public void onBackPressed() {
        // The same record check as in onCreate, run again on each back press with a new adapter.
        if (new OurAppDatabaseAdapter(FirstSkipActivity.this).getRecordFoundOrNot() != 0) {
            Intent intent = new Intent(FirstSkipActivity.this, SelectDesignActivity.class);
            // The static design fields are set before startActivity, so they already hold these
            // values when SelectDesignActivity starts.
            CommonArray.DesignID = "08";
            CommonArray.DesignType = "ExitApp";
            startActivity(intent);
        } else {
            finish();
        }
    }
}
