/*
 * Chrome client for a BasicWebViewFragment's WebView: page console output goes to the debug log,
 * JavaScript alerts become short toasts on the host activity, and load progress drives the
 * fragment's mProgressBar.
 */
package com.landabex.beike.android.ui.basic;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.landabex.beike.framework.component.log.Logger;

class BasicWebChromeClient extends WebChromeClient {
    final BasicWebViewFragment fragment;

    BasicWebChromeClient(BasicWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage cm) {
        Logger.debug(cm.message() + " line:" + cm.lineNumber());
        // Returning true marks the console message as handled.
        return true;
    }

    /**
     * 不显示 "网页显示"
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Cancelling the JsResult releases the script waiting on the alert; returning true below
        // means no system dialog is shown, only the toast.
        result.cancel();
        Toast.makeText(fragment.getHostActivity(), message, Toast.LENGTH_SHORT).show();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        Logger.debug("current progress: " + newProgress);

        // The bar is optional; without one only the log line runs. E.g. progress 40 shows the bar
        // at 40, while 100 sets it to 100 and then hides it.
        if (fragment.mProgressBar != null) {
            fragment.mProgressBar.setVisibility(View.VISIBLE);
            fragment.mProgressBar.setProgress(newProgress);
            if (newProgress == 100) {
                //页面加载完成
                fragment.mProgressBar.setVisibility(View.GONE);
            }
        }
        super.onProgressChanged(view, newProgress);
    }
}
