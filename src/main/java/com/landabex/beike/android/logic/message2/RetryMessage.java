/*
 * An ExtraMessage with a retry counter that starts at -1 until a caller sets it.
 */
package com.landabex.beike.android.logic.message2;

public class RetryMessage extends ExtraMessage {
    public int retries = -1;

    public RetryMessage() {
        super();
    }

    public RetryMessage(int messageCode) {
        super(messageCode);
    }
}
