/*
 * A message with one extra payload slot beside data; the callbacks shown set data and label
 * directly instead.
 */
package com.landabex.beike.android.logic.message2;

/**
 * 带有一个额外字段的Message
 *
 */
public class ExtraMessage extends BaseMessage {
    public Object extra;

    public ExtraMessage() {
        super();
    }

    public ExtraMessage(int messageCode) {
        super(messageCode);
    }

    public ExtraMessage(int messageCode, Object data) {
        super(messageCode, data);
    }
}
