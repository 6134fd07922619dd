/*
 * Stand-in for the Weibo SDK's ImageObject: g = the image bytes.
 */
package com.sina.weibo.sdk.api;

public class ImageObject extends BaseMediaObject {
    public byte[] g;
}
