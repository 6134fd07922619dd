/*
 * Builds the SQLite schema from a list of model classes and leaves each class's table DDL to
 * TableUtils. Creation makes one table per class, in list order. An upgrade first hands every
 * class to TableUtils.upgradeTable and then reruns onCreate.
 */
package com.landabex.beike.framework.component.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates one table per model class. A downgrade drops and recreates every table, so stored rows
 * are not kept across it.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private Context context;
    private List<Class<?>> modelClasses;
    private String databaseName;

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                          int version, List<Class<?>> modelClasses) {
        super(context, name, factory, version);
        this.context = context;
        this.databaseName = name;
        this.modelClasses = modelClasses;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // A null or empty class list creates no tables.
        if (modelClasses != null && modelClasses.size() > 0) {
            for (Class<?> modelClass : modelClasses) {
                TableUtils.createTable(db, modelClass);
            }
        }
    }

    /**
     * Drops and recreates the tables instead of migrating, and only when a context and name are known.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (context != null && !TextUtils.isEmpty(databaseName)) {
            List<String> tables = new ArrayList<>();
            // Reads the table names from sqlite_master, leaving out SQLite's internal sqlite_
            // tables and Android's android_metadata table.
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type='table'"
                + " AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'", null);
            // The names are collected and the cursor closed before any DROP, so the schema does
            // not change while the catalog query is still being read.
            try {
                while (cursor.moveToNext()) {
                    tables.add(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
            for (String table : tables) {
                // Doubling any embedded double quote keeps a name that contains one a single
                // quoted identifier.
                db.execSQL("DROP TABLE IF EXISTS \"" + table.replace("\"", "\"\"") + "\"");
            }
            onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            if (modelClasses != null && modelClasses.size() > 0) {
                for (Class<?> modelClass : modelClasses) {
                    // Every class goes through upgradeTable before onCreate reruns createTable for
                    // the whole list.
                    TableUtils.upgradeTable(db, databaseName,
                        context, modelClass);
                }
            }

            onCreate(db);
        } else if (newVersion < oldVersion) {
            if (context != null && !TextUtils.isEmpty(databaseName)) {
                context.deleteDatabase(databaseName);
            }
        }
    }

}
