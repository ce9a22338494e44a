/*
 * Shows the splash layout, then after 2000 ms on the main thread's Handler starts
 * FirstSkipActivity and finishes itself, so Back from the next screen leaves the app instead of
 * coming back here.
 */
package com.brilevel.fakevideo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.brilevel.fakevideo.R;

/**
 * Shows the app's name for two seconds, then opens FirstSkipActivity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashActivity.this, FirstSkipActivity.class));
                finish();
            }
        }, 2000);
    }
}
