/*
 * Web view client for a BasicWebViewFragment: after each page loads it injects the fragment's
 * JavaScript bridge script when a bridge exists and then notifies the fragment. Load errors switch
 * the fragment to its error view. Link navigation is routed either to a new share-enabled
 * single-page screen or to the fragment's own URL handler.
 */
package com.landabex.beike.android.ui.basic;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.ui.sliding.fragment.WikiWebViewFragment;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.framework.component.log.Logger;

class BasicWebViewClient extends WebViewClient {

    final BasicWebViewFragment fragment;

    BasicWebViewClient(BasicWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Logger.debug("onPageFinished");

        // The bridge script is loaded into the page before the fragment is told the page finished.
        if (fragment.jsBridge != null) {
            fragment.jsBridge.loadWebViewJavascriptBridgeJs(view);
        }
        fragment.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Logger.debug("onReceivedError errorCode = " + errorCode + " , description = " + description+" , failingUrl = "+failingUrl);
        fragment.showLoadError(view);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("shouldOverrideUrlLoading url = " + url);

        // Only for the wiki fragment: the wiki home URL itself loads in place (false lets the
        // WebView follow it). When this fragment was opened on the home URL, any other link opens
        // in SinglePageWebActivity with the share text, and true stops the WebView loading it
        // here.
        if (fragment instanceof WikiWebViewFragment) { //百科主页就不用分享了
            String wikiHomeUrl = ServerConfig.getWikiUrl();
            if (wikiHomeUrl.equals(url)) {
                return false;
            }

            if (fragment.getInitialUrl() != null&&
                    fragment.getInitialUrl().equals(wikiHomeUrl)) {
                fragment.startActivity(SinglePageWebActivity.createIntent(fragment.getHostActivity(), null, url, true, true, fragment.getString(R.string.share_content)));
                return true;
            }
        }

        // In all other cases the fragment's handleUrl decides; true means it consumed the URL,
        // false lets the WebView load it.
        boolean isIntercept = fragment.handleUrl(url, fragment.getHostActivity());
        if (isIntercept) {
            return true;
        }
        return false;
    }
}
