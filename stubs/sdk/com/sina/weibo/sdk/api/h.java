/*
 * Stand-in for the Weibo SDK's WeiboMessage (obfuscated name h): a = its one media object.
 */
package com.sina.weibo.sdk.api;

public class h {
    public BaseMediaObject a;
}
