/*
 * Holds one deal record in full: the user, contact and address text, the product model, gifts,
 * express and employee links, payment and appraisal data, and status and type codes. It is a plain
 * bean with a getter and setter for each field and no checks, so any value, including null for
 * object and boxed fields, passes through unchanged. Compared with DealBrief it adds the address,
 * alipay, appraisal remark, express, contact, model, remark, sorted and time description fields.
 */
package com.belsario.protocol;

import java.util.List;

public class Deal {

	private String	addr_desc;

	private String	alipay;

	/**
	 * Boxed Integer, so a deal without an appraisal can carry null here; reading it into an int
	 * without a check throws NullPointerException.
	 */
	private Integer	appraise;

	private String	appraise_remark;

	private Boolean	appraised;

	/**
	 * Beans and money are boxed and may be null, while biz_flow, status and type are primitives
	 * that read 0 when unset.
	 */
	private Integer	beans;

	private int	biz_flow;

	/**
	 * Primitive long with no unit stated here; an unset value reads 0.
	 */
	private long	create_time;

	private String	detail;

	private Employee	employee;

	private Express	express;

	private List<Gift>	gifts;

	private long	id;

	private String	linkman;

	private ProductModel	model;

	/**
	 * Float rather than an exact decimal type, so an amount such as 0.1 is held as the nearest
	 * binary float value.
	 */
	private Float	money;

	private String	remark;

	private Boolean	sorted;

	private int	status;

	private String	tel;

	private String	time_desc;

	private int	type;

	/**
	 * Its accessors are spelled getUserid and setUserid, with a lower-case i, which differs from
	 * this field name and from DealBrief's getUser_id.
	 */
	private long	userId;

	public String getAddr_desc() {
		return this.addr_desc;
	}

	public String getAlipay() {
		return this.alipay;
	}

	public Integer getAppraise() {
		return this.appraise;
	}

	public String getAppraise_remark() {
		return this.appraise_remark;
	}

	public Boolean getAppraised() {
		return this.appraised;
	}

	public Integer getBeans() {
		return this.beans;
	}

	public int getBiz_flow() {
		return this.biz_flow;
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

	public Express getExpress() {
		return this.express;
	}

	public List<Gift> getGifts() {
		return this.gifts;
	}

	public long getId() {
		return this.id;
	}

	public String getLinkman() {
		return this.linkman;
	}

	public ProductModel getModel() {
		return this.model;
	}

	public Float getMoney() {
		return this.money;
	}

	public String getRemark() {
		return this.remark;
	}

	public Boolean getSorted() {
		return this.sorted;
	}

	public int getStatus() {
		return this.status;
	}

	public String getTel() {
		return this.tel;
	}

	public String getTime_desc() {
		return this.time_desc;
	}

	public int getType() {
		return this.type;
	}

	public long getUserid() {
		return this.userId;
	}

	public void setAddr_desc(final String addr_desc) {
		this.addr_desc = addr_desc;
	}

	public void setAlipay(final String alipay) {
		this.alipay = alipay;
	}

	public void setAppraise(final Integer appraise) {
		this.appraise = appraise;
	}

	public void setAppraise_remark(final String appraise_remark) {
		this.appraise_remark = appraise_remark;
	}

	public void setAppraised(final Boolean appraised) {
		this.appraised = appraised;
	}

	public void setBeans(final Integer beans) {
		this.beans = beans;
	}

	public void setBiz_flow(final int biz_flow) {
		this.biz_flow = biz_flow;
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

	public void setExpress(final Express express) {
		this.express = express;
	}

	public void setGifts(final List<Gift> gifts) {
		this.gifts = gifts;
	}

	public void setId(final long id) {
		this.id = id;
	}

	public void setLinkman(final String linkman) {
		this.linkman = linkman;
	}

	public void setModel(final ProductModel model) {
		this.model = model;
	}

	public void setMoney(final Float money) {
		this.money = money;
	}

	public void setRemark(final String remark) {
		this.remark = remark;
	}

	public void setSorted(final Boolean sorted) {
		this.sorted = sorted;
	}

	public void setStatus(final int status) {
		this.status = status;
	}

	public void setTel(final String tel) {
		this.tel = tel;
	}

	public void setTime_desc(final String time_desc) {
		this.time_desc = time_desc;
	}

	public void setType(final int type) {
		this.type = type;
	}

	public void setUserid(final long userid) {
		this.userId = userid;
	}

}
