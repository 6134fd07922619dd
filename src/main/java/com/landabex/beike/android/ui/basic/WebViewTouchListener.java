/*
 * Touch listener that nudges the fragment's WebView scroll position on each finger-down and always
 * lets the WebView handle the touch itself.
 */
package com.landabex.beike.android.ui.basic;

import android.view.MotionEvent;
import android.view.View;

class WebViewTouchListener implements View.OnTouchListener {
    final BasicWebViewFragment fragment;

    WebViewTouchListener(BasicWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        //按下时向下滚动一像素再滚回原位置
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The scroll is saved first, so e.g. at 300 it moves to 301 and back to 300, leaving
            // the position unchanged.
            int scrollY = fragment.mWebView.getScrollY();
            fragment.mWebView.scrollTo(fragment.mWebView.getScrollX(), fragment.mWebView.getScrollY() + 1);
            fragment.mWebView.scrollTo(fragment.mWebView.getScrollX(), scrollY);
        }
        // Returning false keeps normal touch handling in the WebView.
        return false;
    }
}
