/*
 * Download lifecycle states, each bound to the string resource id shown to the user for that
 * state.
 */
package com.landabex.beike.android.logic.message2;

import com.landabex.beike.android.R;

public enum DownloadState {
    /**
     * 下载中
     */
    DOWNLOADING(R.string.downloading), /**
     * 出错,下载失败
     */
    ERROR(R.string.upgrade_download_fail), /**
     * 下载被取消
     */
    CANCELED(R.string.downloading_canceled), /**
     * 下载完成
     */
    COMPLETE(R.string.download_complete), /**
     * 下载器暂停
     */
    PAUSED(R.string.download_paused);

    /**
     * 状态对应的提示信息
     */
    public final int messageRes;

    DownloadState(int messageRes) {
        // Stores the Android string resource id, which is resolved to text only where the state is
        // displayed.
        this.messageRes = messageRes;
    }
}
