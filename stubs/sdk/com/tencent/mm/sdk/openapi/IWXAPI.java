/*
 * Stand-in for the WeChat open SDK's IWXAPI (old com.tencent.mm.sdk package), with the members the
 * app calls. WXAPIFactory makes the one implementation.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    int getWXAppSupportAPI();

    boolean sendReq(SendMessageToWX.Req req);
}
