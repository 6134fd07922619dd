/*
 * Shares content to Weibo through its SDK. The constructor obtains the API object from the context
 * and an app key and calls its b method once. doShare reads an int from the API and sends either a
 * multi-part message (text, image and webpage) or a webpage-only message, building it on a
 * background thread via runAsync.
 */
package com.landabex.beike.android.ui.share;

import android.content.Context;

import com.landabex.beike.android.utils.BitmapUtils;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.a.r;

class WeiboShareHandler extends BaseShareHandler {

	private com.sina.weibo.sdk.api.a.i weiboApi;

	public WeiboShareHandler(Context context) {
		super(context);
		weiboApi = r.a(context, "YOUR_WEIBO_APP_KEY");
		weiboApi.b();
	}

	final void shareWebpage(ShareContent content) {

		com.sina.weibo.sdk.api.h weiboMessage = new com.sina.weibo.sdk.api.h();
		weiboMessage.a = buildWebpageObject(content);

		com.sina.weibo.sdk.api.a.j request = new com.sina.weibo.sdk.api.a.j();
		// Each request is tagged with the current time in milliseconds.
		request.a = String.valueOf(System.currentTimeMillis());
		request.b = weiboMessage;

		weiboApi.a(request);

	}

	final void shareMultiMessage(ShareContent content) {

		com.sina.weibo.sdk.api.i weiboMessage = new com.sina.weibo.sdk.api.i();
		weiboMessage.a = buildTextObject(content);
		weiboMessage.b = buildImageObject(content);
		weiboMessage.c = buildWebpageObject(content);

		com.sina.weibo.sdk.api.a.l request = new com.sina.weibo.sdk.api.a.l();
		request.a = String.valueOf(System.currentTimeMillis());
		request.b = weiboMessage;

		weiboApi.a(request);

	}

	private TextObject buildTextObject(ShareContent content) {
		
		TextObject my = new TextObject();
		my.d = content.getTitle();
		my.e = content.getSummary();

		{	// 为保证微博输入框里字符数，截取summary
			// Example: a 200-character summary becomes its first 109 characters plus three dots,
			// 112 in all, while one of 110 or fewer is kept as is. The summary must not be null
			// here.
			String tmp = content.getSummary();
			my.g = tmp.length() > 110 ? tmp.substring(0, 109) + "..." : tmp;
		}
		
		return my;

	}

	private ImageObject buildImageObject(ShareContent content) {

		ImageObject my = new ImageObject();
		// Thumbnail bytes are computed separately for each object that needs them, so a multi
		// message converts the image twice.
		my.g = BitmapUtils.shareInfoToBytes(context, content);

		return my;

	}

	private WebpageObject buildWebpageObject(ShareContent content) {

		WebpageObject my = new WebpageObject();

		my.c = com.sina.weibo.sdk.b.c_2.a();

		my.d = content.getTitle();
		my.e = content.getSummary();
		my.f = BitmapUtils.shareInfoToBytes(context, content);
		my.a = content.getTargetUrl();

		my.g = content.getTitle();

		return my;

	}

	@Override
	public void release() {
	}

	@Override
	public void doShare(ShareContent content) {

		// newer Weibo clients accept a multi message, older ones only a webpage
		if (weiboApi.a() >= 10351)
			runAsync(new WeiboShareMultiRunnable(this, content));
		else
			runAsync(new WeiboShareWebpageRunnable(this, content));

	}

}
