/*
 * Declares the account operations and the int event codes their results are reported under.
 * AuthServiceImpl sends each request, and a callback in this package posts one of these codes when
 * the reply arrives. None of the methods return a result, so callers learn the outcome only by
 * listening for these codes.
 */
package com.landabex.beike.android.logic.account;

public interface AuthService {

    static final int GET_VERI_CODE_SUCCESS = 0x13000011;

    static final int GET_VOICE_VERI_CODE_ERROR = 0x13000013;

    static final int REGISTER_SUCCESS     = 0x13000015;

    static final int REGISTER_ERROR       = 0x13000016;

    static final int LOGIN_SUCCESS        = 0x13000001;


    static final int LOGIN_ERROR          = 0x13000002;

    static final int LOGOUT_SUCCESS       = 0x1300000e;

    static final int GET_VERI_CODE_ERROR  = 0x13000012;

    static final int CHANGE_PASSWORD_SUCCESS = 0x13000017;

    static final int CHANGE_PASSWORD_ERROR   = 0x13000018;

    static final int FORGOT_PASSWORD_SUCCESS = 0x13000019;

    static final int FORGOT_PASSWORD_ERROR   = 0x1300001a;

    static final int LOGIN_ONLY_SUCCESS = 0x1300001b;

    static final int LOGIN_ONLY_ERROR   = 0x1300001c;

    /**
     * Sends the SMS code together with the credentials. A successful reply signs the user in
     * before REGISTER_SUCCESS is posted.
     */
    void register(String mobile, String password, String vericode, int deviceType , String token);

    /**
     * Password login (login_only). Unlike the SMS-code login below, this also sends a vericode;
     * classId is not sent but comes back in the success event.
     */
    void login(String mobile, String password, String vericode, int deviceType , String token, long classId);

    /**
     * Login without a vericode. classId is only carried through to the LOGIN_SUCCESS event and is
     * never sent.
     */
    void login(String mobile, String password, int deviceType , String token, long classId);

    void logout();

    /**
     * Answered by GET_VERI_CODE_SUCCESS or GET_VERI_CODE_ERROR.
     */
    void sendCode(String mobile);

    /**
     * Only a failure is reported, as GET_VOICE_VERI_CODE_ERROR. There is no success code for this
     * request.
     */
    void requestAudioCode(String mobile);

    void setPassword(String oldPassword, String newPassword);

    void resetPassword(String mobile, String vericode, String newPassword);
}
