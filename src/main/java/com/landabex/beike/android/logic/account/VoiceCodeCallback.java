/*
 * Handles the voice-code request from requestAudioCode. Only a failure is reported, as
 * GET_VOICE_VERI_CODE_ERROR, so listeners cannot tell a success from a reply that has not yet
 * arrived.
 */
package com.landabex.beike.android.logic.account;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.callback.ServiceCallback;

class VoiceCodeCallback extends ServiceCallback {

    final AuthServiceImpl service;

    VoiceCodeCallback(AuthServiceImpl service) {
        this.service = service;
    }

    @Override
    public void onSuccess(Object o) {
        // nothing is reported on success
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        service.postCode(AuthService.GET_VOICE_VERI_CODE_ERROR);
    }
}
