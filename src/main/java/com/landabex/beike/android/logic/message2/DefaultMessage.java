/*
 * A message whose code and data are both fixed at construction through BaseMessage.
 */
package com.landabex.beike.android.logic.message2;

/**
 * 默认Message类型
 *
 */
public class DefaultMessage extends BaseMessage {
    public DefaultMessage(int code, Object data) {
        super(code, data);
    }
}
