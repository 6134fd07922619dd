/*
 * A marker interface for data-access objects; it declares no methods.
 */
package com.landabex.beike.android.logic.db.dao;

public interface Dao {
}
