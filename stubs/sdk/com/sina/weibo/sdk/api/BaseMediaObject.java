/*
 * Stand-in for the Weibo SDK's media object base (its obfuscated fields as the app uses them):
 * a = action URL, c = identify, d = title, e = description, f = thumbnail bytes.
 */
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {
    public String a;
    public String c;
    public String d;
    public String e;
    public byte[] f;
}
