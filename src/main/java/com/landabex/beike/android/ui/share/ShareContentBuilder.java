/*
 * Collects share fields through chained setters that each return the builder; build then copies
 * them into a new ShareContent.
 */
package com.landabex.beike.android.ui.share;

public class ShareContentBuilder {

	String title;
	String summary;
	String imageLocalPath;
	String imageUrl;
	String targetUrl;
	int flags;
	/**
	 * If type is never set it stays 0, which ShareDispatcher sends to the WeChat handler as a
	 * friends share.
	 */
	int type;
	int extra;

	public ShareContentBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareContentBuilder setSummary(String summary) {
		this.summary = summary;
		return this;
	}

	public ShareContentBuilder setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	public ShareContentBuilder setTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public ShareContentBuilder setFlags(int flags) {
		this.flags = flags;
		return this;
	}

	public ShareContentBuilder setType(int type) {
		this.type = type;
		return this;
	}

	/**
	 * Each call makes a fresh object, so one builder can produce several.
	 */
	public ShareContent build() {
		return new ShareContent(this);
	}

}
