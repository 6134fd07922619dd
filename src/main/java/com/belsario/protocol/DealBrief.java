/*
 * Carries the summary form of a deal: ids, status and type codes, amounts, appraisal state, gifts
 * and the handling employee, without contact or address details. DealBriefMap groups lists of
 * these under a time string. It is a plain bean whose setters store values unchanged.
 */
package com.belsario.protocol;

import java.util.List;

public class DealBrief {

	/**
	 * Primitive int here, unlike the boxed Integer in Deal, so a missing appraisal reads as 0
	 * rather than null.
	 */
	private int	appraise;

	private Boolean	appraised;

	private Integer	beans;

	private int	biz_flow;

	private long	create_time;

	private String	detail;

	private Employee	employee;

	private List<Gift>	gifts;

	private long	id;

	/**
	 * Boxed Float, so it may be null, and amounts are held as the nearest binary float value.
	 */
	private Float	money;

	private int	status;

	private int	type;

	/**
	 * Named with an underscore and reached through getUser_id and setUser_id, unlike the userId
	 * field and getUserid accessor in Deal.
	 */
	private long	user_id;

	public int getAppraise() {
		return this.appraise;
	}

	public Boolean getAppraised() {
		return this.appraised;
	}

	public Integer getBeans() {
		return this.beans;
	}

	public long getCreate_time() {
		return this.create_time;
	}

	public String getDetail() {
		return this.detail;
	}

	public Employee getEmployee() {
		return this.employee;
	}

	public List<Gift> getGifts() {
		return this.gifts;
	}

	public long getId() {
		return this.id;
	}

	public Float getMoney() {
		return this.money;
	}

	public int getStatus() {
		return this.status;
	}

	public int getType() {
		return this.type;
	}

	public long getUser_id() {
		return this.user_id;
	}

	public void setAppraise(final int appraise) {
		this.appraise = appraise;
	}

	public void setAppraised(final Boolean appraised) {
		this.appraised = appraised;
	}

	public void setBeans(final Integer beans) {
		this.beans = beans;
	}

	public void setCreate_time(final long create_time) {
		this.create_time = create_time;
	}

	public void setDetail(final String detail) {
		this.detail = detail;
	}

	public void setEmployee(final Employee employee) {
		this.employee = employee;
	}

	public void setGifts(final List<Gift> gifts) {
		this.gifts = gifts;
	}

	public void setId(final long id) {
		this.id = id;
	}

	public void setMoney(final Float money) {
		this.money = money;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public void setType(final int type) {
		this.type = type;
	}

	public void setUser_id(final long user_id) {
		this.user_id = user_id;
	}

}
