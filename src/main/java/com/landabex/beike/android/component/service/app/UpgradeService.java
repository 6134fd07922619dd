/*
 * Runs one APK download at a time as an IntentService and mirrors its progress into a status-bar
 * notification. onHandleIntent builds a framework DownloadTask from the serialized DownloadInfo.
 * Its ServiceDownloadListener reports through postState, which posts a message2.DownloadTask event
 * on the bus. Because the service registers itself on that bus, it receives the event back in
 * onEvent, checks the tag and redraws the notification. Bus events can also pause or cancel the
 * download, or cancel it when Wi-Fi is lost. The downloadTask field is shared by all these paths
 * and marks whether a download is active.
 */
package com.landabex.beike.android.component.service.app;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.DownloadCommand;
import com.landabex.beike.android.logic.message2.DownloadState;
import com.landabex.beike.android.logic.message2.Marker;
import com.landabex.beike.android.utils.EventBusHelper;
import com.landabex.beike.android.utils.NetworkUtils;
import com.landabex.beike.android.utils.NotificationText;
import com.landabex.beike.framework.download.DownloadInfo;
import com.landabex.beike.framework.download.DownloadTask;

import java.io.File;
import java.net.SocketException;
import java.net.SocketTimeoutException;

public class UpgradeService extends IntentService {

    /**
     * Non-null only while onHandleIntent is running a download. onStart, every onEvent handler and
     * getDownloadable test it to decide whether to act.
     */
    private DownloadTask downloadTask;

    /**
     * Created on first use and reused for every update, so the icon and auto-cancel are set once,
     * and each build overwrites the title, the text, the ongoing flag and, on completion, the
     * content intent.
     */
    private NotificationCompat.Builder notificationBuilder;

    /**
     * Returns null when no download is active, so events posted then carry no DownloadInfo.
     */
    private DownloadInfo getDownloadable() {
        return downloadTask == null ? null : downloadTask.getInfo();
    }

    private void updateNotification(com.landabex.beike.android.logic.message2.DownloadTask downloadTask) {
        NotificationCompat.Builder builder = buildNotification(downloadTask);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is the request tag's hashCode, so updates for the same tag replace one
        // notification instead of stacking new ones.
        manager.notify(downloadTask.request.tag.hashCode(), builder.build());

        // On COMPLETE the installer is also launched directly. FLAG_ACTIVITY_NEW_TASK is required
        // because a service starts activities outside any existing task.
        if (downloadTask.state == DownloadState.COMPLETE) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.fromFile(new File(this.downloadTask.getInfo().filePath)), "application/vnd.android.package-archive");
            startActivity(intent);
        }
    }

    /**
     * Resolves a string resource id to text and then delegates to the String overload.
     */
    private void postState(DownloadState state, int errorMessage) {
        postState(state, getString(errorMessage));
    }

    /**
     * Package-private so ServiceDownloadListener can call it. It posts a snapshot of the current
     * info, state and message, which comes back to this service through the onEvent overload for
     * message2.DownloadTask.
     */
    void postState(DownloadState state, String extraMessage) {
        com.landabex.beike.android.logic.message2.DownloadTask item = new com.landabex.beike.android.logic.message2.DownloadTask(getDownloadable(), state, extraMessage);
        EventBusHelper.postEvent(item);
    }

    /**
     * The title comes from the state's messageRes via NotificationText. The text defaults to
     * savePath and is replaced per state in the switch.
     */
    private NotificationCompat.Builder buildNotification(com.landabex.beike.android.logic.message2.DownloadTask downloadTask) {
        String contentTitle;
        String contentText;
        boolean action;

        NotificationText notificationText = NotificationText.getInstance(this);
        contentText = downloadTask.savePath;
        contentTitle = notificationText.getStateText(downloadTask.state.messageRes);

        switch (downloadTask.state) {
            case COMPLETE:
                contentText = downloadTask.request.description;
                action = false;
                break;
            case DOWNLOADING:
                contentText = downloadTask.savePath + "%";
                action = true;
                break;
            default:
                action = false;
                break;
        }

        if (notificationBuilder == null) {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setAutoCancel(true);
        }
        // Ongoing only while DOWNLOADING, so a running download's notification cannot be swiped
        // away, while finished, failed or cancelled ones can.
        notificationBuilder.setOngoing(action);

        notificationBuilder.setContentTitle(contentTitle).setContentText(contentText);

        // On completion, tapping the notification opens InstallActivity with the file path.
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, and
        // FLAG_ONE_SHOT lets it fire only once.
        if (downloadTask.state == DownloadState.COMPLETE) {
            Intent installIntent = InstallActivity.createIntent(this, this.downloadTask.getInfo().filePath);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    installIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_ONE_SHOT);
            notificationBuilder.setContentIntent(pendingIntent);
        }

        return notificationBuilder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration lets the onEvent methods receive bus events for the service's lifetime.
        // onDestroy undoes it before the superclass teardown.
        EventBusHelper.register(this);
    }

    public UpgradeService() {
        super("upgrade service");
    }

    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        super.onDestroy();
    }

    /**
     * Ignored when no download is active. Actions other than PAUSE and CANCEL do nothing.
     */
    public void onEvent(DownloadCommand event) {
        if (downloadTask != null) {
            switch (event.action) {
                case PAUSE:
                    downloadTask.pause();
                    postState(DownloadState.PAUSED, R.string.pause_download);
                    break;
                case CANCEL:
                    downloadTask.cancel();
                    postState(DownloadState.CANCELED, R.string.user_cancel_download);
                    break;
            }
        }
    }

    /**
     * Events whose request tag differs from the active download's tag are ignored, so only this
     * service's own download updates the notification.
     */
    public void onEvent(com.landabex.beike.android.logic.message2.DownloadTask downloadTask) {
        if (this.downloadTask != null && downloadTask.request.tag.equals(this.downloadTask.getInfo().tag)) {
            updateNotification(downloadTask);
        }
    }

    /**
     * Any Marker event triggers a Wi-Fi check. Without Wi-Fi, the active download is cancelled, a
     * CANCELED state is posted, and the field is cleared.
     */
    public void onEvent(Marker m) {
        if (!NetworkUtils.isWifiConnected(this)) {
            if (downloadTask != null) {
                downloadTask.cancel();
                postState(DownloadState.CANCELED, R.string.download_canceled_network);
                downloadTask = null;
            }
        }
    }

    /**
     * Skipping super while a download runs means start requests that arrive meanwhile are dropped
     * instead of queued behind the current download.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        if (downloadTask == null) {
            super.onStart(intent, startId);
        }
    }

    /**
     * The field is set before start() so that commands and events can reach the task while it
     * runs. Exceptions from start() become ERROR states. Once start() returns or throws, the field
     * is cleared, which lets onStart accept new requests again.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        DownloadInfo info = (DownloadInfo) intent.getSerializableExtra("extra_serial_downloadable");
        DownloadTask downloadTask = new DownloadTask(this, info, new ServiceDownloadListener(this));
        try {
            this.downloadTask = downloadTask;
            downloadTask.start();
        } catch (SocketTimeoutException e) {
            postState(DownloadState.ERROR, R.string.connection_failed_wifi);
            e.printStackTrace();
        } catch (SocketException e) {
            postState(DownloadState.ERROR, R.string.connection_failed_wifi);
            e.printStackTrace();
        } catch (Exception e) {
            // Any other exception posts its raw message text, which may be null.
            postState(DownloadState.ERROR, e.getMessage());
            e.printStackTrace();
        }
        this.downloadTask = null;
    }

}
