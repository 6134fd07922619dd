/*
 * Runs batched writes on the looper thread this handler is bound to, reading each message's what
 * as a DatabaseOption and its obj as a BatchRequest. Insert, update and replace run all items of a
 * batch in one SQLite transaction, sort the items' models into success and failure lists, and post
 * them through notifyResult to an OnResultCallback on the main thread. Delete instead adds up the
 * affected rows and posts the total to the request's OnDeleteCallback.
 */
package com.landabex.beike.framework.component.database;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.landabex.beike.framework.component.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends Handler {

    private DatabaseHelper helper;
    private Handler mainHandler;

    public DatabaseHandler(DatabaseHelper helper, Looper looper) {
	super(looper);
	this.helper = helper;
	mainHandler = new Handler(Looper.getMainLooper());

	// Opening here lets DatabaseHelper's create or upgrade callbacks run on the constructing
	// thread, not the looper; a failure is ignored because each request opens the database again.
	try {
	    helper.getWritableDatabase();
	} catch (Exception ignored) {
	}
    }

    private <T extends DatabaseModel> void handleInsert(Message msg) {
	if (msg.obj == null) return;

	// obj must be a BatchRequest; anything else throws ClassCastException, which handleMessage
	// logs.
	BatchRequest<T> request = (BatchRequest<T>) msg.obj;
	String table = TableUtils.getTableName(request.modelClass);

	// An unresolved table name or an empty item list ends the request silently, with no callback
	// posted.
	if (TextUtils.isEmpty(table)
		|| request.items == null
		|| request.items.size() <= 0) return;

	SQLiteDatabase db = helper.getWritableDatabase();
	if (db == null) return;

	List<T> successModels = new ArrayList<T>();
	List<T> failedModels = new ArrayList<T>();

	boolean committed = false;
	db.beginTransaction();

	try {
	    for (BatchItem<T> item : request.items) {
		// Null items, or items without values, are skipped and land in neither list, so the two
		// lists can hold fewer models than there were items.
		if (item == null || item.values == null) continue;

		// insert reports a failed row, such as a unique-constraint conflict, by returning -1
		// instead of throwing, so the loop goes on and the other rows still commit.
		long id = db.insert(table, null, item.values);
		if (id != -1) {
		    successModels.add(item.model);
		} else {
		    failedModels.add(item.model);
		}
	    }

	    db.setTransactionSuccessful();
	    committed = true;
	} finally {
	    // endTransaction commits only if setTransactionSuccessful was reached; otherwise the whole
	    // batch rolls back.
	    db.endTransaction();

	    // Runs even when the loop threw; after a rollback every model is reported as failed.
	    if (!committed) {
		failedModels.addAll(successModels);
		successModels.clear();
	    }
	    notifyResult(request.resultCallback, DatabaseOption.OPTION_INSERT,
		    request.modelClass, successModels, failedModels);
	}
    }

    /**
     * Posts the lists to the main thread as they are, without copying; with no callback nothing is
     * posted and the result is dropped.
     */
    private <T extends DatabaseModel> void notifyResult(OnResultCallback callback,
							DatabaseOption option,
							Class<T> modelClass,
							List<T> successModels,
							List<T> failedModels) {
	if (callback != null) {
	    mainHandler.post(new ResultRunnable(this, callback, option,
		    modelClass, successModels, failedModels));
	}
    }

    private <T extends DatabaseModel> void handleUpdate(Message msg) {
	if (msg.obj == null) return;

	BatchRequest<T> request = (BatchRequest<T>) msg.obj;
	String table = TableUtils.getTableName(request.modelClass);

	if (TextUtils.isEmpty(table)
		|| request.items == null
		|| request.items.size() <= 0) return;

	SQLiteDatabase db = helper.getWritableDatabase();
	if (db == null) return;

	List<T> successModels = new ArrayList<T>();
	List<T> failedModels = new ArrayList<T>();

	boolean committed = false;
	db.beginTransaction();

	try {
	    for (BatchItem<T> item : request.items) {
		if (item == null || item.values == null) continue;

		// A where clause that matches zero rows counts as a failure for that model, even though
		// SQLite reported no error.
		int effected = db.update(table, item.values, item.whereClause, item.whereArgs);
		if (effected > 0) {
		    successModels.add(item.model);
		} else {
		    failedModels.add(item.model);
		}
	    }

	    db.setTransactionSuccessful();
	    committed = true;
	} finally {
	    db.endTransaction();

	    if (!committed) {
		failedModels.addAll(successModels);
		successModels.clear();
	    }
	    notifyResult(request.resultCallback, DatabaseOption.OPTION_UPDATE,
		    request.modelClass, successModels, failedModels);
	}
    }

    private <T extends DatabaseModel> void handleReplace(Message msg) {
	if (msg.obj == null) return;

	BatchRequest<T> request = (BatchRequest<T>) msg.obj;
	String table = TableUtils.getTableName(request.modelClass);

	if (TextUtils.isEmpty(table)
		|| request.items == null
		|| request.items.size() <= 0) return;

	SQLiteDatabase db = helper.getWritableDatabase();
	if (db == null) return;

	List<T> successModels = new ArrayList<T>();
	List<T> failedModels = new ArrayList<T>();

	boolean committed = false;
	db.beginTransaction();

	try {
	    for (BatchItem<T> item : request.items) {
		if (item == null || item.values == null) continue;

		// replace removes any row that conflicts with the new values before inserting, so a
		// conflict is not a failure here; -1 still marks an error.
		long id = db.replace(table, null, item.values);
		if (id != -1) {
		    successModels.add(item.model);
		} else {
		    failedModels.add(item.model);
		}
	    }

	    db.setTransactionSuccessful();
	    committed = true;
	} finally {
	    db.endTransaction();

	    if (!committed) {
		failedModels.addAll(successModels);
		successModels.clear();
	    }
	    notifyResult(request.resultCallback, DatabaseOption.OPTION_REPLACE,
		    request.modelClass, successModels, failedModels);
	}
    }

    private <T extends DatabaseModel> void handleDelete(Message msg) {
	if (msg.obj == null) return;

	BatchRequest<T> request = (BatchRequest<T>) msg.obj;
	String table = TableUtils.getTableName(request.modelClass);

	if (TextUtils.isEmpty(table)
		|| request.items == null
		|| request.items.size() <= 0) return;

	SQLiteDatabase db = helper.getWritableDatabase();
	if (db == null) return;

	int deleted = 0;
	boolean committed = false;
	db.beginTransaction();

	try {
	    for (BatchItem<T> item : request.items) {
		// Delete items need no values, only a selection; a null whereClause makes delete remove
		// every row of the table.
		if (item == null) continue;
		int effected = db.delete(table, item.whereClause, item.whereArgs);
		deleted += effected;
	    }

	    db.setTransactionSuccessful();
	    committed = true;
	} finally {
	    db.endTransaction();

	    // After a rollback no rows were removed, so the reported count is forced to zero.
	    if (!committed) deleted = 0;
	    if (request.deleteCallback != null) {
		mainHandler.post(new DeleteResultRunnable(this, request, deleted));
	    }
	}
    }

    @Override
    public void handleMessage(Message msg) {
	if (msg == null) return;

	// Any Throwable from the option lookup or a handler, including one rethrown after a
	// rolled-back batch, is logged here and not rethrown, so the looper thread goes on processing
	// messages.
	try {
	    switch (DatabaseOption.fromValue(msg.what)) {
		case OPTION_INSERT:
		    handleInsert(msg);
		    break;
		case OPTION_UPDATE:
		    handleUpdate(msg);
		    break;
		case OPTION_REPLACE:
		    handleReplace(msg);
		    break;
		case OPTION_DELETE:
		    handleDelete(msg);
		    break;
	    }
	} catch (Throwable tr) {
	    Logger.warn(tr);
	}
    }

}
