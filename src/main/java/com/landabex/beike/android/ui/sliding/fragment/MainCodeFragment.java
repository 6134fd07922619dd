/*
 * Drives the promo code screen through ActivityWordLogic: confirm, onContentReady and the pull
 * listener send requests, and the replies come back as ExtraMessage or ErrorInfo to the onEvent
 * methods, which route them to showCoupons or showResult. pageIndex and items are shared between
 * these steps: pageIndex decides whether a reply replaces or extends items, and items is the one
 * list the adapter shows. onContentReady must run before any reply arrives, since the list view,
 * adapter and share dispatcher are created there.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnClick;

import com.belsario.protocol.Gift;
import com.belsario.protocol.InputActivityWordStatus;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.activityword.ActivityWordLogic;
import com.landabex.beike.android.logic.adpater.WebUrlContant;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.ui.basic.TitleBarFragment;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.landabex.beike.android.ui.coupon.CouponItem;
import com.landabex.beike.android.ui.share.ShareContent;
import com.landabex.beike.android.ui.share.ShareContentBuilder;
import com.landabex.beike.android.ui.share.ShareDispatcher;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.EncodeUtils;
import com.landabex.common.list.adapter.CodeListAdapter;
import com.landabex.common.list.adapter.ListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Promo codes (side menu code 4): enter a code, the user's coupons page by page (pull up for the
 * next), a coupon's page, and sharing a coupon's word through the four channels.
 */
public class MainCodeFragment extends TitleBarFragment implements CodeListAdapter.OnItemActionListener {

    /**
     * Set by the view binder and set back to null when it unbinds.
     */
    @Bind(R.id.code_edit) EditText mCodeEditText;

    /**
     * Created in onContentReady and released in onDestroy.
     */
    ShareDispatcher shareManager;

    /** Page of the coupon list to request; a pull up steps it on, a new coupon sets it back to 1. */
    int pageIndex = 1;

    /**
     * Loads and submits codes; its results come back as events to onEvent, not as return values.
     */
    private final ActivityWordLogic activityWordLogic = new ActivityWordLogic();
    /**
     * The same list object is mutated in showCoupons and handed back to the adapter each time.
     */
    private final List<ListItem> items = new ArrayList<ListItem>();
    private PullToRefreshListView codeList;
    private CodeListAdapter adapter;

    /**
     * showCoupons reads pageIndex when the reply arrives, so the value at that moment decides
     * whether the list is replaced or extended.
     */
    void requestCodeList() {
        activityWordLogic.loadActivityWords(pageIndex);
    }

    /** The same content as the invite share, with the coupon's word as the code. */
    ShareContent buildShareContent(int type, String code) {
        // The code is formatted into the summary as typed but encoded before going into the target
        // URL; type picks the channel the content is built for.
        return new ShareContentBuilder().setTitle(getString(R.string.share_code_new_title)).setSummary(getString(R.string.share_code_new_message, code))
                .setTargetUrl(getString(R.string.app_share_url, EncodeUtils.encode(code), 1)).setFlags(R.drawable.share_icon)
                .setImageUrl("http://static.example/asset/share_icon.jpg").setType(type).build();
    }

    @OnClick(R.id.code_how_to)
    public void howToCode() {
        startActivity(SinglePageWebActivity.createIntent(getActivity(), getString(R.string.code_how_to), WebUrlContant.CODE_HOW_TO, false, false));
    }

    @OnClick(R.id.code_confirm)
    public void confirm() {
        // Trimming means input of only spaces counts as empty, so it shows a toast and sends
        // nothing.
        String code = mCodeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            showToast(R.string.code_input_empty);
            return;
        }
        // The loading message is closed by onEvent on either submit reply code, or by the error
        // event.
        showLoadingMessage(getString(R.string.loading_now));
        activityWordLogic.submitActivityWord(code);
    }

    @Override
    protected void onContentReady(View contentView) {
        shareManager = new ShareDispatcher(getActivity());
        codeList = (PullToRefreshListView) contentView.findViewById(R.id.code_list);
        ListView listView = codeList.getRefreshableView();
        // The empty view shows while the adapter holds no items, before the first page as well.
        listView.setEmptyView(contentView.findViewById(R.id.code_null_view));
        adapter = new CodeListAdapter(listView, new int[]{R.layout.list_item_data_code}, items);
        adapter.setOnItemActionListener(this);
        listView.setAdapter(adapter);
        // Only pulling up from the end triggers the listener, which loads further pages.
        codeList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        codeList.setOnRefreshListener(new MainCodePullRefreshListener(this));
        // The first request uses pageIndex, which starts at 1.
        requestCodeList();
    }

    /** Page 1 replaces the list, later pages add to it; a short page (under 20) is the last one. */
    private void showCoupons(List<Gift> gifts) {
        // Stops the pull indicator whichever page this is.
        codeList.onRefreshComplete();
        if (pageIndex == 1) {
            items.clear();
        }
        for (Gift gift : gifts) {
            items.add(new CouponItem(gift));
        }
        // With 20 gifts the pull stays on; with 7 it is disabled. A last page of exactly 20 leaves
        // it on, and the next pull returns fewer and then disables it.
        codeList.setMode(gifts.size() < 20 ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.PULL_FROM_END);
        adapter.setItems(items);
    }

    /** Status 1 (coupon added) clears the input once the dialog is closed and reloads the list. */
    private void showResult(InputActivityWordStatus status) {
        new DialogBuilder(getHostContext()).setMessage(status.getDescription())
                .setPositiveButton(R.string.dialog_btn_ok, new MainCodeClearInputListener(this, status.getStatus())).build().show();
        // Resetting to page 1 makes the next showCoupons clear the list before refilling it.
        if (status.getStatus() == 1) {
            pageIndex = 1;
            requestCodeList();
        }
    }

    /** Action 0 of a coupon (its share link): the word is copied, then offered to the four channels. */
    @Override
    public void onItemAction(ListItem item, int action, Object data) {
        // Other item actions are ignored.
        if (action != 0) {
            return;
        }
        String code = (String) data;
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is labelled with the screen's title string.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.behind_list_item_code), code));
        showToast(R.string.copy_to_clipboard_success);
        // Inflated without a parent because the dialog hosts the view.
        View channels = LayoutInflater.from(getHostContext()).inflate(R.layout.dialog_code_share, null);
        // Each channel listener gets the same code to share.
        channels.findViewById(R.id.code_share_wechat_friend).setOnClickListener(new MainCodeChannelOneListener(this, code));
        channels.findViewById(R.id.code_share_moment).setOnClickListener(new MainCodeChannelTwoListener(this, code));
        channels.findViewById(R.id.code_share_qq).setOnClickListener(new MainCodeChannelThreeListener(this, code));
        channels.findViewById(R.id.code_share_weibo).setOnClickListener(new MainCodeChannelFourListener(this, code));
        new DialogBuilder(getHostContext()).setView(channels).build().show();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(ExtraMessage message) {
        // One code carries a List of Gift, one an InputActivityWordStatus, and one only ends the
        // loading; any other code is ignored.
        switch (message.code) {
            case 419430401:
                showCoupons((List<Gift>) message.data);
                break;
            case 419430403:
                dismissLoading();
                showResult((InputActivityWordStatus) message.data);
                break;
            case 419430404:
                dismissLoading();
                break;
            default:
                break;
        }
    }

    /** A failed request (its message is shown by the host) ends the loading and the pull. */
    public void onEvent(ErrorInfo error) {
        // Clears both the loading message and the pull indicator, since the failed request could
        // be either a submit or a page load.
        dismissLoading();
        codeList.onRefreshComplete();
    }

    @Override
    public boolean isTitleBarVisible() {
        // Sets the title and both buttons as a side effect before reporting the bar as visible:
        // the left button takes a drawable, the right one a string.
        setTitleRes(R.string.behind_list_item_code);
        setLeftButton(R.drawable.icon_close_white_selector, false, new MainCodeBackClickListener(this));
        setRightButton(R.string.remark, true, new MainCodeFeedbackListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_above_code;
    }

    @Override
    public void onDestroy() {
        // The parent's onDestroy runs first, then the share dispatcher made in onContentReady is
        // released.
        super.onDestroy();
        shareManager.releaseAll();
    }
}
