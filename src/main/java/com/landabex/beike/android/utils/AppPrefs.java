/*
 * Stores and reads app settings in one SharedPreferences file that is opened on first use and
 * cached in a static field. setContext must be called before any read or write. The public static
 * methods go through a lazily created singleton to private helpers; each write opens an editor,
 * applies one change and commits it synchronously. Reads fall back to fixed defaults when a key is
 * missing.
 */
package com.landabex.beike.android.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

/**数据持久化 对应SharedPreferences
 * 此类必须在程序启动时初始化,调用AppPrefs.setContext(Context context)
 */
public class AppPrefs {
	/**
	 * Cached preferences handle. Once set it is reused, so a later setContext does not change
	 * which Context backs the file.
	 */
	private static SharedPreferences prefs;
	private static AppPrefs instance;
	private static Context appContext;

	/**
	 * Only checks that setContext ran. getInstance retries the constructor until one call
	 * succeeds, so after that the check never runs again.
	 */
	private AppPrefs() {
		if (appContext == null) {
			throw new NullPointerException(
					"Android Context  is null,Please initialization!");
		}
		return;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private  static SharedPreferences getPrefs() {
		if (prefs != null) {
			return prefs;
		} else {
			// SDK_INT above 10 means Honeycomb or later, where MODE_MULTI_PROCESS is available.
			// Older versions open the same file name with MODE_PRIVATE.
			if (Build.VERSION.SDK_INT > 10) {
				prefs = appContext.getSharedPreferences(
						"BeiKe1.0",
						Context.MODE_MULTI_PROCESS);
			} else {
				prefs = appContext.getSharedPreferences(
						"BeiKe1.0", Context.MODE_PRIVATE);
			}
			return prefs;
		}
	}
	
	public static String getString2(String key) {
		return AppPrefs.getInstance().readString(key);
	}

	public static void setContext(Context context) {
		appContext = context;
	}

	private  void putInt(String key, int value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putInt(key, value);
		editor.commit();
	}

	private void putLong(String key, long value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putLong(key, value);
		editor.commit();
	}
	
	
	/**
	 * Chooses the writer by runtime type. A null value, or any other type such as Float, is
	 * ignored: nothing is stored or removed.
	 */
	public static void put(String key, Object value) {
		if (value instanceof String) {
			String s = (String) value;
			AppPrefs.getInstance().putString(key, s);
		} else if (value instanceof Boolean) {
			Boolean b = (Boolean) value;
			AppPrefs.getInstance().putBoolean(key, b);
		} else if (value instanceof Integer) {
			Integer i = (Integer) value;
			AppPrefs.getInstance().putInt(key, i);
		} else if (value instanceof Long) {
			Long i = (Long) value;
			AppPrefs.getInstance().putLong(key, i);
		}
	}

	/**
	 * A null value removes the key instead of storing it. This method calls getPrefs directly
	 * rather than going through getInstance.
	 */
	public static void putString(String key, String value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		if (value == null) {
			editor.remove(key);
		} else {
			editor.putString(key, value);
		}
		editor.commit();
	}

	private  void putBoolean(String key, boolean value) {
		SharedPreferences.Editor editor = getPrefs().edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	private static AppPrefs getInstance() {
		if (instance == null) {
			instance = new AppPrefs();
		}
		return instance;
	}

	public static boolean getBoolean2(String key) {
		return AppPrefs.getInstance().readBoolean(key);
	}
	public static int getInt2(String key) {
		return AppPrefs.getInstance().readInt(key);
	}

	public static long getLong2(String key) {
		return AppPrefs.getInstance().readLong(key);
	}
	
	public static boolean contains2(String key) {
		return AppPrefs.getInstance().hasKey(key);
	}

	public static void remove(String key) {
		AppPrefs.getInstance().removeKey(key);
	}

	private boolean hasKey(String key) {
		return getPrefs().contains(key);
	}

	private  String readString(String key) {
		return getPrefs().getString(key, "");
	}

	private  boolean readBoolean(String key) {
		return getPrefs().getBoolean(key, false);
	}

	/**
	 * A missing key gives -1, so a stored -1 looks the same as no value. Use contains2 to tell
	 * them apart.
	 */
	private  int readInt(String key) {
		return getPrefs().getInt(key, -1);
	}

	private  long readLong(String key) {
		return getPrefs().getLong(key, -1);
	}

	private  void removeKey(String key) {
		SharedPreferences.Editor editor = getPrefs().edit();
		// The editor is committed whether or not the key was present.
		if (contains2(key)) {
			editor.remove(key);
		}
		editor.commit();
	}
}
