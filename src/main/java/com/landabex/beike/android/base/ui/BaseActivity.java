package com.landabex.beike.android.base.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

/**
 * Base of every activity: a main-looper handler whose messages reach onHandleMessage, and the
 * logic lookup by interface name.
 */
public abstract class BaseActivity extends FragmentActivity {

	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			onHandleMessage(msg);
		}
	};

	public Handler getHandler() {
		return handler;
	}

	protected void sendEmptyMessageDelayed(int what, long delayMillis) {
		handler.sendEmptyMessageDelayed(what, delayMillis);
	}

	protected void onHandleMessage(Message msg) {
	}

	/**
	 * True when this activity is hosted inside a parent activity.
	 */
	protected boolean isEmbedded() {
		return getParent() != null;
	}

	protected boolean hasTitleBar() {
		return false;
	}

	protected void initLogic() {
	}

	/**
	 * Creates the implementation of a logic interface, named as the interface plus "Impl".
	 */
	protected Object getLogic(Class<?> logicClass) {
		try {
			return Class.forName(logicClass.getName() + "Impl").newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException("No implementation of " + logicClass.getName(), e);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLogic();
	}
}
