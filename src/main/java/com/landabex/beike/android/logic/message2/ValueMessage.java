/*
 * A message carrying one value in data, set together with its code at construction.
 */
package com.landabex.beike.android.logic.message2;

/**
 * ValueMessage可以保存一个值<br/>
 *
 */
public class ValueMessage extends BaseMessage {
    public ValueMessage(int code, Object data) {
        super(code, data);
    }
}
