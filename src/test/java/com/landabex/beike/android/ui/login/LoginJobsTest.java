/*
 * Drives the password-login, SMS-login, first-password, registration, forgotten-password and
 * voice-code screens through Robolectric: each test types into views, clicks, then checks toasts,
 * activity results and the current user. Every screen is built through open, which records its
 * controller in opened so closeScreens can tear each one down after the test. openNext builds
 * whatever the previous screen last started, so tests chain screens in the order the app opens
 * them. click idles the main looper after each click, and steps that depend on the server call the
 * base class's await or awaitError with a result code before idling and asserting.
 */
package com.landabex.beike.android.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.sliding.MainSlidingContainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The login screens against the replacement backend: each entered from the screen that opens it,
 * with one wrong input its code checks.
 */
public class LoginJobsTest extends BackendTestBase {
    /**
     * The phone the server's seed already holds; the password-login, reset and registered-phone
     * cases use it.
     */
    static final String KNOWN = "13800000000"; // seeded with the password 123456
    /**
     * A phone the tests register or log in by SMS; after its first SMS login it has no password.
     */
    static final String NEW = "13912345678";
    /**
     * Controllers of every screen built through open, including those reached by openNext, kept in
     * build order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Each controller goes through pause, stop and destroy in that lifecycle order, including
        // screens that have already finished.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void passwordLoginFromTheSettingsGateChecksThePasswordThenLogsIn() {
        // the side menu's settings section (code 7): its account rows are login gates
        Activity settings = open(MainSlidingContainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainSlidingContainActivity.class).putExtra("extra_key_sliding_event_id", 7));
        // Tapping the password row starts PasswordLoginActivity, which openNext then builds from
        // the recorded intent.
        click(settings, R.id.profile_password_layout);
        PasswordLoginActivity login = openNext(settings);
        type(login, R.id.tell_phone, KNOWN);
        // Three characters: the toast is checked right after the click with no await, so the
        // screen refuses it on its own.
        type(login, R.id.password_edit, "123");
        click(login, R.id.login_btn);
        assertToast(R.string.set_password_error_2);

        // Six wrong characters pass the local check; the server answers with code 99999, and only
        // after idle does the vericode_error_1 toast appear.
        type(login, R.id.password_edit, "654321");
        click(login, R.id.login_btn);
        awaitError(99999);
        idle();
        assertToast(R.string.vericode_error_1);

        // The seeded password: login succeeds, the screen finishes with RESULT_OK and the store
        // holds the known account.
        type(login, R.id.password_edit, "123456");
        click(login, R.id.login_btn);
        await(AuthService.LOGIN_ONLY_SUCCESS);
        idle();
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(KNOWN, CurrentUserStore.getCurrentUser().getAccname());
    }

    @Test
    public void smsLoginWithTheSentCodeThenTheFirstPassword() {
        PasswordLoginActivity login = open(PasswordLoginActivity.class);
        // The title bar's right button leads from password login to SMS login.
        login.getRightButton().performClick();
        SMSLoginActivity sms = openNext(login);
        // Seven digits are refused by send_code with tips_phone_error, checked with no await.
        type(sms, R.id.tell_phone, "1391234");
        click(sms, R.id.send_code);
        assertToast(R.string.tips_phone_error);

        type(sms, R.id.tell_phone, NEW);
        click(sms, R.id.send_code);
        await(AuthService.GET_VERI_CODE_SUCCESS);
        // The code is read back from the test server for this phone, so no real SMS is involved.
        type(sms, R.id.code, server.lastVeriCode(NEW));
        click(sms, R.id.login_btn);
        await(AuthService.LOGIN_SUCCESS);
        idle();
        // After this first SMS login the user has no password, and the screen SMS login started
        // next is SetPassWordLoginActivity.
        assertFalse(CurrentUserStore.getCurrentUser().isHave_password());

        SetPassWordLoginActivity first = openNext(sms);
        // An empty password is refused locally with set_password_error_3; abcdef is then sent and
        // accepted.
        type(first, R.id.password_login_edit, "");
        click(first, R.id.confirm_btn);
        assertToast(R.string.set_password_error_3);
        type(first, R.id.password_login_edit, "abcdef");
        click(first, R.id.confirm_btn);
        await(AuthService.CHANGE_PASSWORD_SUCCESS);
        idle();
        assertToast(R.string.set_password_success);
        assertTrue(first.isFinishing());
        // The main sliding container is started by action rather than by class, so the action
        // string is what gets compared.
        assertEquals("com.landabex.beike.android.MainSlidingAction", shadowOf(first).getNextStartedActivity().getAction());
        assertTrue(CurrentUserStore.getCurrentUser().isHave_password());
    }

    @Test
    public void registrationLogsTheNewUserInAndAnsweredRegisteredPhonesLogIn() {
        PasswordLoginActivity login = open(PasswordLoginActivity.class);
        click(login, R.id.registration_btn);
        RegistrationActivity reg = openNext(login);
        // Send-code starts disabled; setText fires the field's text watchers, and once a phone is
        // entered the button is enabled.
        assertFalse(reg.findViewById(R.id.registion_send_code).isEnabled());
        type(reg, R.id.registion_tell_phone, NEW);
        assertTrue(reg.findViewById(R.id.registion_send_code).isEnabled());
        click(reg, R.id.registion_send_code);
        await(AuthService.GET_VERI_CODE_SUCCESS);
        // A code sure to differ from the sent one: 111111 if the server sent 000000, otherwise
        // 000000 (a sent 483920 gives 000000).
        type(reg, R.id.registion_code, "000000".equals(server.lastVeriCode(NEW)) ? "111111" : "000000");
        type(reg, R.id.registion_password, "abcdef");
        click(reg, R.id.registion_login_btn);
        awaitError(99999);
        idle();
        assertToast(R.string.vericode_error);

        // The real code now; registration succeeds and leaves the new user logged in.
        type(reg, R.id.registion_code, server.lastVeriCode(NEW));
        click(reg, R.id.registion_login_btn);
        await(AuthService.REGISTER_SUCCESS);
        idle();
        assertTrue(reg.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        assertEquals(NEW, CurrentUserStore.getCurrentUser().getAccname());

        // a registered phone: the server answers with its user, who is logged in behind a dialog
        CurrentUserStore.clearCurrentUser();
        // Opened directly rather than through openNext, so no login screen sits behind it.
        RegistrationActivity again = open(RegistrationActivity.class);
        type(again, R.id.registion_tell_phone, KNOWN);
        click(again, R.id.registion_send_code);
        await(AuthService.GET_VERI_CODE_SUCCESS);
        type(again, R.id.registion_code, server.lastVeriCode(KNOWN));
        type(again, R.id.registion_password, "abcdef");
        click(again, R.id.registion_login_btn);
        // Code 20301 comes back, and the store already holds KNOWN while the dialog is open; the
        // positive button then leads to REGISTER_SUCCESS and closes the screen.
        awaitError(20301);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.registration_user),
                ((TextView) dialog.findViewById(R.id.dialog_string)).getText().toString());
        assertEquals(KNOWN, CurrentUserStore.getCurrentUser().getAccname());
        dialog.findViewById(R.id.positiveButton).performClick();
        await(AuthService.REGISTER_SUCCESS);
        idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetThenTheNewOneLogsIn() {
        PasswordLoginActivity login = open(PasswordLoginActivity.class);
        click(login, R.id.forgot_paw);
        ForgetPasswordActivity forget = openNext(login);
        type(forget, R.id.forget_tell_phone, KNOWN);
        click(forget, R.id.forget_send_code);
        await(AuthService.GET_VERI_CODE_SUCCESS);
        String code = server.lastVeriCode(KNOWN);
        // Same choice as in registration: a code guaranteed to differ from the one sent.
        type(forget, R.id.forget_code, code.equals("000000") ? "111111" : "000000");
        type(forget, R.id.forget_password, "654321");
        click(forget, R.id.forget_login_btn);
        awaitError(99999);
        idle();
        // Here the literal toast text is compared instead of a string resource.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.forget_code, code);
        click(forget, R.id.forget_login_btn);
        await(AuthService.FORGOT_PASSWORD_SUCCESS);
        idle();
        // set_password_error_4 is the toast after a successful reset; the screen finishes with
        // RESULT_OK after starting a fresh password login.
        assertToast(R.string.set_password_error_4);
        assertTrue(forget.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(forget).getResultCode());
        // The password login screen the reset screen started, where the new password 654321 must
        // now work.
        PasswordLoginActivity again = openNext(forget);

        type(again, R.id.tell_phone, KNOWN);
        type(again, R.id.password_edit, "654321");
        click(again, R.id.login_btn);
        await(AuthService.LOGIN_ONLY_SUCCESS);
        assertEquals(KNOWN, CurrentUserStore.getCurrentUser().getAccname());
    }

    @Test
    public void voiceCodeIsOfferedAfterFifteenSecondsAndLogsIn() {
        SMSLoginActivity sms = open(SMSLoginActivity.class);
        type(sms, R.id.tell_phone, NEW);
        click(sms, R.id.send_code);
        await(AuthService.GET_VERI_CODE_SUCCESS);
        String smsCode = server.lastVeriCode(NEW);
        View audio = sms.findViewById(R.id.audio_verify);
        assertEquals(View.GONE, audio.getVisibility());
        // Advances the main looper's clock by 16 simulated seconds; before that the voice link is
        // GONE, after it VISIBLE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(View.VISIBLE, audio.getVisibility());

        // Ten digits: the voice link checks the phone the same way send_code does.
        type(sms, R.id.tell_phone, "1391234567");
        click(sms, R.id.audio_verify);
        assertToast(R.string.tips_phone_error);
        type(sms, R.id.tell_phone, NEW);
        click(sms, R.id.audio_verify);
        // The voice request waits on a confirmation dialog and is only sent from its positive
        // button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.positiveButton).performClick();
        // Idles for up to 10 s of real time until the server records a code for NEW different from
        // the SMS one; assertNotEquals fails if none arrived.
        for (long end = System.currentTimeMillis() + 10000; smsCode.equals(server.lastVeriCode(NEW)) && System.currentTimeMillis() < end; ) {
            idle();
        }
        assertNotEquals(smsCode, server.lastVeriCode(NEW));

        // The voice code, not the SMS one, is what logs in.
        type(sms, R.id.code, server.lastVeriCode(NEW));
        click(sms, R.id.login_btn);
        await(AuthService.LOGIN_SUCCESS);
        assertEquals(NEW, CurrentUserStore.getCurrentUser().getAccname());
    }

    private <T extends Activity> T open(Class<T> type) {
        // Builds the screen from a plain explicit intent for its own class.
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, resume and makes the screen visible, so it takes clicks at
        // once; recording the controller lets closeScreens destroy it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the screen the given one started last. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T openNext(Activity from) {
        // Takes and consumes the last intent the screen started, then builds the class named in
        // its component with that same intent, so its extras arrive.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return open((Class<T>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            // A component naming a class that cannot be loaded fails the test as an assertion.
            throw new AssertionError(e);
        }
    }

    /**
     * setText runs the field's text watchers but sends no key events.
     */
    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** A click, then the main looper runs (the debounced buttons take one click per pass). */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        // Runs every task due on the main looper at the current clock time, without advancing the
        // clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void assertToast(int text) {
        // Compares with the latest toast only, so an earlier toast with the same text would also
        // match.
        assertEquals(RuntimeEnvironment.getApplication().getString(text), ShadowToast.getTextOfLatestToast());
    }
}
