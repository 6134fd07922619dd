/*
 * Value callback that, once invoked, writes four cookie strings for one URL into the given
 * CookieManager and then flushes them to persistent storage; the callback's result value is cast
 * to Boolean and not otherwise read.
 */
package com.landabex.beike.android.ui.basic;

import android.annotation.SuppressLint;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

final class CookieSyncCallback implements ValueCallback {

  final CookieManager cookieManager;
  final String url;
  final String cookie1;
  final String cookie2;
  final String cookie3;
  final String cookie4;

  CookieSyncCallback(
          CookieManager cookieManager, String url, String cookie1, String cookie2, String cookie3, String cookie4) {
    this.cookieManager = cookieManager;
    this.url = url;
    this.cookie1 = cookie1;
    this.cookie2 = cookie2;
    this.cookie3 = cookie3;
    this.cookie4 = cookie4;
  }

  /**
   * 写入cookie并同步
   */
  @SuppressLint("NewApi")
  public void syncCookies(Boolean value) {
    // Each cookie is a separate setCookie call for the same URL, in fixed order, and flush runs
    // only after all four are set.
    cookieManager.setCookie(url, cookie1);//设置第一个cookie
    cookieManager.setCookie(url, cookie2);//设置cookie2
    cookieManager.setCookie(url, cookie3);//设置cookie3
    cookieManager.setCookie(url, cookie4);//设置cookie4
    cookieManager.flush();//强制同步
  }

  @Override @SuppressLint("NewApi") public void onReceiveValue(Object value) {
    // The argument is cast to Boolean first, so a non-Boolean value throws ClassCastException
    // before any cookie is written.
    syncCookies((Boolean)value);
  }
}
