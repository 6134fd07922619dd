/*
 * Stand-in for the Weibo SDK's TextObject: g = the text of the post.
 */
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String g;
}
