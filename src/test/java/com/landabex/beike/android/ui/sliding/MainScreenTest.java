/*
 * Runs the main screen under Robolectric against the BackendTestBase server and checks what it
 * shows and which activities, services, notifications and dialogs follow. Each test may log in,
 * opens the screen with openMain, then drives clicks, back presses, pushed broadcasts or lifecycle
 * changes. Started intents are read from the application's queue only after the main looper idles.
 * forgetStarted drains that queue, so a later check sees only new starts. Controllers kept in
 * opened are torn down after each test.
 */
package com.landabex.beike.android.ui.sliding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belsario.protocol.Deal;
import com.igexin.sdk.PushManager;
import com.landabex.beike.android.R;
import com.landabex.beike.android.component.service.app.InstallActivity;
import com.landabex.beike.android.component.service.app.UpgradeService;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account.AuthServiceImpl;
import com.landabex.beike.android.logic.account2.PasswordUtils;
import com.landabex.beike.android.logic.message.MessageRepository;
import com.landabex.beike.android.logic.message2.RetryMessage;
import com.landabex.beike.android.ui.home.MessageActivity;
import com.landabex.beike.android.ui.login.PasswordLoginActivity;
import com.landabex.beike.android.ui.market.MainMarketActivity;
import com.landabex.beike.android.ui.market.MarketDetailActivity;
import com.landabex.beike.android.ui.sliding.fragment.DealFragment;
import com.landabex.beike.android.ui.sliding.fragment.MainCodeFragment;
import com.landabex.beike.android.ui.sliding.fragment.MainCooperationFragment;
import com.landabex.beike.android.ui.sliding.fragment.MainSettingFragment;
import com.landabex.beike.android.ui.sliding.fragment.MainShareFragment;
import com.landabex.beike.android.ui.sliding.fragment.MarketFragment;
import com.landabex.beike.android.ui.sliding.fragment.WikiWebViewFragment;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.UpgradeHelper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The main screen (MainSlidingAction): home, side menu and sections, back, version check and
 * upgrade, push messages, kick-out. Against the replacement backend.
 */
public class MainScreenTest extends BackendTestBase {
    private static final String MAIN_SCREEN = "com.landabex.beike.android.MainSlidingAction";
    private static final String KNOWN = "13800000000"; // seeded with the password 123456
    /**
     * One application instance for the whole test, taken from Robolectric's environment.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Controllers built by openMain. A test that destroys one itself removes it here first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    /** Opens the main screen by the intent MainActivity and the notifications fire, as the manifest routes it. */
    private ActivityController<MainSlidingActivity> openMain(Intent intent) {
        // frames take no time: with the clock moving on each frame, the home's endless ring animation can keep the looper busy
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        // Resolving through the package manager checks the manifest routing, which buildActivity
        // alone would skip.
        assertEquals(MainSlidingActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ActivityController<MainSlidingActivity> controller = Robolectric.buildActivity(MainSlidingActivity.class, intent).setup();
        opened.add(controller);
        return controller;
    }

    private View homeView(MainSlidingActivity main, int id) {
        // Looks inside the view of the fragment tagged MainHomeFragment; this throws if that
        // fragment or its view is absent.
        return main.getSupportFragmentManager().findFragmentByTag("MainHomeFragment").getView().findViewById(id);
    }

    private Intent nextStarted() {
        // Idles first so starts posted by click handlers are recorded before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    private String nextStartedClass() {
        // Throws if nothing was started.
        return nextStarted().getComponent().getClassName();
    }

    private void forgetStarted() {
        // Drains every start made so far, such as those made while the screen opened; it stops at
        // the first null.
        while (nextStarted() != null) {
        }
    }

    /**
     * Runs the drawer's slide to its end (0.64 s) as a device's frames would, calling its
     * computeScroll while the clock moves; then the main looper.
     */
    private static void settle(DrawerLayout drawer) {
        // 40 frames of 16 ms make 640 ms of clock time, with computeScroll run after each step.
        for (int i = 0; i < 40; i++) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the push SDK sends the app for a message: action 10001 with the payload. */
    private void push(String payload) {
        // The action is the SDK's prefix plus the package name, and the broadcast is limited to
        // this package.
        Intent intent = new Intent(PushManager.ACTION_PREFIX + app.getPackageName()).setPackage(app.getPackageName());
        intent.putExtra("action", 10001);
        // The payload goes as UTF-8 bytes, the form the receiver reads back.
        intent.putExtra("payload", payload.getBytes(StandardCharsets.UTF_8));
        app.sendBroadcast(intent);
        // Idles so the receiver's posted work runs before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeShowsTheServersContentAndItsLinksLeadOn() {
        login(KNOWN);
        MainSlidingActivity main = openMain(new Intent(MAIN_SCREEN)).get();
        // Waits for the home content reply before reading the views.
        await(402653185);

        TextView goodsCentre = (TextView) homeView(main, R.id.home_to_mall);
        assertEquals(View.VISIBLE, goodsCentre.getVisibility());
        assertEquals("好货中心", goodsCentre.getText().toString());
        // Two banner pages come from the server content.
        assertEquals(2, ((ViewPager) homeView(main, R.id.view_pager)).getAdapter().getCount());
        // Drains starts made while the screen opened, so each click below is checked on its own
        // start.
        forgetStarted();

        homeView(main, R.id.home_bottom_bar_2).performClick();
        Intent award = nextStarted();
        assertEquals(MarketDetailActivity.class.getName(), award.getComponent().getClassName());
        // The award link carries mall_id 2.
        assertEquals(2L, award.getLongExtra("mall_id", -1));
        goodsCentre.performClick();
        assertEquals(MainMarketActivity.class.getName(), nextStartedClass());
        homeView(main, R.id.start_recycle).performClick();
        Intent recycle = nextStarted();
        assertEquals("com.landabex.beike.android.SELECT_ADDRESS", recycle.getAction());
        // The recycle button opens the address picker by action, with extra_from_type 3.
        assertEquals(3, recycle.getIntExtra("extra_from_type", 0));
    }

    @Test
    public void menuIconOpensTheDrawerAndEachRowOpensItsSection() {
        login(KNOWN);
        ActivityController<MainSlidingActivity> controller = openMain(new Intent(MAIN_SCREEN));
        MainSlidingActivity main = controller.get();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Pairs each drawer row with the extra_key_sliding_event_id it must send. sections holds
        // the fragment expected for the row at the same index.
        int[][] rows = {{R.id.behind_list_item_list, 2}, {R.id.behind_list_item_gift, 3}, {R.id.behind_list_item_code, 4},
                {R.id.behind_list_item_share, 5}, {R.id.behind_list_item_story, 6}, {R.id.behind_list_item_setting, 7},
                {R.id.behind_list_item_cooperation, 9}};
        Class<?>[] sections = {DealFragment.class, MarketFragment.class, MainCodeFragment.class, MainShareFragment.class,
                WikiWebViewFragment.class, MainSettingFragment.class, MainCooperationFragment.class};
        List<Intent> opens = new ArrayList<>();
        forgetStarted();

        for (int i = 0; i < rows.length; i++) {
            // The drawer is opened from the home title's left button and settled before it is
            // checked.
            homeView(main, R.id.titlebar_left_btn).performClick();
            settle(drawer);
            assertTrue(drawer.isDrawerOpen(Gravity.LEFT));

            // A row click must close the drawer and start the section container.
            main.findViewById(rows[i][0]).performClick();
            settle(drawer);
            assertFalse(drawer.isDrawerOpen(Gravity.LEFT));
            Intent section = nextStarted();
            assertEquals(MainSlidingContainActivity.class.getName(), section.getComponent().getClassName());
            assertEquals(rows[i][1], section.getIntExtra("extra_key_sliding_event_id", -1));
            opens.add(section);
            forgetStarted();
        }

        // destroy returns the controller, so remove takes that same controller out of opened and
        // closeScreens does not destroy it twice.
        opened.remove(controller.pause().stop().destroy());
        for (int i = 0; i < rows.length; i++) {
            // Each recorded intent is replayed in a fresh container, which must show the fragment
            // for that event id.
            ActivityController<MainSlidingContainActivity> container = Robolectric.buildActivity(MainSlidingContainActivity.class, opens.get(i)).setup();
            Fragment shown = container.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            assertEquals(sections[i], shown.getClass());
            container.pause().stop().destroy();
        }
    }

    @Test
    public void loggedOutTheGatedRowsOpenTheLoginScreenInstead() {
        MainSlidingActivity main = openMain(new Intent(MAIN_SCREEN)).get();
        forgetStarted();
        for (int row : new int[]{R.id.behind_list_item_list, R.id.behind_list_item_gift, R.id.behind_list_item_code, R.id.behind_list_item_share}) {
            main.findViewById(row).performClick();
            assertEquals(PasswordLoginActivity.class.getName(), nextStartedClass());
            // After 300 ms of looper time nothing else has started, so only the login screen
            // opens.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertNull(nextStarted());
        }
        // These rows need no account; each start is read only after 300 ms of looper time.
        for (int row : new int[]{R.id.behind_list_item_story, R.id.behind_list_item_setting, R.id.behind_list_item_cooperation}) {
            main.findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(MainSlidingContainActivity.class.getName(), nextStartedClass());
        }
    }

    @Test
    public void backTwiceLeaves() {
        MainSlidingActivity main = openMain(new Intent(MAIN_SCREEN)).get();
        main.onBackPressed();
        // The first back only shows the exit hint and leaves the screen running.
        assertEquals(main.getString(R.string.exit_twice), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second back finishes the screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void newerVersionIsOfferedAndItsDownloadEndsInTheInstaller() throws Exception {
        server.publishVersion("1.1", "修复已知问题，提升速度", 0);
        MainSlidingActivity main = openMain(new Intent(MAIN_SCREEN)).get();
        // Waits for the version check reply that leads to the upgrade dialog.
        await(385875969);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题，提升速度", ((TextView) dialog.findViewById(R.id.message_text)).getText().toString());
        // The stored version is not yet the published one.
        assertFalse(UpgradeHelper.isStoredVersionCurrent());
        dialog.findViewById(R.id.positiveButton).performClick();
        // Accepting the offer starts UpgradeService rather than an activity.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(UpgradeService.class.getName(), download.getComponent().getClassName());

        // Marks external storage as mounted, then runs the service's intent on this thread through
        // handleIntent.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildIntentService(UpgradeService.class, download).create().handleIntent();

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        // The downloaded file is named after the version and is not empty.
        assertEquals("beike-1.1.apk", apk.getName());
        assertTrue(apk.length() > 0);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The finished download's notification is looked up by the hash of "upgrade_1.1", the id
        // it is posted under.
        Notification done = shadowOf(manager).getNotification("upgrade_1.1".hashCode());
        assertEquals(InstallActivity.class.getName(), shadowOf(done.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void pushMessageBadgesHomeAndItsNotificationOpensTheMessageCentre() {
        login(KNOWN);
        MainSlidingActivity main = openMain(new Intent(MAIN_SCREEN)).get();
        push("{\"id\":7,\"type\":0,\"notifi\":true,\"title\":\"贝壳回收\",\"brief\":\"欢迎使用贝壳回收\"}");

        // The pushed message raises the stored unread count to 1, and the home badge shows that
        // count.
        assertEquals(1, AppPrefs.getInt2("key_unread_message_count"));
        TextView badge = (TextView) homeView(main, R.id.titlebar_right_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(268435457);
        assertEquals("贝壳回收", shadowOf(notification).getContentTitle().toString());
        // The pending intent holds a stack of intents; only the last one is replayed below.
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        forgetStarted();

        // Opening the main screen with that intent must lead straight on to the message centre.
        openMain(opens[opens.length - 1]);
        assertEquals(MessageActivity.class.getName(), nextStartedClass());
    }

    @Test
    public void dealPushRefreshesThatDeal() {
        login("13912345678");
        // book leaves a deal for the logged-in account. The type-1 push carries that deal's id in
        // data.
        long dealId = book();
        push("{\"id\":8,\"type\":1,\"notifi\":true,\"title\":\"订单\",\"brief\":\"已预约\",\"data\":{\"id\":" + dealId + "}}");

        await(352321549);
        // The app fetches the pushed deal, and the fetched Deal's id must match the booked one.
        assertEquals(dealId, ((Deal) await(352321539).data).getId());
    }

    @Test
    public void returningAfterAKickOutShowsTheKickOutDialog() {
        login(KNOWN);
        ActivityController<MainSlidingActivity> controller = openMain(new Intent(MAIN_SCREEN));
        // the password is reset elsewhere, so the server no longer knows this session
        AuthServiceImpl auth = new AuthServiceImpl();
        auth.sendCode(KNOWN);
        await(AuthService.GET_VERI_CODE_SUCCESS);
        auth.resetPassword(KNOWN, server.lastVeriCode(KNOWN), PasswordUtils.md5("654321"));
        await(AuthService.FORGOT_PASSWORD_SUCCESS);
        // The summary load is a request made with the old session. The test expects error 20101
        // from it and then key_kick_out set.
        new MessageRepository().loadSummary(-1, new RetryMessage());
        awaitError(20101);
        assertTrue(AppPrefs.getBoolean2("key_kick_out"));
        forgetStarted();

        // Pausing and resuming stands in for the user returning to the screen, at which point the
        // dialog must appear.
        controller.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.dialog_kikout_alert_txt), ((TextView) dialog.findViewById(R.id.message_text)).getText().toString());
        dialog.findViewById(R.id.negativeButton).performClick(); // the dialog's only button
        assertEquals(PasswordLoginActivity.class.getName(), nextStartedClass());
        // The dialog's button clears the kick-out flag as it opens the login screen.
        assertFalse(AppPrefs.getBoolean2("key_kick_out"));
    }
}
