/*
 * Declares one call that sends partner type, openid, nick, icon and gender.
 */
package com.landabex.beike.android.logic.partner;

public interface PartnerUploader {
	void upload2(String partnerType, String openid, String nick, String icon, String gender);
}
