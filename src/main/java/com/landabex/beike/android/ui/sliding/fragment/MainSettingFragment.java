/*
 * Builds the settings screen. Once the content view is ready, it shows or hides the logout row
 * depending on whether a current user exists and shows the version name; on every resume it
 * toggles the update dot from UpgradeHelper. Most row clicks either start another activity, with a
 * login check on account rows, or open a web page, while the update row asks MessageRequests for a
 * manual version check. Results come back through onEvent: a manual VersionResult opens an upgrade
 * dialog or a newest-version message, a flag event redraws the login-dependent rows, and logout
 * success closes the host activity.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account.AuthServiceImpl;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.message.MessageRepository;
import com.landabex.beike.android.logic.message.MessageRequests;
import com.landabex.beike.android.logic.message.VersionResult;
import com.landabex.beike.android.ui.basic.TitleBarFragment;
import com.landabex.beike.android.ui.basic.dialog.BaseDialog;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.landabex.beike.android.ui.profile.AlipayManagerActivity;
import com.landabex.beike.android.ui.profile.FeedbackActivity;
import com.landabex.beike.android.ui.profile.SetPassWordActivity;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.MessageDialogUtil;
import com.landabex.beike.android.utils.ToastUtil;
import com.landabex.beike.android.utils.UpgradeHelper;
import com.landabex.beike.android.utils.UpgradeMode;
import com.belsario.protocol.Platfrom;
import com.belsario.protocol.Version;

public class MainSettingFragment extends TitleBarFragment {

    @Bind(R.id.profile_password_layout) LinearLayout profilePasswordLayout;
    @Bind(R.id.profile_feedback) LinearLayout profileFeedback;
    @Bind(R.id.profile_alipay_layout) LinearLayout profile_AlipayLayout;
    @Bind(R.id.profile_address_manager) LinearLayout profileAddressManager;
    @Bind(R.id.profile_update) LinearLayout profileUpdate;
    @Bind(R.id.setting_update_dot) ImageView profileUpdateDotIV;
    @Bind(R.id.profile_user_terms) LinearLayout profileUserTerms;
    @Bind(R.id.profile_about) LinearLayout profileAbout;
    @Bind(R.id.profile_customer_service) LinearLayout profileCustomerService;
    @Bind(R.id.profile_logout) LinearLayout profileLogout;
    @Bind(R.id.profile_last_divider) View profileDivider;

    /**
     * Holds the last upgrade dialog so that a new manual check can dismiss it before showing
     * another; it stays null until the first newer version is found.
     */
    private BaseDialog upgradeDialog = null;
    @Bind(R.id.version_name)
    TextView versionName;

    private MessageRequests upgradePresenter = new MessageRepository();

    /**
     * Read by SettingLogoutDialogListener to start the logout, whose success event later finishes
     * the activity.
     */
    AuthService preferenceLogic = new AuthServiceImpl();

    /**
     * Sets the title and a close button as a side effect before returning true; the close button
     * runs SettingBackClickListener.
     */
    @Override
    public boolean isTitleBarVisible() {
        setTitleRes(R.string.setting_title);
        setLeftButton(R.drawable.icon_close_white_selector, false, new SettingBackClickListener(this));
        return true;
    }

    @Override
    protected void onContentReady(View contentView) {
        refreshView();
    }

    /**
     * The logout row and its divider are shown only while CurrentUserStore has a user, so both
     * hide together when nobody is signed in.
     */
    private void refreshView() {
        if (CurrentUserStore.getCurrentUser() == null) {
            profileLogout.setVisibility(View.GONE);
            profileDivider.setVisibility(View.GONE);
        } else {
            profileLogout.setVisibility(View.VISIBLE);
            profileDivider.setVisibility(View.VISIBLE);
        }
        versionName.setText(getString(R.string.version_name, UpgradeHelper.getCurrentVersionName()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume and not only at creation, so the dot follows any change in the
        // stored version made while the screen was away.
        if (!UpgradeHelper.isStoredVersionCurrent()) {
            profileUpdateDotIV.setVisibility(View.VISIBLE);
        } else {
            profileUpdateDotIV.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_above_setting;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @OnClick(R.id.profile_password_layout)
    public void profilePasswordLayout() {
        // When redirectToLoginIfNeeded returns true, the click ends here; the feedback, Alipay and
        // address rows use the same guard, while update, terms, about and customer service do not.
        if (redirectToLoginIfNeeded()) {
            return;
        }
        // Request code 0 ties this launch to the case 0 branch of onActivityResult, which closes
        // the host activity when the password screen returns RESULT_OK.
        startActivityForResult(new Intent(getHostContext(), SetPassWordActivity.class), 0);
    }

    @OnClick(R.id.profile_feedback)
    public void feedbackEvent() {
        if (redirectToLoginIfNeeded()) {
            return;
        }

        ToastUtil.showToast(getHostContext(), "Setting_Feedback_Click");
        Intent intent = new Intent(getHostContext(), FeedbackActivity.class);
        // feedback_type is sent as 0 for feedback opened from this screen.
        intent.putExtra("feedback_type", 0);
        startActivity(intent);
    }

    @OnClick(R.id.profile_alipay_layout)
    public void profileAlipayClick() {
        if (redirectToLoginIfNeeded()) {
            return;
        }
        final Intent intent = new Intent(getHostContext(), AlipayManagerActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.profile_address_manager)
    public void addressMangerEvent() {
        if (redirectToLoginIfNeeded()) {
            return;
        }
        ToastUtil.showToast(getHostContext(), "Setting_Address_Click");

        // This is an implicit intent chosen by action string; if no activity declares that action,
        // startActivity throws ActivityNotFoundException.
        Intent intent = new Intent("com.landabex.beike.android.ADDRESS_MANAGER");
        startActivity(intent);
    }

    @OnClick(R.id.profile_update)
    public void updateEvent() {
        ToastUtil.showToast(getHostContext(), "Setting_Version_Click");
        // The result is not returned here; it arrives later as an ExtraMessage, and the MANUAL
        // mode is what lets onEvent show a dialog or a message for it.
        upgradePresenter.checkVersion(1, Platfrom.ANDROID.getCode(), UpgradeHelper.getCurrentVersionName(), UpgradeMode.MANUAL);
    }

    @OnClick(R.id.profile_user_terms)
    public void userTermsEvent() {
        ToastUtil.showToast(getHostContext(), "Setting_Agreement_Click");
        startActivity(SinglePageWebActivity.createIntent(getHostContext(), null, ServerConfig.getAgreementUrl(), true, false));
    }

    @OnClick(R.id.profile_about)
    public void aboutEvent() {
        ToastUtil.showToast(getHostContext(), "Setting_AboutUs_Click");
        startActivity(SinglePageWebActivity.createIntent(getHostContext(), null, ServerConfig.getAboutUrl(), true, false));
    }

    @OnClick(R.id.profile_customer_service)
    public void customerServiceEvent() {
        ToastUtil.showToast(getHostContext(), "Setting_Call_Click");
        // Shows the home_26 string in a message dialog instead of starting an activity.
        MessageDialogUtil.showMessage(getHostContext(), getString(R.string.home_26));
    }

    @OnClick(R.id.profile_logout)
    public void logoutEvent() {

        // Cancel only closes the dialog. OK goes through SettingLogoutDialogListener, which shows
        // loading and calls logout, and the loading stays until the LOGOUT_SUCCESS event reaches
        // onEvent.
        BaseDialog dialog = new DialogBuilder(getHostContext()).setMessage(R.string.tips_logout).setNegativeButton(R.string.dialog_btn_cancel, new SettingCancelDialogListener(this)).setPositiveButton(R.string.dialog_btn_ok,
                new SettingLogoutDialogListener(this)).build();

        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 from the password screen is handled; any other code, or a result
        // other than RESULT_OK, leaves the screen open.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    getActivity().finish();
                }
                break;
        }
    }

    public void onEvent(FlagMessage message) {
        // Code 1001 redraws the login-dependent rows and the version label; other flag codes are
        // ignored.
        switch (message.code) {
            case 1001:
                refreshView();
                break;
        }
    }

    @Override
    public void onEvent(ExtraMessage message) {
        switch (message.code) {
            // This code carries a VersionResult; checks started in any other UpgradeMode are
            // ignored, so only a check started from updateEvent gets a response.
            case 385875969: {
                VersionResult versionResult = (VersionResult) message.data;

                if (versionResult.request == UpgradeMode.MANUAL) {
                    Version version = versionResult.version;

                    // No version, an empty version number, or UpgradeHelper.shouldUpgrade
                    // returning false all count as already up to date.
                    if (version == null || TextUtils.isEmpty(version.getVersion_no())
                            || !UpgradeHelper.shouldUpgrade(version)) {
                        showMessage(getString(R.string.upgrade_version_newest));
                        return;
                    }

                    // Dismissing a dialog that is still showing keeps repeated taps from stacking
                    // upgrade dialogs before the field is replaced.
                    if (upgradeDialog != null && upgradeDialog.isShowing()) {
                        upgradeDialog.dismiss();
                    }
                    upgradeDialog = UpgradeHelper.createUpgradeDialog(getActivity(), version);
                    upgradeDialog.show();
                }
                break;
            }
            case 385875970: {
                // This message is shown for this code whichever mode started the check.
                showMessage(getString(R.string.tips_server_error));
                break;
            }
            case AuthService.LOGOUT_SUCCESS: {
                // Dismisses the loading shown by the OK listener before finishing the activity.
                dismissLoading();
                getActivity().finish();
                break;
            }
        }
    }

    /**
     * Each nested listener is static and reaches the fragment through an explicit field instead of
     * an outer instance.
     */
    private static class SettingLogoutDialogListener implements BaseDialog.OnClickListener {
        private final MainSettingFragment settingFragment;

        SettingLogoutDialogListener(MainSettingFragment settingFragment) {
            this.settingFragment = settingFragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ToastUtil.showToast(settingFragment.getHostContext(), "Setting_OK_Click");
            // The confirmation dialog is dismissed before the loading indicator appears, so only
            // one of them is on screen while logout runs.
            dialog.dismiss();
            settingFragment.showLoadingMessage("");
            settingFragment.preferenceLogic.logout();
        }
    }

    private static class SettingCancelDialogListener implements BaseDialog.OnClickListener {
        private final MainSettingFragment settingFragment;

        SettingCancelDialogListener(MainSettingFragment settingFragment) {
            this.settingFragment = settingFragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            ToastUtil.showToast(settingFragment.getHostContext(), "Setting_Cancel_Click");
            // Unlike dismiss, cancel also fires any cancel listener the dialog has before closing
            // it.
            dialog.cancel();
        }
    }

    private static class SettingBackClickListener implements View.OnClickListener {
        private final MainSettingFragment settingFragment;

        SettingBackClickListener(MainSettingFragment settingFragment) {
            this.settingFragment = settingFragment;
        }

        @Override
        public void onClick(View v) {
            ToastUtil.showToast(settingFragment.getHostContext(), "Setting_CloseMenu");
            // Closing the screen finishes the whole host activity instead of popping this
            // fragment.
            settingFragment.getActivity().finish();
        }
    }
}
