package com.landabex.beike.android.ui.share;

/**
 * Mutable static app ids, read when the WeChat and QQ handlers are created.
 */
public class ShareConfig {

	/**
	 * 用于微信分享时的 app id
	 */
	public static String wechatAppId = "YOUR_WECHAT_APP_ID";

	/**
	 * 用于 QQ 分享时的 app id
	 */
	public static String qqAppId = "YOUR_QQ_APP_ID";
	
}
