/*
 * Delivers one batch result from the database thread to the main thread, where run hands it to the
 * OnResultCallback.
 */
package com.landabex.beike.framework.component.database;

import com.landabex.beike.framework.component.log.Logger;

import java.util.List;

class ResultRunnable implements Runnable {

    final DatabaseHandler handler;
    final OnResultCallback callback;
    final DatabaseOption option;
    /**
     * Raw types let one class carry results for any model type.
     */
    final Class modelClass;
    final List successModels;
    final List failedModels;

    ResultRunnable(DatabaseHandler handler, OnResultCallback callback,
		   DatabaseOption option,
		   Class modelClass,
		   List successModels,
		   List failedModels) {
	this.handler = handler;
	this.callback = callback;
	this.option = option;
	this.modelClass = modelClass;
	this.successModels = successModels;
	this.failedModels = failedModels;
    }

    @Override
    public void run() {
	// Catching and logging here stops an exception thrown by the callback from crashing the main
	// thread's looper.
	try {
	    callback.onResult(option, modelClass, successModels, failedModels);
	} catch (Throwable tr) {
	    Logger.error("onPostExecute error ", tr);
	}
    }

}
