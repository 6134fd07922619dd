/*
 * Holds one share request's text, image and link fields plus an int type; it is filled only from a
 * ShareContentBuilder and read by the platform handlers.
 */
package com.landabex.beike.android.ui.share;

public class ShareContent {

	private String title;
	private String summary;
	private String imageLocalPath;
	private String imageUrl;
	private String targetUrl;

	private int flags;
	private int type;
	private int extra;

	/*
	 * Build Content,which doesn't expose Construction Method
	 */
	ShareContent(ShareContentBuilder builder) {
		// Copies each builder field, so changing the builder afterwards leaves this object
		// unchanged.
		title = builder.title;
		summary = builder.summary;
		imageLocalPath = builder.imageLocalPath;
		imageUrl = builder.imageUrl;
		targetUrl = builder.targetUrl;
		flags = builder.flags;
		type = builder.type;
		extra = builder.extra;
	}

	public String getTitle() {
		return title;
	}

	public String getSummary() {
		return summary;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getTargetUrl() {
		return targetUrl;
	}

	public int getFlags() {
		return flags;
	}

	public String getImageLocalPath() {
		return imageLocalPath;
	}

	/**
	 * ShareDispatcher routes by this value: 0 and 1 to WeChat, 2 to Weibo, 3 and 4 to QQ.
	 */
	public int getType() {
		return type;
	}

}
