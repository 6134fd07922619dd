/*
 * Lets a user reset a forgotten password with a phone number, an SMS or voice verification code,
 * and a new password. A click handler first checks that the phone text is 11 characters after
 * trimming. It then either sends the code and starts a 30 second countdown, or asks before
 * requesting a voice code. The reset button validates the new password and sends its MD5 hash with
 * the phone and code to AuthService. The outcome comes back through onEvent, which on success ends
 * the session and opens the password login screen.
 */
package com.landabex.beike.android.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account.AuthServiceImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.account2.PasswordUtils;
import com.landabex.beike.android.ui.AppRuntime;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.utils.CallbackCountDownTimer;
import com.landabex.beike.android.utils.DialogHelper;
import com.landabex.beike.android.utils.ToastUtils;

public class ForgetPasswordActivity extends TitleBarActivity {
    private AuthService authService = new AuthServiceImpl();
    private CallbackCountDownTimer countDownTimer;
    long countdownMillis = 30 * 1000;
    boolean codeSent = false;
    @Bind(R.id.forget_login_btn) Button forget_login_btn;
    @Bind(R.id.forget_tell_phone) EditText forget_tell_phone;
    @Bind(R.id.forget_code) EditText forget_code;
    @Bind(R.id.forget_password) EditText forget_password;
    @Bind(R.id.forget_send_code) Button forget_send_code;
    @Bind(R.id.forget_audio_verify) TextView forget_audio_verify;
    @Bind(R.id.forget_pass_show) ImageView forget_pass_show;

//    onClick
    @OnClick(R.id.forget_send_code)
    public void forgetSendCodeOnClick() {
        // Only the length is checked, so any 11 characters pass, e.g. 11 digits. Ten digits show
        // tips_phone_error and send no request.
        if (11 == getPhone().trim().length()) {
            sendCode();
        } else {
            showToast(R.string.tips_phone_error);
        }
    }

    @OnClick(R.id.forget_audio_verify)
    public void forget_audio_verifyOnClick() {
        if (11 == getPhone().trim().length()) {
            // The voice code is requested only after the user accepts the dialog. Declining brings
            // the keyboard up on the code field.
            DialogHelper.showConfirmDialog(this, R.string.audio_verify_message, R.string.accept_audio_verify, R.string.decline_audio_verify, new ForgetVoiceVerifyRunnable(this), new ForgetFocusCodeRunnable(this));
        } else {
            showToast(R.string.tips_phone_error);
        }

    }

    @OnClick(R.id.forget_login_btn)
    void forget_login_btnOnClick(){
        if (PasswordUtils.validatePassword(getApplicationContext(),forget_password)){
            // The password is hashed with PasswordUtils.md5 before it is passed on, while phone
            // and code go as typed. The result arrives later as an ExtraMessage in onEvent.
            authService.resetPassword(getPhone(),forget_code.getText().toString(), PasswordUtils.md5(forget_password.getText().toString()));
        }
    }

    @OnClick(R.id.forget_pass_show)
    public void forget_pass_showOnClick() {
        PasswordUtils.togglePasswordVisibility(getApplicationContext(),forget_password,forget_pass_show);
    }
//    end

    private void initTitleBar(){
        // Counts 30 seconds in 1 second ticks and reports them to ForgetCountDownCallback. In this
        // class, start() is called only from sendCode.
        countDownTimer = new CallbackCountDownTimer(30 * 1000, 1000, new ForgetCountDownCallback(this));
        bindInputs(forget_login_btn,forget_tell_phone,forget_code,forget_password);
        PasswordUtils.addLengthLimit(getApplicationContext(),forget_password);
        forget_tell_phone.addTextChangedListener(new ForgetPasswordPhoneWatcher(this));
        // The send button starts disabled, and no method in this class enables it again. The phone
        // watcher above and the countdown callback both receive this activity.
        forget_send_code.setEnabled(false);
        // When a current user exists, prefills the phone field with that user's name and moves the
        // cursor to the end of it, e.g. to index 11 for an 11 character name.
        if (CurrentUserStore.getCurrentUser() != null) {
            forget_tell_phone.setText(CurrentUserStore.getCurrentUser().getName());
            forget_tell_phone.setSelection(CurrentUserStore.getCurrentUser().getName().length());
        }
    }

    private void initData(){
    }

    private void sendCode() {
        authService.sendCode(getPhone());
        // Disabling the button and starting the countdown right after the request keeps the user
        // from asking for another code during the 30 seconds.
        forget_send_code.setEnabled(false);
        forget_code.requestFocus();
        countDownTimer.start();
        codeSent = true;
    }

    final void requestAudioCode() {
        authService.requestAudioCode(getPhone());
        showKeyboardDelayed(forget_code, 300);
    }


    final String getPhone() {
        return forget_tell_phone.getText().toString();
    }

    @Override
    protected boolean requiresLogin() {
        return false;
    }

    @Override
    public boolean returnToMain() {
        setTitle(R.string.forget_password_title);
        setBackButton();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.forget_password_main;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initData();
    }

    @Override protected void onDestroy() {
        // Cancelling stops ticks from reaching the callback once the activity is gone. The null
        // check covers a destroy that happens before initTitleBar created the timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    public void onEvent(ExtraMessage msg){
        switch (msg.code){
            // password was reset: tear down the session and reopen the password login
            case AuthService.FORGOT_PASSWORD_SUCCESS:
                ToastUtils.getInstance().showToast(getApplicationContext(), R.string.set_password_error_4);
                dismissLoading();
                // The environment is torn down and the FlagMessage posted before the login screen
                // starts, so the new screen opens without the old session.
                AppRuntime.getInstance().unInitEnv();
                EventBus.getDefault().post(new FlagMessage(1001));
                Intent intent = new Intent(getHostContext(), PasswordLoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // When PasswordLoginActivity opened this screen, RESULT_OK makes its
                // onActivityResult finish that earlier login screen, leaving only the one just
                // started.
                setResult(RESULT_OK);
                this.finish();
                break;
            case AuthService.FORGOT_PASSWORD_ERROR:
                // On error only the loading indicator is dismissed; the inputs keep their text so
                // the user can retry.
                dismissLoading();
                break;
        }
    }

}
