/*
 * Registers a new account from a phone number, an SMS or voice verification code, and a password.
 * Sending a code needs an 11 character phone; it calls AuthService and starts a 30 second
 * SendCodeTimer. The submit button validates the password and sends its MD5 hash with the phone
 * and code. updateLoginButton and updateSendButton recompute the two buttons' enabled state from
 * the inputs and codeSent. onEvent closes the screen with RESULT_OK on REGISTER_SUCCESS, which a
 * PasswordLoginActivity parent takes as its cue to finish.
 */
package com.landabex.beike.android.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account.AuthServiceImpl;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.account2.PasswordUtils;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.DialogHelper;
import com.landabex.beike.android.utils.ToastUtil;
import com.belsario.protocol.Platfrom;

public class RegistrationActivity extends TitleBarActivity {
    private SendCodeTimer countDownTimer;
    /**
     * Set true by sendCode and never cleared in this class. While it is true, updateSendButton
     * keeps the send button disabled.
     */
    boolean codeSent = false;
    @Bind(R.id.registion_tell_phone) EditText registion_tell_phone;
    @Bind(R.id.registion_code) EditText registion_code;
    @Bind(R.id.registion_send_code) Button registion_send_code;
    @Bind(R.id.registion_password) EditText registion_password;
    @Bind(R.id.registion_pass_show) ImageView registion_pass_show;
    @Bind(R.id.registion_login_btn) Button registion_login_btn;
    @Bind(R.id.registion_link) TextView registion_link;
    @Bind(R.id.registion_audio_verify) TextView registion_audio_verify;

    private AuthService authService = new AuthServiceImpl();

    private String getPhone() {
        return registion_tell_phone.getText().toString();
    }

    private String getCode() {
        return registion_code.getText().toString();
    }

    private void clearInputs() {
        hideKeyboard(registion_tell_phone);
        hideKeyboard(registion_code);
    }

    private void initTitleBar() {
        // Thirty seconds in one second ticks. The timer receives this activity and is started only
        // by sendCode.
        countDownTimer = new SendCodeTimer(this, 30 * 1000, 1000);
        // Both buttons start disabled until the update methods find the input they need.
        registion_login_btn.setEnabled(false);
        registion_send_code.setEnabled(false);
        bindInputs(registion_login_btn, registion_tell_phone, registion_code, registion_password);
        PasswordUtils.addLengthLimit(getApplicationContext(),registion_password);
        registion_tell_phone.addTextChangedListener(new RegistrationPhoneWatcher(this));
    }

    final void updateLoginButton() {
        // Enabled only when phone, code and password are all non-empty. For example, a filled
        // phone and password with an empty code leave it disabled. The password rules are checked
        // later, on click.
        if (!TextUtils.isEmpty(getPhone()) && !TextUtils.isEmpty(getCode()) && !TextUtils.isEmpty(registion_password.getText().toString())) {
            registion_login_btn.setEnabled(true);
        } else {
            registion_login_btn.setEnabled(false);
        }
    }

    final void updateSendButton() {
        // A non-empty phone enables sending only before the first code goes out. The 11 character
        // length is checked later, on click.
        if (!TextUtils.isEmpty(getPhone()) && !codeSent) {
            registion_send_code.setEnabled(true);
        } else {
            registion_send_code.setEnabled(false);
        }
    }

    private void sendCode() {
        // Reached only after registion_send_code has checked the phone length. Disabling the
        // button and starting the timer right after the request blocks a second request during the
        // countdown.
        authService.sendCode(getPhone());
        registion_send_code.setEnabled(false);
        registion_code.requestFocus();
        countDownTimer.start();
        codeSent = true;
    }

    final void requestAudioCode() {
        authService.requestAudioCode(getPhone());
        showKeyboardDelayed(registion_code, 300);
    }

    @Override
    protected boolean requiresLogin() {
        return false;
    }

    @OnClick(R.id.registion_audio_verify)
    public void audioVerify() {
        if (11 == getPhone().trim().length()) {
            DialogHelper.showConfirmDialog(this, R.string.audio_verify_message, R.string.accept_audio_verify, R.string.decline_audio_verify, new RegistrationVoiceVerifyRunnable(this), new RegistrationFocusCodeRunnable(this));
        } else {
            showToast(R.string.tips_phone_error);
        }

    }

    @Override
    public boolean returnToMain() {
        setTitle(R.string.registration_title);
        setBackButton();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.registion_main;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling after super.onDestroy() still stops the timer's ticks. The null check covers
        // a destroy that happens before initTitleBar ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void onEvent(ExtraMessage msg){
        switch (msg.code){
            case AuthService.REGISTER_SUCCESS:
                // A PasswordLoginActivity that opened this screen sees RESULT_OK in
                // onActivityResult and finishes as well.
                setResult(RESULT_OK, new Intent());
                this.finish();
                dismissLoading();
                break;
            case AuthService.REGISTER_ERROR:
                dismissLoading();
                break;
        }
    }

//    onClick

    @OnClick(R.id.registion_link)
    void registion_linkOnClick(){
        // Shows the literal text Login_Agreement_Click as a toast, then opens the agreement page
        // from ServerConfig in SinglePageWebActivity.
        ToastUtil.showToast(getHostContext(),"Login_Agreement_Click");
        startActivity(SinglePageWebActivity.createIntent(getHostContext(), null, ServerConfig.getAgreementUrl(), false, false));
    }

    @OnClick(R.id.registion_login_btn)
    public void registion_login_btn(){
        if (PasswordUtils.validatePassword(getApplicationContext(), registion_password)) {
            // The password is hashed with PasswordUtils.md5. Phone and code go as typed, followed
            // by the Android platform code and the app client id.
            authService.register(getPhone(), PasswordUtils.md5(registion_password.getText().toString()), getCode(), Platfrom.ANDROID.getCode(), AppEnvironment.getInstance().getClientId());
            // clearInputs only hides the keyboard for the phone and code fields. The text stays,
            // so a failed registration can be retried as typed.
            clearInputs();
            showLoadingMessage("");
        }
    }

    @OnClick(R.id.registion_pass_show)
    public void registion_pass_show(){
        PasswordUtils.togglePasswordVisibility(getApplicationContext(), registion_password, registion_pass_show);
    }

    @OnClick(R.id.registion_send_code)
    public void registion_send_code() {
        // Any 11 characters pass after trimming, e.g. 11 digits, while 10 digits show
        // tips_phone_error and send no request.
        if (11 == getPhone().trim().length()) {
            sendCode();
        } else {
            showToast(R.string.tips_phone_error);
        }

    }
//    end

}
