package com.landabex.beike.android.utils;

import android.content.Context;

/**
 * Texts of the download notification, read from the application's resources.
 */
public class NotificationText {

    private static NotificationText instance;

    private final Context context;

    private NotificationText(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NotificationText getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationText(context);
        }
        return instance;
    }

    /** The text of a download state, given its DownloadState.messageRes. */
    public String getStateText(int messageRes) {
        return context.getString(messageRes);
    }
}
