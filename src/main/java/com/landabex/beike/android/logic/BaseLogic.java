/*
 * Shared base for logic classes that report results by posting to the default EventBus instead of
 * returning them. Messages are posted as given, a bare code is wrapped in an ExtraMessage, and an
 * error code with a resource id or text is wrapped in ErrorInfo.
 */
package com.landabex.beike.android.logic;

import de.greenrobot.event.EventBus;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.BaseMessage;

public class BaseLogic {

    public void postEvent(BaseMessage event) {
        EventBus.getDefault().post(event);
    }

    public void postEvent(ExtraMessage event) {
        EventBus.getDefault().post(event);
    }

    public void postCode(int code) {
        EventBus.getDefault().post(new ExtraMessage(code));
    }

    public void postError(int code, int message) {
        EventBus.getDefault().post(new ErrorInfo(code, message));
    }

    public void postError(int code, String message) {
        EventBus.getDefault().post(new ErrorInfo(code, message));
    }

}
