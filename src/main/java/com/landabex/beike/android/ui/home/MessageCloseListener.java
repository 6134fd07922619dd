/*
 * Finishes the message screen; it serves as the left title button when the screen was opened with
 * the "is_frombottom" extra.
 */
package com.landabex.beike.android.ui.home;

import android.view.View;

class MessageCloseListener
    implements android.view.View.OnClickListener
{
    MessageCloseListener(MessageActivity messageactivity)
    {
        activity = messageactivity;

    }

    @Override
    public void onClick(View v)
    {
        activity.finish();
    }

    final MessageActivity activity;
}
