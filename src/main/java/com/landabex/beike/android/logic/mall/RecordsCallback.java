/*
 * Completes the exchange-record query that AwardServiceImpl.fetchRecords sends through
 * MallService.changeRecords. A fresh instance is made for every query, and it holds only the
 * owning service, used for posting.
 */
package com.landabex.beike.android.logic.mall;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.belsario.protocol.RecordList;

/**
 * Posts the RecordList from fetchRecords under GET_CHANGE_RECORDS_SUCCESS, or the ErrorInfo under
 * GET_CHANGE_RECORDS_ERROR.
 */
class RecordsCallback extends ServiceCallback<RecordList> {
    final AwardServiceImpl service;

    RecordsCallback(AwardServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(RecordList recordList) {
        // The RecordList is wrapped as received. No paging state is tracked here, so the caller
        // must keep track of which page it asked for.
        service.postEvent(new ExtraMessage(AwardService.GET_CHANGE_RECORDS_SUCCESS,recordList));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postEvent(new ExtraMessage(AwardService.GET_CHANGE_RECORDS_ERROR, errorInfo));
    }
}
