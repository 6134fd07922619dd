/*
 * Stand-in for the Weibo SDK's WeiboMultiMessage (obfuscated name i): a = text, b = image,
 * c = media object (a web page).
 */
package com.sina.weibo.sdk.api;

public class i {
    public TextObject a;
    public ImageObject b;
    public BaseMediaObject c;
}
