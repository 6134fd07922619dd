/*
 * Turns the appliance list reply into an event on its RecyclingServiceImpl: code 369098769 carries
 * the List of Appliance on success and 369098770 the ErrorInfo on failure, so listeners tell the
 * outcomes apart by code alone.
 */
package com.landabex.beike.android.logic.recycling;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.Appliance;

import java.util.List;

class AppliancesCallback extends ServiceCallback<List<Appliance>> {
	final RecyclingServiceImpl owner;

	AppliancesCallback(RecyclingServiceImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onError(ErrorInfo error) {
		owner.postEvent(new ExtraMessage(
				369098770, error));
	}

	@Override
	public void onSuccess(List<Appliance> appliances) {
		owner.postEvent(new ExtraMessage(
				369098769, appliances));
	}
}
