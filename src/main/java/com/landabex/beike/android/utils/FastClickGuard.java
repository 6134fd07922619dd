/*
 * Rejects repeated taps within 800 ms using one timestamp shared by every caller.
 */
package com.landabex.beike.android.utils;

/**
 * 快速点击
 * 应用：按钮等用户手动触发的请求时避免快速点击.
 */
public class FastClickGuard {

    private static long lastClickTime;

    /**
     * 获取判断快速点击
     *
     * @return
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long curClickTime = System.currentTimeMillis();
        long interval = curClickTime - lastClickTime;

        // Only accepted clicks reset the time: clicks at 1000, 1500 and 1900 ms give false, true,
        // false.
        if (0 < interval && interval < 800) {
            return flag;
        } else {
            flag = false;
            lastClickTime = curClickTime;
        }
        return flag;
    }
}
