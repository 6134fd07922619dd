/*
 * Stand-in for the Weibo SDK's BaseResponse (obfuscated name e): b = error code (0 done, 1 cancelled,
 * 2 failed), c = error message. The Weibo client hands it back in the intent extras named here.
 */
package com.sina.weibo.sdk.api.a;

public class e {
    public static final String EXTRA_ERRCODE = "_weibo_resp_errcode";
    public static final String EXTRA_ERRMSG = "_weibo_resp_errstr";

    public int b;
    public String c;
}
