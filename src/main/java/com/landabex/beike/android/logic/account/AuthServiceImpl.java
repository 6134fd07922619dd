/*
 * Turns each AuthService call into one request on an AccountService proxy, paired with a callback
 * that holds this object. When the reply arrives, the callback reports it as an event through the
 * inherited postEvent or postCode. This class keeps no state, every call gets a fresh proxy from
 * ServiceGenerator, and results come back only through those callbacks.
 */
package com.landabex.beike.android.logic.account;

import com.landabex.beike.android.logic.BaseLogic;
import com.landabex.beike.android.logic.adpater.ServiceGenerator;
import com.belsario.protocol.ProtocolService.AccountService;

public class AuthServiceImpl extends BaseLogic implements AuthService {

    /**
     * Called on every request; no proxy is kept in a field.
     */
    private AccountService accountService() {
        return ServiceGenerator.createService(AccountService.class);
    }

    @Override
    public void logout() {
        accountService().logout(new LogoutCallback(this));
    }

    @Override
    public void sendCode(String mobile) {
        accountService().getVeriCode(mobile, new VeriCodeCallback(this));
    }

    @Override
    public void setPassword(String oldPassword, String newPassword) {
        accountService().change_password(oldPassword, newPassword, new ChangePasswordCallback(this));
    }

    @Override
    public void login(String mobile, String password, int deviceType, String token, long classId) {
        // classId is not sent to the server. LoginCallback keeps it and echoes it in
        // LOGIN_SUCCESS.
        accountService().login(mobile, password, deviceType, token, new LoginCallback(this, classId));
    }

    @Override
    public void resetPassword(String mobile, String vericode, String newPassword) {
        accountService().forgot_password(mobile, vericode, newPassword, new ForgotPasswordCallback(this));
    }

    @Override
    public void register(String mobile,
                         String password,
                         String vericode,
                         int deviceType,
                         String token) {
        accountService().register(mobile, password, vericode, deviceType, token, new RegisterCallback(this));
    }

    @Override
    public void login(String mobile, String password, String vericode, int deviceType, String token, long classId) {
        // This overload calls login_only, so its results arrive as the LOGIN_ONLY_* codes, not
        // LOGIN_*.
        accountService().login_only(mobile, password, vericode, deviceType, token,  new LoginOnlyCallback(this, classId));
    }

    @Override
    public void requestAudioCode(String mobile) {
        // Uses the same getVeriCode endpoint as sendCode but with the extra "v" argument. It is
        // answered by VoiceCodeCallback, which reports failures only.
        accountService().getVeriCode(mobile,"v", new VoiceCodeCallback(this));
    }
}
