/*
 * Drives the mall screens (category list, award grid, award detail, payment selection, payment
 * success and bean records) against a local backend server, and checks the price-text and
 * bean-sufficiency rules directly. Screens are built through start, which records their
 * controllers for unpaid to tear down; intents the app fires are taken from the application's
 * shadow and started by hand, so each step builds the screen the previous one asked for.
 * Asynchronous results are waited for either with the base class's await on an AwardService code
 * or with idleUntil, which idles the main looper until a condition holds. PaymentActivity's answer
 * is set per test, and unpaid resets it to fail afterwards.
 */
package com.landabex.beike.android.ui.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.protocol.AwardPayScheme;
import com.belsario.protocol.ChangeRecord;
import com.belsario.protocol.ExchangeCharge;
import com.belsario.protocol.RecordList;
import com.belsario.protocol.User;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.mall.AwardService;
import com.landabex.beike.android.logic.mall.AwardServiceImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.ui.sliding.MainSlidingContainActivity;
import com.landabex.beike.android.ui.wiki.PageInfo;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.AwardPayFormatter;
import com.landabex.beike.android.utils.ServerConfigUtil;
import com.landabex.beike.server.BackendServer;
import com.pingplusplus.android.PaymentActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;

/**
 * The mall against the replacement backend (seed: 500 beans; award 1 real with 300 beans or 100 beans
 * + 20 yuan, award 2 real with 800 beans or 200 + 60 yuan, award 3 a virtual top-up for 100 beans).
 */
public class MallTest extends BackendTestBase {
    /**
     * The seeded user's phone, used for login and also as the address and recharge number.
     */
    private static final String TEL = "13800000000";
    /**
     * One application whose shadow records the intents started by every screen in the test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void unpaid() {
        // Puts back the failing payment answer so a test that set success does not carry it into
        // the next one.
        PaymentActivity.setAnswer("fail");
        shadowOf(Looper.getMainLooper()).idle(); // lets the debounced buttons take clicks again
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
    }

    @Test
    public void mallPageShowsCategoriesBannerAwardsAndBeans() {
        Activity mall = openMall();
        ListView categories = (ListView) mall.findViewById(R.id.left_list);
        // Two seeded categories; the first, 数码, is selected on opening so its awards fill the
        // grid.
        assertEquals(2, categories.getAdapter().getCount());
        assertEquals("数码", text(categories.getAdapter().getView(0, null, categories), R.id.menu_text));
        GridView awards = (GridView) mall.findViewById(R.id.right_list);
        View first = awards.getAdapter().getView(0, null, awards);
        assertEquals("移动电源", text(first, R.id.market_name));
        assertEquals("100海豆+20元", text(first, R.id.market_cost)); // the first scheme with money
        // The seeded 500 beans show as plain digits.
        assertEquals("500", ((TextView) mall.findViewById(R.id.my_beans)).getText().toString());
        // The banner pager holds two pages.
        assertEquals(2, ((android.support.v4.view.ViewPager) mall.findViewById(R.id.view_pager)).getAdapter().getCount());
    }

    @Test
    public void switchingCategoryShowsItsAwards() {
        login(TEL);
        // the side menu's "goods" row: the section container with event 3
        Activity mall = openMallIn(start(MainSlidingContainActivity.class, new Intent().putExtra("extra_key_sliding_event_id", 3)));
        ListView categories = (ListView) mall.findViewById(R.id.left_list);
        // Clicks the second category; the grid reloads asynchronously, so the test idles until it
        // holds exactly one award.
        categories.performItemClick(null, 1, 1);
        GridView awards = (GridView) mall.findViewById(R.id.right_list);
        idleUntil(() -> awards.getAdapter().getCount() == 1);
        View only = awards.getAdapter().getView(0, null, awards);
        assertEquals("话费10元", text(only, R.id.market_name));
        assertEquals("100海豆", text(only, R.id.market_cost)); // no scheme with money: the award's cost
        ListView pinned = (ListView) mall.findViewById(R.id.left_list_head);
        // The pinned copy of the category list checks the same row; its positions count header
        // views, so the second category sits at headers + 1.
        assertEquals(pinned.getHeaderViewsCount() + 1, pinned.getCheckedItemPosition());
    }

    @Test
    public void awardDetailShowsItsSchemesAndWhetherTheBeansSuffice() {
        Activity mall = openMall();
        GridView awards = (GridView) mall.findViewById(R.id.right_list);
        // The second award in the grid; its detail screen is started from the intent the grid
        // fired.
        awards.performItemClick(null, 1, 1);
        MarketDetailActivity detail = start(MarketDetailActivity.class, shadowOf(app).getNextStartedActivity());
        await(AwardService.GET_USER_INFO_SUCCESS);
        idleUntil(() -> detail.schemeViews.size() == 2);
        assertEquals("800海豆", detail.schemeViews.get(0).getText().toString());
        assertEquals("200海豆+60元", detail.schemeViews.get(1).getText().toString());

        // Exchange without a chosen scheme only toasts, and the null next intent shows nothing was
        // started.
        detail.findViewById(R.id.mall_exchange).performClick();
        assertEquals("请选择兑换方式", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());

        detail.schemeViews.get(0).performClick(); // 800 > 500 beans
        // frame_view_2 shows when the chosen scheme needs more beans than the user has,
        // frame_view_1 when they suffice: 800 > 500 shows 2, 200 ≤ 500 shows 1.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.frame_view_2).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.frame_view_1).getVisibility());
        detail.schemeViews.get(1).performClick();
        // Checking one scheme unchecks the other, like a radio group.
        assertTrue(detail.schemeViews.get(1).isChecked());
        assertFalse(detail.schemeViews.get(0).isChecked());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.frame_view_1).getVisibility());
    }

    @Test
    public void exchangeForBeansOnlyTakesTheBeansAndAddsARecord() {
        login(TEL);
        // The payment screen fills its address fields from a saved address, so one is created and
        // awaited first.
        new AddressLogicImpl().createAddress("王五", TEL, 1, "滨江区", "江南大道1号", -1, -1);
        await(335544325);
        // Award 1's first scheme: 300 beans and no money.
        SelectPaymentActivity pay = exchange(1, 0);
        idleUntil(() -> "王五".equals(pay.deal_address_name.getText().toString()));
        // With no money part, the pay-way choice is hidden and the button reads 确认兑换 instead of an
        // amount.
        assertEquals(View.GONE, pay.pay_way_layout.getVisibility());
        assertEquals("确认兑换", pay.confirm_recharge.getText().toString());

        pay.confirm_recharge.performClick();
        idleUntil(pay::isFinishing);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The exchange writes one bean record of -300 titled after the award.
        ChangeRecord record = records(1).get(0);
        assertEquals("兑换移动电源", record.getTitle());
        assertEquals(-300, record.getBeans_changed());
    }

    @Test
    public void paymentStandInAnswersUnpaidAndTheAppSaysSo() {
        SelectPaymentActivity pay = payWithMoney();
        // The default fail answer gives the 支付失败 toast and leaves the screen open.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // records(0) asserts that no bean record was written.
        records(0);
    }

    @Test
    public void paidPaymentOpensTheSuccessPage() {
        // With success, the payment activity finishes with a paid result.
        PaymentActivity.setAnswer("success");
        SelectPaymentActivity pay = payWithMoney();
        idleUntil(pay::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        PaymentSuccessActivity done = start(PaymentSuccessActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals("您已成功兑换移动电源，我们会尽快为您处理", done.award_name.getText().toString());
        done.retent_mall.performClick();
        Intent back = shadowOf(app).getNextStartedActivity();
        // Back-to-mall returns to the sliding container with section 3.
        assertEquals(3, back.getIntExtra("extra_key_sliding_event_id", -1));
        // Only the bean part of the 100 + 20 scheme is recorded, as -100.
        assertEquals(-100, records(1).get(0).getBeans_changed());
    }

    @Test
    public void virtualAwardLooksUpTheCarrierAndRefusesABadPhone() {
        login(TEL);
        // Award 3 is virtual: the payment screen asks for a recharge phone, filled in with the
        // user's own.
        SelectPaymentActivity pay = exchange(3, 0);
        assertEquals(View.VISIBLE, pay.iphone_number_layout.getVisibility());
        assertEquals(TEL, pay.phone_number.getText().toString());
        // The carrier name for the filled-in phone arrives asynchronously.
        idleUntil(() -> "中国移动".equals(pay.phone_tip.getText().toString()));

        // Eleven characters that include spaces end up shown as 未知号码.
        pay.phone_number.setText("138 0013 80");
        idleUntil(() -> "未知号码".equals(pay.phone_tip.getText().toString()));
        // Seven digits get the 11-digit hint at once, with no idling.
        pay.phone_number.setText("1380000");
        assertEquals("请输入11位手机号码", pay.phone_tip.getText().toString());
        // Confirming with the bad phone toasts and leaves the screen open.
        pay.confirm_recharge.performClick();
        idleUntil(() -> "请填写正确的充值手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void beanRecordsComeInPagesOfTwenty() throws Exception {
        // 2200 beans: after 21 exchanges of 100, 100 remain, which the bean header check below
        // expects.
        restartWithBeans(2200);
        login(TEL);
        AwardServiceImpl mall = new AwardServiceImpl();
        ExchangeCharge charge = new ExchangeCharge();
        charge.setAwardId(3);
        charge.setTel(TEL);
        charge.setBeans(100);
        // 21 records, one more than a page of 20, so the second page holds exactly one.
        for (int i = 0; i < 21; i++) {
            mall.exchange(charge);
            await(AwardService.AWARD_EXCHANGE_SUCCESS);
        }
        Activity market = openMallLoggedIn();
        market.findViewById(R.id.goto_bean_detail).performClick();
        BeanDetailActivity beans = start(BeanDetailActivity.class, shadowOf(app).getNextStartedActivity());
        PullToRefreshListView list = (PullToRefreshListView) beans.findViewById(R.id.bean_record_list);
        ListView rows = list.getRefreshableView();
        idleUntil(() -> rowCount(rows) == 20);
        // While more rows may follow, the list allows pulling both ways.
        assertEquals(PullToRefreshBase.Mode.BOTH, list.getMode());
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        // All 21 records share this title and change, so any first row matches.
        assertEquals("兑换话费10元", text(row, R.id.bean_detail_item_1));
        assertEquals("-100", text(row, R.id.bean_detail_item_3));
        idleUntil(() -> "我的海豆：100".equals(text(beans.getWindow().getDecorView(), R.id.beans)));

        // The listener is read by reflection and called directly in place of a drag gesture.
        refreshListener(list).onPullUpToRefresh(list);
        idleUntil(() -> rowCount(rows) == 21);
        // Once the last page is in, pull-up is switched off and only pull-down remains.
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_START, list.getMode());
        // Pull-down reloads from the first page, dropping back to 20 rows.
        refreshListener(list).onPullDownToRefresh(list);
        idleUntil(() -> rowCount(rows) == 20);

        beans.getRightButton().performClick();
        // The right button passes the Q&A page as a PageInfo extra whose url sits under the
        // server's base url.
        PageInfo page = (PageInfo) shadowOf(app).getNextStartedActivity().getSerializableExtra("extra_serial_page_info");
        assertEquals(server.baseUrl() + "/shop/c_qa.html", page.url);
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void schemePriceText() {
        // Money 1250 formats as 12.5元, so money is held in hundredths of a yuan; beans stay a
        // whole number.
        assertEquals("5海豆+12.5元", AwardPayFormatter.formatAwardPay(scheme(5, 1250)));
    }

    @Test
    public void beansSufficeUpToTheExactPrice() {
        login(TEL);
        // Award 1 opened by id; its first scheme costs 300 beans.
        MarketDetailActivity detail = start(MarketDetailActivity.class, new Intent().putExtra("mall_id", 1L));
        await(AwardService.GET_USER_INFO_SUCCESS);
        idleUntil(() -> detail.schemeViews.size() == 2);
        detail.schemeViews.get(0).performClick(); // 300 beans
        // Each pair is a bean count and the frame it must show: 300 equals the price, so beans
        // suffice (frame 1); 299 is one short (frame 2).
        for (int[] beansAndFrame : new int[][]{{300, R.id.frame_view_1}, {299, R.id.frame_view_2}}) {
            // A User with only beans set is posted on the EventBus as a user-info result; the
            // visibility is checked right after the post, with no idling.
            User user = new Gson().fromJson("{\"beans\":" + beansAndFrame[0] + "}", User.class);
            EventBus.getDefault().post(new ExtraMessage(AwardService.GET_USER_INFO_SUCCESS, user));
            assertEquals(View.VISIBLE, detail.findViewById(beansAndFrame[1]).getVisibility());
        }
    }

    // ---------------------------------------------------------------- helpers

    private Activity openMall() {
        login(TEL);
        return openMallLoggedIn();
    }

    /** Home's goods centre opens MainMarketActivity. */
    private Activity openMallLoggedIn() {
        // A bare intent is enough for the mall screen.
        return openMallIn(start(MainMarketActivity.class, new Intent()));
    }

    /** Waits for the first category's awards and the beans. */
    private Activity openMallIn(Activity mall) {
        // The bean count and the first category's awards arrive separately, so both are waited
        // for.
        await(AwardService.GET_USER_INFO_SUCCESS);
        idleUntil(() -> ((GridView) mall.findViewById(R.id.right_list)).getAdapter().getCount() > 0);
        return mall;
    }

    /** From the award's detail screen: choose the scheme and tap exchange, then open the screen it asks for. */
    private SelectPaymentActivity exchange(long awardId, int scheme) {
        MarketDetailActivity detail = start(MarketDetailActivity.class, new Intent().putExtra("mall_id", awardId));
        // Waits until the scheme at the given index exists before clicking it.
        idleUntil(() -> detail.schemeViews.size() > scheme);
        detail.schemeViews.get(scheme).performClick();
        detail.findViewById(R.id.mall_exchange).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Fails at once if exchange started any screen other than payment selection.
        assertEquals(SelectPaymentActivity.class.getName(), next.getComponent().getClassName());
        return start(SelectPaymentActivity.class, next);
    }

    /** Award 1 for 100 beans + 20 yuan: the pay ways the settings name, then the payment stand-in's answer. */
    private SelectPaymentActivity payWithMoney() {
        login(TEL);
        new AddressLogicImpl().createAddress("王五", TEL, 1, "滨江区", "江南大道1号", -1, -1);
        await(335544325);
        SelectPaymentActivity pay = exchange(1, 1);
        // Only the money part shows on the button: 20 yuan for the second scheme of award 1.
        assertEquals("确认支付20元", pay.confirm_recharge.getText().toString());
        idleUntil(() -> pay.address_null.getVisibility() == View.GONE
                && pay.select_pay_way_2_layout.getVisibility() == View.VISIBLE); // setting.json names wechat
        // Pay way 3 is not offered.
        assertEquals(View.GONE, pay.select_pay_way_3_layout.getVisibility());

        pay.confirm_recharge.performClick();
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] charge = new Intent[1];
        // getNextStartedActivity consumes intents, so any started intent that is not
        // PaymentActivity is dropped while idling.
        idleUntil(() -> (charge[0] = shadowOf(app).getNextStartedActivity()) != null
                && PaymentActivity.class.getName().equals(charge[0].getComponent().getClassName()));
        // The payment activity finishes during its own setup with the answer set earlier; its
        // result code and intent are passed to pay through receiveResult.
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, charge[0]).setup().get();
        assertTrue(payment.isFinishing());
        shadowOf(pay).receiveResult(charge[0], shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
        // Waits for the exchange callback before the caller checks toasts and records.
        await(AwardService.AWARD_EXCHANGEDCALLBACK_SUCCESS);
        return pay;
    }

    /**
     * Stops the server, copies the default seed with the first user's beans replaced, and starts a
     * new server from that temp file.
     */
    private void restartWithBeans(int beans) throws Exception {
        server.stop();
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(BackendServer.DEFAULT_SEED)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("beans", beans);
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // The property is cleared in finally, so later starts read the default seed even if this
        // one fails.
        System.setProperty("beike.seed", file.getPath());
        try {
            server = BackendServer.startLocal();
        } finally {
            System.clearProperty("beike.seed");
        }
        // The app's custom server setting is pointed at the new server's base url and made the
        // active environment.
        AppPrefs.putString(ServerConfig.NET_DIY, server.baseUrl());
        ServerConfigUtil.setProdEnv(ServerConfig.NET_DIY);
    }

    @SuppressWarnings("unchecked")
    private static PullToRefreshBase.OnRefreshListener2<ListView> refreshListener(PullToRefreshListView list) throws Exception {
        // mOnRefreshListener2 is a private field of the pull-to-refresh library; reading it gets
        // the listener the screen registered.
        java.lang.reflect.Field f = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        f.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener2<ListView>) f.get(list);
    }

    private static int rowCount(ListView rows) {
        // Adapter count minus header and footer views: the rows that hold records.
        return rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    /** The user's bean records as the app fetches them; asserts how many there are. */
    private List<ChangeRecord> records(int total) {
        // Fetches page 1 at 20 per page; the assertion checks the total row count, not the list
        // size.
        new AwardServiceImpl().fetchRecords(1, 20);
        RecordList records = (RecordList) await(AwardService.GET_CHANGE_RECORDS_SUCCESS).data;
        assertEquals(total, records.getPage().getTotalRow());
        return records.getPage().getList();
    }

    private static AwardPayScheme scheme(long beans, long money) {
        AwardPayScheme s = new AwardPayScheme();
        s.setBeans(beans);
        s.setMoney(money);
        return s;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Same as open in the login tests: built, set up, and recorded for teardown.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void idleUntil(BooleanSupplier condition) {
        // Each pass runs due looper tasks, checks, then sleeps 10 ms so background work can post
        // its results.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in 10 s");
    }
}
