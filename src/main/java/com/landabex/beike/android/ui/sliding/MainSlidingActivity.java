/*
 * Main screen hosting the drawer. onCreate puts MainHomeFragment in the content frame, acts on any
 * status extra in the launching intent and starts a version check. Drawer and navigation requests
 * arrive as ExtraMessage or CodeMessage events, and the version check result arrives as an
 * ExtraMessage that may show an upgrade dialog. Back presses go through a press-twice-to-exit
 * timer, and a stored kick-out flag shows a blocking dialog on resume.
 */
package com.landabex.beike.android.ui.sliding;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import butterknife.Bind;

import de.greenrobot.event.EventBus;

import com.landabex.beike.android.R;
import com.landabex.beike.android.base.ui.BaseFragment;
import com.landabex.beike.android.logic.message2.CodeMessage;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message.MessageRepository;
import com.landabex.beike.android.logic.message.VersionResult;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.dialog.BaseDialog;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.landabex.beike.android.ui.home.MessageActivity;
import com.landabex.beike.android.ui.sliding.fragment.MainHomeFragment;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.UpgradeHelper;
import com.landabex.beike.android.utils.UpgradeMode;
import com.landabex.beike.framework.component.log.Logger;
import com.belsario.protocol.Platfrom;
import com.belsario.protocol.Version;

/**
 * Drawer host. The menu icon opens the drawer; a menu choice closes it, and the chosen screen then
 * opens in a separate activity after a delay.
 */
public class MainSlidingActivity extends TitleBarActivity {

    @Bind(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    /**
     * Id of the container whose content showFragment replaces.
     */
    private int contentFrameId = R.id.content_frame;
    /**
     * Set in onCreate before the first showFragment call. beginTransaction runs outside that
     * method's try block, so a null manager would throw.
     */
    private FragmentManager fragmentManager;
    /**
     * Kept so a later result can dismiss the dialog it replaces and onDestroy can dismiss one
     * still showing.
     */
    private BaseDialog upgradeDialog = null;

    /**
     * extra_status_key defaults to -1, so an intent without it does nothing. A value of 0 posts
     * CodeMessage(2), the same code the menu's order list entry posts, and 1 opens
     * MessageActivity. Called from both onCreate and onNewIntent.
     */
    private void handleIntent(Intent intent) {
        int status = intent.getIntExtra("extra_status_key", -1);
        if (status == 0) {
            Logger.debug("STATUS_TO_DEAL");
            CodeMessage event = new CodeMessage(2);
            EventBus.getDefault().post(event);
        } else if (status == 1) {
            Logger.debug("STATUS_TO_MESSAGE");
            startActivity(MessageActivity.createIntent());
        }
    }

    /**
     * A null result is ignored. For a version with non-empty tips, an AUTO request for which
     * shouldUpgrade is true replaces any showing dialog with a new one, and the server's
     * version_no is saved whether or not a dialog appears. With no version or empty tips, the
     * running app's version name is saved instead.
     */
    private void handleUpgrade(VersionResult result) {
        if (result != null) {
            Version version = result.version;
            UpgradeMode mode = result.request;
            if (version != null && !TextUtils.isEmpty(version.getTips())) {
                if (UpgradeMode.AUTO == mode && UpgradeHelper.shouldUpgrade(version)) {
                    if(upgradeDialog != null && upgradeDialog.isShowing() ){
                        upgradeDialog.dismiss();
                    }
                    upgradeDialog = UpgradeHelper.createUpgradeDialog(this, version);
                    upgradeDialog.show();
                }
                UpgradeHelper.saveVersionNo(this, version.getVersion_no());
            } else {
                UpgradeHelper.saveVersionNo(this, UpgradeHelper.getCurrentVersionName());
            }
        }
    }

    /**
     * SINGLE_TOP lets a running top instance receive the intent in onNewIntent instead of stacking
     * a new one. handleIntent reads status back, and only 0 and 1 do anything.
     */
    public static Intent createIntent(int status) {
        Intent intent = new Intent("com.landabex.beike.android.MainSlidingAction");
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("extra_status_key", status);
        return intent;
    }

    /**
     * Looks up the fragment by the class's simple name before creating one, so repeat calls or a
     * recreated activity reuse the instance the manager holds. newInstance needs an accessible
     * no-argument constructor. Any exception there or at commit, such as committing after state is
     * saved, is caught and the frame keeps its current content. A null class does nothing.
     */
    private void showFragment(Class<? extends BaseFragment> fragmentClass) {
        if (fragmentClass != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            String fragmentTag = fragmentClass.getSimpleName();

            try {
                BaseFragment fragmentToShow = (BaseFragment) fragmentManager.findFragmentByTag(fragmentTag);
                if (fragmentToShow == null) {
                    fragmentToShow = fragmentClass.newInstance();
                }

                transaction.replace(contentFrameId, fragmentToShow, fragmentTag);
                transaction.commit();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    /**
     * Both drawer helpers act on the left-edge drawer of mDrawerLayout.
     */
    private void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    private void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.LEFT);
    }

    @Override
    protected boolean requiresLogin() {
        return false;
    }

    @Override
    public boolean returnToMain() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.sliding_main;
    }

    /**
     * Always consumes the back press and passes it to initTitleBar's double-press timer.
     */
    @Override
    public boolean isBackIntercepted() {
        initTitleBar();
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();
        showFragment(MainHomeFragment.class);
        handleIntent(getIntent());

        MessageRepository repository = new MessageRepository();
        Platfrom platfrom = Platfrom.ANDROID;
        String versionName = UpgradeHelper.getCurrentVersionName();
        // AUTO is the mode handleUpgrade requires before it shows an upgrade dialog.
        repository.checkVersion(1, platfrom.getCode(), versionName, UpgradeMode.AUTO);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive its activity.
        if (upgradeDialog != null && upgradeDialog.isShowing()) {
            upgradeDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Codes 0 and 1 behave as in onEvent(CodeMessage). Any other code except the version check
     * result is ignored.
     */
    public void onEvent(ExtraMessage extraMessage) {
        switch (extraMessage.code) {
            case 0:
                openDrawer();
                break;
            case 1:
                closeDrawer();
                showFragment(MainHomeFragment.class);
                break;
            case 385875969: // version check result
                handleUpgrade((VersionResult) extraMessage.data);
                break;
        }
    }

    /**
     * 0 opens the drawer, 1 closes it and puts MainHomeFragment back, and unlisted codes are
     * ignored.
     */
    public void onEvent(CodeMessage codeMessage) {
        switch (codeMessage.code) {
            case 0:
                openDrawer();
                break;
            case 1:
                closeDrawer();
                showFragment(MainHomeFragment.class);
                break;
            // Code 8 only closes the drawer and starts nothing.
            case 8:
                closeDrawer();
                break;
            // sliding menu entries, opened in MainSlidingContainActivity
            case 2:

            case 3:
            case 6:
            case 7:
            case 5:
            case 9:
            case 4:
                closeDrawer();
                // The contained screen is started 300 ms after the drawer is asked to close. Code 2
                // falls through to this branch.
                new Handler().postDelayed(new SlidingEventStarter(this, codeMessage.code), 300);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Logger.debug("onNewIntent");
        // setIntent makes later getIntent calls return this intent, not the one that first created
        // the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so the dialog comes back for as long as the flag stays true.
        if (AppPrefs.getBoolean2("key_kick_out")) {
            showKickOutDialog();
        }
    }

    @Override
    protected int getKillMask() {
        return 0;
    }


    private long lastBackPressTime = 0;

    /**
     * Press-twice exit. A press more than 2000 ms after the last recorded one shows the exit_twice
     * toast and records the time; a press within 2000 ms finishes. Example: a press at 10000 ms
     * toasts, and a press at 11500 ms (gap 1500) finishes, while one at 12500 ms (gap 2500) would
     * toast again. Because lastBackPressTime starts at 0, the first press always toasts.
     */
    public void initTitleBar() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastBackPressTime > 2000) {
            Toast.makeText(this, getString(R.string.exit_twice), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    public void showKickOutDialog() {
        Logger.debug("showKickOutDialog");
        BaseDialog dialog = new DialogBuilder(this)
                .setTitle(getString(R.string.dialog_prompt))
                .setMessage(R.string.dialog_kikout_alert_txt)
                .setNegativeButton(getString(R.string.dialog_btn_ok), new KickOutConfirmListener(this))
                .build();
        // Neither back nor an outside touch closes the dialog, so only the OK button's
        // KickOutConfirmListener ends it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The flag is cleared only when wasPaused() returns false. Otherwise it stays set and the
        // next onResume shows the dialog again.
        if (!wasPaused()) {
            AppPrefs.put("key_kick_out", false);
        }
    }
}
