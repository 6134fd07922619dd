/*
 * A message with a timestamp that stays at -1 until a caller sets it.
 */
package com.landabex.beike.android.logic.message2;

public class TimedMessage extends BaseMessage {

    public long timestamp = -1;

    public TimedMessage(int messageCode) {
        this.code = messageCode;
    }
}
