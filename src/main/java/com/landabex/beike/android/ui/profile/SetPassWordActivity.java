/*
 * Screen for setting or changing the account password. onCreate sets up the inputs and shows
 * either the old-password layout with a forgot link or a first-time text, depending on whether the
 * current user has a password. The next button's SetPasswordNextListener reads the bound fields
 * and calls passwordLogic, and onEvent handles the outcome. A successful change ends the session
 * and opens password login, and a successful forgot-password flow closes this screen with
 * RESULT_OK.
 */
package com.landabex.beike.android.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account.AuthServiceImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.account2.PasswordUtils;
import com.landabex.beike.android.ui.AppRuntime;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.login.ForgetPasswordActivity;
import com.landabex.beike.android.ui.login.PasswordLoginActivity;

import de.greenrobot.event.EventBus;

public class SetPassWordActivity extends TitleBarActivity {
    @Bind(R.id.password_edit_old)
    EditText password_edit_old;
    @Bind(R.id.password_edit)
    EditText password_edit;
    @Bind(R.id.pass_show)
    ImageView pass_show;
    @Bind(R.id.set_pass_text)
    TextView set_pass_text;
    @Bind(R.id.set_pass_layout)
    LinearLayout set_pass_layout;
    @Bind(R.id.forgot_paw)
    TextView forgot_paw;
    /**
     * Package-private so that SetPasswordNextListener can call setPassword on it.
     */
    AuthService passwordLogic = new AuthServiceImpl();

    @OnClick(R.id.pass_show)
    void pass_showOnClick() {
        // Only the new password field is toggled; the old password field keeps its input type.
        PasswordUtils.togglePasswordVisibility(getApplicationContext(), password_edit, pass_show);
    }

    @OnClick(R.id.forgot_paw)
    void forgot_pawOnClick() {
        Intent intent = new Intent(getHostContext(), ForgetPasswordActivity.class);
        // Request code 2 is not checked in onActivityResult, so any result with RESULT_OK closes
        // this screen.
        startActivityForResult(intent, 2);
    }

    private void initExtras() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK is passed up to this screen's caller and the screen closes, so a completed
        // forgot-password flow skips setting the password here.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Both fields get the PasswordUtils length limit; if isHave_password is true the old-password
     * layout and forgot link show, otherwise only set_pass_text shows.
     */
    private void initTitleBar() {
        PasswordUtils.addLengthLimit(getApplicationContext(), password_edit);
        PasswordUtils.addLengthLimit(getApplicationContext(), password_edit_old);
        if (CurrentUserStore.getCurrentUser().isHave_password()) {
            set_pass_text.setVisibility(View.GONE);
            set_pass_layout.setVisibility(View.VISIBLE);
            forgot_paw.setVisibility(View.VISIBLE);
        } else {
            set_pass_text.setVisibility(View.VISIBLE);
            set_pass_layout.setVisibility(View.GONE);
            forgot_paw.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean returnToMain() {
        setTitle(R.string.set_password_title);
        setBackButton();
        // The next button starts the submit, which SetPasswordNextListener handles.
        setRightButton(R.string.next, true, new SetPasswordNextListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.set_password_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields must already be bound when this runs, since initTitleBar uses them.
        initTitleBar();
        initExtras();
    }

    public void onEvent(ExtraMessage message) {
        switch (message.code) {
            case AuthService.CHANGE_PASSWORD_SUCCESS:
                // After a successful change the screen closes, AppRuntime's environment is torn
                // down and a FlagMessage with code 1001 is posted before PasswordLoginActivity
                // opens with CLEAR_TOP, so the user signs in again.
                dismissLoading();
                showToast(R.string.set_password_success_1);
                finish();
                AppRuntime.getInstance().unInitEnv();
                EventBus.getDefault().post(new FlagMessage(1001));
                Intent i = new Intent(getApplicationContext(), PasswordLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                break;
            case AuthService.CHANGE_PASSWORD_ERROR:
                // An error only dismisses loading, so the screen stays open with the typed text.
                dismissLoading();
                break;
        }
    }
}
