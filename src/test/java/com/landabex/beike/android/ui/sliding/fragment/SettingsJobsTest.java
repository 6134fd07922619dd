/*
 * Exercises the settings section and the web and help screens under Robolectric, checking which
 * screen each row starts, the toasts and dialogs shown, and what the backend stored or the session
 * became. Screens reached from another screen are opened with openNext(), which takes the intent
 * the previous activity started and builds that activity class from its component name, so one
 * test can walk a chain of screens. Every controller goes into opened and is destroyed after the
 * test. Asynchronous results are waited for with the inherited await() before idle() lets the UI
 * react.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.fangjian.WebViewJavascriptBridge;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account.AuthServiceImpl;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.account2.PasswordUtils;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.ui.login.PasswordLoginActivity;
import com.landabex.beike.android.ui.mobilerecycling.SelectRecycleActivity;
import com.landabex.beike.android.ui.profile.AlipayManagerActivity;
import com.landabex.beike.android.ui.profile.ChargeRuleActivity;
import com.landabex.beike.android.ui.profile.FeedbackActivity;
import com.landabex.beike.android.ui.profile.SetPassWordActivity;
import com.landabex.beike.android.ui.sliding.MainSlidingContainActivity;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The settings section (side menu code 7, shown by MainSlidingContainActivity) and the web pages,
 * against the replacement backend.
 */
public class SettingsJobsTest extends BackendTestBase {
    private static final String KNOWN = "13800000000"; // seeded with the password 123456
    /**
     * Each controller built by open(), closed after the test by closeScreens().
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Controllers are paused, stopped and destroyed in the order they were opened.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void changePasswordLogsOutAndTheNewPasswordLogsIn() {
        login(KNOWN);
        Activity settings = openSettings();
        click(settings, R.id.profile_password_layout);
        SetPassWordActivity change = openNext(settings);
        // The password form must be visible for a logged-in user.
        assertEquals(View.VISIBLE, change.findViewById(R.id.set_pass_layout).getVisibility());
        // Submitting empty fields only shows the error toast.
        change.getRightButton().performClick();
        assertToast(R.string.set_password_error);

        type(change, R.id.password_edit_old, "123456");
        type(change, R.id.password_edit, "abcdef");
        change.getRightButton().performClick();
        await(AuthService.CHANGE_PASSWORD_SUCCESS);
        idle();
        assertToast(R.string.set_password_success_1);
        // A successful change ends the session and sends the user to password login.
        assertNull(CurrentUserStore.getCurrentUser());
        assertEquals(PasswordLoginActivity.class.getName(), shadowOf(change).getNextStartedActivity().getComponent().getClassName());

        // Logging in with the MD5 of the new password must succeed, proving the backend stored the
        // change.
        new AuthServiceImpl().login(KNOWN, PasswordUtils.md5("abcdef"), "", 1, "", 1L);
        await(AuthService.LOGIN_ONLY_SUCCESS);
    }

    @Test
    public void logoutIsOfferedOnlyWhenLoggedInAndEndsTheSession() {
        Activity out = openSettings();
        // Logged out, the logout row is hidden.
        assertEquals(View.GONE, out.findViewById(R.id.profile_logout).getVisibility());
        click(out, R.id.profile_alipay_layout); // an account row while logged out opens the login gate
        assertEquals(PasswordLoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        login(KNOWN);
        // A second settings screen, opened after login.
        Activity settings = openSettings();
        click(settings, R.id.profile_alipay_layout);
        assertEquals(AlipayManagerActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.profile_logout).getVisibility());
        click(settings, R.id.profile_logout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming the dialog sends the logout request.
        dialog.findViewById(R.id.positiveButton).performClick();
        await(AuthService.LOGOUT_SUCCESS);
        idle();
        assertNull(CurrentUserStore.getCurrentUser());
        // After logout the session is empty and the settings screen closes.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void feedbackIsSentAndStored() {
        login(KNOWN);
        Activity settings = openSettings();
        click(settings, R.id.profile_feedback);
        FeedbackActivity feedback = openNext(settings);
        // An empty feedback is refused with a toast before anything is sent.
        click(feedback, R.id.feedback_commit);
        assertToast(R.string.profile_feedback_null_tips);

        type(feedback, R.id.feedback_edit, "上门很准时");
        click(feedback, R.id.feedback_commit);
        await(385875975);
        idle();
        assertToast(R.string.profile_feedback_success);
        assertTrue(feedback.isFinishing());
        // server.feedback holds exactly one entry for the user, the text preceded by the 0:
        // prefix.
        assertEquals(Arrays.asList("0:上门很准时"), server.feedback(KNOWN));
    }

    @Test
    public void agreementAndAboutPagesOpenWithTheirUrls() {
        Activity settings = openSettings();
        click(settings, R.id.profile_user_terms);
        // Each row starts a web page, opened with openNext() to read the URL its web view loaded.
        assertEquals(ServerConfig.getAgreementUrl(), loadedUrl(openNext(settings)));
        click(settings, R.id.profile_about);
        assertEquals(ServerConfig.getAboutUrl(), loadedUrl(openNext(settings)));
    }

    @Test
    public void helpPageOfTheRecyclingScreenOffersFeedback() {
        SelectRecycleActivity recycle = open(new Intent(RuntimeEnvironment.getApplication(), SelectRecycleActivity.class));
        // The title bar's right button opens the help page.
        recycle.getRightButton().performClick();
        ChargeRuleActivity help = openNext(recycle);
        assertTrue(loadedUrl(help).endsWith("/c/html/pay_description.html"));
        help.getRightButton().performClick();
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        // The feedback screen opened from help gets feedback_type 2.
        assertEquals(2, next.getIntExtra("feedback_type", -1));
    }

    @Test
    public void bridgeSetsTheTitleAndOpensLogin() {
        SinglePageWebActivity page = open(SinglePageWebActivity.createIntent(RuntimeEnvironment.getApplication(), null, ServerConfig.getAboutUrl(), true, false));
        // The bridge is the JavaScript interface the page's web view registered under
        // _WebViewJavascriptBridge.
        WebViewJavascriptBridge bridge = (WebViewJavascriptBridge) shadowOf((WebView) page.findViewById(R.id.task_web_view))
                .getJavascriptInterface("_WebViewJavascriptBridge");
        // A page message sets the title bar text.
        bridge.send("beike.settitle", "关于我们");
        idle();
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.titlebar_title)).getText().toString());

        // A login message with no data opens password login.
        bridge.send("beike.login", null);
        idle();
        assertEquals(PasswordLoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hotlineDialogDials() {
        Activity settings = openSettings();
        click(settings, R.id.profile_customer_service);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the home_26 string, and confirming dials that same string.
        String number = RuntimeEnvironment.getApplication().getString(R.string.home_26);
        assertEquals(number, ((TextView) dialog.findViewById(R.id.dialog_string)).getText().toString());
        dialog.findViewById(R.id.positiveButton).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries the number as a tel: URI.
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void manualVersionCheckSaysNewestOrOffersTheRelease() {
        Activity settings = openSettings();
        // Publishing the version the app runs makes the check report it is the newest and show no
        // dialog.
        server.publishVersion("1.0", "", 0); // the running version
        click(settings, R.id.profile_update);
        await(385875969);
        idle();
        assertToast(R.string.upgrade_version_newest);
        assertNull(ShadowDialog.getLatestDialog());

        // A higher published version makes the check show a dialog.
        server.publishVersion("1.1", "修复问题", 0);
        click(settings, R.id.profile_update);
        await(385875969);
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The settings section as the side menu opens it. */
    private Activity openSettings() {
        // Side menu code 7 selects the settings section.
        return open(new Intent(RuntimeEnvironment.getApplication(), MainSlidingContainActivity.class).putExtra("extra_key_sliding_event_id", 7));
    }

    private static String loadedUrl(Activity page) {
        // Last URL the page's task_web_view was asked to load.
        return shadowOf((WebView) page.findViewById(R.id.task_web_view)).getLastLoadedUrl();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        try {
            // The class is loaded from the intent's component name, so only intents naming a
            // component can be opened; setup() runs create, start and resume.
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            opened.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test.
            throw new AssertionError(e);
        }
    }

    private <T extends Activity> T openNext(Activity from) {
        // Takes the activity the screen started last and consumes it, so the next call gets the
        // one started after it.
        return open(shadowOf(from).getNextStartedActivity());
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idles so the handlers the click posted run before the test continues.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertToast(int text) {
        // The resource id is resolved to text and compared with the most recent toast only.
        assertEquals(RuntimeEnvironment.getApplication().getString(text), ShadowToast.getTextOfLatestToast());
    }
}
