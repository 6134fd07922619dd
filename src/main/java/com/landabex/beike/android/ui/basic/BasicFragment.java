/*
 * Base fragment that registers itself with its host activity for back handling, shows cancelable
 * loading dialogs and reports page start and end to analytics. onCreate requires the host to
 * implement BackHandledInterface, onCreateView builds the DefaultBasicDelegate that transitions
 * and login checks forward to, and onStart hands this fragment to the host as the back handler.
 * The paused flag from onPause and onResume keeps dialogs hidden in the background, and onDestroy
 * dismisses any dialog still shown.
 */
package com.landabex.beike.android.ui.basic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.landabex.beike.android.base.ui.BaseFragment;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.basic.dialog.LoadingDialog;
import com.landabex.beike.android.ui.login.PasswordLoginActivity;
import com.landabex.beike.android.utils.ToastUtils;
import com.analytics.agent.AnalyticsAgent;

public abstract class BasicFragment extends BaseFragment implements BasicDelegate {
	private String pageName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		pageName = getClass().getSimpleName();
		// A host that does not implement BackHandledInterface fails fast here with
		// ClassCastException.
		if (!(getActivity() instanceof BackHandledInterface)) {
			throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
		} else {
			this.backHandler = (BackHandledInterface) getActivity();
		}
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The delegate stays null until the view is created, so the forwarding methods below need
		// onCreateView to have run.
		delegate = new DefaultBasicDelegate(getActivity());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void bindInputs(Object watcher, EditText... inputs) {
		delegate.bindInputs(watcher, inputs);
	}

	public void showToast(int messageId) {
		showMessage(getString(messageId));
	}

	protected void showMessage(String message) {
		ToastUtils.getInstance().showToast(getActivity(), message);
	}

	public void showLoadingMessage(String message) {
		showLoading(message, true);
	}

	/**
	 * Start loading with message.
	 */
	private void showLoading(String message, boolean canCancel) {
		if (null == loadingDialog) {
			loadingDialog = new LoadingDialog(getActivity(), canCancel);
		}
		loadingDialog.setMessage(message);
		showLoadingDialog(loadingDialog);
	}

	/**
	 * Returning true stops the host activity from handling the back press further.
	 */
	protected boolean isBackIntercepted() {
		return false;
	}

	public boolean isBackEnabled() {
		return true;
	}

	protected void showLoadingDialog(LoadingDialog dialog) {
		if (!paused) {
			dialog.show();
		}
	}

	public void dismissLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;

		}
	}

	private LoadingDialog loadingDialog;

	/**
	 * Returns true and opens the password login screen sliding from the bottom when no user is
	 * stored; returns false otherwise.
	 */
	public boolean redirectToLoginIfNeeded() {
		boolean redirect = false;
		if (CurrentUserStore.getCurrentUser() == null) {
			redirect = true;
			Intent intent = new Intent(getAttachedContext(), PasswordLoginActivity.class);
			startActivity(intent);
			enterFromBottom();
		}
		return redirect;
	}

	private boolean paused;

	private BackHandledInterface backHandler;

	@Override
	public void onStart() {
		super.onStart();
		// The most recently started fragment becomes the host's back handler, replacing any
		// earlier one.
		backHandler.setBackHandler(this);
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

	// -------------------------------------------------------------------
	// end private delegate
	// -------------------------------------------------------------------

	@Override
	public void onPause() {
		super.onPause();
		paused = true;
		AnalyticsAgent.onPageEnd(pageName);
	}

	@Override
	public void onResume() {
		super.onResume();
		paused = false;
		AnalyticsAgent.onPageStart(pageName);
	}

	@Override
	public void onDestroy() {
		dismissLoading();
		super.onDestroy();
	}
}
