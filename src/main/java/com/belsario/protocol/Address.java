/*
 * Carries a postal address record: free-text area and detail, linked City and District objects, a
 * contact name and phone, and flags and a status, all exposed through getter and setter pairs with
 * no logic between them. Values pass through unchanged, so nothing here checks the phone, fills a
 * default or keeps city and district consistent with each other.
 */
package com.belsario.protocol;

public class Address {

    private String area;

    private City city;

    private String detail;

    /**
     * Boxed Boolean, so three states exist: true, false, and null when never set; unboxing it in
     * an if test throws NullPointerException on null.
     */
    private Boolean dflt;

    private District district;

    private long id;

    private String invalid_desc;

    private String linkman;

    /**
     * Same three-state boxed Boolean as dflt, with the same NullPointerException on unboxing a
     * null.
     */
    private Boolean sp;

    /**
     * Primitive int, so an unset status reads 0 rather than null; the meaning of each value is not
     * defined here.
     */
    private int status;

    private String tel;

    public String getArea() {
        return area;
    }

    public City getCity() {
        return city;
    }

    public String getDetail() {
        return detail;
    }

    public Boolean getDflt() {
        return dflt;
    }

    public District getDistrict() {
        return district;
    }

    public long getId() {
        return id;
    }

    public String getInvalid_desc() {
        return invalid_desc;
    }

    public String getLinkman() {
        return linkman;
    }

    public Boolean getSp() {
        return sp;
    }

    public int getStatus() {
        return status;
    }

    public String getTel() {
        return tel;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setDflt(Boolean dflt) {
        this.dflt = dflt;
    }

    public void setDistrict(District district) {
        this.district = district;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInvalid_desc(String invalid_desc) {
        this.invalid_desc = invalid_desc;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public void setSp(Boolean sp) {
        this.sp = sp;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
