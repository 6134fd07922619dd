/*
 * Short-lived launch screen. onCreate queues a finish message for 500 ms and requests the
 * supported cities for one fixed city. A city-list event stores the list as JSON in AppPrefs and
 * queues further finish messages. Handling a finish message may start the sliding main screen and
 * then closes this activity.
 */
package com.landabex.beike.android.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.address.AddressLogic;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.EncodeUtils;
import com.landabex.beike.android.utils.JsonUtil;

import java.util.List;

public class MainActivity extends TitleBarActivity {

	private AddressLogic cityProvider = new AddressLogicImpl();

	/**
	 * Despite its name, starts the sliding main screen by intent action with a fade transition,
	 * and stores the content view's current top in AppEnvironment.topOffset.
	 */
	private void initTitleBar() {
		startActivity(new Intent("com.landabex.beike.android.MainSlidingAction"));
		overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
		// initialize top offset
		AppEnvironment.getInstance().topOffset = getWindow()
				.findViewById(android.R.id.content).getTop();
	}

	private void scheduleFinish() {
		sendEmptyMessageDelayed(268435457, 500L);
	}

	private void finishNow() {
		sendEmptyMessageDelayed(268435457, 0L);
	}

	@Override
	protected void onHandleMessage(Message msg) {
		super.onHandleMessage(msg);

		// Several finish messages can be queued, one from onCreate and one or two from onEvent;
		// once finish has run, any later ones return here.
		if (isFinishing())
			return;

		switch (msg.what) {
		case 268435457:
			ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
			List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);

			// The sliding main screen is started when this app's activity is the base of the top
			// task, or when no task is reported. Otherwise this activity just closes.
			if (tasks.isEmpty() || EncodeUtils.isEqual(tasks.get(0).baseActivity.getPackageName(),
					getPackageName())) {
				initTitleBar();
			}

			finish();
			break;
		default:
			// do nothing
			break;
		}
	}

	@Override
	protected boolean requiresLogin() {
		return false;
	}

	@Override
	public boolean returnToMain() {
		setTitle(R.string.tab_fragment_home);
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.main;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		scheduleFinish();
		cityProvider.loadSupportCities("杭州");
	}

	public void onEvent(ExtraMessage msg) {
		switch (msg.code) {
		// With data, stores the list and queues a 500 ms finish, then falls into the next case, so
		// a 0 ms finish is also queued and handled first. Without data, only the immediate finish
		// is queued.
		case 335544335:
			if (msg.data != null) {
				AppPrefs.putString("key_city_list",
						JsonUtil.toJson((List<?>) msg.data));

				scheduleFinish();
			}
			// fall through
		case 335544336:
			finishNow();
			break;
		}
	}
}
