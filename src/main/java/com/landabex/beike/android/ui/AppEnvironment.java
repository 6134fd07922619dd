/*
 * Holds process-wide app facts in static fields, filled by init from an application Context:
 * screen density and size, the main-thread handler and id, the package version, and a JSON
 * client-agent string. init must run before getUserAgent, getAppContext or getClientId are used,
 * because they read appContext. getUserAgent caches its string, so the string reflects the version
 * fields present at its first non-empty build. A lazily created instance carries the mutable
 * topOffset that MainActivity writes.
 */
package com.landabex.beike.android.ui;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.landabex.beike.android.utils.DeviceIdUtil;
import com.landabex.beike.android.utils.JsonUtil;
import com.landabex.beike.framework.component.log.Logger;
import com.igexin.sdk.PushManager;
import com.belsario.protocol.ClientAgent;

public class AppEnvironment {

	private static Context appContext;

	/**
	 * 版本名称
	 */
	public static String versionName;
	private static int versionCode;
	private static Handler mainHandler;
	private static long mainThreadId;

	/** 密度 */
	private static float density = 180;
	/** 屏幕宽度 */
	private static int screenWidth;
	/** 屏幕高度 */
	private static int screenHeight;

	/**
	 * UA字符串
	 */
	private static String userAgent;

	/**
	 * Builds the agent only while the cached string is null or empty; later calls return the
	 * cached JSON even if init runs again. It reads appContext, so a call before init throws
	 * NullPointerException.
	 */
	public static String getUserAgent() {
		if (TextUtils.isEmpty(userAgent)) {

			ClientAgent _ClientAgent = new ClientAgent();
			_ClientAgent.packageName = appContext.getPackageName();
			_ClientAgent.version_name = versionName;
			_ClientAgent.version_code = versionCode;
			_ClientAgent.platform = "9beikeAndroidClient";
			_ClientAgent.device_name = Build.DEVICE;
			_ClientAgent.android_brand = Build.BRAND;
			_ClientAgent.os_version = Build.VERSION.RELEASE;
			_ClientAgent.device_id = DeviceIdUtil.getDeviceId();

			_ClientAgent.product_name = Build.PRODUCT;
			_ClientAgent.sdk_version = Build.VERSION.SDK_INT;
			_ClientAgent.manufacturer = Build.MANUFACTURER;

			userAgent = JsonUtil.toJson(_ClientAgent);
			Logger.debug("strUserAgent = " + userAgent);
		}
		return userAgent;
	}

	/**
	 * Adds 0.5 before the int cast, so positive results round to the nearest pixel: 3dp at density
	 * 1.5 gives 4.5 + 0.5 = 5.0, which is 5px. The cast itself truncates toward zero.
	 */
	public static int dpToPx(float dp) {
		return (int) ((dp * getDensity()) + 0.5f);
	}

	public static float getDensity() {
		return density;
	}

	public static Context getAppContext() {
		return appContext;
	}

	public static void init(Context context) {
		AppEnvironment.appContext = context;
		mainHandler = new Handler(appContext.getMainLooper());
		// Records the calling thread as the main thread, so init is expected to run on it, as it
		// does from Application.onCreate.
		mainThreadId = Thread.currentThread().getId();

		density = context.getResources().getDisplayMetrics().density;

		// 手机屏幕宽度
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;

		screenHeight = context.getResources().getDisplayMetrics().heightPixels;

		// The version lookup runs before the agent is built below, so the agent includes
		// versionName and versionCode. If the lookup fails, versionName becomes empty and
		// versionCode keeps its earlier value.
		try {
			versionName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			versionName = "";
			e.printStackTrace();
		}

		userAgent = getUserAgent();

		Logger.debug("density:" + density + " width:" + screenWidth + " height:"
				+ screenHeight);
	}

	public static int getScreenWidth() {
		return screenWidth;
	}

	public static int getScreenHeight() {
		return screenHeight;
	}

	/**
	 * Asks the push manager for this device's client id using appContext, so it relies on init
	 * having run.
	 */
	public String getClientId() {
		return PushManager.getInstance().getClientid(appContext);
	}

	private static AppEnvironment instance = null;
	public int topOffset;

	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards.
	 */
	public static AppEnvironment getInstance() {
		if (null == instance) {
			instance = new AppEnvironment();
		}
		return instance;
	}

	AppEnvironment() {
	}
}
