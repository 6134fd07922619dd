/*
 * Posts the app's notifications through one shared instance holding the application context and
 * the system NotificationManager. showPushMessage parses a push payload with fastjson and, when
 * its notifi flag is set, hands the title and brief to showNotification under the fixed id
 * 268435457, which cancelNotification removes again. showNotification fills in launcher icons and
 * the current time. postNotification then builds the notification through buildNotification and
 * replaces any notification already shown under the same id.
 */
package com.landabex.beike.android.logic.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.alibaba.fastjson.JSON;
import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.sliding.MainSlidingActivity;
import com.landabex.beike.framework.component.log.Logger;
import com.belsario.protocol.Message;

import java.util.HashSet;
import java.util.Set;

public class NotificationHelper {
	private Context context;
	private NotificationHelper(Context context) {
		// Keeps the application context rather than the caller's, so the singleton does not hold
		// on to an activity.
		this.context = context.getApplicationContext();
		notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	private static NotificationHelper instance;

	/**
	 * Synchronized so two threads cannot create two instances; the context argument matters only
	 * on the first call.
	 */
	public synchronized static NotificationHelper getInstance(Context context) {
		if (instance == null) {
			instance = new NotificationHelper(context);
		}
		return instance;
	}

	private NotificationManager notificationManager;
	private Object lock = new Object();
	private boolean stackBuilderEnabled = true;
	private Set<Long> notificationIds = new HashSet<Long>();
	/**
	 * Both settings return true, so every notification gets the custom sound and vibration.
	 */
	private boolean isSoundEnabled() {
		return true;
	}
	
	private boolean isVibrationEnabled() {
		return true;
	}

	private NotificationCompat.Builder buildNotification(Intent intent,
			String tickerText, String title, String text, int smallIcon,
			Bitmap largeIcon, long when, Class<?> topActivity) {
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				context).setTicker(tickerText).setSmallIcon(smallIcon)
				.setContentTitle(title).setContentText(text)
				.setLargeIcon(largeIcon).setWhen(when)
				.setAutoCancel(true).setDefaults(NotificationCompat.DEFAULT_LIGHTS)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
		if (intent != null) {
			Logger.debug("isNeedStackBuilder" + stackBuilderEnabled);
			PendingIntent resultPendingIntent;
			if (stackBuilderEnabled) {
				TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
				// Adds the parent activities declared for topActivity, so going back from the
				// opened screen passes through them rather than leaving the app.
				stackBuilder.addParentStack(topActivity);
				stackBuilder.addNextIntent(intent);
				// Request code 0 with FLAG_UPDATE_CURRENT means the latest intent's extras replace
				// those of an earlier pending intent with the same request code.
				resultPendingIntent = stackBuilder.getPendingIntent(
						0, PendingIntent.FLAG_UPDATE_CURRENT);
			} else {
				resultPendingIntent = PendingIntent.getActivity(context, 0,
						intent, PendingIntent.FLAG_ONE_SHOT
								| PendingIntent.FLAG_UPDATE_CURRENT);
			}
			mBuilder.setContentIntent(resultPendingIntent);
		}

		if (isSoundEnabled()) {
			Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound);
			mBuilder.setSound(soundUri);
		}
		if (isVibrationEnabled()) {
			// setDefaults replaces the earlier DEFAULT_LIGHTS value rather than adding to it, so
			// lights are listed again here.
			mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS
					| NotificationCompat.DEFAULT_VIBRATE);
		}
		return mBuilder;
	}

	private void postNotification(int id, Intent intent, String tickerText,
			String title, String text, int smallIcon,
			Bitmap largeIcon, long when, Class<?> topActivity) {
		NotificationCompat.Builder mBuilder = buildNotification(intent,
				tickerText, title, text, smallIcon, largeIcon, when,
				topActivity);
		Logger.debug("tickerText = " + tickerText + ", title = " + title
				+ ", text = " + text + ", when = " + when
				+ "intent.getAction = " + (intent != null ? intent.getAction() : null));
		// Cancels first so the new notification is posted fresh instead of updating the one
		// already shown under this id.
		notificationManager.cancel(id);
		notificationManager.notify(id, mBuilder.build());
	}

	public void cancelNotification() {
		NotificationManager service = (NotificationManager) AppEnvironment
				.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
		service.cancel(268435457);
	}

	public void showNotification(int id, String title, String content,
			Intent intent) {
		long when = System.currentTimeMillis();
		postNotification(id, intent, content, title, content,
				R.drawable.ic_launcher,BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_launcher), when,
				MainSlidingActivity.class);
	}

	public void showPushMessage(String message) {
		try {
			Message pushMessage = JSON.parseObject(message, Message.class);
			if (pushMessage != null
					&& pushMessage.getNotifi()) {
				// Serialises building and posting push notifications, which all share one id.
				synchronized (lock) {
					pushMessage.getType();
					String title = pushMessage.getTitle();
					String content = pushMessage.getBrief();
					Intent intent = MainSlidingActivity.createIntent(1);
					showNotification(268435457, title, content, intent);
				}
			}
		} catch (Exception e) {
			// Malformed JSON or any other failure is only logged, so a bad push never reaches the
			// caller.
			Logger.error(e.toString());
		}
	}

}
