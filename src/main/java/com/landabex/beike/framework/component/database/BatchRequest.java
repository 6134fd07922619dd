/*
 * Rows for one model class's table, plus the callbacks that DatabaseHandler posts to the main
 * thread afterwards.
 */
package com.landabex.beike.framework.component.database;

import java.util.List;

public class BatchRequest<T extends DatabaseModel> {

    public Class<T> modelClass;
    public List<BatchItem<T>> items;
    OnResultCallback resultCallback;
    OnDeleteCallback deleteCallback;

}
