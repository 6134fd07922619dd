/*
 * Binds the per-user database to the address table. It adds AddressModel to the model list before
 * the base class builds the helper, then swaps a shared static Dao in and out as the base class
 * opens and closes the database.
 */
package com.landabex.beike.android.logic.db;

import com.landabex.beike.android.logic.db.dao.Dao;
import com.landabex.beike.android.logic.db.dao.impl.DaoImpl;
import com.landabex.beike.android.logic.db.model.AddressModel;

import java.util.List;

public class AddressDatabaseManager extends DatabaseManager {
    private static AddressDatabaseManager instance = null;
    /**
     * Static, so every caller shares it; it is null before createDao runs and is set back to null
     * by releaseDao.
     */
    public static Dao dao = null;

    public static synchronized AddressDatabaseManager getInstance() {
        if (instance == null) {
            synchronized (AddressDatabaseManager.class) {
                if (instance == null) {
                    instance = new AddressDatabaseManager();
                }
            }
        }
        return instance;
    }

    @Override
    void registerModels(List<Class<?>> models) {
        if (models != null) {
            models.add(AddressModel.class);
        }
    }

    @Override
    void releaseDao() {
        if (dao != null) {
            dao = null;
        }
    }

    @Override
    void createDao() {
        dao = new DaoImpl();
    }
}
