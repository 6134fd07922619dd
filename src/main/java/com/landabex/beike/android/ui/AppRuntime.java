/*
 * Ties per-user services to the logged-in user. initEnv binds the push alias, opens that user's
 * address database and syncs web cookies; unInitEnv reverses these steps and clears the stored
 * user. The initialized flag keeps initEnv to one run per login cycle, until unInitEnv resets it.
 */
package com.landabex.beike.android.ui;

import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.db.AddressDatabaseManager;
import com.landabex.beike.android.logic.db.model.CurrentUser;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.basic.BasicWebViewFragment;
import com.landabex.beike.framework.component.log.Logger;
import com.igexin.sdk.PushManager;

public class AppRuntime {
	private static AppRuntime instance;
	private boolean initialized = false;

	public static AppRuntime getInstance() {
		if (instance != null) {

		} else {
			instance = new AppRuntime();
		}
		return instance;
	}

	public void initEnv() {
		// initialized is set only when a current user exists, so calling this with no user leaves
		// it false, and a later call after login still binds.
		if (initialized)
			return;

		CurrentUser user = CurrentUserStore.getCurrentUser();
		if (null != user) {
			// 推送绑定用户
			PushManager.getInstance().bindAlias(AppEnvironment.getAppContext(),
					user.getUid());

			// 打开数据库
			AddressDatabaseManager.getInstance().openDatabase(user.getUid());

			// 同步cookies
			BasicWebViewFragment.syncCookies(ServerConfig.getMarketUrl());

			initialized = true;

			Logger.debug("BeikeAppRuntime.initEnv,bindAlias = "
					+ user.getUid());
		}
	}

	public void unInitEnv() {
		// The user is read before clearCurrentUser below because its uid is needed to unbind. The
		// database close, user clear and cookie clear run even when no user is stored.
		CurrentUser user = CurrentUserStore.getCurrentUser();
		if (null != user) {
			PushManager.getInstance().unBindAlias(
					AppEnvironment.getAppContext(), user.getUid(), true);
			Logger.debug("PushManager.unBindAlias = " + user.getUid());
			Logger.debug("BeikeAppRuntime.unInitEnv = " + user.getUid());
		}

		// 数据库关闭
		AddressDatabaseManager.getInstance().close();

		// 清除用户
		CurrentUserStore.clearCurrentUser();

		// 清除cookies
		BasicWebViewFragment.clearCookies();

		initialized = false;
	}
}
