/*
 * A web view screen that starts at ServerConfig.getWikiUrl with caching on. Its title shows the
 * new URL each time the URL changes, and the page title once a page finishes loading.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.webkit.WebView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.ui.basic.BasicWebViewFragment;

public class WikiWebViewFragment extends BasicWebViewFragment {

    @Override
    protected void onPageFinished(WebView webView, String url) {
        setTitleText(webView.getTitle());
    }

    @Override
    protected void onUrlChanged(String url) {
        setTitleText(url);
    }

    @Override
    public boolean isTitleBarVisible() {
        // Besides returning true, this sets the title resource and a close button whose listener
        // finishes the activity.
        setTitleRes(R.string.behind_list_item_story);
        setLeftButton(R.drawable.icon_close_white_selector, false, new WikiCloseClickListener(this));
        return true;
    }

    @Override
    protected boolean shouldUseCache() {
        return true;
    }

    @Override
    protected String getInitialUrl() {
        return ServerConfig.getWikiUrl();
    }
}
