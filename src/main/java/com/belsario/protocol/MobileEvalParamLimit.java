/*
 * Lists the allowed limit types for evaluation parameters. It has one constant, RADIO with code 1,
 * and Jackson maps it to and from that int.
 */
package com.belsario.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum MobileEvalParamLimit {
    RADIO(1, "radio");

    private final int code;
    private final String desc;

    private MobileEvalParamLimit(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Only 1 resolves. Any other code throws IllegalArgumentException, so adding a limit type
     * means adding a constant here.
     */
    @JsonCreator
    public static MobileEvalParamLimit fromCode(int code) {
        for (MobileEvalParamLimit type : values()) {
            if (type.code == code) return type;
        }
        throw new IllegalArgumentException("code is error, is " + code);
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
