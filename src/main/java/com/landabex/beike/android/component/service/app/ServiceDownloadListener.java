/*
 * Relays download callbacks into the owning UpgradeService, each as a posted DownloadState.
 * Completion posts an empty message, progress posts its number as text (42 becomes "42"), and
 * errors are logged and then posted with their message.
 */
package com.landabex.beike.android.component.service.app;

import android.util.Log;

import com.landabex.beike.android.logic.message2.DownloadState;
import com.landabex.beike.framework.download.DownloadListener;

class ServiceDownloadListener implements DownloadListener {

    final UpgradeService service;

    ServiceDownloadListener(UpgradeService service) {
        this.service = service;
    }

    @Override
    public void onComplete() {
        this.service.postState(DownloadState.COMPLETE, "");
    }

    @Override
    public void onProgress(int progress) {
        this.service.postState(DownloadState.DOWNLOADING, "" + progress);
    }

    @Override
    public void onError(String message) {
        Log.d("zyzy", message);
        this.service.postState(DownloadState.ERROR, message);
    }

}
