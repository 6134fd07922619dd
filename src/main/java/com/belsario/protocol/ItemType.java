/*
 * Lists three item categories, each with a fixed int code and a description. Jackson writes an
 * ItemType as its code through getCode and reads it back through fromCode.
 */
package com.belsario.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ItemType {
    ELECTRONIC(1, "electronic product"),
    FURNITURE(2, "furniture"),
    CLOTHES(3, "clothes");

    private final int code;
    private final String desc;

    private ItemType(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Scans all constants for a matching code. An unknown code such as 4 throws
     * IllegalArgumentException rather than returning null, so bad input fails at deserialization.
     */
    @JsonCreator
    public static ItemType fromCode(int code) {
        for (ItemType type : values()) {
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
