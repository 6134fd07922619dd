package com.landabex.beike.android.utils;

import android.content.Context;

public class ToastUtil {

    /**
     * Both methods hand their arguments through unchanged.
     */
    public static void showToast(Context context, String content) {
        com.e.a.b_2.a(context, content);
    }

    public static void showToastCustom(Context context, String content, String gravity) {
        com.e.a.b_2.a(context, content, gravity);
    }
}
