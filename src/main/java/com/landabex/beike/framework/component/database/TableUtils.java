package com.landabex.beike.framework.component.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds the table of a model class from its DatabaseField fields, superclasses included. Column
 * types follow DatabaseModel's mapping: integral types and boolean are INTEGER, float and double
 * REAL, everything else TEXT (String or Gson JSON).
 */
public class TableUtils {

    /** The table of a model is named after its class, e.g. "AddressModel". */
    public static String getTableName(Class<?> modelClass) {
	return modelClass == null ? null : modelClass.getSimpleName();
    }

    /** Creates the table and its indexes unless they exist already. */
    public static void createTable(SQLiteDatabase db, Class<?> modelClass) {
	String table = getTableName(modelClass);
	List<String> columns = new ArrayList<String>();
	for (Field field : getFields(modelClass)) {
	    columns.add(columnDefinition(field, true));
	}
	if (columns.isEmpty()) return;

	db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + TextUtils.join(", ", columns) + ")");
	for (Field field : getFields(modelClass)) {
	    DatabaseField anno = field.getAnnotation(DatabaseField.class);
	    if (anno.index()) {
		db.execSQL("CREATE INDEX IF NOT EXISTS " + table + "_" + anno.columnName()
			+ "_idx ON " + table + " (" + anno.columnName() + ")");
	    }
	}
    }

    /**
     * Adds the columns that the model has gained since the table was made. SQLite cannot add a
     * constrained column, so added columns carry their type only. A missing table is created.
     */
    public static void upgradeTable(SQLiteDatabase db, String databaseName, Context context,
				    Class<?> modelClass) {
	String table = getTableName(modelClass);
	Set<String> existing = new HashSet<String>();
	Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
	try {
	    int nameIndex = cursor.getColumnIndex("name");
	    while (cursor.moveToNext()) {
		existing.add(cursor.getString(nameIndex));
	    }
	} finally {
	    cursor.close();
	}

	if (existing.isEmpty()) {
	    createTable(db, modelClass);
	    return;
	}
	for (Field field : getFields(modelClass)) {
	    String column = field.getAnnotation(DatabaseField.class).columnName();
	    if (!existing.contains(column)) {
		db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + columnDefinition(field, false));
	    }
	}
    }

    /** The stored fields: those with a DatabaseField that names a column. */
    private static List<Field> getFields(Class<?> modelClass) {
	List<Field> fields = new ArrayList<Field>();
	for (Class<?> clazz = modelClass; clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
	    for (Field field : clazz.getDeclaredFields()) {
		DatabaseField anno = field.getAnnotation(DatabaseField.class);
		if (anno != null && !TextUtils.isEmpty(anno.columnName())) {
		    fields.add(field);
		}
	    }
	}
	return fields;
    }

    private static String columnDefinition(Field field, boolean withConstraints) {
	DatabaseField anno = field.getAnnotation(DatabaseField.class);
	StringBuilder sb = new StringBuilder(anno.columnName()).append(' ').append(columnType(field.getType()));
	if (withConstraints) {
	    if (anno.primaryKey() || anno.generatedId()) sb.append(" PRIMARY KEY");
	    if (anno.generatedId()) sb.append(" AUTOINCREMENT");
	    if (!anno.canBeNull()) sb.append(" NOT NULL");
	    if (anno.unique()) sb.append(" UNIQUE");
	}
	return sb.toString();
    }

    private static String columnType(Class<?> type) {
	if (type == long.class || type == int.class || type == short.class || type == byte.class
		|| type == char.class || type == boolean.class) {
	    return "INTEGER";
	} else if (type == float.class || type == double.class) {
	    return "REAL";
	}
	return "TEXT";
    }
}
