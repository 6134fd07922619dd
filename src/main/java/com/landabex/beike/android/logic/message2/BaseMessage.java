/*
 * Base event type, made of an int code that listeners match on plus an optional label and data
 * payload.
 */
package com.landabex.beike.android.logic.message2;

public abstract class BaseMessage {

    /** 消息码 */
    public int code = -1;

    /**
     * Free text such as a server message; no constructor here sets it.
     */
    public String label;

    public Object data;

    /**
     * @return 该Message/Event的messageCode
     */
    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    /**
     * Leaves code at -1 for subclasses that set it later or not at all.
     */
    public BaseMessage() {
        super();
    }

    public BaseMessage(int code) {
        super();
        this.code = code;
    }

    public BaseMessage(int code, Object data) {
        super();
        this.code = code;
        this.data = data;
    }
}
