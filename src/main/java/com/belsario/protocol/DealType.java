/*
 * Maps four deal categories to integer codes 1 to 4 with a readable description, and uses the code
 * as its JSON form in both directions.
 */
package com.belsario.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum DealType {
	MOBILE(1, "mobile"), HOUSEHOLD_APPLIANCES(2, "household appliances"), FURNISHING(3, "furnishing"), DEBRIS(4,
			"debris");
	private final int	code;
	private final String	desc;

	private DealType(final int code, final String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * fromCode(3) returns FURNISHING; 0, 5 or any other code throws IllegalArgumentException
	 * rather than falling back to a default.
	 */
	@JsonCreator
	public static DealType fromCode(final int code) {

		for (final DealType s : values()) {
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
