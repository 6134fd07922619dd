/*
 * Receives on the main thread the total rows a delete batch removed, which is zero after a
 * rollback.
 */
package com.landabex.beike.framework.component.database;

public interface OnDeleteCallback {
    <T extends DatabaseModel> void onDeleted(Class<T> modelClass, int deletedCount);
}
