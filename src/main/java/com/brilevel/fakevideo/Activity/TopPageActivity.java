/*
 * Main menu screen that sends each of three buttons to its own screen. The activity itself is the
 * one click listener for all three and tells them apart by view id.
 */
package com.brilevel.fakevideo.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.brilevel.fakevideo.R;

/**
 * The main menu: add a contact, call one in some seconds, or schedule a call.
 */
public class TopPageActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_page);
        findViewById(R.id.addContact).setOnClickListener(this);
        findViewById(R.id.instantCall).setOnClickListener(this);
        findViewById(R.id.scheduleCall).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case opens its screen on top of this one without finishing it, so Back returns to
        // the menu; any other id is ignored.
        switch (view.getId()) {
            case R.id.addContact:
                startActivity(new Intent(this, AddContactActivity.class));
                break;
            case R.id.instantCall:
                startActivity(new Intent(this, InstantCall.class));
                break;
            case R.id.scheduleCall:
                startActivity(new Intent(this, ScheduleCall.class));
                break;
            default:
                break;
        }
    }
}
