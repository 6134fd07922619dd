/*
 * Opens one database per user, with the file named from the user id, and rebuilds it when a
 * different id arrives. openDatabase asks the subclass for its model classes, builds the
 * DatabaseHelper with the app's version code, opens the database and only then lets the subclass
 * create its Daos. close reverses this, releasing the Daos before closing the helper. The helper
 * and the current user id are the shared state, and opening holds the instance lock while it uses
 * them.
 */
package com.landabex.beike.android.logic.db;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.landabex.beike.framework.component.database.DatabaseHelper;
import com.landabex.beike.framework.component.log.Logger;
import com.landabex.beike.android.ui.AppEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责管理用户相关的所有数据库，一个用户对应一个独立的数据库。<br/>
 * 数据库文件名称必须为:[userid]_beike.db
 */
public abstract class DatabaseManager {
    private DatabaseHelper helper = null;
    /** 数据库名称 */
    public final String databaseName = "beike.db";
    private String userId = null;

    /**
     * 创建和初始化所有Dao实体，在openDatabase中调用
     */
    abstract void createDao();

    /**
     * 释放所有Dao实体，在close中调用
     */
    abstract void releaseDao();

    /**
     * 注册DataBase操作所要求的Model对象类型
     *
     * @param models
     */
    abstract void registerModels(List<Class<?>> models);

    /**
     * 初始化/重建数据库
     *
     * @param userId
     * @return 成功或失败
     */
    public boolean openDatabase(String userId) {
        boolean isOK = false;
        // A null id fails at once and leaves any open database as it was.
        if (userId == null) {
            return false;
        }

        synchronized (this) {
            /* 检查数据库是否已经被打开 */
            if (helper != null) {
                /* 没有改变用户，无需重新初始化 */
                if (userId.equals(this.userId)) {
                    // Same user: the existing helper and Daos are kept unchanged.
                    return true;
                }
                // Switching users closes the previous database first, which also releases the old
                // Daos and clears userId before the new one is set.
                close();
                Logger.error("BUG,initDB userId is not same,newUserId=" + userId
                             + ",oldUserId=" + this.userId);
            }
            /* 对新数据库进行初始化 */
            this.userId = userId;

            // For example, user id 42 gives the file name 42_beike.db.
            String dbName = userId + "_" + databaseName;
            Context appContext = AppEnvironment.getAppContext();

            /* 取版本号 */
            int nVersionCode = 0;
            // If the package lookup fails, the version stays 0 and is still passed to the helper.
            try {
                PackageManager pm = appContext.getPackageManager();
                PackageInfo info = pm.getPackageInfo(appContext.getPackageName(), 0);
                nVersionCode = info.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            /* 注册数据库对象类型 */
            List<Class<?>> models = new ArrayList<Class<?>>();
            registerModels(models);
            helper = new DatabaseHelper(appContext, dbName, null, nVersionCode, models);
            // The database is opened before createDao, so Daos are built only after the file is
            // open.
            helper.getWritableDatabase();

            createDao();
            isOK = true;
        }
        return isOK;
    }

    /**
     * 释放数据库资源
     */
    public void close() {
        if (helper != null) {
            // Daos are released first, then the helper is closed.
            releaseDao();
            helper.close();
            helper = null;
            userId = null;
        }
    }
}
