/*
 * Sends partner details through a PartnerService proxy that ServiceGenerator builds on each call;
 * the result comes back only as an event that PartnerUploadCallback posts through the postEvent
 * this class inherits.
 */
package com.landabex.beike.android.logic.partner;

import com.landabex.beike.android.logic.BaseLogic;
import com.landabex.beike.android.logic.adpater.ServiceGenerator;
import com.belsario.protocol.ProtocolService;

public class PartnerUploaderImpl extends BaseLogic implements PartnerUploader{

	@Override
	public void upload2(String partnerType, String openid,
			String nick, String icon, String gender) {
		ServiceGenerator.createService(ProtocolService.PartnerService.class).upload(partnerType, openid, nick, icon, gender, new PartnerUploadCallback(this));
	}

	
}
