/*
 * Carries the evaluation reply back through its RecyclingServiceImpl and tags it with the caller's
 * requestId. 369098757 holds the EvalReport on success and 369098758 the ErrorInfo on failure.
 * Both paths set extra to requestId, so a listener can match each reply to the evaluate2 call that
 * made it.
 */
package com.landabex.beike.android.logic.recycling;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.EvalReport;

class EvaluateCallback extends ServiceCallback<EvalReport> {

	final RecyclingServiceImpl outer;
	final long requestId;

	EvaluateCallback(RecyclingServiceImpl outer, long requestId){
		this.outer = outer;
		this.requestId = requestId;
	}
	
	@Override
	public void onError(ErrorInfo error) {
		ExtraMessage msg = new ExtraMessage(
				369098758, error);
		msg.extra = requestId;
		outer.postEvent(msg);
	}

	@Override
	public void onSuccess(EvalReport data) {
		ExtraMessage msg = new ExtraMessage(
				369098757, data);
		msg.extra = requestId;
		outer.postEvent(msg);
	}

}
