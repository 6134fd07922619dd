/*
 * The listener MessageRepository registers with ServiceListenerRegistry. It adds nothing to
 * AppServiceBase except a reference to that repository.
 */
package com.landabex.beike.android.logic.message;

import com.landabex.beike.android.component.service.app.AppServiceBase;

class AppServiceListener extends AppServiceBase {

	final MessageRepository owner;

	AppServiceListener(MessageRepository owner) {
		this.owner = owner;
	}
}
