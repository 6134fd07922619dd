package com.landabex.beike.android.logic.message2;

/**
 *
 * 构造时必须提供消息码
 *
 */
@SuppressWarnings("unused")
public class CodeMessage extends Message2 {

    /**
     * Passes the code straight to Message2 and adds no state.
     */
    public CodeMessage(int code) {
        super(code);

    }
}
