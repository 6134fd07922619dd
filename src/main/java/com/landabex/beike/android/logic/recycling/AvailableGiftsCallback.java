/*
 * Posts the available gifts reply through its RecyclingServiceImpl: 369098773 with the List of
 * Gift on success, 369098774 with the ErrorInfo on failure. Nothing besides the code distinguishes
 * the two payload types.
 */
package com.landabex.beike.android.logic.recycling;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.Gift;

import java.util.List;

class AvailableGiftsCallback extends ServiceCallback<List<Gift>> {

	final RecyclingServiceImpl owner;

	AvailableGiftsCallback(RecyclingServiceImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onError(ErrorInfo error) {
		owner.postEvent(new ExtraMessage(
				369098774, error));
	}

	@Override
	public void onSuccess(List<Gift> data) {
		owner.postEvent(new ExtraMessage(
				369098773, data));
	}
}
