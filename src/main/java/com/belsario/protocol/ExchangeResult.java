/*
 * Holds the reply to an exchange: a message, a charge string with its id, and a primitive need_pay
 * flag that reads false when never set.
 */
package com.belsario.protocol;

public class ExchangeResult {
	private String	charge;
	private String	chargeId;
	private String	msg;
	private boolean	need_pay;

	public String getCharge() {
		return this.charge;
	}

	public String getChargeId() {
		return this.chargeId;
	}

	public String getMsg() {
		return this.msg;
	}

	/**
	 * The boolean getter uses the is prefix, so bean tools see the property as need_pay.
	 */
	public boolean isNeed_pay() {
		return this.need_pay;
	}

	public void setCharge(final String charge) {
		this.charge = charge;
	}

	public void setChargeId(final String chargeId) {
		this.chargeId = chargeId;
	}

	public void setMsg(final String msg) {
		this.msg = msg;
	}

	public void setNeed_pay(final boolean need_pay) {
		this.need_pay = need_pay;
	}

}
