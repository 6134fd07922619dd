/*
 * Shows a single web page in a WebView, taking its URL and optional title from the Intent extras
 * that the two factory methods set. onCreate reads both extras before initWebView, which binds the
 * views, installs the page and chrome clients, configures settings and cache mode, and loads the
 * page only when the URL is non-empty. loadPage sends the current user's uid and session id as
 * request headers when a user is logged in. The back key steps through WebView history before
 * leaving the activity.
 */
package com.landabex.beike.android.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.ProgressBar;

import com.common.util.log.Logger;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.db.model.CurrentUser;
import com.landabex.beike.android.logic.user.UserManager;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.basic.webview.NoZoomControllWebView;
import com.landabex.beike.android.utils.NetworkUtils;

import java.util.HashMap;
import java.util.Map;

/**
    * 通用webview wrap浏览器
    */
public class SinglePageWebActivity extends BaseActivity {
	ProgressBar	progressBar;

	private NoZoomControllWebView	webView;

	private String	url;

	private String	title;

	/**
	 * Only the URL extra is set, so getStringExtra returns null for the title in onCreate.
	 */
	public static Intent createIntent(final Context context, final String url) {
		Intent intent = new Intent(context, SinglePageWebActivity.class);
		intent.putExtra("extra_key_url", url);
		return intent;
	}

	public static Intent createIntentWithTitle(final Context context,final String title, final String url) {
		Intent intent = new Intent(context, SinglePageWebActivity.class);
		intent.putExtra("extra_key_url", url);
		intent.putExtra("extra_key_title", title);

		return intent;
	}

	/**
	 * The auth headers go with this loadUrl call only when getCurrentUser returns a user;
	 * otherwise the page is requested without them.
	 */
	private void loadPage(String pageUrl) {
		CurrentUser curUser = UserManager.getCurrentUser();
		if (curUser != null) {
			final Map<String, String> header = new HashMap<String, String>();
			header.put("auth-uid", curUser.getUid());
			header.put("auth-token", curUser.getSession_id());
			Logger.debug("loadUrl AUTH_UID = auth-uid = " + curUser.getUid());
			// 不在日志中输出会话令牌
			Logger.debug("loadUrl AUTH_TOKEN = auth-token = <hidden>");
			webView.loadUrl(pageUrl, header);
		} else {
			webView.loadUrl(pageUrl);
		}

		Logger.debug("loadUrl =" + pageUrl);
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setProgress(0);
	}

	private void initWebView() {
		webView = (NoZoomControllWebView) findViewById(R.id.single_page_webview);
		progressBar = (ProgressBar) findViewById(R.id.webview_progressbar);

		webView.setWebViewClient(new PageWebViewClient(this));
		webView.setWebChromeClient(new PageChromeClient(this));

		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);// 支持js
		webSettings.setUseWideViewPort(true);// 将图片调整到适合webview的大小
		webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

		// 缩放操作
		webSettings.setSupportZoom(true); // 支持缩放，默认为true。是下面那个的前提。
		webSettings.setBuiltInZoomControls(true); // 设置内置的缩放控件。若为false，则该WebView不可缩放
		
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口

		webSettings.setAllowFileAccess(true);// 设置可以访问文件
		// 启用或禁用 WebView 访问文件数据。
		webSettings.setDomStorageEnabled(true);// 启用或禁用 DOM缓存
		webSettings.setDatabaseEnabled(true);// 启用或禁用数据库。

		// configureCache reads settings from webView, so it must run after webView is assigned
		// above.
		configureCache();
		// setDisplayZoomControls exists only from API 11, so older devices keep the on-screen zoom
		// buttons; pinch zoom stays enabled either way.
		if (Build.VERSION.SDK_INT >= 11) {
			webSettings.setDisplayZoomControls(false);// 去掉缩放按钮
		}
		// A missing or empty URL leaves the WebView blank and the title unchanged.
		if (!TextUtils.isEmpty(url)) {
			loadPage(url);
			setTitleText(title);
		}
	}

	private void configureCache() {
		// 设置缓存
		WebSettings webSettings = webView.getSettings();
		// Online, pages always come fresh from the network; offline, a cached copy is used even if
		// stale, and the network is tried only when nothing is cached.
		if (NetworkUtils.isNetworkAvailable(this)) {
			// 网络连接可用
			webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		} else {
			// 网络连接不可用
			webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}
	}

	@Override
	protected boolean isTitleBarEnabled() {
		return false;
	}

	@Override
	public int getLayoutId() {
		return R.layout.webview_layout;
	}

	@Override
	public boolean initTitleBar() {
		// The title starts as the about_us string; a non-empty URL later passes the extra title to
		// setTitleText.
		setTitleRes(R.string.about_us);
		setLeftButton(R.drawable.icon_back_white_selector, new SinglePageBackListener(this));
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Both fields must be set before initWebView, which uses them.
		url = getIntent().getStringExtra("extra_key_url");
		title = getIntent().getStringExtra("extra_key_title");
		
		initWebView();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// webView is always assigned in onCreate, so it is non-null here; child views are removed
		// before destroy frees the WebView.
		webView.removeAllViews();
		webView.destroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with history goes back one page; back with no history leaves through onBackPressed.
		// Both cases return true, and other keys go to the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack(); // goBack()表示返回webView的上一页面
		} else if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}


	
}
