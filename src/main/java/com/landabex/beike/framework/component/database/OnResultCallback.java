/*
 * Receives on the main thread the succeeded and failed models of an insert, update or replace
 * batch.
 */
package com.landabex.beike.framework.component.database;

import java.util.List;

public interface OnResultCallback {
    <T extends DatabaseModel> void onResult(
	    DatabaseOption option,
	    Class<T> modelClass, List<T> successModels, List<T> failedModels);
}
