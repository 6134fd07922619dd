/*
 * A phone-and-code login screen. Text watchers enable the send-code and login buttons only while
 * their fields hold text. Sending a code starts a countdown and sets isSending, and login goes to
 * AppLogic behind a loading dialog. Replies come back as messages: a UserInfo reply is stored as a
 * cookie, the session is refreshed, an address list load starts, the deal and profile screens are
 * told, and the screen closes. The close button and back both set RESULT_OK with the launching
 * intent.
 */
package com.landabex.beike.android.ui.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.address.AddressLogic;
import com.landabex.beike.android.logic.login.AppLogic;
import com.landabex.beike.android.logic.login.UserManager;
import com.landabex.beike.android.ui.Navigator;
import com.landabex.beike.android.ui.UserSession;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.deal.DealActivity;
import com.landabex.beike.android.ui.profile.ProfileActivity;
import com.belsario.protocol.UserInfo;

/**
 * 登录界面
 * 
 *
 */
public class LoginActivity extends BaseActivity {
	
	private Button loginButton;
	EditText phoneInput;
	EditText codeInput;
	TextView sendCodeView;
	private TextView linkView;
	private Button clearButton;
	private SendCodeTimer countDownTimer;
	AppLogic loginPresenter;
	/**
	 * Set by sendCode and read by checkPhoneInput, so editing the phone number cannot re-enable
	 * sending while it is true.
	 */
	boolean isSending = false;
	private UserInfo userInfo;
	private AddressLogic userLogic;
	
	final void checkPhoneInput() {
		// Enabled only when the phone field has text and no send is in progress; for example,
		// typing "1" before any send enables it.
		if (TextUtils.isEmpty( phoneInput.getText().toString() ) == false && isSending == false) {
			sendCodeView.setEnabled(true);
		} else {
			sendCodeView.setEnabled(false);
		}
	}
	
	/**
	 * The view is disabled at once, before the countdown runs, so a second tap cannot send again;
	 * focus moves to the code field.
	 */
	final void sendCode() {
		loginPresenter.sendVerifyCode(phoneInput.getText().toString());
		sendCodeView.setEnabled(false);
		codeInput.requestFocus();//设置focus
		countDownTimer.start();
		isSending = true;
	}
	
	final void checkLoginInput() {
		// Login is allowed only when both the phone and the code fields hold text.
		if (TextUtils.isEmpty(phoneInput.getText().toString()) == false && TextUtils.isEmpty(codeInput.getText().toString()) == false) {
			loginButton.setEnabled(true);
		} else {
			loginButton.setEnabled(false);
		}
	}
	
	private void toggleClearButton(Editable editable) {
		if (editable.length() > 0) {
			clearButton.setVisibility(View.VISIBLE);
		} else {
			clearButton.setVisibility(View.GONE);
		}
	}
	
	private void initViews() {
		loginButton = (Button) findViewById(R.id.login_btn);
		phoneInput = (EditText) findViewById(R.id.tell_phone);
		codeInput = (EditText) findViewById(R.id.code);
		sendCodeView = (TextView) findViewById(R.id.send_code);
		linkView = (TextView) findViewById(R.id.link);
		clearButton = (Button) findViewById(R.id.login_phone_clear);
		// Created once here and reused by every sendCode; onDestroy cancels it.
		countDownTimer = new SendCodeTimer(this, 60000, 1000);
		
	}
		
	private void setListeners() {
		linkView.getPaint().setUnderlineText(true);
		// Both buttons start disabled and are enabled only by the text watchers below.
		loginButton.setEnabled(false);
		sendCodeView.setEnabled(false);
		
		sendCodeView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				sendCode();
			}
		});
		
		linkView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Navigator.gotoTermsOfService(getApplicationContext());
			}
		});
		
		phoneInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// A phone change can affect both buttons, so both checks run.
				checkPhoneInput();
				checkLoginInput();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The clear button is shown only while the phone field holds text.
				toggleClearButton(s);
			}

		});
		
		codeInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				checkLoginInput();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Also called from onTextChanged; repeating the check gives the same result.
				checkLoginInput();
			}
		});
		
		clearButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// setText("") fires the phone watcher, which disables both buttons and hides the
				// clear button.
				phoneInput.setText("");
				phoneInput.requestFocus();
			}
		});
		
		loginButton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The loading dialog is shown before the request and dismissed by each of the
				// reply cases.
				showLoading(R.string.login_registration_in);
				loginPresenter.login(phoneInput.getText().toString(), codeInput.getText().toString());
			}
		});
	}
	
	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 318767105:
			if (null != msg.obj && msg.obj instanceof UserInfo) {
				userInfo = (UserInfo) msg.obj;
				// The cookie is saved and the session refreshed before the address load and the
				// other screens are told about the login.
				String cookie = UserManager.toCookie(userInfo);
				UserManager.saveCookie(cookie);
				UserSession.getInstance().refresh();
				fetchUserInfo();
				DealActivity.onLoginSuccess(LoginActivity.this);
				ProfileActivity.onLoginSuccess(LoginActivity.this);
				
				finish();
				
			}
			// Runs after finish() too, and also when the reply carried no UserInfo, so the dialog
			// never stays up.
			dismissLoading();
			break;
		case 318767106:
			dismissLoading();
			break;
		case 318767122:
			dismissLoading();
			break;
		case 318767123:
			showMessage(getString(R.string.mstake));
			dismissLoading();
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();  
        // The exit animation is set right after super.finish(), so every way of closing the screen
        // slides it down.
        overridePendingTransition(R.anim.push_down_behind, R.anim.push_down);  
	}
	
	@Override
	protected void initPresenters() {
		loginPresenter = (AppLogic) getLogic(AppLogic.class);
		userLogic = (AddressLogic) getLogic(AddressLogic.class);
	}

	@Override
	protected boolean isBackEnabled() {
		return false;
	}

	@Override
	public int getLayoutId() {
		return R.layout.login_main;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		setListeners();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// cancel stops any countdown still running when the screen is destroyed.
		if (null != countDownTimer) {
			countDownTimer.cancel();
		}
	}

	@Override
	public boolean setupActionBar() {
		setTitleText(R.string.login_oauth);
		setLeftButton(R.drawable.icon_close_white_selector, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing sets RESULT_OK with the launching intent even when no login took place,
				// the same as onBackPressed.
				setResult(Activity.RESULT_OK, getIntent());
				finish();
			}
		});
		return true;
	}

	@Override
	public void onBackPressed() {
		setResult(Activity.RESULT_OK, getIntent());
		super.onBackPressed();
	}
	
	protected void fetchUserInfo() {
		// Starts the address list load with an empty argument after login.
		userLogic.loadAddressList("");
	}
	
}
