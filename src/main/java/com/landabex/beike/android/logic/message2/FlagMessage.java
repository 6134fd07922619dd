/*
 * A code-only message; data and label stay null.
 */
package com.landabex.beike.android.logic.message2;

/**
 * 只带code的Message类型
 *
 */
@SuppressWarnings("unused")
public class FlagMessage extends BaseMessage {
    public FlagMessage(int code) {
        super(code);

    }
}
