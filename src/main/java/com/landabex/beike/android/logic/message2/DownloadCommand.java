/*
 * Holds one DownloadAction; the field is null until a caller sets it.
 */
package com.landabex.beike.android.logic.message2;

public class DownloadCommand {
    public DownloadAction action;
}
