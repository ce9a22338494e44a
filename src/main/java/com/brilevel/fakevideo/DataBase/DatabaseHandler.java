/*
 * SQLite store for contacts in a single table created at version 1. Each insert, read and delete
 * opens the database through the helper, and RowItems carries a contact in and out. The query's
 * column order is what loadAll relies on when it reads by index.
 */
package com.brilevel.fakevideo.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved contacts. name and number are the column names and also the intent extra keys that
 * the screens hand a contact on with.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "contactsManager";
    private static final String TABLE_CONTACTS = "contacts";
    private static final String KEY_ID = "id";
    private static final String KEY_VIDEO = "videoPath";
    /**
     * Public and non-final yet used as a column name, so changing it would no longer match tables
     * already created, and would change the extra key every screen reads.
     */
    public static String name = "name";
    public static String number = "number";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, which is what lets loadAll return rows in the order they
        // were saved.
        db.execSQL("CREATE TABLE " + TABLE_CONTACTS + "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + name + " TEXT, " + number + " TEXT, " + KEY_VIDEO + " TEXT)");
    }

    /**
     * Nothing migrates: an existing database keeps its first table while the version stays 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertData(RowItems rowItems) {
        ContentValues values = new ContentValues();
        values.put(name, rowItems.getName());
        values.put(number, rowItems.getNumber());
        values.put(KEY_VIDEO, rowItems.getVideoPath());
        getWritableDatabase().insert(TABLE_CONTACTS, null, values);
    }

    /**
     * Every row, in the order saved.
     */
    public List<RowItems> loadAll() {
        List<RowItems> contacts = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_CONTACTS, new String[]{name, number, KEY_VIDEO},
                null, null, null, null, KEY_ID);
        while (cursor.moveToNext()) {
            // Indices 0 to 2 follow the projection above: name, number, video path.
            contacts.add(new RowItems(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return contacts;
    }

    /**
     * Removes the rows whose number and name both match.
     */
    public void deleteEntry(String contactNumber, String contactName) {
        // Bound arguments; every row with that number and name is removed, so duplicate contacts
        // all go at once.
        getWritableDatabase().delete(TABLE_CONTACTS, number + "=? AND " + name + "=?",
                new String[]{contactNumber, contactName});
    }
}
