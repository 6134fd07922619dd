/*
 * Pairs a download request with its current state and save path. Every field is final, so a
 * changed state needs a new DownloadTask.
 */
package com.landabex.beike.android.logic.message2;

import com.landabex.beike.framework.download.DownloadInfo;

public class DownloadTask {
    public final DownloadInfo request;
    public final DownloadState state;
    public final String savePath;

    /**
     *
     * @param request 原始请求
     * @param state 当前状态。
     */
    public DownloadTask(DownloadInfo request, DownloadState state, String savePath) {
        this.request = request;
        this.state = state;
        this.savePath = savePath;
    }
}
