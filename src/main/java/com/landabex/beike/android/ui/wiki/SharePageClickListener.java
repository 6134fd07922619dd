/*
 * Click handler for the share button that SinglePageWebActivity adds when the page's showShare is
 * set. It reads the activity's pageInfo when clicked.
 */
package com.landabex.beike.android.ui.wiki;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.landabex.beike.android.R;

/**
 * Shares the page's summary (its URL when it has none) through the system's share chooser.
 */
class SharePageClickListener implements View.OnClickListener {
    final SinglePageWebActivity activity;

    SharePageClickListener(SinglePageWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PageInfo info = activity.pageInfo;
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(info.summary) ? info.url : info.summary);
        // createChooser makes the system ask every time instead of using a saved default app.
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.share)));
    }
}
