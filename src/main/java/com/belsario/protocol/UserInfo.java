/*
 * Plain bean for the account data that the login, login_only and register callbacks receive, with
 * getters and setters for each field.
 */
package com.belsario.protocol;

/**
 * userinfo
 *
 */
public class UserInfo {


    private String accname;

    private String alipay;

    private long created;

    /**
     * Primitive, so it reads false when never set; its getter uses the is prefix.
     */
    private boolean have_password;

    /**
     * Boxed, so unlike have_password it can be null when no value is set.
     */
    private Boolean is_new;

    private String name;

    /**
     * Only stored and returned here; this class does not attach it to any request.
     */
    private String session_id;

    private String uid;

    public String getAccname() {
        return accname;
    }

    public String getAlipay() {
        return alipay;
    }

    public long getCreated() {
        return created;
    }

    public Boolean getIs_new() {
        return is_new;
    }

    public String getName() {
        return name;
    }

    public String getSession_id() {
        return session_id;
    }

    public String getUid() {
        return uid;
    }

    public boolean isHave_password() {
        return have_password;
    }

    public void setAccname(String accname) {
        this.accname = accname;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setHave_password(boolean have_password) {
        this.have_password = have_password;
    }

    public void setIs_new(Boolean is_new) {
        this.is_new = is_new;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
