/*
 * Completes a message-summary request by filling in the caller's RetryMessage and posting it
 * through MessageRepository.postEvent, with one code for success and another for failure.
 */
package com.landabex.beike.android.logic.message;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.RetryMessage;
import com.belsario.protocol.Message;

import java.util.List;

class SummaryCallback extends ServiceCallback<List<Message>> {

	final MessageRepository owner;
	final RetryMessage result;

	SummaryCallback(MessageRepository owner, RetryMessage result) {
		this.owner = owner;
		this.result = result;
	}

	@Override
	public void onError(ErrorInfo error) {
		// Posted as the caller's RetryMessage, the event type the message screen listens for.
		result.code = 385875972;
		owner.postEvent(result);
	}

	@Override
	public void onSuccess(List<Message> data) {
		result.code = 385875971;
		// Stores the received list reference itself; on error, data keeps whatever the caller had
		// put there.
		result.data = data;
		owner.postEvent(result);
	}

}
