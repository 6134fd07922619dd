/*
 * Stand-in for the Weibo SDK's IWeiboHandler.Response (obfuscated name h): a = onResponse.
 */
package com.sina.weibo.sdk.api.a;

public interface h {
    void a(e response);
}
