/*
 * Defines the two operations ShareDispatcher needs from a platform handler.
 */
package com.landabex.beike.android.ui.share;

interface ShareHandler {
	void share(ShareContent content);

	void release();
}
