/*
 * Stand-in for the Weibo SDK's SendMessageToWeiboRequest (obfuscated name j): a = transaction,
 * b = the message.
 */
package com.sina.weibo.sdk.api.a;

public class j {
    public String a;
    public com.sina.weibo.sdk.api.h b;
}
