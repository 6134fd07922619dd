package com.landabex.beike.android.ui.share;

import android.app.Activity;

/**
 * 
 * Creates the share handler for the type of sharing content;
 * one handler per type is created and cached
 * 
 */
public class ShareDispatcher {

	private Activity activity;
	private android.support.v4.util.SparseArrayCompat<ShareHandler> handlerCache = new android.support.v4.util.SparseArrayCompat<ShareHandler>();

	public ShareDispatcher(Activity activity) {
		this.activity = activity;
	}

	/**
	 * Creates a handler on first request for a type and caches it under that type; unknown types
	 * throw RuntimeException.
	 */
	public ShareHandler getHandler(int type) {
		ShareHandler result = handlerCache.get(type);
		if (result == null) {
			switch (type) {
			// WeChat friends / timeline
			case 0:
			// Types 0 and 1 use the same handler class but get separate cached instances, because
			// the cache key is the type.
			case 1:
				result = new WeChatShareHandler(activity);
				break;
			// Weibo
			case 2:
				result = new WeiboShareHandler(activity);
				break;
			// QQ friends / Qzone
			case 3:
			case 4:
				result = new QqShareHandler(activity);
				break;
			default:
				throw new RuntimeException("Unknown type!");
			}
			handlerCache.put(type, result);
		}
		return result;
	}

	public void releaseAll() {
		for (int i = 0; i < handlerCache.size(); i++) {
			handlerCache.valueAt(i).release();
		}
	}

	public void share(ShareContent content) {
		// Null content fails here instead of inside a handler.
		if (content == null)
			throw new NullPointerException();
		int type = content.getType();
		getHandler(type).share(content);
	}

}
