/*
 * Describes one download: the source URL, a tag, the target file name and, once DownloadTask
 * finishes, the path where the file was saved.
 */
package com.landabex.beike.framework.download;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class DownloadInfo implements Serializable {

    @NonNull public final String url;
    @NonNull public final String tag;
    public final String fileName;
    public String filePath;
    /** Shown in the notification of the finished download. */
    public String description;

    public DownloadInfo(@NonNull String url, String fileName, @NonNull String tag) {
        this.url = url;
        this.tag = tag;
        // Without an explicit name, the last URL segment is used, e.g. a URL ending in /a/b.apk
        // gives b.apk; any query string stays part of the name.
        this.fileName = fileName != null ? fileName : parseFileName(url);
    }

    private String parseFileName(String url) {
        int index = url.lastIndexOf('/');
        if (index < 0) {
            throw new IllegalArgumentException("Get not get file name from url: " + url);
        }

        return url.substring(index + 1);
    }

}
