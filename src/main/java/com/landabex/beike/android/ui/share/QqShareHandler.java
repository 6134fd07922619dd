/*
 * Sends content to QQ friends or Qzone through the Tencent SDK. doShare picks the target by
 * content type, a shareTo method fills a Bundle, and a post method queues a runnable on the SDK's
 * main handler. That runnable later calls the SDK with this handler's activity and a
 * QqShareListener, which reports the outcome as a toast. The Tencent instance is created once in
 * the constructor and shared by both targets.
 */
package com.landabex.beike.android.ui.share;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.landabex.beike.android.R;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class QqShareHandler extends BaseShareHandler {

	private int qqShareType = 1;
	private int qzoneShareType = 1;
	// 分享时，是否转为空间分享，无需审核
	private int qzoneFlags = 0;

	Tencent tencent;

	Activity activity;

	IUiListener listener = new QqShareListener(this);

	public QqShareHandler(Activity activity) {
		super(activity);
		this.activity = activity;
		tencent = Tencent.createInstance(ShareConfig.qqAppId, activity
				.getApplicationContext());
	}

	private void postToQq(final Bundle bundle) {
		ThreadManager.getMainHandler().post(new QqShareRunnable(this, bundle));
	}

	private void postToQzone(final Bundle bundle) {
		ThreadManager.getMainHandler().post(new QzoneShareRunnable(this, bundle));
	}

	private void shareToQzone(ShareContent content) {
		final Bundle bundle = new Bundle();

		bundle.putInt("req_type", qzoneShareType);
		bundle.putString("title", content.getTitle());
		bundle.putString("summary", content.getSummary());

		if (qzoneShareType != 6)
			bundle.putString("targetUrl",
					content.getTargetUrl());

		ArrayList<String> imgs = new ArrayList<String>();

		// TextUtils.isEmpty is true for null or empty, so a missing image URL leaves the imageUrl
		// key out entirely instead of sending an empty list.
		if (!TextUtils.isEmpty(content.getImageUrl())) {
			imgs.add(content.getImageUrl());
			bundle.putStringArrayList("imageUrl",
					imgs);
		}
		postToQzone(bundle);
	}

	private void shareToQq(ShareContent content) {
		Bundle params = new Bundle();

		// type 5 is an image-only share
		if (qqShareType != 5) {
			params.putString("title", content.getTitle());
			params.putString("targetUrl",
					content.getTargetUrl());
			params.putString("summary", content.getSummary());
		}

		// At the starting qqShareType of 1, this sends the content's imageUrl; only type 5 sends
		// the local image path instead.
		if (qqShareType == 5) {
			params.putString("imageLocalUrl", content.getImageLocalPath());
		} else {
			params.putString("imageUrl",
					content.getImageUrl());
		}
		params.putString("appName",
				context.getString(R.string.app_name));

		// 分享类型
		params.putInt("req_type", qqShareType);
		params.putInt("cflag", qzoneFlags);

		postToQq(params);
	}

	@Override
	public void release() {
		// The activity reference is cleared only when a Tencent instance exists.
		if (tencent != null) {
			tencent.releaseResource();
			activity = null;
		}
	}

	@Override
	protected void doShare(ShareContent content) {
		// type 3 goes to QQ friends, the rest to Qzone
		if (3 == content.getType()){
			shareToQq(content);
		}else {
			// ShareDispatcher routes only types 3 and 4 to this handler, so in practice type 4
			// reaches this branch.
			shareToQzone(content);
		}
	}
}
