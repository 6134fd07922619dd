/*
 * Shares a webpage link to WeChat friends or timeline. The constructor creates and registers the
 * WeChat API. doShare checks that the app is installed, and shareToWeChat checks timeline support.
 * Only then does runAsync send a WeChatShareRunnable to a background thread, where sendWebpage
 * builds and sends the request.
 */
package com.landabex.beike.android.ui.share;

import android.content.Context;
import android.widget.Toast;

import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.BitmapUtils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

class WeChatShareHandler extends BaseShareHandler {

	private IWXAPI wxApi;

	public WeChatShareHandler(Context context) {
		super(context);
		initApi();
	}

	private void initApi() {
		wxApi = WXAPIFactory.createWXAPI(context, ShareConfig.wechatAppId);
		wxApi.registerApp(ShareConfig.wechatAppId);
	}

	@Override
	protected void doShare(ShareContent content) {
		if (isWxInstalled()) {
			shareToWeChat(content);
		} else {
			// Uses a one-off Toast here rather than the shared one from showToast.
			Toast.makeText(context, R.string.share_no_wecaht, Toast.LENGTH_SHORT)
					.show();
		}
	}

	private void shareToWeChat(ShareContent content){

		// type 1 is the timeline, which needs a WeChat API level of at least 553779201
		if (content.getType() == 1 && wxApi.getWXAppSupportAPI() < 553779201) {
			Toast.makeText(context, R.string.share_not_support_timeline,
					Toast.LENGTH_SHORT).show();
		} else {
			runAsync(new WeChatShareRunnable(this, content));
		}
	}

	final void sendWebpage(ShareContent content) {
		WXWebpageObject webpageObj = new WXWebpageObject();
		webpageObj.webpageUrl = content.getTargetUrl();

		WXMediaMessage msg = new WXMediaMessage(webpageObj);

		msg.title = content.getTitle();
		msg.description = content.getSummary();
		msg.thumbData = BitmapUtils.shareInfoToBytes(context, content);

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds tags each request as its transaction.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;

		// Type 0 goes to the chat session. Any other type, in practice 1 from ShareDispatcher,
		// goes to the timeline and shows the summary as its title.
		if (content.getType() == 0) {
			req.scene = SendMessageToWX.Req.WXSceneSession;
		} else {
			req.scene = SendMessageToWX.Req.WXSceneTimeline;
			msg.title = content.getSummary();
		}

		wxApi.sendReq(req);

	}

	/**
	 * False when the API was never created or WeChat is not installed.
	 */
	public boolean isWxInstalled() {
		return wxApi != null && wxApi.isWXAppInstalled();
	}

	@Override
	public void release() {
		// 微信无需此释放操作
	}

}
