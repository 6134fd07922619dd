/*
 * Application entry point that sets up shared state and libraries in onCreate, then starts the
 * per-user runtime.
 */
package com.landabex.beike.android.ui;

import android.app.Application;
import android.os.Build;

import com.analytics.agent.AnalyticsAgent;
import com.baidu.mapapi.SDKInitializer;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.landabex.beike.android.utils.ServerConfigUtil;
import com.igexin.sdk.PushManager;

public class BeikeApplication extends Application {
	/**
	 * True when Build.FINGERPRINT is exactly "robolectric", as under the Robolectric test runtime;
	 * onCreate then skips the map SDK setup.
	 */
	public static boolean isRobolectric() {
		return "robolectric".equals(Build.FINGERPRINT);
	}

	private void configureLibraries() {
		AnalyticsAgent.setDebugMode(true);
		AnalyticsAgent.updateConfig(this);
		AnalyticsAgent.setTrackEnabled(false);
	}

	// apply the stored network type
	private void initNetworkType() {
		ServerConfigUtil.setProdEnv(AppPrefs.getString2("key_network_type"));
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs first because AppRuntime.initEnv at the end uses this app context for the push
		// alias. AppPrefs gets its context before initNetworkType reads the stored key.
		AppEnvironment.init(this);
		AppPrefs.setContext(this);
		PushManager.getInstance().initialize(this);
		configureLibraries();
		ImageDisplayHelper.getInstance().initImageLoader(this);

		// Baidu map SDK
		if (!isRobolectric())
			SDKInitializer.initialize(this);

		initNetworkType();
		AppRuntime.getInstance().initEnv();
	}
}
