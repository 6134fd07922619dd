/*
 * Holds the screen size that CameraManager uses to size the scan frame; getScreenPoint returns
 * null while screenPoint is unset.
 */
package com.landabex.beike.android.ui.codebar.camera;

import android.graphics.Point;

import java.util.regex.Pattern;

/**
 * 屏幕分辨率
 */
 final class CameraResolution {
    private static final Pattern commaPattern = Pattern.compile(",");
    private Point screenPoint;
    
    /**
     * 屏幕大小
     */
    Point getScreenPoint(){
     return screenPoint;   
    };
}
