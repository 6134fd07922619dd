/*
 * Turns a paged gift-list response into an event posted through the owning ActivityWordLogic.
 */
package com.landabex.beike.android.logic.activityword;

import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.belsario.protocol.Gift;

import java.util.List;

class GiftListCallback extends ServiceCallback<List<Gift>> {
    /**
     * The logic whose postEvent delivers the result; it is set once at construction and never
     * changed.
     */
    final ActivityWordLogic owner;

    GiftListCallback(ActivityWordLogic owner)
    {
        this.owner = owner;
    }
    
    /**
     * Posts code 419430401 with the gift list in data and the server message in label.
     */
    @Override
    public void onSuccessWithMessage(List<Gift> data, String input) {
        
        ExtraMessage em = new ExtraMessage(419430401);
        em.data = data;
        // The server message rides in label, so a listener reads both the list and its text from
        // one event.
        em.label = input;
        owner.postEvent(em);
    }

    @Override
    public void onSuccess(List<Gift> data) {
       
        
    }

    @Override
    public void onError(ErrorInfo error) {
        
    }

}
