/*
 * Builds the invite screen. Once the content view is ready, it creates a ShareDispatcher and asks
 * ActivityWordLogic for the invite word. The word returns later as an ExtraMessage, which onEvent
 * stores in inviteInfo and shows as the code, the invited count and the bean total. Copy and share
 * clicks act only once inviteInfo is set, and before that each click just repeats the request.
 * Each share button passes its own channel number to buildShareDialog, and the dispatcher is
 * released in onDestroy.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.activityword.ActivityWordLogic;
import com.landabex.beike.android.logic.activityword.ActivityWordView;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.ui.basic.TitleBarFragment;
import com.landabex.beike.android.ui.share.ShareContent;
import com.landabex.beike.android.ui.share.ShareContentBuilder;
import com.landabex.beike.android.ui.share.ShareDispatcher;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.EncodeUtils;
import com.landabex.beike.android.utils.ToastUtil;
import com.belsario.protocol.ActivityWord;

public class MainShareFragment extends TitleBarFragment {

    @Bind(R.id.main_share_copy_board) TextView copyBoardTV;
    @Bind(R.id.head_view) LinearLayout copyBoardLinearLayout;
    @Bind(R.id.main_share_copy_desc) TextView descTV;
    @Bind(R.id.haidou) TextView haiDou;
    @Bind(R.id.look_rule) TextView lookRule;
    @Bind(R.id.main_share_wechat_friend) Button mSharedWechatFriendBtn;
    @Bind(R.id.main_share_qq) Button mSharedQQBtn;
    @Bind(R.id.main_share_moment) Button mSharedMomentBtn;
    @Bind(R.id.main_share_weibo) Button mSharedWeiboBtn;

    ActivityWordView inviteLogic = new ActivityWordLogic();
    /**
     * Null until the invite event arrives, and set back to null if that event carries no data;
     * every copy and share path checks it first.
     */
    ActivityWord inviteInfo = null;

    private ShareDispatcher shareHandler;

    /**
     * The invite code goes raw into the summary, but passes through EncodeUtils.encode before it
     * goes into the target URL. channel becomes the content type.
     */
    private ShareContent buildShareDialog(int channel, String inviteCode) {
        return new ShareContentBuilder().setTitle(getString(R.string.share_code_new_title)).setSummary(getString(R.string.share_code_new_message, inviteCode))
            .setTargetUrl(getString(R.string.app_share_url, EncodeUtils.encode(inviteCode), 1)).setFlags(R.drawable.share_icon)
            .setImageUrl("http://static.example/asset/share_icon.jpg").setType(channel).build();
    }

    /**
     * Without invite data, this click re-requests the data and shares nothing, so the user has to
     * tap again after the event arrives.
     */
    private void shareToChannel(int type) {
        if (inviteInfo != null) {
            shareHandler.share(buildShareDialog(type, inviteInfo.getWord()));
        } else {
            requestInviteCode();
        }
    }

    @Override
    protected void onContentReady(View contentView) {
        // The dispatcher is built here from the host activity, before the invite request, and
        // onDestroy later releases it.
        shareHandler = new ShareDispatcher(getActivity());
        requestInviteCode();
    }

    private void requestInviteCode() {
        inviteLogic.loadInviteWord();
    }

    @Override
    public boolean isTitleBarVisible() {
        setTitleRes(R.string.invite_title);
        setLeftButton(R.drawable.icon_close_white_selector, false, new ShareBackClickListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_above_share;
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @OnClick(R.id.head_view)
    public void copyCode() {
        if (inviteInfo != null) {
            // Above API level 11, the content ClipboardManager takes a ClipData labelled with
            // behind_list_item_share; otherwise the older text ClipboardManager takes the string
            // directly.
            if (Build.VERSION.SDK_INT > 11) {
                ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the trimmed text shown in copyBoardTV rather than inviteInfo's word, so a
                // null word copies an empty string.
                ClipData clip = ClipData.newPlainText(getString(R.string.behind_list_item_share), copyBoardTV.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
            } else {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(copyBoardTV.getText().toString().trim());
            }
            showToast(R.string.copy_to_clipboard_success);
            ToastUtil.showToast(getHostContext(), "Invite_Code_Click");
        } else {
            requestInviteCode();
        }
    }

    @OnClick(R.id.main_share_wechat_friend)
    public void shareWeChatFriend() {
        ToastUtil.showToastCustom(getHostContext(), "Invite_Channel_Click_id", "22");
        // Channel numbers by button are WeChat friend 0, moment 1, Weibo 2 and QQ 3; each becomes
        // the share content type.
        shareToChannel(0);
    }

    @OnClick(R.id.look_rule)
    public void lookRuleOnclick() {
        // Opens the rules page in SinglePageWebActivity with an empty title; this needs no invite
        // data.
        startActivity(SinglePageWebActivity.createIntent(getActivity(),"","http://web.example/actives/invite/rules.html", false, false));
    }

    @OnClick(R.id.main_share_qq)
    public void shareQQ() {
        ToastUtil.showToastCustom(getHostContext(), "Invite_Channel_Click_id", "998");
        shareToChannel(3);
    }

    @OnClick(R.id.main_share_moment)
    public void shareMoment() {
        ToastUtil.showToastCustom(getHostContext(), "Invite_Channel_Click_id", "23");
        shareToChannel(1);
    }

    @OnClick(R.id.main_share_weibo)
    public void shareWeibo() {
        ToastUtil.showToastCustom(getHostContext(), "Invite_Channel_Click_id", "1");
        shareToChannel(2);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareHandler.releaseAll();
    }

    @Override
    public void onEvent(ExtraMessage message) {
        switch (message.code) {
            case 419430405: {
                // The cast assumes this code always carries an ActivityWord; a null payload clears
                // inviteInfo and leaves the views showing their old values.
                inviteInfo = (ActivityWord)message.data;
                updateInviteInfo();
                break;
            }
        }
    }

    /**
     * Example: an ActivityWord with a null word, 3 invited and 50 beans shows an empty code,
     * share_people formatted with 3, and 50 followed by the fixed bean suffix.
     */
    private void updateInviteInfo() {
        if (inviteInfo != null) {
            copyBoardTV.setText(inviteInfo.getWord() == null ? "" : inviteInfo.getWord());
            descTV.setText(getString(R.string.share_people, inviteInfo.getInvited_num()));
            haiDou.setText(inviteInfo.getGotten_beans() + "海豆");
        }
    }

    private static class ShareBackClickListener implements View.OnClickListener {
        private final MainShareFragment shareFragment;

        ShareBackClickListener(MainShareFragment shareFragment) {
            this.shareFragment = shareFragment;
        }

        @Override
        public void onClick(View v) {
            ToastUtil.showToast(shareFragment.getHostContext(), "Setting_CloseMenu");
            shareFragment.getActivity().finish();
        }
    }
}
