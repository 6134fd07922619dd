/*
 * Issues each recycling request through a RecyclingService proxy that ServiceGenerator builds on
 * each call, passing a fresh callback that holds this object. The methods return at once, and the
 * callback later posts an ExtraMessage through the inherited postEvent. Across all eight callbacks
 * the success code is odd and its error code is the next number, for example 369098769 and
 * 369098770 for appliances.
 */
package com.landabex.beike.android.logic.recycling;

import com.landabex.beike.android.logic.BaseLogic;
import com.landabex.beike.android.logic.adpater.ServiceGenerator;
import com.belsario.protocol.ProtocolService;

public class RecyclingServiceImpl extends BaseLogic implements RecyclingService {

	@Override
	public void loadAppliances() {
		ServiceGenerator.createService(ProtocolService.RecyclingService.class).getAppliances(
				new AppliancesCallback(this));
	}
	
	@Override
	public void loadEvalParams(long productId) {
		ServiceGenerator
		.createService(ProtocolService.RecyclingService.class)
		.getEvalParams(productId, new EvalParamsCallback(this));
	}

	@Override
	public void loadRecycleClasses(long classId, long applianceId) {
		// applianceId is not sent; it rides in the callback and comes back in the event's extra.
		ServiceGenerator
		.createService(ProtocolService.RecyclingService.class)
		.getRecycleClass(classId, new RecycleClassCallback(this, applianceId));
	}
	
	@Override
	public void loadTimetable(long id, String date) {
		ServiceGenerator
		.createService(ProtocolService.RecyclingService.class)
		.timetable(id, date, new RecycleTimeSetCallback(this));
	}

	@Override
	public void evaluate2(long productId, String params, long requestId) {
		// requestId likewise stays local and is returned in extra, so replies can be paired with
		// calls.
		ServiceGenerator
		.createService(ProtocolService.RecyclingService.class)
		.evaluate(productId, params, new EvaluateCallback(this, requestId));
	}

	@Override
	public void bookRecycling2(String contact, String mbNo, long itemId, long timeSetId,
			String address, int waterOriginal, Double latitude, Double longitude) {
		// latitude and longitude are boxed Doubles and are handed on as given, null included.
		ServiceGenerator.createService(ProtocolService.RecyclingService.class).bookRecycling(contact, mbNo, itemId, timeSetId, address, waterOriginal, latitude, longitude, new BookRecyclingCallback(this));
	}
	
	@Override
	public void loadAvailableGifts() {
		ServiceGenerator
		.createService(ProtocolService.RecyclingService.class)
		.getAvailableGifts(new AvailableGiftsCallback(this));
	}

	@Override
	public void loadRecycleClassTags(long classId) {
		ServiceGenerator
		.createService(ProtocolService.RecyclingService.class)
		.getRecycleClassTags(classId, new RecycleClassTagsCallback(this));
	}
}
