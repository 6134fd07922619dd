/*
 * Settings screen with agreement, customer service, version check, about and logout entries, plus
 * the installed version. onCreate fills the version label, shows or hides the new-version marker
 * and binds the five click listeners. Replies arrive as messages. One code clears the user session
 * and returns to the main tabs through the home intent. Another carries a version check result:
 * for manual checks only, it either opens an upgrade dialog or reports that the version is
 * current.
 */
package com.landabex.beike.android.ui.profile;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.app.AppLogic;
import com.landabex.beike.android.logic.user.UserLogic;
import com.landabex.beike.android.logic.user.VersionResult;
import com.landabex.beike.android.ui.UserSession;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.basic.dialog.AlertDialogBuilder;
import com.landabex.beike.android.ui.basic.dialog.UpgradeDialog;
import com.landabex.beike.android.ui.maintab.MainTabActivity;
import com.landabex.beike.android.utils.UpgradeHelper;
import com.landabex.beike.android.utils.UpgradeType;
import com.belsario.protocol.Version;

/**
 * Shows more setting items.
 * 
 */
public class MoreSettingActivity extends BaseActivity {

    /**
     * Holds at most one upgrade dialog; dismissUpgradeDialog closes it before another is created.
     */
    private UpgradeDialog upgradeDialog = null;

    UserLogic userLogic;
    AppLogic appLogic;

    private TextView newVersionTips;
    private TextView newVersionLabel;
    private TextView versionText;

    private void dismissUpgradeDialog() {
        // Still null before the first manual check that finds a newer version.
        if (upgradeDialog != null) {
            if (upgradeDialog.isShowing()) {
                upgradeDialog.dismiss();
            }
        }
    }

    /**
     * Shows or hides the new version tips.
     */
    private void updateVersionTips() {
        // The tips and the label are toggled together, so both show or both hide.
        if (!UpgradeHelper.isLatestVersion(this)) {
            newVersionTips.setVisibility(View.VISIBLE);
            newVersionLabel.setVisibility(View.VISIBLE);
        } else {
            newVersionLabel.setVisibility(View.GONE);
            newVersionTips.setVisibility(View.GONE);
        }
    }

    /**
     * Handles upgrade logic results; only manual checks are shown.
     * 
     */
    private void handleUpgradeResult(Version version, UpgradeType type) {
        // Any type other than MANUAL is ignored, so no dialog or toast appears for it.
        if (type == UpgradeType.MANUAL) {
            // A null version, an empty version number or no newer version all lead to the
            // up-to-date message.
            if (version != null && !TextUtils.isEmpty(version.getVersion_no())
                    && UpgradeHelper.hasNewVersion(this, version)) {
                // Closing the previous dialog first keeps two upgrade dialogs from stacking.
                dismissUpgradeDialog();
                upgradeDialog = UpgradeHelper.createUpgradeDialog(this, version);
                upgradeDialog.show();
            } else {
                showMessage(getString(R.string.upgrade_version_newest));
            }
        }
    }

    private void initViews() {
        newVersionLabel = (TextView) findViewById(R.id.new_version_label);
        newVersionTips = (TextView) findViewById(R.id.new_version_tips);
        versionText = (TextView) findViewById(R.id.version_str);
        // The version_info string takes the installed version name as its format argument.
        versionText.setText(getString(R.string.version_info, UpgradeHelper.getVersionName(this)));
        updateVersionTips();
    }

    /**
     * Binds clicks to view.
     */
    private void bindClicks() {
        findViewById(R.id.agreement).setOnClickListener(new AgreementClickListener(this));
        findViewById(R.id.customer_service).setOnClickListener(new CustomerServiceClickListener(this));
        findViewById(R.id.new_version).setOnClickListener(new NewVersionClickListener(this));
        findViewById(R.id.about).setOnClickListener(new AboutClickListener(this));
        findViewById(R.id.logout).setOnClickListener(new LogoutClickListener(this));
    }

    /**
     * Shows the logout dialog.
     */
    final void showLogoutDialog() {
        // Cancel and OK each get their own listener holding this activity.
        new AlertDialogBuilder(this).setMessage(R.string.tips_logout)
                .setNegativeButton(R.string.dialog_btn_cancel, new LogoutCancelListener(this))
                .setPositiveButton(R.string.dialog_btn_ok, new LogoutConfirmListener(this)).create().show();
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 318767118: {
                // The session is cleared before the clear-top home intent is sent; MainTabActivity
                // then selects tab index 0 for page 2.
                UserSession.getInstance().clear();
                startActivity(MainTabActivity.createHomeIntent());
                dismissLoading();
                break;
            }
            case 385875969: {
                // Payloads that are not a VersionResult are ignored.
                if (msg.obj != null && msg.obj instanceof VersionResult) {
                    VersionResult upgradeResult = (VersionResult) msg.obj;
                    handleUpgradeResult(upgradeResult.version, upgradeResult.type);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Dials a phone number.
     */
    protected void dialPhone(String phone) {
        try {
            // ACTION_DIAL only opens the dialer with the number filled in; it does not place the
            // call.
            Intent dail = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            startActivity(dail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initLogic() {
        userLogic = (UserLogic) getLogic(UserLogic.class);
        appLogic = (AppLogic) getLogic(AppLogic.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.more_setting_main;
    }

    @Override
    public boolean setupTitleBar() {
        setTitle(R.string.more_setting);
        setLeftButton(R.drawable.icon_back_white_selector, new MoreBackListener(this));
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindClicks();
    }
}
