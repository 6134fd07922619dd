/*
 * Reports the invite-word load as an event on the owning logic. Success posts 419430405 with the
 * ActivityWord as data, and an error posts 419430406.
 */
package com.landabex.beike.android.logic.activityword;

import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.belsario.protocol.ActivityWord;

class InviteWordCallback extends ServiceCallback<ActivityWord> {

    final ActivityWordLogic owner;

    InviteWordCallback(ActivityWordLogic owner)
    {
        this.owner = owner;
    }
    
    
    @Override
    public void onSuccess(ActivityWord data) {
        ExtraMessage em = new ExtraMessage(419430405);
        em.data = data;
        owner.postEvent(em);
    }

    @Override
    public void onError(ErrorInfo error) {
        // Nothing from ErrorInfo is forwarded, so data and label stay null and listeners can tell
        // failure only by the code.
        ExtraMessage em = new ExtraMessage(419430406);
        owner.postEvent(em);
    }

}
