/*
 * Holds the content area's width and height in pixels, measured once from the Activity passed to
 * init.
 */
package com.landabex.beike.android.utils;

import android.app.Activity;
import android.view.View;

/**
 * 获得窗口内容区域的宽度高度
 */
public class ScreenSize {
    private static ScreenSize instance;

    private int width;
    private int height;

    private ScreenSize(Activity activity) {
        View decorView = activity.getWindow().findViewById(android.R.id.content);
        // Read only here, so if init runs before layout, as in onCreate, both values are 0.
        this.height = decorView.getHeight();
        this.width = decorView.getWidth();
    }

    public static ScreenSize getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Haven\'t be initialized");
        }

        return instance;
    }

    public static void init(Activity activity) {
        // Each call replaces the stored sizes; getInstance throws until the first call.
        instance = new ScreenSize(activity);
    }

    /**
     * 获取当前窗口的宽：像素
     *
     * @return
     */
    public int getWidth() {
        return width;
    }

    /**
     * 获取当前窗口的高：像素
     *
     * @return
     */
    public int getHeight() {
        return height;
    }
}
