package com.landabex.beike.android.logic.message;

import com.landabex.beike.android.component.service.app.AppServiceBase;
import com.landabex.beike.android.component.service.app.ServiceListenerRegistry;
import com.landabex.beike.android.logic.BaseLogic;
import com.landabex.beike.android.logic.adpater.ServiceGenerator;
import com.landabex.beike.android.logic.message2.RetryMessage;
import com.landabex.beike.android.utils.UpgradeMode;
import com.belsario.protocol.ProtocolService;

public class MessageRepository extends BaseLogic implements MessageRequests {

	/**
	 * Created with the repository, so the listener holds its owner. It is registered in the
	 * constructor.
	 */
	AppServiceBase listener = new AppServiceListener(this);

	public MessageRepository() {
		// Registered with the shared ServiceListenerRegistry for as long as the manager keeps it, which
		// also keeps this repository reachable.
		ServiceListenerRegistry.getInstance().addListener(listener);
	}

	@Override
	public void checkVersion(int appId, int platform, String level,
			UpgradeMode callback) {
		// Each request builds a fresh service proxy. The callback gets the caller's UpgradeMode so
		// the reply can be matched to its request.
		ServiceGenerator.createService(ProtocolService.VersionService.class).getLaster(appId,
				platform, level, new VersionCallback(this, callback));
	}

	@Override
	public void sendFeedback(int userId, String content) {
		ServiceGenerator.createService(ProtocolService.FeedbackService.class).commit(userId,
				content, new FeedbackCallback(this));
	}

	@Override
	public void loadSummary(long userId, RetryMessage response) {
		// The caller's RetryMessage is filled in and posted by SummaryCallback, on success and on
		// failure.
		ServiceGenerator.createService(ProtocolService.MessageService.class).summary(userId,
				new SummaryCallback(this, response));
	}

	@Override
	public void markRead(long msgId, RetryMessage response) {
		ServiceGenerator.createService(ProtocolService.MessageService.class).read(msgId,
				new ReadCallback(this, response));
	}
}
