/*
 * MessageRepository implements these requests by calling a generated protocol service. Each answer
 * comes back as a posted event, not as a return value.
 */
package com.landabex.beike.android.logic.message;

import com.landabex.beike.android.logic.message2.RetryMessage;
import com.landabex.beike.android.utils.UpgradeMode;

public interface MessageRequests {

	void checkVersion(int appId, int platform, String level, UpgradeMode request);

	void sendFeedback(int userId, String content);

	void loadSummary(long userId, RetryMessage response);

	void markRead(long msgId, RetryMessage response);
}
