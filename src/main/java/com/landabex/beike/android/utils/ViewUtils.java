/*
 * Makes a view visible, and does nothing for a null view, so callers need no null check.
 */
package com.landabex.beike.android.utils;

import android.view.View;

/**
 * View helpers.
 */
public class ViewUtils {

    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
