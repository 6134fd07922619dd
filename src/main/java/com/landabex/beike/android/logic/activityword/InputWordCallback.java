/*
 * Reports the outcome of submitting an activity word as an event on the owning logic. Success
 * posts 419430403 with the returned status, and an error posts 419430404.
 */
package com.landabex.beike.android.logic.activityword;

import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;
import com.belsario.protocol.InputActivityWordStatus;

class InputWordCallback extends ServiceCallback<InputActivityWordStatus> {
    final ActivityWordLogic owner;

    InputWordCallback(ActivityWordLogic owner)
    {
        this.owner = owner;
    }
    @Override
    public void onSuccess(InputActivityWordStatus data) {
        ExtraMessage em = new ExtraMessage(419430403);
        em.data = data;
        owner.postEvent(em);
    }

    @Override
    public void onError(ErrorInfo error) {
        // The ErrorInfo is dropped, so the failure event carries only its code, with data left
        // null.
        ExtraMessage em = new ExtraMessage(419430404);
        owner.postEvent(em);
    }

}
