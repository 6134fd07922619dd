package com.landabex.beike.android.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows short toasts on the application context. Not to be confused with ToastUtil, which sends
 * analytics events.
 */
public class ToastUtils {

    private static final ToastUtils instance = new ToastUtils();

    public static ToastUtils getInstance() {
        return instance;
    }

    public void showToast(Context context, int messageRes) {
        showToast(context, context.getString(messageRes));
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
