/*
 * Gson TypeToken subclass that captures Message<MsgDeal>, so getType() returns the full generic
 * type despite erasure.
 */
package com.landabex.beike.android.component.service.receiver;

import com.google.gson.reflect.TypeToken;
import com.belsario.protocol.Message;
import com.belsario.protocol.MsgDeal;

class MessageTypeToken extends TypeToken<Message<MsgDeal>> {
    final BeikePushReceiver receiver;

    MessageTypeToken(BeikePushReceiver receiver) {
        this.receiver = receiver;
    }
}
