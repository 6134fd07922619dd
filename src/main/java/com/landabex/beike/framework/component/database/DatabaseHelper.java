package com.landabex.beike.framework.component.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.List;

/**
 * Creates one table per model class. A downgrade deletes the whole database file, so stored rows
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
        if (modelClasses != null && modelClasses.size() > 0) {
            for (Class<?> modelClass : modelClasses) {
                TableUtils.createTable(db, modelClass);
            }
        }
    }

    /**
     * Deletes the file instead of migrating, and only when a context and name are known.
     */
    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (context != null && !TextUtils.isEmpty(databaseName)) {
            context.deleteDatabase(databaseName);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            if (modelClasses != null && modelClasses.size() > 0) {
                for (Class<?> modelClass : modelClasses) {
                    TableUtils.upgradeTable(db, databaseName,
                        context, modelClass);
                }
            }

            // Runs after the per-table upgrade so model classes added since the old version get
            // their tables. TableUtils.createTable must therefore cope with tables that already
            // exist.
            onCreate(db);
        } else if (newVersion < oldVersion) {
            if (context != null && !TextUtils.isEmpty(databaseName)) {
                context.deleteDatabase(databaseName);
            }
        }
    }

}
