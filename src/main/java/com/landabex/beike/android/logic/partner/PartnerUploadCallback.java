/*
 * Passes the partner upload outcome to its PartnerUploaderImpl as an ExtraMessage: code 536870913
 * with the response data on success, 536870914 with the ErrorInfo on failure. It extends
 * ServiceCallback raw, so data is an Object.
 */
package com.landabex.beike.android.logic.partner;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;

class PartnerUploadCallback extends ServiceCallback{

	final PartnerUploaderImpl owner;
	
	PartnerUploadCallback(PartnerUploaderImpl aOwner){
		owner = aOwner;
	}
	
	@Override
	public void onError(ErrorInfo error) {
		owner.postEvent(new ExtraMessage(536870914, error));
	}

	@Override
	public void onSuccess(Object data) {
		owner.postEvent(new ExtraMessage(536870913, data));
	}

}
