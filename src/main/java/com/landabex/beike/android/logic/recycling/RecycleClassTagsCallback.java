/*
 * Posts the recycle class tags reply through its RecyclingServiceImpl: 369098775 with the List of
 * RecycleClassTag on success, 369098776 with the ErrorInfo on failure. The classId that was
 * requested is not attached to either event.
 */
package com.landabex.beike.android.logic.recycling;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.RecycleClassTag;

import java.util.List;

class RecycleClassTagsCallback extends ServiceCallback<List<RecycleClassTag>>{

	final RecyclingServiceImpl owner;
	
	RecycleClassTagsCallback(RecyclingServiceImpl owner) {
		this.owner = owner;
	}

	@Override
	public void onError(ErrorInfo error) {
		owner.postEvent(new ExtraMessage(369098776, error));
	}
	
	@Override
	public void onSuccess(List<RecycleClassTag> data) {
		owner.postEvent(new ExtraMessage(369098775, data));
	}

}
