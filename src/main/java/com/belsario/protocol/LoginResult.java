/*
 * Carries a login response: an int outcome code, the session id and the User. The nested builder
 * fills the same three fields, and build() copies them into a new instance.
 */
package com.belsario.protocol;

/*
 * 登录结果类
 */
public class LoginResult {

    //登录成果时为1，登录失败为0
    int code;
    //session id，在以后的请求中，如果在cookie的请求头供如，就是sessionid=sessionId
    String sessionId;
    //用户信息
    User user;

    /**
     * Returns the raw int, which setCode and the builder accept unchecked, so values other than 1
     * or 0 can appear here.
     */
    public int getCode() {
        return code;
    }

    /**
     * The accessor pair is spelled Sessionid, with a lower-case i, while the field is sessionId;
     * callers must use this spelling.
     */
    public String getSessionid() {
        return sessionId;
    }

    public User getUser() {
        return user;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setSessionid(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class LoginResultBuilder {
        private int code;
        private String sessionId;
        private User user;

        /**
         * A builder used without withCode leaves code at 0, which the field's comment reads as a
         * failed login, even when a user and session id were set.
         */
        public LoginResult build() {
            LoginResult loginResult = new LoginResult();
            loginResult.code = this.code;
            loginResult.user = this.user;
            loginResult.sessionId = this.sessionId;
            return loginResult;
        }

        public LoginResultBuilder withCode(int code) {
            this.code = code;
            return this;
        }

        public LoginResultBuilder withSessionid(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public LoginResultBuilder withUser(User user) {
            this.user = user;
            return this;
        }
    }
}
