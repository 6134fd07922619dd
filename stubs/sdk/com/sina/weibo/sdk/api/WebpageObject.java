/*
 * Stand-in for the Weibo SDK's WebpageObject: g = the default text of the link.
 */
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
    public String g;
}
