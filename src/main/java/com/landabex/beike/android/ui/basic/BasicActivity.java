/*
 * Base activity that enforces login on creation, listens on the EventBus for kill messages and
 * server error codes, and sends back presses to a registered fragment first. onCreate builds the
 * DefaultBasicDelegate that the transition and login methods forward to, then either finishes or
 * registers for events, and onDestroy dismisses any loading dialog and unregisters. The static
 * currentActivity, set in onResume, decides which activity reacts to ErrorInfo. The paused flag
 * keeps loading dialogs from showing in the background. A kick-out error posts a timestamped kill
 * message and a reload flag, then returns to MainActivity.
 */
package com.landabex.beike.android.ui.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.landabex.beike.android.R;
import com.landabex.beike.android.base.ui.BaseActivity;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.logic.message2.TimedMessage;
import com.landabex.beike.android.ui.AppRuntime;
import com.landabex.beike.android.ui.MainActivity;
import com.landabex.beike.android.ui.basic.dialog.LoadingDialog;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.MainThreadUtils;
import com.landabex.beike.android.utils.ToastUtils;
import com.landabex.beike.framework.component.log.Logger;
import com.analytics.agent.AnalyticsAgent;

import de.greenrobot.event.EventBus;

public abstract class BasicActivity extends BaseActivity implements BackHandledInterface, BasicDelegate {
	/**
	 * Class name of the last resumed non-embedded activity; onEvent(ErrorInfo) returns early in
	 * every other instance, so one error shows one toast, not one per live activity.
	 */
	protected static String currentActivity;

	boolean enabled = true;

	/**
	 * Bit mask checked against TimedMessage codes: code 1 finishes only when the mask equals
	 * exactly 1, while code 2 finishes when bit 2 is set, so the default 2 reacts only to code 2,
	 * and a mask of 3 reacts to code 2 but not to code 1.
	 */
	protected int getKillMask() {
		return 2;
	}

	protected boolean requiresLogin() {
		return true;
	}

	/**
	 * Creation time compared with a kill message's timestamp, so activities opened after the kill
	 * was posted survive it.
	 */
	private long startTime = -1L;
	private BasicFragment backHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startTime = System.currentTimeMillis();
		// Must be created before the login check below, because isLoggedIn forwards to the
		// delegate.
		delegate = new DefaultBasicDelegate(this);
		// An activity that needs login but finds no current user finishes without registering for
		// events.
		if (requiresLogin() && !isLoggedIn()) {
			Logger.error(getClass().getSimpleName() + " needLogin but not login");
			finish();
		} else {
			EventBus.getDefault().register(this);
		}
	}

	private LoadingDialog loadingDialog;

	/**
	 * Start loading with message.
	 */
	private void showLoading(String message, boolean canCancel) {
		// The dialog is reused while it exists, so canCancel only takes effect when it is first
		// built.
		if (loadingDialog == null)
			loadingDialog = new LoadingDialog(getHostContext(), canCancel);
		loadingDialog.setMessage(message);
		showLoadingDialog(loadingDialog);
	}

	private boolean paused;

	protected boolean wasPaused() {
		return paused;
	}

	protected void hideKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null && view != null) {
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void showKeyboardDelayed(final View view, long delayMillis) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm == null || view == null)
			return;

		// The posted runnable keeps the view and input manager until it runs after delayMillis.
		ShowKeyboardRunnable runnable = new ShowKeyboardRunnable(this, view, imm);
		MainThreadUtils.postDelayed(delayMillis, runnable);
	}

	protected void showLoadingDialog(LoadingDialog dialog) {
		// While paused the dialog stays stored but hidden, so a later dismissLoading still clears
		// it.
		if (!paused)
			dialog.show();
	}

	// -------------------------------------------------------------------
	// private delegate
	// -------------------------------------------------------------------
	private BasicDelegate delegate;

	@Override
	public void enterFromBottom() {
		delegate.enterFromBottom();
	}

	@Override
	public void exitToBottom() {
		delegate.exitToBottom();
	}

	@Override
	public void slideFromRight() {
		delegate.slideFromRight();
	}

	@Override
	public boolean isLoggedIn() {
		return delegate.isLoggedIn();
	}

	@Override
	public void bindInputs(Object watcher, EditText... inputs) {
		delegate.bindInputs(watcher, inputs);
	}

	// -------------------------------------------------------------------
	// end private delegate
	// -------------------------------------------------------------------
	@Override
	public void setBackHandler(BasicFragment backHandledFragment){
		this.backHandler = backHandledFragment;
	}

	@Override
	public void onBackPressed() {
		// Back press order: the registered fragment's interception, then popping the fragment back
		// stack, then this activity's own isBackIntercepted, and only then the default behavior.
		if (backHandler == null || !backHandler.isBackIntercepted())
			if (getSupportFragmentManager().getBackStackEntryCount() == 0) {

				if (!isBackIntercepted()) {
					super.onBackPressed();
				}

			} else {
				getSupportFragmentManager().popBackStack();
			}
	}

	/**
	 * Returns false, so back presses reach the default handling unless a subclass overrides this.
	 */
	public boolean isBackIntercepted() {
		return false;
	}

	public Context getHostContext() {
		// An activity embedded in a parent uses the parent as context, so dialogs attach to the
		// visible window.
		return getParent() != null ? getParent() : this;
	}

	@Override
	protected void onDestroy() {
		dismissLoading();
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * Example: a kick-out posts code 2 stamped 1000; an activity created at 900 finishes, one
	 * created at 1200 logs "but newer" and stays.
	 */
	public void onEvent(TimedMessage message) {
		switch (message.code) {
			case 1:
				if (getKillMask() == 1) {
					finish();
				}
				break;
			case 2:
				if ((getKillMask() & 2) > 0) {
					if (startTime < message.timestamp) {
						Logger.debug("receive kill - " + getClass().getSimpleName());
						finish();
					} else {
						Logger.debug("receive kill " + getClass().getSimpleName() + " , but newer");
					}
				} else {
					Logger.debug("receive kill " + getClass().getSimpleName() + " , but kill type != KILL_EVENT_KICK_OUT");
				}
				break;

			default:
				break;
		}
	}

	public void onEvent(ErrorInfo error) {
		// Only the activity named in currentActivity handles errors.
		if (!getClass().getName().equals(currentActivity)) {
			return;
		}

		String message = error.getMessage();
		// The loading dialog is dismissed for every code, including unknown ones that show
		// nothing.
		dismissLoading();

		switch (error.getCode()) {
			case 10000:
				showToast(R.string.http_error);
				break;

			case 10001:
				showToast(R.string.system_error);
				break;

			case 10002:
				showMessage("params error (10002)");
				break;

			case 10003:
				// Skips empty messages and the literal text "null".
				if (!TextUtils.isEmpty(message) && !"null".equals(message))
					showMessage(message);
				break;

			case 10101:
				showToast(R.string.interface_deprecated);
				break;

			case 20101:
				handleKickOut();
				break;

			case 20102:
				showToast(R.string.tips_has_not_login);
				break;

			case 99999:
				if (!TextUtils.isEmpty(error.getMessage())) {
					showMessage(error.getMessage());
				}
				break;

			default:
				break;
		}
	}

	/**
	 * Order matters: the kill message is stamped now, so every activity created earlier with bit 2
	 * in its mask finishes, this one included. The environment is then torn down, and flag 1001
	 * tells web views to reload before MainActivity is started.
	 */
	protected void handleKickOut() {
		AppPrefs.put("key_kick_out", true);
		TimedMessage timedMessage = new TimedMessage(2);
		timedMessage.timestamp = System.currentTimeMillis();
		EventBus.getDefault().post(timedMessage);
		AppRuntime.getInstance().unInitEnv();
		FlagMessage flagMessage = new FlagMessage(1001);
		EventBus.getDefault().post(flagMessage);
		returnToMain();
	}

	private void returnToMain() {
		Intent intentMain = new Intent(this, MainActivity.class);
		// CLEAR_TOP reuses an existing MainActivity and removes the activities above it; the extra
		// tells it which login flow to offer.
		intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intentMain.putExtra("extra_login_fast_type", 1);
		startActivity(intentMain);
		slideFromRight();
	}

	@Override
	protected void onPause() {
		Logger.debug("BasicActivity " + getClass().getName() + " onPause");
		// Set before super.onPause so dialogs requested during pausing stay hidden.
		paused = true;
		super.onPause();
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null) {
			if (imm.isActive()) {
				// Hides the soft keyboard of whatever view holds focus, if it has a window.
				if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
					imm.hideSoftInputFromWindow(getCurrentFocus().getApplicationWindowToken(), 0);
			}
		}
		AnalyticsAgent.onPageEnd(this.getClass().getSimpleName());
		AnalyticsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		Logger.debug("BasicActivity " + getClass().getName() + " onResume");
		// Embedded activities leave currentActivity pointing at their host, which keeps handling
		// errors.
		if (!isEmbedded()){
			currentActivity = getClass().getName();
		}
		paused = false;
		super.onResume();

		AnalyticsAgent.onPageStart(this.getClass().getSimpleName());
		AnalyticsAgent.onResume(this);
	}

	public void showToast(int messageId) {
		showMessage(getString(messageId));
	}

	public void showMessage(String message) {
		ToastUtils.getInstance().showToast(getApplicationContext(), message);
	}

	public void showLoadingMessage(String message) {
		showLoading(message, true);
	}

	protected void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	@Override
	public void finish() {
		super.finish();
		Intent intent = getIntent();
		// The exit-to-bottom animation runs after super.finish, so it pairs with the finish for
		// activities started with "is_frombottom" set.
		if (intent.getBooleanExtra("is_frombottom", false)) {
			exitToBottom();
		}
	}
}
