/*
 * Checks behaviour that every screen inherits from its base activity. A minimal screen that
 * returns true from returnToMain is opened with and without a user in CurrentUserStore. Error
 * handling is driven by posting ErrorInfo on the default EventBus while two screens are open, then
 * reading and counting toasts. Teardown destroys each opened screen and clears the user, so no
 * login carries over into the next test.
 */
package com.landabex.beike.android.ui.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.ui.MainActivity;
import com.landabex.beike.android.ui.basic.env.EnvironmentActivity;
import com.landabex.beike.android.utils.AppPrefs;
import com.belsario.protocol.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The rules every screen gets from BasicActivity: the login gate, the messages for error codes,
 * and the kick-out.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicActivityTest {

    /** A screen that needs a logged-in user, as screens do unless they say otherwise. */
    public static class LoginOnlyScreen extends TitleBarActivity {
        @Override
        public boolean returnToMain() {
            // Returning true makes the screen close at once when no user is logged in, as the
            // first test checks.
            return true;
        }

        @Override
        public int getLayoutId() {
            // Any layout works; this one only gives the screen views to set up.
            return R.layout.main;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so tearDown can end every screen opened, in the order they were opened.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<ActivityController<? extends Activity>>();

    private <T extends Activity> T open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen).setup();
        opened.add(controller);
        return controller.get();
    }

    private static void logIn() {
        // A uid and session id are all these tests set on the user before storing it.
        UserInfo user = new UserInfo();
        user.setUid("1001");
        user.setSession_id("session-1001");
        CurrentUserStore.setCurrentUser(user);
    }

    @After
    public void tearDown() {
        for (ActivityController<? extends Activity> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Cleared after the screens are destroyed, so a login from one test cannot open the gate
        // in the next.
        CurrentUserStore.clearCurrentUser();
    }

    @Test
    public void loginOnlyScreenClosesAtOnceWithoutAUser() {
        CurrentUserStore.clearCurrentUser();
        // Without a user the screen is finishing right after setup; once logged in, a new instance
        // stays open.
        assertTrue(open(LoginOnlyScreen.class).isFinishing());

        logIn();
        assertFalse(open(LoginOnlyScreen.class).isFinishing());
    }

    @Test
    public void onlyTheCurrentScreenShowsAnErrorAsItsCodeSays() {
        logIn();
        open(LoginOnlyScreen.class);
        // EnvironmentActivity is opened last, so it is the current screen and the one that shows
        // the toasts.
        open(EnvironmentActivity.class);

        // Code 10000 shows http_error whatever the server text; 20102 shows tips_has_not_login.
        EventBus.getDefault().post(new ErrorInfo(10000, "timeout"));
        assertEquals(app.getString(R.string.http_error), ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new ErrorInfo(20102, ""));
        assertEquals(app.getString(R.string.tips_has_not_login), ShadowToast.getTextOfLatestToast());
        // An unrecognised code with real server text shows that text as is.
        EventBus.getDefault().post(new ErrorInfo(99999, "No pickup today"));
        assertEquals("No pickup today", ShadowToast.getTextOfLatestToast());
        // a server text "null" and unknown codes show nothing
        EventBus.getDefault().post(new ErrorInfo(10003, "null"));
        EventBus.getDefault().post(new ErrorInfo(12345, "unknown"));

        // one toast per shown error: the older screen stayed quiet
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void kickOutClosesOlderScreensClearsTheUserAndReturnsToMain() throws Exception {
        logIn();
        Activity older = open(LoginOnlyScreen.class);
        Activity current = open(EnvironmentActivity.class);
        // the kick-out is stamped after both screens started
        Thread.sleep(5);

        // Code 20101 is the kick-out.
        EventBus.getDefault().post(new ErrorInfo(20101, ""));

        // Both screens close, not only the current one, and the stored user is cleared.
        assertTrue(older.isFinishing());
        assertTrue(current.isFinishing());
        assertNull(CurrentUserStore.getCurrentUser());
        // The kick-out is recorded in AppPrefs under key_kick_out.
        assertTrue(AppPrefs.getBoolean2("key_kick_out"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is started with CLEAR_TOP set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
