/*
 * Maps between model objects and SQLite rows by reflection. Every field marked with DatabaseField
 * that has a non-empty column name, in the runtime class and each superclass below Object, is a
 * column. getContentValues reads those fields into ContentValues for DatabaseHandler's writes, and
 * getModels fills fresh instances of the runtime class from a Cursor. Primitive and String fields
 * map to native column values; any other type is stored and read back as Gson JSON text.
 */
package com.landabex.beike.framework.component.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class DatabaseModel implements Serializable {

    private static final long serialVersionUID = -1369952229466292190L;

    public ContentValues getContentValues() throws IllegalAccessException {
	ContentValues contentValues = new ContentValues();

	for (Class<?> clazz = getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
	    Field[] fields = clazz.getDeclaredFields();

	    if (fields != null && fields.length > 0) {
		for (Field field : fields) {
		    if (field == null) continue;

		    DatabaseField anno = field.getAnnotation(DatabaseField.class);
		    if (anno == null) continue;

		    String columnName = anno.columnName();
		    // An annotated field whose columnName is empty, which is the annotation's default, is
		    // ignored.
		    if (TextUtils.isEmpty(columnName)) continue;
		    field.setAccessible(true);
		    Class<?> type = field.getType();

		    if (type == long.class) {
			contentValues.put(columnName, (Long) field.get(this));
		    } else if (type == int.class) {
			contentValues.put(columnName, (Integer) field.get(this));
		    } else if (type == short.class) {
			contentValues.put(columnName, (Short) field.get(this));
		    } else if (type == byte.class) {
			contentValues.put(columnName, (Byte) field.get(this));
		    } else if (type == float.class) {
			contentValues.put(columnName, (Float) field.get(this));
		    } else if (type == double.class) {
			contentValues.put(columnName, (Double) field.get(this));
		    } else if (type == String.class) {
			contentValues.put(columnName, (String) field.get(this));
		    } else if (type == char.class) {
			// A char is stored as its numeric code, e.g. 'A' becomes 65, and getModels casts it
			// back.
			contentValues.put(columnName, (int) (Character) field.get(this));
		    } else if (type == boolean.class) {
			// ContentValues binds a Boolean as 1 or 0, which getModels reads back with a
			// greater-than-zero test.
			contentValues.put(columnName, (Boolean) field.get(this));
		    } else {
			    // Boxed types such as Integer also fall through to here, because only the
			    // primitive class objects match above, so they are written as JSON text.
			    contentValues.put(columnName,
			    	new Gson().toJson(field.get(this)));
		    }
		}
	    }
	}

	return contentValues;
    }

    /**
     * Call this on any instance of the model class, which serves as a template; the cursor is read
     * from its current position and is left open for the caller.
     */
    public final <T extends DatabaseModel> List<T> getModels(Cursor cursor)
	    throws IllegalAccessException, InstantiationException {
	List<T> retList = null;

	// A null or empty cursor gives null, not an empty list.
	if (cursor != null && cursor.getCount() > 0) {
	    retList = new ArrayList<T>();

	    while (cursor.moveToNext()) {
		// Each row needs an accessible no-argument constructor, and the unchecked cast relies on
		// the caller's T matching the runtime class.
		T model = (T) getClass().newInstance();
		retList.add(model);

		for (Class<?> clazz = getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
		    Field[] fields = clazz.getDeclaredFields();

		    if (fields != null && fields.length > 0) {
			for (Field field : fields) {
			    if (field == null) continue;

			    DatabaseField anno = field.getAnnotation(DatabaseField.class);
			    if (anno == null) continue;

			    String columnName = anno.columnName();
			    if (TextUtils.isEmpty(columnName)) continue;

			    field.setAccessible(true);
			    int columnIndex = cursor.getColumnIndex(columnName);
			    Class<?> type = field.getType();

			    if (type == long.class) {
				field.set(model, cursor.getLong(columnIndex));
			    } else if (type == int.class) {
				field.set(model, cursor.getInt(columnIndex));
			    } else if (type == short.class) {
				field.set(model, cursor.getShort(columnIndex));
			    } else if (type == byte.class) {
				field.set(model, (byte) cursor.getInt(columnIndex));
			    } else if (type == float.class) {
				field.set(model, cursor.getFloat(columnIndex));
			    } else if (type == double.class) {
				field.set(model, cursor.getDouble(columnIndex));
			    } else if (type == String.class) {
				field.set(model, cursor.getString(columnIndex));
			    } else if (type == char.class) {
				field.set(model, (char) cursor.getInt(columnIndex));
			    } else if (type == boolean.class) {
				field.set(model, cursor.getInt(columnIndex) > 0);
			    } else {
				    // Non-primitive fields are parsed from the column's JSON text into the field's
				    // declared class.
				    String content = cursor.getString(columnIndex);
				    field.set(model,
				    	new Gson().fromJson(content, type));
			    }
			}
		    }
		}
	    }
	}

	return retList;
    }

}
