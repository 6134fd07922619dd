/*
 * Maps client platforms to the int codes 1 to 4: android, ios, wp and wechat. Jackson writes the
 * code through getCode and reads it back through fromCode.
 */
package com.belsario.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Platfrom {
    ANDROID(1, "android"), IOS(2, "ios"), WP(3, "wp"), WECHAT(4, "wechat");
    private final int code;
    private final String desc;

    private Platfrom(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Codes outside 1 to 4, such as 0, throw IllegalArgumentException instead of returning null.
     */
    @JsonCreator
    public static Platfrom fromCode(int code) {
        for (Platfrom type : values()) {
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
