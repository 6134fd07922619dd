/*
 * Key listener that, on a back-key press, steps the fragment's WebView back one history entry when
 * it can; in every other case it returns false so the key passes on.
 */
package com.landabex.beike.android.ui.basic;

import android.view.KeyEvent;
import android.view.View;

class WebViewBackKeyListener implements View.OnKeyListener {

    final BasicWebViewFragment fragment;

    WebViewBackKeyListener(BasicWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only ACTION_DOWN is consumed; the matching ACTION_UP returns false.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && fragment.mWebView.canGoBack()) {
                fragment.mWebView.goBack();
                return true;
            }
        }
        return false;
    }
}
