package com.landabex.beike.android.ui.wiki;

import android.text.TextUtils;
import android.webkit.WebView;

import com.landabex.beike.android.ui.basic.BasicWebViewFragment;

/**
 * The web view of SinglePageWebActivity. Titles go to the activity's title bar; its own bar stays
 * hidden. A page with enableRefresh always loads fresh, the others may come from the cache.
 */
public class SinglePageWebFragment extends BasicWebViewFragment {

    private SinglePageWebActivity host() {
        return (SinglePageWebActivity) getActivity();
    }

    @Override
    protected String getInitialUrl() {
        return host().pageInfo.url;
    }

    /**
     * Called with the title the page sets through the bridge (beike.settitle).
     */
    @Override
    protected void onUrlChanged(String title) {
        if (TextUtils.isEmpty(host().pageInfo.title)) {
            host().setTitleText(title);
        }
    }

    @Override
    protected boolean shouldUseCache() {
        return !host().pageInfo.enableRefresh;
    }

    @Override
    protected void onPageFinished(WebView view, String url) {
        if (TextUtils.isEmpty(host().pageInfo.title)) {
            host().setTitleText(view.getTitle());
        }
    }

    @Override
    public boolean isTitleBarVisible() {
        return false;
    }
}
