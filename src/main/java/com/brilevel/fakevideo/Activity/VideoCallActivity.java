/*
 * Fake incoming-call screen fed entirely from the intent that opened it. The name and number
 * extras fill the labels at once, and the "videoPath" extra is only read when Answer is tapped.
 */
package com.brilevel.fakevideo.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.brilevel.fakevideo.DataBase.DatabaseHandler;
import com.brilevel.fakevideo.R;

/**
 * The fake incoming video call: the contact's name and number; Answer plays the contact's video
 * full screen and Decline ends the call.
 */
public class VideoCallActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        ((TextView) findViewById(R.id.callName)).setText(getIntent().getStringExtra(DatabaseHandler.name));
        ((TextView) findViewById(R.id.callNumber)).setText(getIntent().getStringExtra(DatabaseHandler.number));
        // Final so both click listeners can reach it; it starts hidden by the layout and only
        // becomes visible on Answer.
        final VideoView videoView = findViewById(R.id.videoView);
        findViewById(R.id.answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoView.setVisibility(View.VISIBLE);
                // The same key the database uses for its video column, so a contact's intent plays
                // that contact's own copy.
                videoView.setVideoPath(getIntent().getStringExtra("videoPath"));
                videoView.start();
            }
        });
        findViewById(R.id.decline).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline just closes the screen; nothing is stopped or saved first.
                finish();
            }
        });
    }
}
