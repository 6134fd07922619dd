/*
 * Maps login outcomes to the ints 1 for SUCCESS and 0 for FAIL, serialized through getCode and
 * deserialized through fromCode.
 */
package com.belsario.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum LoginCode {
    SUCCESS(1), FAIL(0);

    private final int code;

    private LoginCode(int code) {
        this.code = code;
    }

    /**
     * Only 0 and 1 resolve; any other value, for example 2, throws IllegalArgumentException.
     */
    @JsonCreator
    public static LoginCode fromCode(int code) {
        for (LoginCode type : values()) {
            if (type.code == code) return type;
        }
        throw new IllegalArgumentException("code is error, is " + code);
    }

    @JsonValue
    public int getCode() {
        return code;
    }
}
