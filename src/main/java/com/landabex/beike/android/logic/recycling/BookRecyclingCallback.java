/*
 * Reports the booking reply through its RecyclingServiceImpl: 369098759 with the returned Deal on
 * success, 369098760 with the ErrorInfo on failure. No request details travel with either event.
 */
package com.landabex.beike.android.logic.recycling;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.Deal;

class BookRecyclingCallback extends ServiceCallback<Deal> {

	final RecyclingServiceImpl owner;
	
	BookRecyclingCallback(RecyclingServiceImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onError(ErrorInfo error) {
		owner.postEvent(new ExtraMessage(369098760, error));
	}

	@Override
	public void onSuccess(Deal data) {
		owner.postEvent(new ExtraMessage(369098759, data));
	}

}
