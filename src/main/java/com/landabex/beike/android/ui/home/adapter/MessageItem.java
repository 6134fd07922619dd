/*
 * Represents one message-centre row. createView inflates message_item and caches its child views
 * in the holder; bindView reads them back to show the title, the HTML brief, the read marker, the
 * date and the divider. onItemClick acts on the message's numeric action code. The showTime and
 * hideDivider flags are fixed at construction, so whatever builds the list decides which rows
 * carry a date header and which drop their divider. Action 3 copies the action content through
 * copyToClipboard, which uses the application context rather than the click context.
 */
package com.landabex.beike.android.ui.home.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.deal.DealDetailActivity;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.DateFormatUtil;
import com.landabex.beike.android.utils.ToastUtil;
import com.landabex.beike.android.utils.ToastUtils;
import com.landabex.beike.framework.component.log.Logger;
import com.landabex.common.list.adapter.BaseListItem;
import com.landabex.common.list.adapter.ViewHolder;
import com.belsario.protocol.Message;

import java.sql.Date;

public class MessageItem extends BaseListItem {

    /**
     * May be null, in which case both clicking and binding do nothing.
     */
    private Message message;

    boolean showTime;

    boolean hideDivider;

    public MessageItem(Message message, boolean showTime, boolean hideDivider) {
        this.message = message;
        this.showTime = showTime;
        this.hideDivider = hideDivider;
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_item;
    }


    @Override
    public View createView(Context context, ViewHolder holder, int position, ViewGroup parent) {
        // The ids cached here are exactly the ones bindView fetches with getView, so a new child
        // view must be cached here before bindView can read it.
        View view = super.createView(context, holder, position, parent);
        holder.cacheView(view, R.id.theme);
        holder.cacheView(view, R.id.time);
        holder.cacheView(view, R.id.content);
        holder.cacheView(view, R.id.message_divider);
        holder.cacheView(view, R.id.time_layout);
        holder.cacheView(view, R.id.bg_message_item);
        holder.cacheView(view, R.id.is_read);

        return view;
    }

    @Override
    public void onItemClick(Context context) {
        if (message == null) return;
        // The meaning of the action content depends on the action code: a deal id, a path or text
        // to copy.
        String action = message.getAction_content();

        // Each known code reports a click event tagged with the code before acting; code 4 only
        // reports, and unknown codes do nothing.
        switch (message.getAction()) {
            case 1:
                ToastUtil.showToastCustom(context, "MessageCenter_Message_Click_id", "1");
                // Code 1 opens the deal only when the content is all digits, e.g. "1234" becomes
                // deal_id 1234L; empty or non-numeric content opens nothing.
                if (!TextUtils.isEmpty(action) && TextUtils.isDigitsOnly(action)) {
                    Intent dealDetail = new Intent(context, DealDetailActivity.class);
                    dealDetail.putExtra("deal_id", Long.valueOf(action));
                    context.startActivity(dealDetail);
                }
                break;
            case 2:
                // Code 2 appends the content to the business server base URL as a path; unlike
                // codes 1 and 3, the click is reported only when the content is non-empty.
                if (!TextUtils.isEmpty(action)) {
                    ToastUtil.showToastCustom(context, "MessageCenter_Message_Click_id", "2");
                    String url = ServerConfig.getBizServerUrl() + action;
                    Logger.debug("url = " + url);
                    context.startActivity(SinglePageWebActivity.createIntent(context, null, url, true, false));
                }
                break;
            case 3:
                ToastUtil.showToastCustom(context, "MessageCenter_Message_Click_id", "3");
                copyToClipboard(action);
                break;
            case 4:
                ToastUtil.showToastCustom(context, "MessageCenter_Message_Click_id", "4");
                break;
            default:
                break;
        }
    }

    @Override
    public void bindView(ViewHolder holder, int position, View convertView, ViewGroup parent) {
        if (message == null) return;


        TextView titleView = (TextView) holder.getView(R.id.theme);
        TextView timeView = (TextView) holder.getView(R.id.time);
        TextView contentView = (TextView) holder.getView(R.id.content);
        View dividerView = holder.getView(R.id.message_divider);
        RelativeLayout bgContent = (RelativeLayout) holder.getView(R.id.bg_message_item);
        LinearLayout timeLayout = (LinearLayout) holder.getView(R.id.time_layout);
        ImageView isReadView = (ImageView) holder.getView(R.id.is_read);


        titleView.setText(message.getTitle());
        // The brief is HTML and is rendered with Html.fromHtml; an empty brief clears the text so
        // the row shows no content from an earlier binding.
        if (!TextUtils.isEmpty(message.getBrief_format())) {
            Logger.debug(message.getBrief_format());

            contentView.setText(Html.fromHtml(message.getBrief_format()));
        } else {
            contentView.setText("");
        }
        if (hideDivider) {
            dividerView.setVisibility(View.GONE);
        } else {
            dividerView.setVisibility(View.VISIBLE);
        }

        // getUnread returns a Boolean, and a null value is treated as read.
        if (message.getUnread() != null && message.getUnread()) {
            isReadView.setImageDrawable(contentView.getResources().getDrawable(R.drawable.custompreset));
        } else {
            isReadView.setImageDrawable(contentView.getResources().getDrawable(R.drawable.custompreset_isread));
        }

        if (showTime) {
            timeLayout.setVisibility(View.VISIBLE);
            // create_time is passed to java.sql.Date as epoch milliseconds and formatted as a
            // Chinese year-month-day date.
            timeView.setText(DateFormatUtil.formatDate(new Date(message.getCreate_time()), "yyyy年MM月dd日"));
        } else {
            // Without a date header the divider is hidden as well, which overrides the hideDivider
            // choice made above.
            dividerView.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
        }


    }

    /**
     * 把内容放进粘贴板
     */
    public void copyToClipboard(String text) {
        // Null text copies nothing and shows no toast.
        if (text == null) {
            return;
        }

        Context context = AppEnvironment.getAppContext();
        // SDK levels above 11 use the content clipboard with a ClipData labelled by a string
        // resource; level 11 and below fall back to the older text clipboard.
        if (Build.VERSION.SDK_INT > 11) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(context.getString(R.string.behind_list_item_share), text);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        }
        // The success toast appears after either clipboard path.
        ToastUtils.getInstance().showToast(context, R.string.copy_to_clipboard_success);
    }

}
