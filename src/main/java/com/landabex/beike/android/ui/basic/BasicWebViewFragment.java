/*
 * Base fragment hosting a WebView that loads an initial URL with auth cookies, bridges JavaScript
 * handlers and handles app and telephone links. onContentReady configures settings and clients,
 * loads the page with cookies, then creates the bridge and registers its handlers. Back presses
 * walk the web history before leaving. EventBus messages pass a selected address id into the page
 * and reload it after a kick-out. onDestroyView destroys the web view and nulls it, which the null
 * checks in back handling and events rely on.
 */
package com.landabex.beike.android.ui.basic;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.db.model.CurrentUser;
import com.landabex.beike.android.logic.message2.DefaultMessage;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.NetworkUtils;
import com.landabex.beike.framework.component.log.Logger;
import com.fangjian.WebViewJavascriptBridge;
import com.belsario.protocol.Platfrom;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class BasicWebViewFragment extends TitleBarFragment {
	protected abstract String getInitialUrl();

	protected abstract void onUrlChanged(String url);

	protected abstract boolean shouldUseCache();

	protected abstract void onPageFinished(WebView view, String url);

	/**
	 * Stops the failed load and shows the error panel; refresh hides it again.
	 */
	protected void showLoadError(WebView view) {
		view.stopLoading();
		if (mErrorView != null)
			mErrorView.setVisibility(View.VISIBLE);
	}

	@Bind(R.id.task_web_view)
	public WebView mWebView;

	@Bind(R.id.webView_layout)
	RelativeLayout webViewLayout;

	@Bind(R.id.web_view_progress)
	ProgressBar mProgressBar;

	@Bind(R.id.error_view)
	View mErrorView;

	@Bind(R.id.refresh)
	Button mRefreshBtn;

	/**
	 * Built when the fragment is constructed; subclasses can return a different client from
	 * getWebViewClient.
	 */
	WebViewClient webClient = new BasicWebViewClient(this);

	WebViewJavascriptBridge jsBridge;

	protected WebViewClient getWebViewClient() {
		return webClient;
	}

	@Override
	public boolean isBackEnabled() {
		return false;
	}

	/**
	 * Example: after navigating from page A to page B, back returns to A and reports the press as
	 * handled, so the activity does nothing more.
	 */
	@Override
	protected boolean isBackIntercepted() {
		if (mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;

		}else {
			return super.isBackIntercepted();
		}
	}

	private UriMatcher uriMatcher;

	public boolean isAppUrl(String url) {
		// Any URL starting with "beike" counts as an app link, whatever follows.
		if (TextUtils.isEmpty(url) || !url.startsWith("beike"))
			return false;

		return true;
	}

	public boolean isTelUrl(String url) {
		if (TextUtils.isEmpty(url) || !url.startsWith("tel:"))
			return false;

		return true;
	}

	/**
	 * Returns true when the URL was handled here, with app links routed through the UriMatcher and
	 * tel: links opened by ACTION_VIEW; false means the caller should let the WebView load it.
	 */
	public boolean handleUrl(String url, Context context) {
		if (isAppUrl(url)) {
			Uri uri = Uri.parse(url);
			handleUri(uri);

		}else if (isTelUrl(url)) {
			Intent callIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			context.startActivity(callIntent);

		}else {
			return false;
		}

		return true;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A successful result for request code 0 opens address selection with extra_from_type 2.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				case 0:
					Intent selectAddressIntent = new Intent("com.landabex.beike.android.SELECT_ADDRESS");
					selectAddressIntent.putExtra("extra_from_type", 2);
					startActivity(selectAddressIntent);
					break;

				default:
					break;
			}
		}
	}

	private long selectedAddressId = -1;

	private void registerJsHandlers() {
		jsBridge.registerHandler("beike.getAddr", new JsSelectAddressHandler(this));
		jsBridge.registerHandler("beike.login", new JsLoginHandler(this));
		jsBridge.registerHandler("beike.settitle", new JsSetTitleHandler(this));
	}

	public void onEvent(DefaultMessage message) {
		switch (message.getCode()) {
			case 0:
				// Code 0 carries the chosen address id as a Long, which is sent to the page as a
				// string through the "beike.setAddr" handler.
				selectedAddressId = (Long) message.getData();
				jsBridge.callHandler("beike.setAddr", String.valueOf(selectedAddressId));
				break;

			default:
				break;
		}
	}

	public void onEvent(FlagMessage flag) {
		switch (flag.getCode()) {
			// Flag 1001 is posted by BasicActivity.handleKickOut, and reloading lets the page show
			// the logged-out state.
			case 1001:
				if (mWebView != null) {
					Logger.debug("WebView.reload();");
					mWebView.reload();
				}
				break;
			default:
				break;
		}
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// Views are removed before destroy, and the field is nulled so later back presses and
		// events skip the dead view.
		if (mWebView != null) {
			mWebView.removeAllViews();
			mWebView.destroy();
			mWebView = null;
		}

		super.onDestroyView();
	}

	/**
	 * 同步cookie
	 */
	public static void syncCookies(String url) {
		// Builds four cookies scoped to the URL's host: uid, session token, city and platform. A
		// negative stored city id, such as -1, becomes "auth-city=1". With no current user nothing
		// is set, and a malformed URL only prints its stack trace.
		try {
			URL url1 = new URL(url);
			String host = url1.getHost();
			CurrentUser currentUser = CurrentUserStore.getCurrentUser();
			if (null != currentUser) {
				String uid = currentUser.getUid();
				String token = currentUser.getSession_id();
				long cityId = AppPrefs.getLong2("key_city_id");
				String cookie1 = "auth-uid=" + uid;
				String cookie2 = "auth-token=" + token;
				String cookie3 = "auth-city=" + String.valueOf(cityId < 0 ? 1 : cityId);
				String cookie4 = "platform=" + Platfrom.ANDROID.getCode();

				Logger.debug("synCookies host = " + host + " , cookie1 = " + cookie1);
				// The token value is masked in the log.
				Logger.debug("synCookies host = " + host + " , cookie2 = auth-token=***");
				Logger.debug("synCookies host = " + host + " , cookie3 = " + cookie3);
				Logger.debug("synCookies host = " + host + " , cookie4 = " + cookie4);

				CookieManager cookieManager = CookieManager.getInstance();
				// On Lollipop and later, removeAllCookies runs asynchronously, but the cookie store
				// runs its calls in order: the four cookies set right after it are written after the
				// removal and before this returns, so before a following loadUrl.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
					cookieManager.removeAllCookies(null);
					new CookieSyncCallback(cookieManager, host, cookie1, cookie2, cookie3, cookie4).syncCookies(true);
				} else {
					// The sync manager must exist before sync below, which writes the cookies to
					// storage.
					CookieSyncManager.createInstance(AppEnvironment.getAppContext());
					cookieManager.setAcceptCookie(true);
					cookieManager.setCookie(host, cookie1);
					cookieManager.setCookie(host, cookie2);
					cookieManager.setCookie(host, cookie3);
					cookieManager.setCookie(host, cookie4);

					CookieSyncManager.getInstance().sync();
				}
				Logger.debug("getCookie = " + (cookieManager.getCookie(host) != null));
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cookies are set before loadUrl so the first request carries them.
	 */
	private void loadPageWithCookies(String url){
		syncCookies(url);
		Logger.debug("loadUrl = " + url);
		mWebView.loadUrl(url);
	}

	/**
	 * 清除cookie
	 */
	public static void clearCookies() {
		CookieManager manager = CookieManager.getInstance();
		Logger.debug("clear cookie = " + (manager.getCookie(ServerConfig.getMarketUrl()) != null));
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			// A no-op callback is required by the Lollipop API; older devices use the synchronous
			// removeAllCookie.
			manager.removeAllCookies(new EmptyValueCallback());
		} else {
			manager.removeAllCookie();
		}
	}

	@SuppressLint({"SetJavaScriptEnabled", "NewApi"}) private void configureWebSettings() {
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setSupportZoom(false);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);

		// No caching by default; only subclasses whose shouldUseCache returns true change the
		// cache mode.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			mWebView.getSettings().setDisplayZoomControls(false);
		}

		mWebView.setWebChromeClient(new BasicWebChromeClient(this));
		if (getWebViewClient() != null)
			mWebView.setWebViewClient(getWebViewClient());

		// Key and touch listeners are created with this fragment, so they can reach its web view.
		mWebView.setOnKeyListener(new WebViewBackKeyListener(this));
		mWebView.setOnTouchListener(new WebViewTouchListener(this));

		if (shouldUseCache()) {
			applyCacheMode();
			enableAppCache();
		}
	}

	private void applyCacheMode() {
		WebSettings settings = mWebView.getSettings();
		// With a network the page is fetched fresh; offline it falls back to cached copies.
		if (NetworkUtils.isNetworkAvailable(getActivity()))
			settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		else
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
	}

	private void enableAppCache() {
		mWebView.getSettings().setDomStorageEnabled(true);
		// 1024 * 1024 * 8 is 8,388,608 bytes, an 8 MB application cache limit.
		mWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);
		mWebView.getSettings().setAppCachePath(
				"/data/data/" + NetworkUtils.getPackageName(getActivity().getApplicationContext()) + "/cache");
		mWebView.getSettings().setAllowFileAccess(true);
		mWebView.getSettings().setAppCacheEnabled(true);
		mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
	}

	private void handleUri(Uri uri) {
		int match = uriMatcher.match(uri);
		dispatchUriAction(uri, match);
	}

	/**
	 * Protected so subclasses can map more match codes; code 1 opens address selection.
	 */
	protected void dispatchUriAction(Uri uri, int match) {
		switch (match) {
			case 1:
				Intent intent = new Intent("com.landabex.beike.android.SELECT_ADDRESS");
				startActivity(intent);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onContentReady(View fragmentContentView) {
		// Settings and clients are installed before the first load so the initial page already
		// uses them; the bridge script is injected after the handlers are registered.
		configureWebSettings();
		loadPageWithCookies(getInitialUrl());

		jsBridge = new WebViewJavascriptBridge(getActivity(), mWebView, new JsMessageHandler(this));
		registerJsHandlers();
		jsBridge.loadWebViewJavascriptBridgeJs(mWebView);

		// Progress runs from 0 to 100 and the bar is raised above the web view in the layout.
		mProgressBar.setProgress(0);
		mProgressBar.setMax(100);
		mProgressBar.bringToFront();

		/* Init uri matcher */
		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_web_view_base;
	}

	public WebView getWebView() {
		return mWebView;
	}

	@OnClick(R.id.refresh)
	public void refresh(){
		showMessage(getString(R.string.loading_now));
		mWebView.reload();
		mErrorView.setVisibility(View.GONE);
	}

	/**
	 * Detaches and destroys the web view but keeps the field set, unlike onDestroyView.
	 */
	public void releaseWebView() {
		if (mWebView != null) {
			webViewLayout.removeView(mWebView);
			mWebView.destroy();
		}
	}
}
