/*
 * Marks whether something can be exchanged, with code 0 for unexchangeable and 1 for exchangeable,
 * and uses that int code as its JSON form.
 */
package com.belsario.protocol;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ExchangeStatus {
	UNEXCHANGEABLE(0, "unexchangeable"), EXCHANGEABLE(1, "exchangeable");
	private final int	code;
	private final String	desc;

	private ExchangeStatus(final int code, final String desc) {
		this.code = code;
		this.desc = desc;
	}

	/**
	 * fromCode(0) returns UNEXCHANGEABLE and fromCode(1) EXCHANGEABLE; any other value throws
	 * IllegalArgumentException.
	 */
	@JsonCreator
	public static ExchangeStatus fromCode(final int code) {

		for (final ExchangeStatus s : values()) {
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
