/*
 * Receives DownloadTask's events on the thread that called start.
 */
package com.landabex.beike.framework.download;

public interface DownloadListener {

    /**
     * Progress is between 0 - 100
     */
    void onProgress(int progress);

    void onError(String error);

    void onComplete();

}
