/*
 * Shows the signed-in user's messages in a pull-to-refresh list. Loads go through MessageRequests
 * with a RetryMessage whose retries field acts as a mode: 1 replaces the list and 2 appends the
 * next page. Results come back through onEvent, which fills messages and the parallel list of
 * display items, updates the pull mode and marks messages read. MessageRefreshListener reads
 * messageLogic, items and messages directly, so those fields are shared with it.
 */
package com.landabex.beike.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.landabex.common.list.adapter.CodeListAdapter;
import com.landabex.common.list.adapter.ListItem;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.RetryMessage;
import com.landabex.beike.android.logic.notification.NotificationHelper;
import com.landabex.beike.android.logic.message.MessageRepository;
import com.landabex.beike.android.logic.message.MessageRequests;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.home.adapter.MessageItem;
import com.landabex.beike.android.utils.AppPrefs;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.belsario.protocol.Message;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MessageActivity extends TitleBarActivity
{

    MessageRequests messageLogic = new MessageRepository();

    private PullToRefreshListView pullToRefreshList;
    private ListView listView;
    private CodeListAdapter adapter = null;
    private View emptyView;

    List<ListItem> items = new ArrayList<ListItem>();
    List<Message> messages = new ArrayList<Message>();

    /**
     * Date of the last item added, used to detect where a new calendar day starts; -1 means no
     * item has been added yet.
     */
    int lastYear = -1;
    int lastMonth = -1;
    int lastDay = -1;
    /**
     * Whether the item being built is the first in the list; appendMessages sets it again for each
     * message.
     */
    boolean isFirstItem = false;

    public static Intent createIntent()
    {
        return new Intent(AppEnvironment.getAppContext(), MessageActivity.class);
    }

    @Override
    protected boolean requiresLogin()
    {
        return true;
    }

    /**
     * Loads the first page. It passes -1 where a later page load passes the id of the oldest
     * loaded message, and retries 1 makes the reply replace the list.
     */
    private void requestMessages()
    {

        if (requiresLogin() && isLoggedIn())
        {
            RetryMessage msg = new RetryMessage();
            msg.retries = 1;
            messageLogic.loadSummary(-1, msg);
        }
    }

    /**
     * onEvent only applies loaded data once the adapter created here exists.
     */
    private void initViews()
    {

        pullToRefreshList = (PullToRefreshListView)findViewById(R.id.message_list);
        listView = pullToRefreshList.getRefreshableView();
        emptyView = findViewById(R.id.null_data_img_layout);
        listView.setEmptyView(emptyView);

        adapter = new CodeListAdapter(listView, new int[] { R.layout.message_item }, items);
        listView.setAdapter(adapter);

        // Only pull-down is enabled until a full page shows there may be more to load.
        pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        pullToRefreshList.setOnRefreshListener(new MessageRefreshListener(this));
    }

    private void onMessagesLoaded(List<Message> datas, int retries)
    {
        // retries 1 marks a fresh load, so the old content is dropped before the new page is
        // appended.
        if (retries == 1)
        {
            items.clear();
            messages.clear();
            //重新刷新的话，lastDay和lastMoth都需要初始化一下
            lastDay = -1;
            lastMonth = -1;
        }
        if (null != datas)
        {
            appendMessages(datas);
            // a page holds 20 messages; a shorter page means there is nothing more to load
            if (20 > datas.size())
            {
                pullToRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }
            else
            {
                // BOTH also enables pull-up, which MessageRefreshListener turns into a request for
                // the next page.
                pullToRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }

    /**
     * Builds one MessageItem per message, flagging the first item of the whole list and the first
     * item of each calendar day. For messages dated the 5th, the 5th and then the 4th, the day
     * flags come out true, false, true.
     */
    private void appendMessages(List<Message> datas)
    {
        messages.addAll(datas);
        for (Message message : datas)
        {
            if (items.size() == 0)
            {
                isFirstItem = true;
            }
            else
            {
                isFirstItem = false;
            }
            boolean isToday = false;
            // Date's deprecated getters give the year since 1900, a 0-based month and the day of
            // the month in the default time zone; only equality matters here.
            Date date = new Date(message.getCreate_time());
            int year = date.getYear();
            int month = date.getMonth();
            int day = date.getDate();
            // Despite its name, isToday is true whenever this message falls on a different day
            // from the previous one.
            if (month == lastMonth && day == lastDay && year == lastYear)
            {
                isToday = false;
            }
            else
            {
                isToday = true;
                lastYear = year;
                lastMonth = month;
                lastDay = day;
            }
            items.add(new MessageItem(message, isToday, isFirstItem));
        }
        // Hands the whole list to the adapter once per page, after the loop.
        adapter.setItems(items);
    }

    private void onLoadError()
    {

    }

    public void onEvent(RetryMessage msg)
    {
        // The first handled code carries a list of messages in data. The second only ends the
        // refresh indicator and leaves the list unchanged.
        switch (msg.getCode())
        {
            case 385875971:
                List<Message> datas = (List<Message>)msg.data;
                // Ends the pull indicator first, whether or not the list can be updated.
                pullToRefreshList.onRefreshComplete();
                if (adapter != null)
                {
                    onMessagesLoaded(datas, msg.retries);
                    // Clears the stored unread count, then marks messages read using the id of the
                    // first message in this reply. An empty or null reply sends no mark-read
                    // request.
                    AppPrefs.put("key_unread_message_count", 0);
                    if (datas != null && datas.size() > 0)
                    {
                        RetryMessage retryMessage = new RetryMessage();
                        retryMessage.retries = 1;
                        messageLogic.markRead(datas.get(0).getId(), retryMessage);
                    }
                }

                break;
            case 385875972:
                pullToRefreshList.onRefreshComplete();
                onLoadError();
                break;
            default:
                break;
        }
    }

    @Override
    public boolean returnToMain()
    {
        setTitle(R.string.message);
        // The "is_frombottom" extra picks a close icon that finishes the screen instead of the
        // usual back button.
        boolean isFromBottom = getIntent().getBooleanExtra("is_frombottom", false);
        if (isFromBottom)
        {
            setLeftButton(R.drawable.icon_close_white_selector, false, new MessageCloseListener(this));
        }
        else
        {
            setBackButton();
        }

        return true;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.message_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initViews();
        requestMessages();
        // Cancels the message notification on open and again in onDestroy, which also resets the
        // stored unread count.
        NotificationHelper.getInstance(this).cancelNotification();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        NotificationHelper.getInstance(this).cancelNotification();
        AppPrefs.put("key_unread_message_count", 0);
    }

}
