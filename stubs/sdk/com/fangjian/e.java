/*
 * Stand-in for the web bridge's handler type (WebViewJavascriptBridge library): a Java handler
 * the page calls by name, with the data it sends.
 */
package com.fangjian;

public interface e {
    void a(String data, f callback);
}
