/*
 * Defines the deal status codes, currently one constant with code 1, which Jackson writes and
 * reads as that integer.
 */
package com.belsario.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum DealStatus {
	SUBMITED(1);

	private final int code;

	private DealStatus(final int code) {
		this.code = code;
	}

	/**
	 * fromCode(1) returns SUBMITED; every other code throws IllegalArgumentException.
	 */
	@JsonCreator
	public static DealStatus fromCode(final int code) {

		for (final DealStatus s : values()) {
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

}
