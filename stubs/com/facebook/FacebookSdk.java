// Stand-in for the Facebook SDK entry point: there is nothing to set up, so initialising does nothing.
package com.facebook;

import android.content.Context;

public class FacebookSdk {

    public static void sdkInitialize(Context context) {
    }
}
