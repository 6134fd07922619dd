/*
 * Sends analytics events through AnalyticsAgent.onEvent instead of displaying toasts; content is
 * passed as the event, and the optional third string goes along with it.
 */
package com.landabex.beike.android.utils;

import android.content.Context;

public class ToastUtil {

    public static void showToast(Context context, String content) {
        com.analytics.agent.AnalyticsAgent.onEvent(context, content);
    }

    public static void showToast(Context context, String content, String value) {
        showToastCustom(context, content, value);
    }

    public static void showToastCustom(Context context, String content, String gravity) {
        com.analytics.agent.AnalyticsAgent.onEvent(context, content, gravity);
    }
}
