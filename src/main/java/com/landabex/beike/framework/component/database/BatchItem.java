/*
 * One row operation of a BatchRequest: the model echoed back in results, the column values, and a
 * WHERE selection.
 */
package com.landabex.beike.framework.component.database;

import android.content.ContentValues;

public class BatchItem<T extends DatabaseModel> {

    public T model;
    public ContentValues values;
    public String whereClause;
    public String[] whereArgs;

}
