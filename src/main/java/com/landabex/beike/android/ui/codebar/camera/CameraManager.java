/*
 * Keeps camera state for code scanning in a lazily created singleton and works out the square scan
 * frame that ViewfinderView draws. getFramingRect computes the frame from the screen size and
 * caches it. It returns null until both a camera and a screen resolution are set.
 */
package com.landabex.beike.android.ui.codebar.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Build;

/**
 * 对相机的直接操作;
 */
public final class CameraManager {

    private static final int sdkVersion;
    private static CameraManager instance;

    static {
        int sdkInt;
        try {
            sdkInt = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException nfe) {
            // A non-numeric SDK string falls back to 10000, so the static initializer never throws
            // and the class still loads.
            sdkInt = 10000;
        }
        sdkVersion = sdkInt;
    }

    public static CameraManager getInstance() {
        if (instance == null) {
            instance = new CameraManager();
        }
        return instance;
    }

   
    private Camera camera;
    private Rect framingRect;
   
    private CameraResolution screenResolution;
    
    /*
     * 返回屏幕扫描码的方形宽高
     */
    public Rect getFramingRect() {
        Point screenResolution = this.screenResolution == null ? null : this.screenResolution.getScreenPoint();
        // Cached after the first successful build, so later changes to the screen resolution do
        // not move the frame.
        if (framingRect == null) {
            if (camera == null || screenResolution == null) {
                return null;
            }
            // Example: a 1080x1920 screen gives 756 and 1344. The smaller value, 756, becomes both
            // sides, so the frame is square.
            int leftOffset = screenResolution.x * 7 / 10;
            int topOffset = screenResolution.y * 7 / 10;
           

            if (leftOffset >= topOffset) {
                leftOffset = topOffset;
            } else {
                topOffset = leftOffset;
            }

            // Centered horizontally, while vertically the spare space is split 2:3 above and
            // below. Example: for 1080x1920, left is (1080-756)/2 = 162 and top is (1920-756)*2/5
            // = 465, giving Rect(162, 465, 918, 1221).
            int left = (screenResolution.x - leftOffset) / 2;
            int top = (screenResolution.y - topOffset) *2/ 5;
            framingRect = new Rect(left, top, left + leftOffset, top + topOffset);
        }
        return framingRect;
    }

}
