/*
 * Collects a name, a phone number and a video for a new fake-call contact and stores them through
 * DatabaseHandler. A video pick returns through onActivityResult with request code 7. There
 * getPath looks up the chosen file's path, and the file is copied on a background thread into a
 * folder on external storage; the copy's File is put into copyFile on the UI thread. Save checks
 * the fields and copyFile, inserts a RowItems row holding the copy's path and opens InstantCall.
 * The image button uses request code 77, and its result is decoded into bitmap.
 */
package com.brilevel.fakevideo.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.AdSettings;
import com.brilevel.fakevideo.AdConfig.Allvalue;
import com.brilevel.fakevideo.AdConfig.BackPressIntertitialAds;
import com.brilevel.fakevideo.AdConfig.ConnectionDetector;
import com.brilevel.fakevideo.AdConfig.IntertitialAdsnew;
import com.brilevel.fakevideo.AdConfig.Nativeads;
import com.brilevel.fakevideo.AdConfig.SmallNativeAdds;
import com.brilevel.fakevideo.DataBase.DatabaseHandler;
import com.brilevel.fakevideo.DataBase.RowItems;
import com.brilevel.fakevideo.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.io.FileUtils;

public class AddContactActivity extends AppCompatActivity {

    ImageView save;
    EditText nameEdit, phoneEdit;
    ImageView imgaddumage,imgaddvideo;
    Activity activity;
    Context context;
    DatabaseHandler databaseHandler;
    SQLiteDatabase sqLiteDatabase;
    ConnectionDetector connectionDetector;
    IntertitialAdsnew intertitialAdsnew;
    BackPressIntertitialAds backPressIntertitialAds;
    private Uri uri;
    /**
     * Always true as written, so the request-77 branch runs whenever that code comes back.
     */
    private boolean isBtn1 = true;
    private Bitmap bitmap;
    /**
     * Null until a video copy finishes. Save refuses to insert while it is null, and each later
     * successful copy replaces it.
     */
    File copyFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FacebookSdk.sdkInitialize(getApplicationContext());
        setContentView(R.layout.activity_add_contact);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
        connectionDetector = new ConnectionDetector(this);

        intertitialAdsnew = new IntertitialAdsnew(this);
        // Even counts call showFBAds and odd counts call showAd; for example, a count of 2 takes
        // the Facebook path.
        if (Allvalue.adCloseCount % 2 == 0) {
            intertitialAdsnew.showFBAds(this);
        } else {
            intertitialAdsnew.showAd(this);
        }
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        activity = this;
        context = this;
        save = findViewById(R.id.save);
        imgaddumage = findViewById(R.id.imgaddumage);
        imgaddvideo = findViewById(R.id.imgaddvideo);
        nameEdit = findViewById(R.id.nameEdit);
        phoneEdit = findViewById(R.id.phoneEdit);
        FrameLayout frameLayout = findViewById(R.id.frameadss);
        ImageView imageView = findViewById(R.id.imgbanner);
        FrameLayout frameLayout1 = findViewById(R.id.banner_container1);
        SmallNativeAdds.NativeBannerAdd(AddContactActivity.this, frameLayout1);
        new Nativeads(AddContactActivity.this,frameLayout,imageView);
        databaseHandler = new DatabaseHandler(this);
        sqLiteDatabase = databaseHandler.getWritableDatabase();
        // Request code 7 sends this pick to the video branch of onActivityResult.
        imgaddvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("video/*");
                startActivityForResult(intent,7);
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = nameEdit.getText().toString();
                String phone = phoneEdit.getText().toString();
                // Checks run in the order name, number, video, and only the first failure is
                // reported. The test is for an empty string only, so a name made of spaces passes.
                if (name.equalsIgnoreCase("")) {
                    Toast.makeText(AddContactActivity.this, "Please Add Name!", Toast.LENGTH_SHORT).show();
                } else if (phone.equalsIgnoreCase("")) {
                    Toast.makeText(AddContactActivity.this, "Please Add Number!", Toast.LENGTH_SHORT).show();
                } else if (copyFile == null) {
                    Toast.makeText(AddContactActivity.this, "Please Add Video!", Toast.LENGTH_SHORT).show();
                } else {
                    // The stored video value is the path of the copy in the app's folder, not of
                    // the picked source.
                    databaseHandler.insertData(new RowItems(nameEdit.getText().toString(), phoneEdit.getText().toString(), copyFile.toString()));
                    startActivity(new Intent(AddContactActivity.this,InstantCall.class));
                }
            }
        });
        imgaddumage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();


        // The back-press interstitial exists only after a resume while online; otherwise
        // onBackPressed just finishes.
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
        if (backPressIntertitialAds != null) {
            backPressIntertitialAds.showAd();
        } else {
            finish();
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request-77 block has its own try. A cancelled pick with null data throws on getData,
        // and that is caught and printed rather than ending the method before the video branch.
        try {

            if (requestCode == 77) {
                if (isBtn1) {
                    uri = data.getData();

                    if (uri != null) {
                        try {
                            // An IOException while decoding is only printed, and the success toast
                            // is skipped.
                            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                            Bitmap.createScaledBitmap(bitmap, 200, 200, false);
                            Toast.makeText(activity, "Image Uploaded Successfully", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Please Choose Image", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Video handling needs RESULT_OK, so a cancelled video pick does nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 7) {
                String path = getPath(data.getData());
                // A null path means getPath found no usable file path; then nothing is copied and
                // no message is shown.
                if (path != null) {
                    final File videoPath = new File(path);
                    String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Fake Video Call/";
                    // The name is VID_ plus the current time as yyyyMMdd_HHmmss. Two picks within
                    // the same second therefore map to the same target, and the later copy
                    // overwrites the first.
                    String file = dir + File.separator + "VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date().getTime()) + ".mp4";
                    // The copy runs off the main thread. copyFile is set only once it has
                    // succeeded, so until then save keeps any earlier video.
                    final File target = new File(file);

                    AsyncTask.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // On IOException the failure is only printed: copyFile keeps its
                                // previous value and no toast appears.
                                FileUtils.copyFile(videoPath, target);
                                // copyFile is assigned on the UI thread, the same thread the save
                                // listener reads it on.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        copyFile = target;
                                        Toast.makeText(AddContactActivity.this, "New Video Added..", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        }
    }
    /**
     * Returns null for a null uri and for a null cursor. It also returns null when the stored
     * value is null, because calling toString on it throws the NullPointerException caught below.
     * The cursor is closed on both the success path and the caught path.
     */
    @SuppressLint("NewApi")
    private String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        // resolves the file path through the media "_data" column
        String[] projection = {MediaStore.Video.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
                cursor.moveToFirst();
                String path = cursor.getString(column_index).toString();
                cursor.close();
                return path;
            } catch (NullPointerException e) {
                // no path available for this uri
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Request code 77 sends the picked image to the bitmap branch of onActivityResult.
     */
    private void openGallery() {

        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(i, 77);
    }
}
