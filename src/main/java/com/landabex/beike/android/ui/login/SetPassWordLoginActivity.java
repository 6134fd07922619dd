/*
 * Lets a user who logged in by SMS without a password choose one. The entered text is checked by
 * PasswordUtils, hashed with MD5 and sent through AuthService.setPassword. onEvent reacts to the
 * outcome: on success it closes this screen and starts the activity for the MainSlidingAction
 * intent with FLAG_ACTIVITY_CLEAR_TOP. The title bar's close and next buttons skip this step, and
 * both finish with RESULT_OK.
 */
package com.landabex.beike.android.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account.AuthServiceImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.account2.PasswordUtils;
import com.landabex.beike.android.ui.basic.TitleBarActivity;

public class SetPassWordLoginActivity extends TitleBarActivity {


    @Bind(R.id.password_login_edit)
    EditText password_login_edit;
    @Bind(R.id.pass_login_show)
    ImageView pass_login_show;
    @Bind(R.id.confirm_btn)
    Button confirm_btn;

    private AuthService smsService = new AuthServiceImpl();



    private void initTitleBar() {
        // Applies PasswordUtils' length limit to the password field.
        PasswordUtils.addLengthLimit(getApplicationContext(), password_login_edit);
    }

    private void initListeners() {

    }

    @Override
    public boolean returnToMain() {
        // Puts close on the left and next on the right. Both end with RESULT_OK, so
        // SMSLoginActivity also finishes.
        setTitle(R.string.sms_login_title);
        setLeftButton(R.drawable.top_icon_close, false,  new PassLoginCloseClickListener(this));
        setRightButton(R.string.login_next, true, new PassLoginNextClickListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_password_login_main;
    }

    @OnClick(R.id.confirm_btn)
    void confirm_btnOnClick() {
        // Nothing is sent if validation fails, and only the MD5 digest of the typed text is passed
        // to setPassword.
        if (PasswordUtils.validatePassword(getApplicationContext(), password_login_edit)) {
            smsService.setPassword("", PasswordUtils.md5(password_login_edit.getText().toString()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        initListeners();
    }

    public void onEvent(ExtraMessage msg) {
        switch (msg.code) {
            // On success this screen finishes before the MainSlidingAction intent is fired. An
            // error only dismisses the loading indicator, leaving the user here to retry.
            case AuthService.CHANGE_PASSWORD_SUCCESS: // password set successfully
                dismissLoading();
                showToast(R.string.set_password_success);
                finish();
                Intent intent = new Intent("com.landabex.beike.android.MainSlidingAction");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
            case AuthService.CHANGE_PASSWORD_ERROR: // setting the password failed
                dismissLoading();
                break;
        }
    }

    @OnClick(R.id.pass_login_show)
    void pass_login_showOnClick() {
        // PasswordUtils receives both the field and the image so it can update them together.
        PasswordUtils.togglePasswordVisibility(getApplicationContext(), password_login_edit, pass_login_show);
    }
}
