/*
 * Stand-in for the Weibo SDK's WeiboShareSDK factory (obfuscated name r): a = createWeiboAPI.
 */
package com.sina.weibo.sdk.api.a;

import android.content.Context;

public class r {
    public static i a(Context context, String appKey) {
        return new i(context, appKey);
    }
}
