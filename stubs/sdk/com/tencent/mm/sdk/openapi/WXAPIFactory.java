/*
 * Stand-in for the WeChat open SDK's WXAPIFactory (a social service that cannot be had here). The
 * device it describes has a WeChat client installed that supports the timeline (API level 0x21020001);
 * every request sent to that client is recorded in SENT, in order.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WXAPIFactory {

    /** The requests handed to the WeChat client, oldest first. */
    public static final List<SendMessageToWX.Req> SENT = new CopyOnWriteArrayList<SendMessageToWX.Req>();

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(appId);
    }

    private static class Api implements IWXAPI {
        private final String appId;
        private boolean registered;

        Api(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String id) {
            registered = appId == null || appId.equals(id);
            return registered;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public int getWXAppSupportAPI() {
            return 0x21020001;
        }

        @Override
        public boolean sendReq(SendMessageToWX.Req req) {
            if (!registered || req == null || req.message == null)
                return false;
            SENT.add(req);
            return true;
        }
    }
}
