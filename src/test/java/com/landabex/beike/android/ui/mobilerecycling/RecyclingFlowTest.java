/*
 * Drives the recycling screens end to end under Robolectric against the BackendTestBase server.
 * Each test logs in, creates an address, opens a screen by intent, waits on a backend reply with
 * await and idles the main looper so posted UI work runs. It then clicks views and checks toasts,
 * dialogs and the next started intents. Every screen opened through open is kept so closeScreens
 * tears it down. All helpers share the main looper and the application's queue of started
 * activities, so each nextStarted call consumes one start, oldest first.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.protocol.Address;
import com.belsario.protocol.Deal;
import com.belsario.protocol.RecycleClassTag;
import com.google.gson.reflect.TypeToken;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.activityword.ActivityWordLogic;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.ui.home.RemarksActivity;
import com.landabex.beike.android.ui.home.SelectAppliancesActivity;
import com.landabex.beike.android.ui.profile.ChargeRuleActivity;
import com.landabex.beike.android.ui.mobilerecycling.evaluate.EvaluateActivity;
import com.landabex.beike.android.ui.mobilerecycling.evaluate.EvaluateStage3Activity;
import com.landabex.beike.android.ui.mobilerecycling.evaluate.GridDisplayActivity;
import com.landabex.beike.android.ui.mobilerecycling.evaluate.ListDisplayActivity;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.JsonUtil;
import com.landabex.beike.framework.ui.widget.NumberPicker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNumberPicker;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Recycling from the address the picker hands on: categories, grid and list, the fixed price, the
 * evaluation and its price report, booking a pickup, and the submit-success page; the appliance list.
 */
public class RecyclingFlowTest extends BackendTestBase {
    /**
     * Ids of backend replies that await blocks on. TAGS is also the id of the ExtraMessage posted
     * by hand in pickCategoriesAndConfirmThem, so the screen receives that post as a fresh tags
     * answer.
     */
    private static final int TAGS = 369098775, CLASSES = 369098767, EVAL_PARAMS = 369098755, EVAL_REPORT = 369098757;
    // rows of the seed: 0 header, 1 phones (grid), 2 appliances (list), 3 header, 4 clothes (no evaluation), 5 paper (fixed price)
    private static final int PHONES = 1, APPLIANCES = 2, HEADER = 3, CLOTHES = 4, PAPER = 5;

    /**
     * Controllers of every screen built through open, in build order; closeScreens walks this list
     * so no activity outlives its test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * Id of the address created before each test. The categories screen gets it as
     * select_address_id and must hand it on unchanged to the booking screen.
     */
    private long addressId;

    @Before
    public void logInWithAnAddress() {
        login("13912345678");
        new AddressLogicImpl().createAddress("张三", "13912345678", 1, "西湖区", "文三路100号", 120.1, 30.2);
        // await blocks until the reply with this id arrives. Its data is the created Address,
        // whose id every later intent in this class carries.
        addressId = ((Address) await(335544325).data).getId();
    }

    @After
    public void closeScreens() {
        // Runs pause, stop and destroy in lifecycle order, on each controller opened during the
        // test.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start and resume before the controller is
        // recorded for teardown.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    private static void idle() {
        // Runs the main looper's tasks that fall due within the next 100 ms: enough for handlers
        // posted by a click and for short delays, but not for anything scheduled later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static Intent nextStarted() {
        // Returns the oldest recorded activity start, or null once none remain, so each start is
        // seen only once.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void click(Activity screen, int id) {
        // performClick runs the listener synchronously, and idle then flushes whatever it posted.
        screen.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static View row(AdapterView<?> list, int position) {
        // Inflates a fresh row with no convertView, so the row reflects the adapter's current data
        // even at positions the list has not laid out.
        return ((Adapter) list.getAdapter()).getView(position, null, list);
    }

    /** The categories screen as the address picker opens it. */
    private SelectRecycleActivity openCategories() {
        // These extras match what the address picker passes. The test waits for the TAGS reply and
        // then idles, so the list is filled before the test reads it.
        SelectRecycleActivity screen = open(SelectRecycleActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectRecycleActivity.class)
                .putExtra("is_frombottom", false).putExtra("select_address_id", addressId));
        await(TAGS);
        idle();
        return screen;
    }

    private static ListView classes(SelectRecycleActivity screen) {
        return (ListView) screen.findViewById(R.id.recycle_list);
    }

    private static void toggle(SelectRecycleActivity screen, int... rows) {
        // Clicks each row in turn with position and id both set to r. A row listed twice is
        // toggled twice and ends unselected, as PHONES does in pickCategoriesAndConfirmThem.
        for (int r : rows) classes(screen).performItemClick(null, r, r);
    }

    /** Taps the "evaluate" link of a selected row. */
    private static void evaluateLink(SelectRecycleActivity screen, int r) {
        // The row comes from row, so the click reaches the listener that getView binds for that
        // position.
        row(classes(screen), r).findViewById(R.id.recycle_item_evaluate).performClick();
        idle();
    }

    private static String latestDialogText(int id) {
        // Reads only the most recently shown dialog; an earlier dialog still on screen is not
        // consulted.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    /** Submits the answers; FastClickGuard drops a tap within 800 ms of the last one. */
    private static void submitAnswers(Activity screen) throws InterruptedException {
        // A real sleep rather than a looper advance, so a full 800 ms has passed before the tap.
        Thread.sleep(800);
        click(screen, R.id.btn_evaluate);
    }

    private static void answer(ExpandableListView questions, int group, int option) {
        // Packs group and option into a child position, then converts it to a flat position. That
        // flat position depends on which groups are expanded. The id argument is 0.
        questions.performItemClick(null, questions.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, option)), 0);
    }

    @Test
    public void pickCategoriesAndConfirmThem() {
        SelectRecycleActivity screen = openCategories();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.recycle_bottom_view).getVisibility());
        // Two tags in the seed, so the tag list has two entries.
        assertEquals(2, ((ListView) screen.findViewById(R.id.recycle_label_list)).getAdapter().getCount());
        assertEquals("生活废品", text(row(classes(screen), HEADER), R.id.head_view_text));

        // nothing chosen (a header row cannot be chosen): a hint, no next screen
        toggle(screen, HEADER);
        // With only a header toggled, nothing counts as chosen, so confirm shows the hint and
        // starts no screen.
        click(screen, R.id.confirm_recycle);
        assertEquals(screen.getString(R.string.tips_select_recycle_items), ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());

        // CLOTHES and PAPER stay selected. PHONES is toggled on and then off again, so it drops
        // out of the result.
        toggle(screen, CLOTHES, PAPER, PHONES, PHONES);
        assertEquals("已选：旧衣物", text(row(classes(screen), CLOTHES), R.id.recycle_item_tips));
        click(screen, R.id.confirm_recycle);
        Intent next = nextStarted();
        assertEquals(SelectAddressTimeActivity.class.getName(), next.getComponent().getClassName());
        // Selected class ids 3 and 4, each followed by a comma, so the value ends in a comma. The
        // names follow the same order and are joined with 、.
        assertEquals("3,4,", next.getStringExtra("recycle_kinds"));
        assertEquals("旧衣物、废纸", next.getStringExtra("rewcycle_class_name"));
        assertEquals(addressId, next.getLongExtra("rewcycle_class_address_id", -1));

        // the title's help button opens the charge rules
        click(screen, R.id.titlebar_right_btn);
        // The help button starts ChargeRuleActivity directly, with no selection needed.
        assertEquals(ChargeRuleActivity.class.getName(), nextStarted().getComponent().getClassName());

        // a later answer whose tag lists a null class: its rows (6 header, 7 class 9) still match the classes
        EventBus.getDefault().post(new ExtraMessage(TAGS, JsonUtil.fromJson(
                "[{\"tagId\":9,\"name\":\"其他\",\"classes\":[null,{\"id\":9,\"name\":\"旧书\"}]}]",
                new TypeToken<List<RecycleClassTag>>() {}.getType())));
        toggle(screen, 7);
        click(screen, R.id.confirm_recycle);
        // The earlier picks 3 and 4 survive the new answer, and 9 is appended after them.
        assertEquals("3,4,9,", nextStarted().getStringExtra("recycle_kinds"));
    }

    @Test
    public void evaluateLinkLeadsWhereTheNodeAndChildTypeSay() {
        SelectRecycleActivity screen = openCategories();
        toggle(screen, PHONES, APPLIANCES, CLOTHES);
        // Clothes has no evaluation, so its link stays hidden even while the row is selected.
        assertEquals(View.GONE, row(classes(screen), CLOTHES).findViewById(R.id.recycle_item_evaluate).getVisibility());

        evaluateLink(screen, PHONES);
        Intent grid = nextStarted();
        // Phones are sent out by action, not by component. Resolving the action through the
        // package manager shows that the manifest maps it to GridDisplayActivity.
        assertEquals("com.landabex.beike.android.MOBILE_BRAND_ACTION", grid.getAction());
        assertEquals(1L, grid.getLongExtra("class_id", -1));
        assertEquals(GridDisplayActivity.class.getName(),
                screen.getPackageManager().resolveActivity(grid, 0).activityInfo.name);

        evaluateLink(screen, APPLIANCES);
        Intent list = nextStarted();
        // Appliances instead get an explicit ListDisplayActivity intent that carries their class
        // id 2.
        assertEquals(ListDisplayActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2L, list.getLongExtra("class_id", -1));
    }

    @Test
    public void openACategoryGridAndASeriesList() {
        GridDisplayActivity grid = open(GridDisplayActivity.class,
                new Intent("com.landabex.beike.android.MOBILE_BRAND_ACTION").putExtra("class_id", 1L).putExtra("name", "手机"));
        // The grid asks for CLASSES and fills itself from that reply.
        await(CLASSES);
        idle();
        AdapterView<?> brands = (AdapterView<?>) grid.findViewById(R.id.brand_gridview);
        assertEquals("苹果", text(row(brands, 0), R.id.brand_name));
        // Clicking brand 0 starts the series list; the test then reuses that intent to open the
        // list itself.
        brands.performItemClick(null, 0, 0);
        Intent series = nextStarted();
        assertEquals(ListDisplayActivity.class.getName(), series.getComponent().getClassName());

        ListDisplayActivity list = open(ListDisplayActivity.class, series);
        // The series list makes its own CLASSES request, so a second reply is awaited.
        await(CLASSES);
        idle();
        // The list's title is the brand chosen on the grid.
        assertEquals("苹果", text(list.getWindow().getDecorView(), R.id.titlebar_title));
        AdapterView<?> models = (AdapterView<?>) list.findViewById(R.id.series_list);
        assertEquals("iPhone 6", text(row(models, 0), R.id.series_item_mobile_name));
        models.performItemClick(null, 0, 0);
        Intent evaluate = nextStarted();
        assertEquals(EvaluateActivity.class.getName(), evaluate.getComponent().getClassName());
        // The model's id reaches EvaluateActivity as modelId.
        assertEquals(1001L, evaluate.getLongExtra("modelId", -1));
    }

    @Test
    public void applianceListShowsTheServersGroupsAndAModelOpensItsEvaluation() {
        SelectAppliancesActivity screen = open(SelectAppliancesActivity.class, new Intent(RuntimeEnvironment.getApplication(), SelectAppliancesActivity.class));
        // Waits for the appliance list's reply before reading the adapter.
        await(369098769);
        idle();
        ExpandableListView groups = (ExpandableListView) screen.findViewById(R.id.appliances_choose_list);
        ExpandableListAdapter adapter = groups.getExpandableListAdapter();
        assertEquals(1, adapter.getGroupCount());
        assertEquals("家电", text(adapter.getGroupView(0, true, null, groups), R.id.group_name));
        assertEquals("洗衣机", text(adapter.getChildView(0, 0, true, null, groups), R.id.child_item_check));
        // Flat positions count the group header first, so this tap lands on a model only while
        // group 0 is expanded.
        groups.performItemClick(null, 1, 1); // the group's first model, below the open group
        Intent evaluate = nextStarted();
        assertEquals(1002L, evaluate.getLongExtra("modelId", -1));
        // Resolved through the package manager, so the check still holds if the intent names an
        // action rather than a component.
        ResolveInfo answered = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(evaluate, 0);
        assertEquals(EvaluateActivity.class.getName(), answered.activityInfo.name);

        EvaluateActivity questions = open(EvaluateActivity.class, evaluate);
        await(EVAL_PARAMS);
        idle();
        ExpandableListView list = (ExpandableListView) questions.findViewById(R.id.evaluate_list);
        // Model 1002 has two questions, the two answered in
        // answerAnEvaluationAndSeeTheServersPrice.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void fixedPriceProductShowsItsPrice() {
        SelectRecycleActivity screen = openCategories();
        toggle(screen, PAPER);
        evaluateLink(screen, PAPER);
        // A fixed-price class answers the link with a dialog in place and starts no screen.
        assertEquals(screen.getString(R.string.evalute_money), latestDialogText(R.id.dialog_title));
        // 0.8 yuan at 10 beans a yuan gives 8 beans, the same rate the evaluation reports use.
        assertEquals("8 贝壳豆 + 0.8 元", latestDialogText(R.id.dialog_string));
        assertNull(nextStarted());
    }

    @Test
    public void answerAnEvaluationAndSeeTheServersPrice() throws Exception {
        EvaluateActivity screen = open(EvaluateActivity.class,
                new Intent().putExtra("modelId", 1002L).putExtra("name", "洗衣机"));
        await(EVAL_PARAMS);
        idle();
        // With no extra options, the button reads evaluate rather than next.
        assertEquals(screen.getString(R.string.evaluate), text(screen, R.id.btn_evaluate));
        ExpandableListView questions = (ExpandableListView) screen.findViewById(R.id.evaluate_list);

        // every question needs an answer; the last tap of a question counts
        answer(questions, 0, 0);
        // Question 1 is still unanswered, so submit shows the incomplete hint and requests no
        // price.
        submitAnswers(screen);
        assertEquals(screen.getString(R.string.tips_uncomplate_evaluate), ShadowToast.getTextOfLatestToast());
        // Answering question 0 again replaces option 0 with option 1.
        answer(questions, 0, 1);
        answer(questions, 1, 0);
        submitAnswers(screen);
        await(EVAL_REPORT);
        // 300 base - 50 for the top loader, 10 beans a yuan
        assertEquals("2500 贝壳豆 + 250.0 元", latestDialogText(R.id.evaluate_dialog_mon));
        assertEquals("洗衣机", latestDialogText(R.id.evaluate_dialog_title));
        // The dialog's confirm button leads back to the categories screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton_1).performClick();
        Intent back = nextStarted();
        assertEquals(SelectRecycleActivity.class.getName(), back.getComponent().getClassName());
        // the categories screen already open keeps its address
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    @Test
    public void evaluationWithExtraOptionsGoesThroughTheStage3Page() throws Exception {
        EvaluateActivity screen = open(EvaluateActivity.class,
                new Intent().putExtra("modelId", 1001L).putExtra("name", "iPhone 6"));
        await(EVAL_PARAMS);
        idle();
        // Model 1001 has extra options, so the button leads on to a further page instead of
        // pricing at once.
        assertEquals(screen.getString(R.string.evaluate_next), text(screen, R.id.btn_evaluate));
        ExpandableListView questions = (ExpandableListView) screen.findViewById(R.id.evaluate_list);
        assertEquals(3, questions.getExpandableListAdapter().getGroupCount());
        answer(questions, 0, 1);
        answer(questions, 1, 1);
        answer(questions, 2, 0);
        submitAnswers(screen);
        Intent stage3 = nextStarted();
        assertEquals(EvaluateStage3Activity.class.getName(), stage3.getComponent().getClassName());
        // One chosen option id per question, in question order, passed on as a string list.
        assertEquals("[12, 22, 31]", stage3.getStringArrayListExtra("evaluate_select_id").toString());

        EvaluateStage3Activity extras = open(EvaluateStage3Activity.class, stage3);
        AdapterView<?> options = (AdapterView<?>) extras.findViewById(R.id.option_gridview);
        // Idles so the grid's adapter and spacer header are in place before the click.
        idle();
        // the first cell follows the spacer header's row
        options.performItemClick(null, ((GridView) options).getNumColumns(), 0);
        // Submitting here requests the price for the earlier answers plus the extra option.
        click(extras, R.id.btn_evaluate_stage3);
        await(EVAL_REPORT);
        // 1200 + 200 (64G) - 150 (scratches) + 30 (charger)
        assertEquals("12800 贝壳豆 + 1280.0 元", latestDialogText(R.id.evaluate_dialog_mon));
    }

    @Test
    public void bookAPickupWithATimeAGiftARemarkAndTheAgreement() {
        new ActivityWordLogic().submitActivityWord("BEIKE2016");
        // The code is redeemed and its reply awaited before any screen opens, so the booking
        // screen has a gift to show.
        await(419430403);
        SelectRecycleActivity categories = openCategories();
        toggle(categories, CLOTHES, PAPER);
        click(categories, R.id.confirm_recycle);
        // Opens the booking screen with exactly the intent the categories screen started.
        SelectAddressTimeActivity screen = open(SelectAddressTimeActivity.class, nextStarted());
        await(369098773);
        idle();
        assertEquals("旧衣物、废纸", text(screen, R.id.recycle_class));
        assertEquals("赠品：回收加价券5元 ", text(screen, R.id.deal_command));

        // Booking with no time chosen stops at the time hint.
        click(screen, R.id.btn_evaluate);
        assertEquals(screen.getString(R.string.tips_time_null), ShadowToast.getTextOfLatestToast());

        // time: the picker opens on the timetable; tomorrow's slots are all free
        click(screen, R.id.deal_select_time);
        await(369098771);
        idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker days = (NumberPicker) picker.findViewById(R.id.day_picker);
        days.setValue(1);
        ((ShadowNumberPicker) Shadow.extract(days)).getOnValueChangeListener().onValueChange(days, 0, 1);
        picker.findViewById(R.id.confirm_btn).performClick();
        // Tomorrow is computed in Asia/Shanghai and formatted as MM月dd日. The shown text must start
        // with it and end with the slot, and whatever lies between is not checked.
        String time = text(screen, R.id.deal_select_time_content), tomorrow =
                LocalDate.now(ZoneId.of("Asia/Shanghai")).plusDays(1).format(DateTimeFormatter.ofPattern("MM月dd日"));
        assertTrue(time, time.startsWith(tomorrow) && time.endsWith(" 13:00-17:00"));

        // remark: a preset phrase, saved and handed back
        click(screen, R.id.deal_remark);
        Intent remarkIntent = nextStarted();
        // Opened with the very intent that was started, so receiveResult can match the result to
        // that request.
        RemarksActivity remarks = open(RemarksActivity.class, remarkIntent);
        ViewGroup phrases = (ViewGroup) remarks.findViewById(R.id.fast_remark_view);
        // Four preset phrases are shown.
        assertEquals(4, phrases.getChildCount());
        phrases.getChildAt(0).findViewById(R.id.remarks_fast_btn).performClick();
        // The title's right button saves the remark and finishes with RESULT_OK.
        click(remarks, R.id.titlebar_right_btn);
        assertEquals(Activity.RESULT_OK, shadowOf(remarks).getResultCode());
        // The two controllers are not linked, so the remark screen's result intent is delivered to
        // the booking screen by hand.
        shadowOf(screen).receiveResult(remarkIntent, Activity.RESULT_OK, shadowOf(remarks).getResultIntent());
        // The shown remark keeps a trailing space; the saved deal's remark has none.
        assertEquals("请提前电话联系 ", text(screen, R.id.deal_remark_content));

        // agreement: unticking disables booking; the link opens the agreement page
        click(screen, R.id.checkbox_1);
        // With the agreement unticked, the book button is disabled; ticking it again enables it.
        assertFalse(screen.findViewById(R.id.btn_evaluate).isEnabled());
        click(screen, R.id.checkbox_1);
        assertTrue(screen.findViewById(R.id.btn_evaluate).isEnabled());
        click(screen, R.id.link);
        assertEquals(SinglePageWebActivity.class.getName(), nextStarted().getComponent().getClassName());

        click(screen, R.id.btn_evaluate);
        // The booking reply's data is the Deal built from the screen's choices.
        Deal deal = (Deal) await(369098759).data;
        idle();
        assertEquals("请提前电话联系", deal.getRemark());
        assertEquals(1, deal.getGifts().size());
        assertTrue(deal.getTime_desc().endsWith("13:00-17:00"));
        assertEquals(screen.getString(R.string.bookrecycle_success), latestDialogText(R.id.tips_master));
        // The success dialog cannot be cancelled, so its confirm button is the only way on.
        assertFalse(shadowOf(ShadowDialog.getLatestDialog()).isCancelable());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent main = nextStarted();
        // Confirm goes to the main screen by action, with extra_status_key 0.
        assertEquals("com.landabex.beike.android.MainSlidingAction", main.getAction());
        assertEquals(0, main.getIntExtra("extra_status_key", -1));
    }

    @Test
    public void submitSuccessPage() {
        SubmitSuccessActivity plain = open(SubmitSuccessActivity.class, new Intent());
        // Without comefrom_code, the page shows the default title and the phone text.
        assertEquals(plain.getString(R.string.submit_success_title), text(plain.getWindow().getDecorView(), R.id.titlebar_title));
        assertEquals(View.VISIBLE, plain.findViewById(R.id.text_phone).getVisibility());

        // comefrom_code 1 switches the title and body text and hides text_alipay.
        SubmitSuccessActivity cooperation = open(SubmitSuccessActivity.class, new Intent().putExtra("comefrom_code", 1));
        assertEquals(cooperation.getString(R.string.main_cooperation_title), text(cooperation.getWindow().getDecorView(), R.id.titlebar_title));
        assertEquals(cooperation.getString(R.string.main_cooperation_text_16), text(cooperation, R.id.text_view));
        assertEquals(View.GONE, cooperation.findViewById(R.id.text_alipay).getVisibility());
    }
}
