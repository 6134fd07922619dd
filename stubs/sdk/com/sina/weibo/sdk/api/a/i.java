/*
 * Stand-in for the Weibo SDK's share API (obfuscated name i; Weibo is a social service that cannot be
 * had here). The device it describes has a Weibo client of API level 10351: a() gives that level,
 * b() registers the app key, a(j) / a(l) hand a request to the client, which records it in SENT and
 * answers as the real client does, by starting the app's activity of the action
 * ACTION_SDK_REQ_ACTIVITY with the error code 0 (shared) in the extras; a(Intent, h) reads such an
 * answer and passes it to the handler.
 */
package com.sina.weibo.sdk.api.a;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class i {
    public static final String ACTION_SDK_REQ_ACTIVITY = "com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY";

    /** The requests handed to the Weibo client (j or l), oldest first. */
    public static final List<Object> SENT = new CopyOnWriteArrayList<Object>();

    private final Context context;
    private final String appKey;
    private boolean registered;

    i(Context context, String appKey) {
        this.context = context.getApplicationContext();
        this.appKey = appKey;
    }

    public int a() {
        return 10351;
    }

    public boolean b() {
        registered = !TextUtils.isEmpty(appKey);
        return registered;
    }

    public boolean a(j request) {
        return send(request, request.b != null && request.b.a != null);
    }

    public boolean a(l request) {
        return send(request, request.b != null && (request.b.a != null || request.b.c != null));
    }

    private boolean send(Object request, boolean hasContent) {
        if (!registered || !hasContent)
            return false;
        SENT.add(request);
        final Intent answer = new Intent(ACTION_SDK_REQ_ACTIVITY).setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(e.EXTRA_ERRCODE, 0);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(answer);
            }
        });
        return true;
    }

    public boolean a(Intent intent, h handler) {
        if (intent == null || handler == null || !intent.hasExtra(e.EXTRA_ERRCODE))
            return false;
        e response = new e();
        response.b = intent.getIntExtra(e.EXTRA_ERRCODE, 2);
        response.c = intent.getStringExtra(e.EXTRA_ERRMSG);
        handler.a(response);
        return true;
    }
}
