/*
 * Carries a delete batch's row total to the main thread, where run passes the request's model
 * class and the count to its OnDeleteCallback.
 */
package com.landabex.beike.framework.component.database;

class DeleteResultRunnable implements Runnable {

    final DatabaseHandler handler;
    final BatchRequest request;
    final int deletedCount;

    DeleteResultRunnable(DatabaseHandler handler, BatchRequest request, int deletedCount) {
	this.handler = handler;
	this.request = request;
	this.deletedCount = deletedCount;
    }

    @Override
    public void run() {
	request.deleteCallback.onDeleted(request.modelClass, deletedCount);
    }

}
