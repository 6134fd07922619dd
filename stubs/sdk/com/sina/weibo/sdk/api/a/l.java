/*
 * Stand-in for the Weibo SDK's SendMultiMessageToWeiboRequest (obfuscated name l): a = transaction,
 * b = the multi message.
 */
package com.sina.weibo.sdk.api.a;

public class l {
    public String a;
    public com.sina.weibo.sdk.api.i b;
}
