/*
 * Delivers the evaluation parameters reply through its RecyclingServiceImpl: 369098755 with the
 * List of ProductEvalParam on success, 369098756 with the ErrorInfo on failure. The product id is
 * not attached, so a listener cannot tell which product a reply is for.
 */
package com.landabex.beike.android.logic.recycling;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.ProductEvalParam;

import java.util.List;

class EvalParamsCallback extends ServiceCallback<List<ProductEvalParam>>{

	final RecyclingServiceImpl owner;
	
	EvalParamsCallback(RecyclingServiceImpl owner){
		this.owner = owner;
	}
	
	@Override
	public void onError(ErrorInfo error) {
		owner.postEvent(new ExtraMessage(369098756, error));		
	}

	@Override
	public void onSuccess(List<ProductEvalParam> data) {
		owner.postEvent(new ExtraMessage(369098755, data));		
	}

}
