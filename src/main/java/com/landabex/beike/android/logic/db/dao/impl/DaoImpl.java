/*
 * An empty Dao implementation that AddressDatabaseManager.createDao instantiates.
 */
package com.landabex.beike.android.logic.db.dao.impl;

import com.landabex.beike.android.logic.db.dao.Dao;

public class DaoImpl implements Dao {
}
