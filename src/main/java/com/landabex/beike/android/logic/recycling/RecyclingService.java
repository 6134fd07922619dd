/*
 * Declares the recycling requests: lookups of appliances, evaluation parameters, classes,
 * timetables, tags and gifts, plus evaluation and booking. Every method returns void.
 */
package com.landabex.beike.android.logic.recycling;

public interface RecyclingService {
	void loadAppliances();
	
	void loadEvalParams(long productId);
	
	void loadRecycleClasses(long classId, long applianceId);

	void loadTimetable(long id, String date);

	void evaluate2(long productId, String params, long requestId);
	
	void bookRecycling2(String contact, String mbNo, long itemId, long timeSetId, String address, int waterOriginal, Double latitude, Double longitude);

	void loadAvailableGifts();
	
	void loadRecycleClassTags(long classId);
}
