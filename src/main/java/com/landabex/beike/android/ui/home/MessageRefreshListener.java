/*
 * Turns pull gestures on the message list into loads through the activity's messageLogic, reading
 * its items and messages to decide which page to ask for.
 */
package com.landabex.beike.android.ui.home;

import android.widget.ListView;

import com.landabex.beike.android.logic.message2.RetryMessage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class MessageRefreshListener
    implements PullToRefreshBase.OnRefreshListener2<ListView>
{
    MessageRefreshListener(MessageActivity messageactivity)
    {
        activity = messageactivity;

    }

    /**
     * Pull-down always reloads from the start, with retries 1 so the reply replaces the list.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        RetryMessage msg = new RetryMessage();
        msg.retries = 1;
                activity.messageLogic.loadSummary( -1, msg);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        // If nothing is loaded yet, pull-up falls back to a fresh first-page load. Otherwise it
        // asks for the page after the oldest loaded message by that message's id, with retries 2
        // so the reply is appended.
        if (activity.items.size() == 0)
        {
            RetryMessage msg = new RetryMessage();
            msg.retries = 1;
                        activity.messageLogic.loadSummary( -1, msg);
        }
        else
        {
            RetryMessage msg = new RetryMessage();
            msg.retries = 2;
                        activity.messageLogic.loadSummary(activity.messages.get(activity.messages.size() - 1).getId(), msg);
        }
    }

    final MessageActivity activity;
}
