/*
 * Runs the deal and message screens against a local backend whose seed is loaded from a temp copy
 * with timeRule capacity raised to 40; the copy's path is set in the beike.seed property before
 * the class and cleared after it. Each test logs in, books deals through the base class's book(),
 * moves them on with server.advanceDeal, and opens the list, detail, evaluation or message screen.
 * It awaits the matching code and idles the main looper before reading rows. Helpers unwrap the
 * header adapter, fire the pull library's refresh listener through reflection, and poll with
 * until() when two reloads may land in either order.
 */
package com.landabex.beike.android.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belsario.protocol.Deal;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account.AuthServiceImpl;
import com.landabex.beike.android.logic.account2.PasswordUtils;
import com.landabex.beike.android.logic.deal.DealManager;
import com.landabex.beike.android.ui.deal.item.DealFinishItem;
import com.landabex.beike.android.ui.deal.item.DealOpenItem;
import com.landabex.beike.android.ui.home.MessageActivity;
import com.landabex.beike.android.ui.sliding.MainSlidingContainActivity;
import com.landabex.beike.android.ui.wiki.PageInfo;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.framework.ui.widget.BeikeContentInput;
import com.landabex.beike.server.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Deals: the list (DealFragment) after bookings, its pages and pull to refresh, the detail of a booked deal,
 * cancelling it, appraising a finished deal; the row type and detail state a status gives; and the
 * message centre. Against the replacement backend, whose staff moves deals on through its admin call.
 */
public class DealsAndMessagesTest extends BackendTestBase {
    /**
     * Codes awaited below: DEALS after each list load or pull, DETAIL after each detail load,
     * MESSAGES after each message page.
     */
    private static final int DEALS = 352321537, DETAIL = 352321539, CLOSED = 352321543, APPRAISED = 352321541,
            MESSAGES = 385875971, READ = 385875979;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** A seed whose pickup slots hold more deals, so that many bookings fit at any hour. */
    @BeforeClass
    public static void roomierSeed() throws Exception {
        // The default seed is parsed as UTF-8 JSON, so only the capacity field differs in the
        // copy.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(BackendServer.DEFAULT_SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonObject("timeRule").addProperty("capacity", 40);
        File file = File.createTempFile("seed", ".json");
        // The temp copy is removed when the JVM exits.
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("beike.seed", file.getPath());
    }

    @AfterClass
    public static void usualSeed() {
        // Cleared so later test classes use the default seed.
        System.clearProperty("beike.seed");
    }

    @Before
    public void logIn() {
        login("13912345678");
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so a condition that already holds returns at
        // once; otherwise the loop fails after 10 s, sleeping 10 ms and idling the looper between
        // checks.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
            idle();
        }
    }

    private static Intent nextStarted() {
        // Idling first lets starts posted by a tap be recorded before the intent is read.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The deal list of the "orders" section as the side menu's row opens it, once its first page is in. */
    private PullToRefreshListView openList() {
        Activity host = open(MainSlidingContainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainSlidingContainActivity.class).putExtra("extra_key_sliding_event_id", 2));
        await(DEALS);
        idle();
        return (PullToRefreshListView) host.findViewById(R.id.deal_list);
    }

    private static ListAdapter adapter(PullToRefreshListView list) {
        ListAdapter a = list.getRefreshableView().getAdapter();
        // Header and footer wrappers are removed so that positions and counts cover data rows
        // only.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static View row(PullToRefreshListView list, int i) {
        return adapter(list).getView(i, null, list.getRefreshableView());
    }

    private static void tapRow(PullToRefreshListView list, int i) {
        ListView lv = list.getRefreshableView();
        // The list position counts header rows while the id is the data index; with one header,
        // row 0 is tapped at position 1.
        lv.performItemClick(row(list, i), i + lv.getHeaderViewsCount(), i);
    }

    /** What the library calls when the user pulls the list down (or up) and lets go. */
    @SuppressWarnings("unchecked")
    private static void pull(PullToRefreshListView list, boolean up) throws Exception {
        // The listener is private to the library, so it is read by reflection from
        // mOnRefreshListener2.
        Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        PullToRefreshBase.OnRefreshListener2<ListView> listener = (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(list);
        // The list is put into the refreshing state first, as a real pull would, so tests can see
        // the load end it.
        list.setRefreshing(false);
        if (up) listener.onPullUpToRefresh(list);
        else listener.onPullDownToRefresh(list);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A tap; the main looper then runs, as ButterKnife's debounced taps need before the next one. */
    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    private static int visibility(View root, int id) {
        return root.findViewById(id).getVisibility();
    }

    private static int imageRes(View root, int id) {
        // Compares the resource id the drawable was built from, not its pixels.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private DealDetailActivity openDetail(Intent intent) {
        DealDetailActivity detail = open(DealDetailActivity.class, intent);
        await(DETAIL);
        idle();
        return detail;
    }

    private DealDetailActivity openDetail(long dealId) {
        return openDetail(new Intent(RuntimeEnvironment.getApplication(), DealDetailActivity.class).putExtra("deal_id", dealId));
    }

    private void advance(long dealId, int times) {
        // Each call moves the deal on by one status; the tests use 1 for assigned, 3 for recycled
        // and 4 for settled.
        for (int i = 0; i < times; i++) server.advanceDeal(dealId);
    }

    @Test
    public void dealListShowsTheBookingsByPagesAndPullsToRefresh() throws Exception {
        // The first booking is the oldest, so it lands on the second page.
        long first = book();
        for (int i = 0; i < 20; i++) book();
        PullToRefreshListView list = openList();
        // A page holds 20 deals, and the mode is BOTH while more pages remain.
        assertEquals(20, adapter(list).getCount());
        assertTrue(adapter(list).getItem(0) instanceof DealOpenItem);
        assertEquals(PullToRefreshBase.Mode.BOTH, list.getMode());
        assertEquals("回收物品：旧衣物", text(row(list, 0), R.id.deal_old));

        pull(list, true);
        await(DEALS);
        idle();
        // The second page adds the last deal; with nothing left, the mode drops to PULL_FROM_START
        // and the refresh ends.
        assertEquals(21, adapter(list).getCount());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.getMode());
        assertFalse(list.isRefreshing());
        // The list is newest first, so row 20 is the first booking.
        tapRow(list, 20);
        assertEquals(first, nextStarted().getLongExtra("deal_id", -1));

        // a deal closed elsewhere shows as closed after pulling down; the list starts again at page 1
        new DealManager().close2(first);
        await(CLOSED);
        pull(list, false);
        await(DEALS);
        idle();
        // Pulling down reloads from page 1, so the count is back to 20.
        assertEquals(20, adapter(list).getCount());
        pull(list, true);
        await(DEALS);
        idle();
        // The closed deal now comes as a DealFinishItem showing the close label.
        assertTrue(adapter(list).getItem(20) instanceof DealFinishItem);
        assertEquals(View.VISIBLE, visibility(row(list, 20), R.id.deal_list_close_tv));
    }

    @Test
    public void detailOfABookedDealAndCancellingIt() {
        long dealId = book();
        PullToRefreshListView list = openList();
        tapRow(list, 0);
        Intent intent = nextStarted();
        assertEquals(DealDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(dealId, intent.getLongExtra("deal_id", -1));

        DealDetailActivity detail = openDetail(intent);
        View page = detail.getWindow().getDecorView();
        // The loading layout is hidden once the detail is in.
        assertEquals(View.GONE, visibility(page, R.id.deal_detail_loading_layout));
        assertEquals(String.valueOf(dealId), text(page, R.id.deal_id));
        assertEquals("张三", text(page, R.id.deal_address_name));
        // A booked deal shows the booked-state image.
        assertEquals(R.drawable.icon_detail_yiyuyue, imageRes(page, R.id.deal_state_image));
        // hotline, alipay account and express: dialogs only
        click(page, R.id.deal_detail_customer_service);
        assertEquals(detail.getString(R.string.home_26), dialogText(R.id.dialog_string));
        click(page, R.id.deal_detail_alipay_text_savebtn);
        assertEquals(detail.getString(R.string.deal_detail_text_3), dialogText(R.id.dialog_con));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.positiveButton);
        click(page, R.id.express_icon);
        GridView express = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.express_dialog_grid);
        // The express dialog offers eight choices.
        assertEquals(8, express.getAdapter().getCount());

        // On a booked deal the title button reads deal_32; confirming its dialog closes the deal
        // and finishes the screen.
        assertEquals(detail.getString(R.string.deal_32), text(page, R.id.titlebar_right_btn));
        click(page, R.id.titlebar_right_btn);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.positiveButton);
        await(CLOSED);
        assertTrue(detail.isFinishing());
        // the list reloads (FlagMessage 1002) and shows the deal closed
        await(DEALS);
        idle();
        assertTrue(adapter(list).getItem(0) instanceof DealFinishItem);
        assertEquals(View.VISIBLE, visibility(row(list, 0), R.id.deal_list_close_tv));
        assertEquals(View.GONE, visibility(row(list, 0), R.id.deal_list_finish_layout));
    }

    @Test
    public void finishedDealIsAppraisedAndTheListAndDetailShowIt() throws Exception {
        long dealId = book();
        // Four steps make the deal settled, which shows the appraise button on its row.
        advance(dealId, 4);
        PullToRefreshListView list = openList();
        View row = row(list, 0);
        assertEquals(View.VISIBLE, visibility(row, R.id.deal_list_evaluate));
        click(row, R.id.deal_list_evaluate);
        Intent fromList = nextStarted();
        assertEquals(EvaluationActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(fromList, 0).activityInfo.name);
        assertEquals(dealId, fromList.getLongExtra("deal_id", -1));

        DealDetailActivity detail = openDetail(dealId);
        View page = detail.getWindow().getDecorView();
        assertEquals(View.VISIBLE, visibility(page, R.id.deal_pingjia));
        click(page, R.id.deal_pingjia);
        EvaluationActivity evaluation = open(EvaluationActivity.class, nextStarted());
        ((RatingBar) evaluation.findViewById(R.id.evaluate_ratingBar)).setRating(4);
        // The label follows the rating, as "4 分".
        assertEquals("4 分", text(evaluation.getWindow().getDecorView(), R.id.evaluate_appraise));
        ((BeikeContentInput) evaluation.findViewById(R.id.evaluation_edit)).setText("  准时，态度好 ");
        click(evaluation.getWindow().getDecorView(), R.id.titlebar_right_btn);
        await(APPRAISED);
        assertEquals(evaluation.getString(R.string.deal_appraise_success), ShadowToast.getTextOfLatestToast());
        assertTrue(evaluation.isFinishing());

        // the list (1002) and the open detail (1003) reload, in either order
        until(() -> visibility(page, R.id.deal_pingjia) == View.GONE && visibility(row(list, 0), R.id.deal_list_evaluate) == View.GONE);
        row = row(list, 0);
        assertEquals(4f, ((RatingBar) row.findViewById(R.id.deal_list_evaluate_star)).getRating(), 0f);
        assertEquals(View.VISIBLE, visibility(page, R.id.deal_appraised_rate_view_1));
        assertEquals(4f, ((RatingBar) page.findViewById(R.id.deal_appraised_ratingBar)).getRating(), 0f);
        assertEquals("准时，态度好", text(page, R.id.appraised_textview));
    }

    @Test
    public void appraisingWithNoStarsAsksForThemAndSendsNothing() {
        long dealId = book();
        advance(dealId, 4);
        EvaluationActivity evaluation = open(EvaluationActivity.class, EvaluationActivity.createIntent(dealId));
        click(evaluation.getWindow().getDecorView(), R.id.titlebar_right_btn);
        assertEquals(evaluation.getString(R.string.deal_appraise_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(evaluation.isFinishing());

        DealDetailActivity detail = openDetail(dealId);
        // Nothing was sent, so the detail still offers to appraise.
        assertEquals(View.VISIBLE, visibility(detail.getWindow().getDecorView(), R.id.deal_pingjia));
    }

    @Test
    public void statusGivesTheRowType() {
        advance(book(), 3); // status 3: recycled, its price set
        PullToRefreshListView list = openList();
        assertEquals(DealOpenItem.class, adapter(list).getItem(0).getClass());
        View row = row(list, 0);
        for (int icon : new int[]{R.id.deal_state_reservation, R.id.deal_state_assign, R.id.deal_state_onroad, R.id.deal_state_recycle})
            assertEquals(icon == R.id.deal_state_recycle ? View.VISIBLE : View.GONE, visibility(row, icon));
        assertEquals(View.VISIBLE, visibility(row, R.id.deal_money_layout));
    }

    @Test
    public void statusGivesTheDetailsState() {
        // One deal is settled and the other only assigned.
        long settled = book(), assigned = book();
        advance(settled, 4);
        advance(assigned, 1);
        View page = openDetail(settled).getWindow().getDecorView();
        assertEquals(R.drawable.icon_detail_yijiesuan, imageRes(page, R.id.deal_state_image));
        assertEquals(View.VISIBLE, visibility(page, R.id.deal_detail_money_layout));
        assertEquals(View.VISIBLE, visibility(page, R.id.deal_pingjia));
        assertEquals(View.GONE, visibility(page, R.id.deal_dial_view));
        // a settled deal's title button opens its assessment letter
        assertEquals("评估函", text(page, R.id.titlebar_right_btn));
        click(page, R.id.titlebar_right_btn);
        PageInfo letter = (PageInfo) nextStarted().getSerializableExtra("extra_serial_page_info");
        // The letter's URL is the server base followed by /v1/deal/contract?id= and the deal id.
        assertEquals(server.baseUrl() + "/v1/deal/contract?id=" + settled, letter.url);

        page = openDetail(assigned).getWindow().getDecorView();
        // An assigned deal names its collector.
        assertFalse(text(page, R.id.deal_employ_name).isEmpty());
        click(page, R.id.deal_dial_view);
        String tel = dialogText(R.id.dialog_string);
        // The seed's staff have one of two phone numbers.
        assertTrue(tel.matches("1390000000[12]"));
        // another deal's detail, loaded elsewhere while this one is open, leaves this deal's dial as it was
        Deal other;
        // Deals are booked until one has a collector with a different phone, so that the check
        // below can tell the two deals apart.
        do {
            long id = book();
            advance(id, 1);
            // This detail load also reaches the open screen, which must ignore it because it is
            // for another deal.
            new DealManager().detail2(id);
            other = (Deal) await(DETAIL).data;
        } while (tel.equals(other.getEmployee().getTel()));
        idle();
        click(page, R.id.deal_dial_view);
        assertEquals(tel, dialogText(R.id.dialog_string));
    }

    private PullToRefreshListView openMessages() {
        MessageActivity screen = open(MessageActivity.class, MessageActivity.createIntent());
        await(MESSAGES);
        idle();
        return (PullToRefreshListView) screen.findViewById(R.id.message_list);
    }

    @Test
    public void messageCentreShowsTheMessagesByDayPagesMarksThemReadAndOpensADeal() throws Exception {
        long newest = 0;
        // Each booking is taken to status 4; newest ends as the last one booked.
        for (int i = 0; i < 20; i++) advance(newest = book(), 4); // 20 "done" messages after the welcome
        PullToRefreshListView list = openMessages();
        assertEquals(20, adapter(list).getCount());
        View first = row(list, 0);
        assertEquals("回收完成", text(first, R.id.theme));
        // The first row of a day shows today's date as yyyy年MM月dd日.
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(first, R.id.time));
        // Rows later in the same day hide the date header.
        assertEquals(View.GONE, visibility(row(list, 1), R.id.time_layout));
        // Rows first show as unread; opening the screen then marks them read, and the stored
        // unread count drops to 0.
        assertEquals(R.drawable.custompreset, imageRes(first, R.id.is_read));
        await(READ);
        assertEquals(0, AppPrefs.getInt2("key_unread_message_count"));
        assertEquals(PullToRefreshBase.Mode.BOTH, list.getMode());

        pull(list, true);
        await(MESSAGES);
        idle();
        assertEquals(21, adapter(list).getCount());
        // The welcome message is the oldest, alone on the second page.
        assertEquals("欢迎使用贝壳回收", text(row(list, 20), R.id.theme));
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.getMode());
        assertFalse(list.isRefreshing());

        pull(list, false);
        await(MESSAGES);
        idle();
        assertEquals(20, adapter(list).getCount());
        // After reloading, rows show the read icon.
        assertEquals(R.drawable.custompreset_isread, imageRes(row(list, 0), R.id.is_read));
        tapRow(list, 0);
        Intent deal = nextStarted();
        assertEquals(DealDetailActivity.class.getName(), deal.getComponent().getClassName());
        // Tapping a message opens the detail of its deal, here the newest.
        assertEquals(newest, deal.getLongExtra("deal_id", -1));
    }

    @Test
    public void aFailedLoadEndsThePull() throws Exception {
        PullToRefreshListView list = openMessages();
        // the password is reset elsewhere, so the server no longer knows this session
        AuthServiceImpl auth = new AuthServiceImpl();
        auth.sendCode("13912345678");
        await(AuthService.GET_VERI_CODE_SUCCESS);
        // The new password is sent as its md5, as PasswordUtils makes it.
        auth.resetPassword("13912345678", server.lastVeriCode("13912345678"), PasswordUtils.md5("654321"));
        await(AuthService.FORGOT_PASSWORD_SUCCESS);

        pull(list, false);
        // The pull leaves the list refreshing until the load ends.
        assertTrue(list.isRefreshing());
        // The failing load reports code 20101, the same code BasicActivityTest posts for a
        // kick-out.
        awaitError(20101);
        idle();
        assertFalse(list.isRefreshing());
        // The failed load ends the pull and keeps the one row already loaded.
        assertEquals(1, adapter(list).getCount());
    }
}
