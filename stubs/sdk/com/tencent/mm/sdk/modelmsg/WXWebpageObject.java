/*
 * Stand-in for the WeChat open SDK's WXWebpageObject: a link shared as a web page.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
