package com.landabex.beike.android.logic.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belsario.protocol.UserInfo;
import com.landabex.beike.android.utils.AppPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrentUserStoreTest {

    @Test
    public void keepsTheLoggedInUserInPrefsUntilCleared() {
        UserInfo info = new UserInfo();
        info.setUid("1001");
        info.setSession_id("s-42");
        info.setName("13800000000");
        info.setHave_password(true);

        CurrentUserStore.setCurrentUser(info);

        assertEquals("1001", CurrentUserStore.getCurrentUser().getUid());
        assertEquals("s-42", CurrentUserStore.getCurrentUser().getSession_id());
        String stored = AppPrefs.getString2("logined_user");
        assertTrue(stored, stored.contains("\"session_id\":\"s-42\""));

        CurrentUserStore.clearCurrentUser();

        assertNull(CurrentUserStore.getCurrentUser());
        assertEquals("", AppPrefs.getString2("logined_user"));
    }
}
