/*
 * Binds the web view fragment's layout views to its fields by id, with required lookups failing
 * when a view is missing. The refresh button is also bound to refresh() through a debouncing click
 * listener. unbind clears every field it set so the fragment holds no views after its layout is
 * gone.
 */
package com.landabex.beike.android.ui.basic;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.landabex.beike.android.R;

public class BasicWebViewFragment$$ViewBinder<T extends BasicWebViewFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.task_web_view, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.task_web_view, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.webView_layout, "field 'webViewLayout'");
    target.webViewLayout = finder.castView(view, R.id.webView_layout, "field 'webViewLayout'");
    view = finder.findRequiredView(source, R.id.error_view, "field 'mErrorView'");
    target.mErrorView = view;
    // The debouncing listener ignores rapid repeat taps, so refresh runs once per burst.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshBtn' and method 'refresh'");
    target.mRefreshBtn = finder.castView(view, R.id.refresh, "field 'mRefreshBtn'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
          target.refresh();
        }
      });
    view = finder.findRequiredView(source, R.id.web_view_progress, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.web_view_progress, "field 'mProgressBar'");
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.webViewLayout = null;
    target.mErrorView = null;
    target.mRefreshBtn = null;
    target.mProgressBar = null;
  }
}
