package com.landabex.beike.android.logic.message2;

/**
 * 空的标记类
 */
public class Marker {
}
