package com.landabex.beike.android.logic.message2;

/**
 *
 * 构造时必须提供消息码
 *
 */
@SuppressWarnings("unused")
public class CodeMessage extends BaseMessage {

    /**
     * Passes the code straight to BaseMessage and adds no state.
     */
    public CodeMessage(int code) {
        super(code);

    }
}
