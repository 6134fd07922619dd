/*
 * Runs login by phone number and SMS code. Tapping send requests a code and starts a 30-second
 * SmsCountDownTimer, which relabels the button and reveals the voice-verification option after 15
 * s. Login goes through AuthService and carries startTime3, and onEvent acts only on a
 * LOGIN_SUCCESS whose data equals that value. The user then either leaves with RESULT_OK or, if
 * the account has no password, is sent to SetPassWordLoginActivity. Any child screen returning
 * RESULT_OK closes this one as well.
 */
package com.landabex.beike.android.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account.AuthServiceImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.utils.DialogHelper;
import com.belsario.protocol.Platfrom;

public class SMSLoginActivity extends TitleBarActivity {
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.tell_phone)
    EditText tellPhoneET;
    @Bind(R.id.code)
    EditText codeET;
    @Bind(R.id.send_code)
    Button sendCodeBtn;
    @Bind(R.id.audio_verify)
    TextView audioVerifyView;
    @Bind(R.id.sms_registration_btn)
    Button sms_registration_btn;
    private AuthService smsService = new AuthServiceImpl();
    /**
     * Created in onCreate, so startCountdown must not run before onCreate.
     */
    private SmsCountDownTimer countDownTimer;
    /**
     * Set when a countdown starts and cleared by SmsCountDownTimer.onFinish.
     */
    boolean isCounting = false;
    /**
     * Captured once when the instance is built and sent with every login request from this screen.
     * It is compared with the LOGIN_SUCCESS payload to tell this screen's logins apart from
     * others.
     */
    private long startTime3 = System.currentTimeMillis();

    private String getCode() {
        return codeET.getText().toString();
    }

    private void initTitleBar() {
        bindInputs(loginBtn, codeET, tellPhoneET);
        // The send button starts disabled, and SmsPhoneTextWatcher is attached to the phone field
        // to respond to edits.
        sendCodeBtn.setEnabled(false);
        tellPhoneET.addTextChangedListener(new SmsPhoneTextWatcher(this));
    }

    private void clearErrors() {
        hideKeyboard(tellPhoneET);
        hideKeyboard(codeET);
    }

    /**
     * Sends the code request, then locks the send button and moves focus to the code field. The
     * timer keeps the button disabled until onFinish re-enables it.
     */
    private void startCountdown() {
        smsService.sendCode(getPhone());
        sendCodeBtn.setEnabled(false);
        codeET.requestFocus();
        countDownTimer.start();
        isCounting = true;
    }

    /**
     * Asks for a voice code for the current phone field and brings up the keyboard on the code
     * field 300 ms later.
     */
    final void requestAudioCode() {
        smsService.requestAudioCode(getPhone());
        showKeyboardDelayed(codeET, 300L);
    }

    final String getPhone() {
        return tellPhoneET.getText().toString();
    }

    @Override
    protected boolean requiresLogin() {
        return false;
    }

    /**
     * Only the trimmed length is checked: 11 characters with surrounding spaces passes, while 10
     * shows tips_phone_error. A valid number opens a confirm dialog that takes
     * SmsVoiceVerifyRunnable and SmsFocusCodeRunnable as its two callbacks.
     */
    @OnClick(R.id.audio_verify)
    public void audioVerify() {
        // phone numbers are expected to have 11 digits
        if(11 == getPhone().trim().length())
                DialogHelper.showConfirmDialog(this, R.string.audio_verify_message, R.string.accept_audio_verify, R.string.decline_audio_verify, new SmsVoiceVerifyRunnable(this), new SmsFocusCodeRunnable(this));

        else {
            showToast(R.string.tips_phone_error);
        }
    }

    /**
     * Sets up the title bar with the SMS-login title and a back button, then returns true.
     */
    @Override
    public boolean returnToMain() {
        setTitle(R.string.sms_login_title);
        setBackButton();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sms_login_main;
    }

    /**
     * Sends the phone, the code, the Android platform code, the client id and startTime3. The
     * loading indicator stays up until onEvent sees either a matching LOGIN_SUCCESS or any
     * LOGIN_ERROR.
     */
    @OnClick(R.id.login_btn)
    public void login() {

        smsService.login(getPhone(), getCode(), Platfrom.ANDROID.getCode(), AppEnvironment.getInstance().getClientId(),startTime3);
        clearErrors();
        showLoadingMessage("");
    }

    /**
     * requestCode is not checked. A RESULT_OK from either child started with code 1
     * (SetPassWordLoginActivity or RegistrationActivity) finishes this screen and passes RESULT_OK
     * up to the screen that started it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs 30 s in total with a tick each second.
        countDownTimer = new SmsCountDownTimer(this, 30000L, 1000L);
        initTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks so the timer cannot update views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Handles ExtraMessage by its code and ignores codes other than LOGIN_SUCCESS and LOGIN_ERROR.
     * The payload is cast to Long and compared by value.
     */
    public void onEvent(ExtraMessage msg) {
        switch (msg.code) {
            case AuthService.LOGIN_SUCCESS: // SMS login succeeded
                // only react to the login request sent by this screen
                if(startTime3 == (Long)msg.getData()) {
                    // Users who already have a password are done. Users without one go to
                    // SetPassWordLoginActivity, whose RESULT_OK later closes this screen through
                    // onActivityResult.
                    if (CurrentUserStore.getCurrentUser().isHave_password()) {
                        setResult(RESULT_OK, new Intent());
                        finish();
                    } else {
                        startActivityForResult(new Intent(getHostContext(), SetPassWordLoginActivity.class), 1);
                    }
                    // Dismissed in both branches, but only for logins that match startTime3.
                    dismissLoading();
                }
                break;
            case AuthService.LOGIN_ERROR: // SMS login failed
                // Any LOGIN_ERROR dismisses the loading indicator, with no startTime3 check.
                dismissLoading();
                break;
        }
    }

    @Override
    protected int getKillMask() {
        return 0;
    }

    @OnClick(R.id.sms_registration_btn)
    void registration_btnOnClick() {
        // Started with request code 1, so a RESULT_OK from registration also finishes this screen.
        startActivityForResult(new Intent(getHostContext(), RegistrationActivity.class), 1);
    }

    @OnClick(R.id.send_code)
    public void sendCode() {
        // Uses the same trimmed 11-character check as audioVerify; a valid number starts the code
        // request and the countdown.
        if(11 == getPhone().trim().length())
            startCountdown();
        else {
            showToast(R.string.tips_phone_error);
        }
    }

}
