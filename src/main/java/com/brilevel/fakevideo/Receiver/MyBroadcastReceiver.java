package com.brilevel.fakevideo.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brilevel.fakevideo.Activity.VideoCallActivity;

/**
 * Gets the call alarm and opens the call screen from outside the app, with the contact's extras.
 */
public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent callIntent = new Intent(context, VideoCallActivity.class);
        callIntent.putExtras(intent);
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(callIntent);
    }
}
