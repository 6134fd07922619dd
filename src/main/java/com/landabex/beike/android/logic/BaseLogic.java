package com.landabex.beike.android.logic;

import b.a.a.c_2;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.Message2;

public class BaseLogic {

    public void postEvent(Message2 event) {
        c_2.a().c(event);
    }

    public void postEvent(ExtraMessage event) {
        c_2.a().c(event);
    }

    public void postCode(int code) {
        c_2.a().c(new ExtraMessage(code));
    }

    public void postError(int code, int message) {
        c_2.a().c(new ErrorInfo(code, message));
    }

    public void postError(int code, String message) {
        c_2.a().c(new ErrorInfo(code, message));
    }

}
