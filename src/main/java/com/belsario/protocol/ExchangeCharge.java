/*
 * Carries the inputs of an exchange charge: target address and award ids, bean and money amounts
 * as longs, a channel name, the client IP and a phone number. It is a plain bean with no checks;
 * the numeric fields read 0 when unset and the strings null.
 */
package com.belsario.protocol;

public class ExchangeCharge {
	private long	addressId;
	private long	awardId;
	private long	beans;
	private String	channel;
	private String	clientIp;
	/**
	 * Whole-number long, unlike the Float money in Deal; the unit is not stated here.
	 */
	private long	money;
	private String	tel;

	public long getAddressId() {
		return this.addressId;
	}

	public long getAwardId() {
		return this.awardId;
	}

	public long getBeans() {
		return this.beans;
	}

	public String getChannel() {
		return this.channel;
	}

	public String getClientIp() {
		return this.clientIp;
	}

	public long getMoney() {
		return this.money;
	}

	public String getTel() {
		return this.tel;
	}

	public void setAddressId(final long addressId) {
		this.addressId = addressId;
	}

	public void setAwardId(final long awardId) {
		this.awardId = awardId;
	}

	public void setBeans(final long beans) {
		this.beans = beans;
	}

	public void setChannel(final String channel) {
		this.channel = channel;
	}

	public void setClientIp(final String clientIp) {
		this.clientIp = clientIp;
	}

	public void setMoney(final long money) {
		this.money = money;
	}

	public void setTel(final String tel) {
		this.tel = tel;
	}

}
