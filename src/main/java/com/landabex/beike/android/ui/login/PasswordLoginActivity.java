/*
 * Logs a user in with a phone number and password, and opens the registration and password reset
 * screens. login_btnOnClick validates the password and sends its MD5 hash to AuthService, along
 * with a timestamp taken when the activity was built. onEvent later compares that timestamp, so
 * only this screen's own login closes it. Child screens started for result also close this one
 * when they return RESULT_OK.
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

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account.AuthServiceImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.account2.PasswordUtils;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.belsario.protocol.Platfrom;

public class PasswordLoginActivity extends TitleBarActivity {

    private AuthService authService = new AuthServiceImpl();
    /**
     * Stamped once when the activity object is built, not per attempt. Every login from this
     * instance therefore carries the same value, and onEvent matches any of them.
     */
    private long startTime2 = System.currentTimeMillis();

    @Bind(R.id.tell_phone)
    EditText tell_phone;
    @Bind(R.id.password_edit)
    EditText password_edit;
    @Bind(R.id.login_btn)
    Button login_btn;
    @Bind(R.id.registration_btn)
    Button registration_btn;
    @Bind(R.id.forgot_paw)
    TextView forgot_paw;
    @Bind(R.id.pass_show)
    ImageView pass_show;

//click
    @OnClick(R.id.forgot_paw)
    void forgot_pawOnClick(){
        // Request code 2 is not checked on return, because onActivityResult looks only at
        // resultCode.
        startActivityForResult(new Intent(getHostContext(), ForgetPasswordActivity.class), 2);
    }

    @OnClick(R.id.login_btn)
    void login_btnOnClick(){
        if (PasswordUtils.validatePassword(getApplicationContext(), password_edit)){
            // Only the password is validated here. The phone is sent as typed, together with an
            // empty third argument, the Android platform code and the app client id.
            authService.login(getPhone(), PasswordUtils.md5(getPassword()), "", Platfrom.ANDROID.getCode(), AppEnvironment.getInstance().getClientId(), startTime2);
            hideKeyboard(tell_phone);
            hideKeyboard(password_edit);
            // The loading message stays up until onEvent receives a success or an error.
            showLoadingMessage("");
        }
    }

    @OnClick(R.id.pass_show)
    void pass_showOnClick(){
        PasswordUtils.togglePasswordVisibility(getApplicationContext(),password_edit,pass_show);
    }

    @OnClick(R.id.registration_btn)
    void registration_btnOnClick(){
        startActivityForResult(new Intent(getHostContext(), RegistrationActivity.class), 1);
    }
//end


    private void initTitleBar() {
        bindInputs(login_btn, tell_phone, password_edit);
        PasswordUtils.addLengthLimit(getApplicationContext(),password_edit);
    }

    private void initData() {
    }


    private String getPhone() {
        return tell_phone.getText().toString();
    }

    private String getPassword() {
        return password_edit.getText().toString();
    }

    @Override
    protected boolean requiresLogin() {
        return false;
    }

    @Override
    public boolean returnToMain() {
        setTitle(R.string.passwordlogin_title);
        // The left close button and the right button are handled by listener classes that each
        // receive this activity.
        setLeftButton(R.drawable.icon_close_white_selector, false, new PasswordCloseClickListener(this));
        setRightButton(R.string.passwordlogin_right_btn, true, new PasswordSmsLoginClickListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_login_main;
    }

    @Override
    public void finish() {
        super.finish();
        // exitToBottom runs after super.finish(), so each finish() call in this class, on login
        // success or child result, goes through it.
        exitToBottom();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Registration success and password reset success both set RESULT_OK, so either one closes
        // this screen; a child that returns without RESULT_OK leaves it open.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initData();
    }

    public void onEvent(ExtraMessage msg){
        switch (msg.code){
            // only react to the login request started by this screen
            case AuthService.LOGIN_ONLY_SUCCESS:
                // The message data is cast to Long and unboxed, so data of another type throws
                // ClassCastException and null data throws NullPointerException.
                if (startTime2 == ((Long)msg.getData()).longValue()) {
                    setResult(RESULT_OK, new Intent());
                    this.finish();
                    dismissLoading();
                }
                break;
            case AuthService.LOGIN_ONLY_ERROR:
                // On error the screen stays open with its inputs intact for another try.
                dismissLoading();
                break;
        }
    }
}
