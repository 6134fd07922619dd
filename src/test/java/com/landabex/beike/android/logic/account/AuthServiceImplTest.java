package com.landabex.beike.android.logic.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.AppEnvironment;

import org.junit.Test;

public class AuthServiceImplTest extends BackendTestBase {
    private static final String TEL = "13912345678";
    private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";

    @Test
    public void smsLoginSetsFirstPasswordThenPasswordLoginWorksAfterLogout() {
        login(TEL);
        assertTrue(CurrentUserStore.getCurrentUser().getIs_new());
        assertFalse(CurrentUserStore.getCurrentUser().isHave_password());

        AuthServiceImpl auth = new AuthServiceImpl();
        auth.setPassword("", MD5_123456);
        await(AuthService.CHANGE_PASSWORD_SUCCESS);
        assertTrue(CurrentUserStore.getCurrentUser().isHave_password());

        auth.logout();
        await(AuthService.LOGOUT_SUCCESS);
        assertNull(CurrentUserStore.getCurrentUser());

        auth.login(TEL, "0123456789abcdef0123456789abcdef", "", 1, "", 7L);
        assertEquals(AppEnvironment.getAppContext().getString(R.string.vericode_error_1), awaitError(99999).getMessage());
        auth.login(TEL, MD5_123456, "", 1, "", 7L);
        assertEquals(7L, await(AuthService.LOGIN_ONLY_SUCCESS).data);
        assertEquals(TEL, CurrentUserStore.getCurrentUser().getAccname());
    }
}
