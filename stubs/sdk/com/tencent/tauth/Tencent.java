/*
 * Stand-in for the Tencent open SDK's Tencent entry (QQ and Qzone sharing, a social service that
 * cannot be had here). The device it describes has a QQ client that takes every share: each one is
 * recorded in SHARED (the bundle as the app built it) and answered through the listener the app
 * passed, with onComplete, or with onError when the bundle lacks the title or the link.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Tencent {

    /** The shares handed to QQ (req_type, title, summary, targetUrl, ...), oldest first. */
    public static final List<Bundle> SHARED = new CopyOnWriteArrayList<Bundle>();

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, android.content.Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(params, listener);
    }

    private void share(Bundle params, IUiListener listener) {
        if (TextUtils.isEmpty(params.getString("title")) || TextUtils.isEmpty(params.getString("targetUrl"))) {
            listener.onError(new UiError(-6, "title and targetUrl are required"));
            return;
        }
        Bundle shared = new Bundle(params);
        shared.putString("appId", appId);
        SHARED.add(shared);
        listener.onComplete(null);
    }

    public void releaseResource() {
    }
}
