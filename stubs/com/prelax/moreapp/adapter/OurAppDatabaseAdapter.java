// Stand-in for the house-ad library's database adapter: no database here, just a record count that
// tests may change (one by default, so the house-ad paths run).
package com.prelax.moreapp.adapter;

import android.content.Context;

public class OurAppDatabaseAdapter {

    public static int records = 1;

    public OurAppDatabaseAdapter(Context context) {
    }

    public int getRecordFoundOrNot() {
        return records;
    }
}
