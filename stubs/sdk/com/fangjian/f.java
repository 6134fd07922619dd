/*
 * Stand-in for the web bridge's response callback type (WebViewJavascriptBridge library). The app
 * never answers the page, so it has no members.
 */
package com.fangjian;

public interface f {
}
