/*
 * When tapped, has the activity delete its WebView databases and cache directories, then shows a
 * fixed confirmation message.
 */
package com.landabex.beike.android.ui.basic.env;

import android.view.View;

class ClearCacheClickListener implements View.OnClickListener {

    final EnvironmentActivity activity;

    ClearCacheClickListener(EnvironmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.clearWebCache();
        // The message is shown even when deleting the databases threw, because clearWebCache
        // catches that exception.
        activity.showMessage("强制清除webview缓存成功");
    }
}
