/*
 * Side menu for the drawer. It shows the stored user's name or a sign-in prompt, marks the setting
 * entry when the stored version is not current, and turns each entry click into a CodeMessage
 * posted on the default EventBus. slidingOrderList, slidingMarket, slidingCode and slidingShare
 * first call redirectToLoginIfNeeded and post nothing when it returns true; slidingStory,
 * slidingSetting and slidingCooperation post unconditionally.
 * MainSlidingActivity.onEvent(CodeMessage) turns the posted code into a drawer close followed by a
 * delayed screen start.
 */
package com.landabex.beike.android.ui.sliding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.db.model.CurrentUser;
import com.landabex.beike.android.logic.message2.CodeMessage;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.basic.TitleBarFragment;
import com.landabex.beike.android.utils.ToastUtil;
import com.landabex.beike.android.utils.UpgradeHelper;

public class MainMenuFragment extends TitleBarFragment {

    @Bind(R.id.behind_list_item_code)
    LinearLayout behindListItemCode;
    @Bind(R.id.behind_list_item_cooperation)
    LinearLayout behindListItemCooperation;
    @Bind(R.id.behind_list_item_gift)
    LinearLayout behindListItemGift;
    @Bind(R.id.behind_list_item_list)
    LinearLayout behindListItemList;
    @Bind(R.id.behind_list_item_setting)
    LinearLayout behindListItemSetting;
    @Bind(R.id.behind_list_item_share)
    LinearLayout behindListItemShare;
    @Bind(R.id.behind_list_item_story)
    LinearLayout behindListItemStory;
    @Bind(R.id.menu_frame_background)
    RelativeLayout mRelativeLayout;
    @Bind(R.id.behind_bottom_bar)
    TextView mTextView;
    @Bind(R.id.main_menu_username)
    TextView mainMenuUsername;

    @Bind(R.id.main_menu_setting_dot)
    ImageView behindListItemSettingDot;

    private int menuIndex = 0;

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_behind;
    }

    /**
     * With a stored user, shows the name and makes the label unclickable so login() cannot fire.
     * Without one, shows login_oauth and makes it clickable again. Skipped while the view is
     * unbound (null).
     */
    private void updateUsername() {
        if (mainMenuUsername != null) {
            CurrentUser user = CurrentUserStore.getCurrentUser();
            if (user != null) {
                this.mainMenuUsername.setText(user.getName());
                this.mainMenuUsername.setClickable(false);
            } else {
                this.mainMenuUsername.setText(R.string.login_oauth);
                this.mainMenuUsername.setClickable(true);
            }
        }
    }

    @Override
    protected void onContentReady(View container) {
        updateUsername();
    }

    @OnClick(R.id.menu_frame_background)
    public void menuFrameBackgroundOnclick() {
    }

    @OnClick(R.id.behind_bottom_bar)
    public void behind_bottom_barOnclick() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Only flag code 1001 refreshes the username label; every other code is ignored.
     */
    public void onEvent(FlagMessage flagMessage) {
        switch (flagMessage.code) {
            case 1001:
                updateUsername();
                break;
            default:
                break;
        }
    }

    /**
     * Checked on each resume, so the setting dot follows UpgradeHelper.isStoredVersionCurrent:
     * shown when false, removed from layout (GONE) when true.
     */
    @Override
    public void onResume() {
        super.onResume();
        //更新
        if (! UpgradeHelper.isStoredVersionCurrent()) {
            behindListItemSettingDot.setVisibility(View.VISIBLE);
        } else {
            behindListItemSettingDot.setVisibility(View.GONE);
        }
    }

    /**
     * The toast key records whether redirectToLoginIfNeeded returned true (Before key) or false
     * (After key). Nothing is posted on the bus in either case.
     */
    @OnClick(R.id.main_menu_username)
    public void login() { //欢迎,请登录
        if (redirectToLoginIfNeeded()) {
            ToastUtil.showToast(getHostContext(), "Sidebar_LogoLogin_Before_Click");
        }else{
            ToastUtil.showToast(getHostContext(), "Sidebar_LogoLogin_After_Click");
        }
    }

    @OnClick(R.id.behind_list_item_list)
    public void slidingOrderList() {
        // Toast and post happen only when redirectToLoginIfNeeded returns false. Code 2 is mapped
        // to DealFragment by MainSlidingContainActivity.
        if (!redirectToLoginIfNeeded()) {
            ToastUtil.showToast(getHostContext(), "Sidebar_MyOrder_Click");
            CodeMessage codeMessage = new CodeMessage(2);
            EventBus.getDefault().post(codeMessage);
        }
    }

    @OnClick(R.id.behind_list_item_gift)
    public void slidingMarket() {
        if (!redirectToLoginIfNeeded()) {
            ToastUtil.showToast(getHostContext(), "Sidebar_GoodsCenter_Click");
            // Code 3 opens MarketFragment with selectedIndex 0 in MainSlidingContainActivity.
            CodeMessage codeMessage = new CodeMessage(3);
            EventBus.getDefault().post(codeMessage);
        }
    }

    //我的推广
    @OnClick(R.id.behind_list_item_code)
    public void slidingCode() {
        if (!redirectToLoginIfNeeded()) {
            ToastUtil.showToast(getHostContext(), "Sidebar_Promotion_Click");
            // Code 4 is mapped to MainCodeFragment.
            CodeMessage codeMessage = new CodeMessage(4);
            EventBus.getDefault().post(codeMessage);
        }
    }

    @OnClick(R.id.behind_list_item_share)
    public void slidingShare() {
        if (!redirectToLoginIfNeeded()) {
            ToastUtil.showToast(getHostContext(), "Sidebar_Invite_Click");
            // Code 5 is mapped to MainShareFragment.
            CodeMessage codeMessage = new CodeMessage(5);
            EventBus.getDefault().post(codeMessage);
        }
    }

    /**
     * No login check here or in the next two entries, so they post even when no user is stored;
     * code 6 is mapped to WikiWebViewFragment.
     */
    @OnClick(R.id.behind_list_item_story)
    public void slidingStory() {
        ToastUtil.showToast(getHostContext(), "Sidebar_ShellStory_Click");
        CodeMessage codeMessage = new CodeMessage(6);
        EventBus.getDefault().post(codeMessage);
    }

    @OnClick(R.id.behind_list_item_setting)
    public void slidingSetting() {
        ToastUtil.showToast(getHostContext(), "Sidebar_Setting_Click");
        // Code 7 is mapped to MainSettingFragment.
        CodeMessage codeMessage = new CodeMessage(7);
        EventBus.getDefault().post(codeMessage);
    }

    //合作商加盟
    @OnClick(R.id.behind_list_item_cooperation)
    public void slidingCooperation() {
        // Code 9 is mapped to MainCooperationFragment; unlike the other entries, no toast is shown
        // before posting.
        CodeMessage codeMessage = new CodeMessage(9);
        EventBus.getDefault().post(codeMessage);
    }
}
