package com.lw.highstylelauncher3.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lw.highstylelauncher3.model.AppInfo;
import com.lw.highstylelauncher3.utils.AnimationTiming;

import java.util.ArrayList;
import java.util.List;

/** The app list kept in SQLite: one row per app, in the order of its position column. */
public class AppDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "apps.db";
    public static final String TABLE_APPS = "apps";
    private SQLiteDatabase database;

    public AppDatabase(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_APPS + " (position INTEGER PRIMARY KEY, title TEXT NOT NULL,"
                + " package_name TEXT NOT NULL, class_name TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void open() {
        database = getWritableDatabase();
    }

    /** The stored apps; an empty list when the table has none. Icons come from the icon cache or the PackageManager. */
    public List<AppInfo> getApps(Context context) {
        List<AppInfo> apps = new ArrayList<>();
        try (Cursor cursor = database.query(TABLE_APPS, new String[]{"title", "package_name", "class_name"},
                null, null, null, null, "position")) {
            while (cursor.moveToNext()) {
                apps.add(new AppInfo(AnimationTiming.TYPE_APP, cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), null, null));
            }
        }
        return apps;
    }

    @Override
    public void close() {
        super.close();
        database = null;
    }
}
