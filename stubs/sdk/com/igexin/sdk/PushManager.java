/*
 * Stand-in for the push SDK (a push service of the device). It hands out a client id and keeps
 * the alias bound to it; no message arrives through it. The SDK talks to the app by the broadcast
 * ACTION_PREFIX + package, which the manifest routes to BeikePushReceiver (extras "action" 10001
 * with "payload", 10002 with "clientid"): initialize sends the client id that way, and a test
 * sends a push message the same way.
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {

    public static final String ACTION_PREFIX = "com.igexin.sdk.action.";

    private static PushManager instance;

    private String clientId;
    private String alias;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /** Starts the service: from now on the app has a client id. */
    public synchronized void initialize(Context context) {
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            Intent intent = new Intent(ACTION_PREFIX + context.getPackageName());
            intent.setPackage(context.getPackageName());
            intent.putExtra("action", 10002);
            intent.putExtra("clientid", clientId);
            context.sendBroadcast(intent);
        }
    }

    /** The client id, or null before initialize. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    public synchronized boolean bindAlias(Context context, String alias) {
        if (clientId == null || alias == null) {
            return false;
        }
        this.alias = alias;
        return true;
    }

    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf) {
        if (alias == null || !alias.equals(this.alias)) {
            return false;
        }
        this.alias = null;
        return true;
    }
}
