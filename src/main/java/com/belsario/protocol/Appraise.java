/*
 * Maps the three appraisal levels to fixed integer codes, and the Jackson annotations make those
 * codes, not the constant names, the serialized form in both directions.
 */
package com.belsario.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum Appraise {
	GOOD(1, "good"), NORMAL(2, "normal"), BAD(3, "bad");
	private final int	code;
	private final String	desc;

	private Appraise(final int code, final String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * Linear scan over the constants: fromCode(2) returns NORMAL, while any code outside 1 to 3,
	 * such as 0, throws IllegalArgumentException instead of returning null.
	 */
	@JsonCreator
	public static Appraise fromCode(final int code) {

		for (final Appraise s : values()) {
			if (s.code == code) {
				return s;
			}
		}
		throw new IllegalArgumentException("code is error, is " + code);
	}

	@JsonValue
	public int getCode() {
		return this.code;
	}

	public String getDesc() {
		return this.desc;
	}
}
