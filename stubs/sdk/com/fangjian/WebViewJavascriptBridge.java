/*
 * Stand-in for the WebViewJavascriptBridge library (Android port), under the names the app calls.
 * Java handlers are registered by name; the page calls them through the script that
 * loadWebViewJavascriptBridgeJs injects, and Java calls the page's handlers by name.
 */
package com.fangjian;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class WebViewJavascriptBridge {
    static final String INTERFACE_NAME = "_WebViewJavascriptBridge";

    private static final String BRIDGE_JS = "if(!window.WebViewJavascriptBridge){(function(){"
            + "var handlers={};"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data){" + INTERFACE_NAME + ".send(name,data==null?null:String(data));},"
            + "send:function(data){" + INTERFACE_NAME + ".send(null,data==null?null:String(data));},"
            + "registerHandler:function(name,fn){handlers[name]=fn;},"
            + "_handle:function(name,data){var fn=handlers[name];if(fn){fn(data);}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();}";

    private final Activity activity;
    private final WebView webView;
    private final e defaultHandler;
    private final Map<String, e> handlers = new HashMap<String, e>();

    public WebViewJavascriptBridge(Activity activity, WebView webView, e defaultHandler) {
        this.activity = activity;
        this.webView = webView;
        this.defaultHandler = defaultHandler;
        webView.addJavascriptInterface(this, INTERFACE_NAME);
    }

    public void registerHandler(String name, e handler) {
        handlers.put(name, handler);
    }

    /**
     * Called by the page: runs the handler registered under the name (the default handler when
     * none is) on the main thread.
     */
    @JavascriptInterface
    public void send(final String name, final String data) {
        final e handler = name != null && handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
        if (handler == null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handler.a(data, null);
            }
        });
    }

    public void callHandler(String name, String data) {
        webView.evaluateJavascript("WebViewJavascriptBridge._handle(" + JSONObject.quote(name) + ","
                + JSONObject.quote(data) + ");", null);
    }

    public void loadWebViewJavascriptBridgeJs(WebView view) {
        view.evaluateJavascript(BRIDGE_JS, null);
    }
}
