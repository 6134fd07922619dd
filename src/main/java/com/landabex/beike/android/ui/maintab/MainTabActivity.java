/*
 * Hosts four tab pages (home, category, deal, profile) in a non-swipeable tab container and picks
 * the starting tab from the "page" extra of the launching or re-delivered intent. Other screens
 * build that intent through newIntent or createHomeIntent, which both target the same custom
 * action. A clear-top home intent brings an existing instance back through onNewIntent. One
 * message code switches to tab index 2. Resume and destroy are reported to the shared app state
 * manager as the app's paused flag.
 */
package com.landabex.beike.android.ui.maintab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.state.AppStateManager;
import com.landabex.beike.android.ui.basic.tab.BaseTabActivity;
import com.landabex.beike.android.ui.basic.tab.MessageHandler;
import com.landabex.beike.android.ui.category.CategoryActivity;
import com.landabex.beike.android.ui.deal.DealActivity;
import com.landabex.beike.android.ui.home.HomeActivity;
import com.landabex.beike.android.ui.profile.ProfileActivity;

/**
 * Main entry page with tabs.
 */
public class MainTabActivity extends BaseTabActivity {

    /**
     * Registered with the base class in onCreate, before the intent's page is applied.
     */
    private MessageHandler tabHandler = new TabHandler(this);

    /**
     * Switches to tab 2 unless it is already showing.
     */
    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 352321549:
                // TextUtils.equals treats two nulls as equal and a null against a non-null as
                // different.
                if (!TextUtils.equals(getTabHost().getTag(), getTabTag(2))) {
                    switchTab(2, true);
                }
                break;
            default:
                break;
        }
    }

    private void selectPageFromIntent(Intent intent) {
        // A missing extra yields -1, which matches neither branch, so the current tab stays as it
        // is. Page 0 selects index 2 and also starts DealActivity; page 2 selects index 0.
        int page = intent.getIntExtra("page", -1);
        if (0 == page) {
            setCurrentTab(2);
            DealActivity.start(this);
        } else if (2 == page) {
            setCurrentTab(0);
        }
    }

    /**
     * Only pages 0 and 2 change the tab when selectPageFromIntent reads this intent back.
     */
    public static Intent newIntent(int page) {
        Intent intent = new Intent("com.landabex.beike.android.MAINTAB");
        intent.putExtra("page", page);
        return intent;
    }

    /**
     * Page 2 makes selectPageFromIntent select tab index 0. FLAG_ACTIVITY_CLEAR_TOP removes
     * activities above an existing instance, which then receives the intent in onNewIntent.
     */
    public static Intent createHomeIntent() {
        Intent intent = new Intent("com.landabex.beike.android.MAINTAB");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("page", 2);
        return intent;
    }

    @Override
    protected String[] getTabTitles() {
        return getResources().getStringArray(R.array.tab_titles);
    }

    @Override
    protected Class[] getTabClasses() {
        // Array order fixes the tab indexes used elsewhere: 0 home, 1 category, 2 deal, 3 profile.
        return new Class[] {
                HomeActivity.class, CategoryActivity.class, DealActivity.class, ProfileActivity.class
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_tab;
    }

    @Override
    protected boolean isSwipeable() {
        return false;
    }

    /**
     * Handle activity result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 0 is acted on; other codes and cancelled
        // results do nothing beyond the base class handling.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Returns to tab 0 unless this activity is active.
                    if (!isActive()) {
                        setCurrentTab(0);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addHandler(tabHandler);

        selectPageFromIntent(getIntent());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the paused flag that onResume clears.
        AppStateManager.getInstance(MainTabActivity.this).setAppPaused(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes later getIntent calls return this intent rather than the one that first created
        // the activity.
        setIntent(intent);

        selectPageFromIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppStateManager.getInstance(MainTabActivity.this).setAppPaused(false);
    }
}
