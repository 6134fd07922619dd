/*
 * The two actions a DownloadCommand can request: cancel or pause.
 */
package com.landabex.beike.android.logic.message2;

public enum DownloadAction {
    CANCEL, PAUSE;
}
