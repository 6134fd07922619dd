/*
 * Stand-in for the Baidu map SDK's initializer (a map service). The stand-in map classes need no
 * set-up, so there is nothing to start.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
