/*
 * Drives the address screens the way a user reaches them: through intents, taps on list rows and
 * title-bar buttons, and dialog items. The base class handles login. Addresses are saved through
 * AddressLogicImpl, and each result code is awaited before any assertion reads a rendered row.
 * Before each test the city locator is reset to 杭州 (city id 1) and the device position is fixed.
 * After each test every activity that open() built is torn down. Screens are chained: the intent
 * one screen starts becomes the next screen opened, and results are handed back with
 * receiveResult.
 */
package com.landabex.beike.android.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PlaceTable;
import com.belsario.protocol.Address;
import com.fangjian.WebViewJavascriptBridge;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.ui.address.view.AddressPopupView;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.map.MapActivity;
import com.landabex.beike.android.ui.sliding.MainSlidingActivity;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.JsonUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The address jobs, each entered as the app enters it (the action it fires, the row, the button),
 * against the replacement backend and the Baidu stand-in's table of places; the device stands at
 * 万塘大厦 in 杭州 unless a test moves it.
 */
public class AddressJobsTest extends BackendTestBase {
    /**
     * The phone used to log in and stored on every saved address; the add form is expected to show
     * it already filled in.
     */
    private static final String TEL = "13912345678";
    /**
     * Filled by open() in the order screens are built, so that closeScreens can end each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void inHangzhou() {
        // A locate whose answer an earlier test left on its looper would otherwise block this test's.
        CityLocator.getInstance().locating = false;
        // City id 1 matches the cityId the tests pass to save for 杭州 addresses; the picker test
        // later expects 上海 to carry id 2.
        CityLocator.getInstance().setSelectedCity("杭州");
        CityLocator.getInstance().setCityId(1);
        // The map test expects 万塘大厦 as the first nearby place when the device stands at this
        // position.
        PlaceTable.setDevicePosition(new LatLng(30.2831, 120.1339));
    }

    @After
    public void closeScreens() {
        // Pause, stop, destroy follows the lifecycle order; only controllers recorded by open()
        // are closed here.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void addressBookListsSetsDefaultAndDeletesByLongPress() {
        login(TEL);
        save("张三", 1, "西湖区", "文三路1号");
        save("李四", 1, "拱墅区", "莫干山路2号");
        // Only an action is set, so open() resolves the target screen through the manifest's
        // intent filters.
        AddressManagerActivity book = open(new Intent("com.landabex.beike.android.ADDRESS_MANAGER"));
        // Rows are read only after this code arrives; before it, the adapter may still be empty.
        await(335544321);
        ListView list = book.findViewById(R.id.address_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("张三", text(row(list, 0), R.id.address_item_name));
        // The detail line joins city, district, a space and street: "杭州" + "西湖区" + " " + "文三路1号".
        assertEquals("杭州西湖区 文三路1号", text(row(list, 0), R.id.address_item_detail));
        // The first address saved is ticked; the second is not.
        assertTicks(list, true, false);

        // The view is null and the id equals the position, so the listener acts on position 1, the
        // second row.
        list.performItemClick(null, 1, 1);
        await(335544331);
        assertTicks(list, false, true);
        assertEquals(book.getString(R.string.set_default_success), ShadowToast.getTextOfLatestToast());

        // The long-press listener is called directly. In its dialog, item 0 deletes and item 1
        // edits, as the edit test shows.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        clickItem(ShadowDialog.getLatestDialog(), 0);
        await(335544327);
        // After the delete, only the second address remains, now at position 0.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("李四", text(row(list, 0), R.id.address_item_name));
        assertEquals(book.getString(R.string.delete_address_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addingAnAddressWithAPlacePickedOnTheMapAppendsItToTheBook() {
        login(TEL);
        AddressManagerActivity book = open(new Intent("com.landabex.beike.android.ADDRESS_MANAGER"));
        await(335544321);
        // The title bar's right button starts the add form, which is then opened from the started
        // intent.
        book.getRightButton().performClick();
        AddAddressActivity form = open(shadowOf(book).getNextStartedActivity());
        assertEquals(TEL, text(form.getWindow().getDecorView(), R.id.address_phone));

        // Tapping the district field starts the map screen. The test keeps that intent because
        // receiveResult needs it below.
        form.findViewById(R.id.address_select_district).performClick();
        Intent toMap = shadowOf(form).getNextStartedActivity();
        MapActivity map = open(toMap);
        idle();
        ListView nearby = map.findViewById(R.id.poi_list);
        // Picking the first nearby place finishes the map with its result.
        nearby.performItemClick(null, 0, 0);
        assertTrue(map.isFinishing());
        // The map's result is delivered to the form by hand, paired with the same intent that
        // started the map.
        shadowOf(form).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // The district field shows the place's address and name joined by a space.
        assertEquals("西湖区万塘路252号 万塘大厦", text(form.getWindow().getDecorView(), R.id.address_select_district));

        ((EditText) form.findViewById(R.id.address_name)).setText("王五");
        ((EditText) form.findViewById(R.id.address_select_community)).setText("3幢302");
        form.getRightButton().performClick();
        // The awaited data is cast to Address; save() awaits the same code after creating an
        // address.
        Address added = (Address) await(335544325).data;
        assertTrue(form.isFinishing());
        // The form returns the new address as JSON under key_address, and the id must match the
        // one the backend created.
        assertEquals(added.getId(), JsonUtil.fromJson(shadowOf(form).getResultIntent().getStringExtra("key_address"), Address.class).getId());
        ListView list = book.findViewById(R.id.address_list);
        assertEquals(1, list.getAdapter().getCount());
        // The book that is still open gains the row, built as "杭州" + district text + " " +
        // community text.
        assertEquals("杭州西湖区万塘路252号 万塘大厦 3幢302", text(row(list, 0), R.id.address_item_detail));
    }

    @Test
    public void editingFromTheLongPressMenuReplacesTheRow() {
        login(TEL);
        save("张三", 1, "西湖区", "文三路1号");
        AddressManagerActivity book = open(new Intent("com.landabex.beike.android.ADDRESS_MANAGER"));
        await(335544321);
        ListView list = book.findViewById(R.id.address_list);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Item 1 of the long-press dialog opens the edit form for that row.
        clickItem(ShadowDialog.getLatestDialog(), 1);
        ModifyAddressActivity form = open(shadowOf(book).getNextStartedActivity());
        View fields = form.getWindow().getDecorView();
        assertEquals("张三", text(fields, R.id.address_name));
        assertEquals("西湖区", text(fields, R.id.address_select_district));
        // The edit form is filled from the saved address: name, district and street.
        assertEquals("文三路1号", text(fields, R.id.address_select_community));

        ((EditText) form.findViewById(R.id.address_select_community)).setText("文三路9号");
        form.getRightButton().performClick();
        await(335544337);
        assertTrue(form.isFinishing());
        // Row 0 now shows the new street, with the same city and district prefix.
        assertEquals("杭州西湖区 文三路9号", text(row(list, 0), R.id.address_item_detail));
    }

    @Test
    public void theAddFormTellsAnEmptyNameABadPhoneAndNoDistrict() {
        // No login here: the validation toasts appear before anything is sent.
        AddAddressActivity form = open(new Intent("com.landabex.beike.android.ADD_ADDRESS"));
        // Checks run in this order: name, then phone format, then district. Each tap shows only
        // the first failing rule.
        form.getRightButton().performClick();
        assertEquals(form.getString(R.string.address_tips_name_is_null), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.address_name)).setText("王五");
        ((EditText) form.findViewById(R.id.address_phone)).setText("1391234");
        form.getRightButton().performClick();
        assertEquals(form.getString(R.string.address_phone_bad_format_hint), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.address_phone)).setText(TEL);
        form.getRightButton().performClick();
        assertEquals(form.getString(R.string.address_tips_district_is_null), ShadowToast.getTextOfLatestToast());
        // No toast from a failed check closes the form.
        assertFalse(form.isFinishing());
    }

    @Test
    public void choosingForAnOrderPutsTheCurrentCityFirstAndHandsTheAddressOn() {
        login(TEL);
        // The 上海 address (city 2) is saved first, yet the list puts the current city's 杭州 address
        // at row 0.
        save("赵六", 2, "浦东新区", "世纪大道1号");
        Address hangzhou = save("张三", 1, "西湖区", "文三路1号");
        Intent fromHome = new Intent("com.landabex.beike.android.SELECT_ADDRESS");
        fromHome.putExtra("is_frombottom", true);
        // From type 3 with is_frombottom set, a pick starts SelectRecycleActivity instead of
        // returning a result.
        fromHome.putExtra("extra_from_type", 3);
        SelectAddressActivity select = open(fromHome);
        await(335544321);
        ListView list = select.findViewById(R.id.address_list);
        assertEquals("张三", text(row(list, 0), R.id.address_item_name));
        assertEquals("赵六", text(row(list, 1), R.id.address_item_name));
        assertTrue(list.getAdapter().isEnabled(0));
        // An address in a city other than the current one is listed but disabled.
        assertFalse(list.getAdapter().isEnabled(1));
        list.performItemClick(null, 0, 0);
        Intent recycle = shadowOf(select).getNextStartedActivity();
        assertEquals("com.landabex.beike.android.ui.mobilerecycling.SelectRecycleActivity", recycle.getComponent().getClassName());
        // The id travels as a long extra; the default -1 makes a missing extra fail the
        // comparison.
        assertEquals(hangzhou.getId(), recycle.getLongExtra("select_address_id", -1));

        Intent fromPayment = new Intent("com.landabex.beike.android.SELECT_ADDRESS");
        // From type 2, a pick finishes the screen with RESULT_OK and the address as JSON under
        // key_address.
        fromPayment.putExtra("extra_from_type", 2);
        SelectAddressActivity pick = open(fromPayment);
        await(335544321);
        ((ListView) pick.findViewById(R.id.address_list)).performItemClick(null, 0, 0);
        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        String json = shadowOf(pick).getResultIntent().getStringExtra("key_address");
        assertEquals(hangzhou.getId(), JsonUtil.fromJson(json, Address.class).getId());
    }

    @Test
    public void aWebPageAsksForAnAddressAndGetsTheChosenOnesId() {
        login(TEL);
        save("张三", 1, "西湖区", "文三路1号");
        save("李四", 1, "西湖区", "文三路2号");
        // A web page is opened on the about URL, and the bridge object is fetched from the
        // WebView's registered JavaScript interfaces.
        Activity page = open(SinglePageWebActivity.createIntent(RuntimeEnvironment.getApplication(), null, ServerConfig.getAboutUrl(), true, false));
        WebView web = page.findViewById(R.id.task_web_view);
        ((WebViewJavascriptBridge) shadowOf(web).getJavascriptInterface("_WebViewJavascriptBridge")).send("beike.getAddr", null);
        // Sending beike.getAddr through the bridge starts the selection screen once the main
        // looper runs.
        idle();
        SelectAddressActivity select = open(shadowOf(page).getNextStartedActivity());
        await(335544321);
        ListView list = select.findViewById(R.id.address_list);
        // The second row's address is read from the adapter so its id can be compared with what
        // the page receives.
        Address second = (Address) list.getAdapter().getItem(1);
        list.performItemClick(null, 1, 1);
        assertTrue(select.isFinishing());
        // The chosen id goes back to the page as a quoted string in a beike.setAddr call evaluated
        // in the WebView.
        assertEquals("WebViewJavascriptBridge._handle(\"beike.setAddr\",\"" + second.getId() + "\");",
                shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void theMapLocatesListsNearbyPlacesAndSearchesWithSuggestions() {
        login(TEL);
        MapActivity map = open(new Intent(RuntimeEnvironment.getApplication(), MapActivity.class));
        idle();
        ListView nearby = map.findViewById(R.id.poi_list);
        // After locating, six nearby places are listed, nearest first: 万塘大厦 and then 文三数码大厦.
        assertEquals(6, nearby.getAdapter().getCount());
        assertEquals("万塘大厦", text(row(nearby, 0), R.id.community_name));
        assertEquals("文三数码大厦", text(row(nearby, 1), R.id.community_name));

        ((EditText) map.findViewById(R.id.place_search_auto_edit)).setText("大厦");
        ListView suggestions = map.findViewById(R.id.suggestions_listview);
        // The suggestion list shows as soon as text is typed, before any results are in.
        assertEquals(View.VISIBLE, suggestions.getVisibility());
        // Moving the clock 300 ms lets a query posted with a delay of up to that long run; the
        // idle after it delivers the results.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        idle();
        // Two places match "大厦", with 文三数码大厦 second.
        assertEquals(2, suggestions.getAdapter().getCount());
        assertEquals("文三数码大厦", text(row(suggestions, 1), R.id.suggestions_name));

        // Picking a suggestion searches for it: the results list replaces the suggestions.
        suggestions.performItemClick(null, 1, 1);
        idle();
        ListView found = map.findViewById(R.id.search_poi_listview);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(View.GONE, suggestions.getVisibility());
        assertEquals(1, found.getAdapter().getCount());
        found.performItemClick(null, 0, 0);
        Intent picked = shadowOf(map).getResultIntent();
        // The result carries the place as district address plus name, with longitude and latitude
        // as doubles; the tolerance is 1e-9.
        assertEquals("西湖区文三路259号 文三数码大厦", picked.getStringExtra("extra_key_community"));
        assertEquals(120.1362, picked.getDoubleExtra("extra_key_community_lon", 0), 1e-9);
        assertEquals(30.2803, picked.getDoubleExtra("extra_key_community_lat", 0), 1e-9);
    }

    @Test
    public void homeCityPickerShowsServedCitiesAndOffersTheLocatedCity() {
        // Frames take no time here: with the clock moving on each frame, the home's endless ring
        // animation can keep asking for frames and the looper never idles.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        MainSlidingActivity main = open(new Intent("com.landabex.beike.android.MainSlidingAction"));
        // The main screen is ready only after this code; the home fragment is then looked up by
        // its tag.
        await(402653185);
        View home = main.getSupportFragmentManager().findFragmentByTag("MainHomeFragment").getView();
        TextView title = home.findViewById(R.id.titlebar_text_title);
        // Tapping the title opens the city popup and starts loading the served cities.
        title.performClick();
        AddressPopupView popup = home.findViewById(R.id.address_popup_view);
        // The locating view shows while the cities load and is gone once 335544335 arrives.
        // loadSupportCities posts that same code in EnvironmentActivityTest.
        assertEquals(View.VISIBLE, popup.findViewById(R.id.location_view).getVisibility());
        await(335544335);
        assertEquals(View.GONE, popup.findViewById(R.id.location_view).getVisibility());
        assertTrue(popup.isShowing());
        GridView grid = popup.findViewById(R.id.address_city_gridview);
        // Two served cities are shown; 杭州, the current city, is first and checked.
        assertEquals(2, grid.getAdapter().getCount());
        CheckBox first = grid.getAdapter().getView(0, null, grid).findViewById(R.id.city_name);
        assertEquals("杭州", first.getText().toString());
        assertTrue(first.isChecked());

        // Picking 上海 updates the locator's city and id and the title, then closes the popup.
        grid.performItemClick(null, 1, 1);
        assertEquals("上海", CityLocator.getInstance().getSelectedCity());
        assertEquals(2, CityLocator.getInstance().getCityId());
        assertEquals(main.getString(R.string.beike_city, "上海"), title.getText().toString());
        assertFalse(popup.isShowing());
        // Switching city makes the home screen load again, so the same code as at start is
        // awaited.
        await(402653185);

        // 上海 chosen, the device in 杭州: relocating offers 杭州, and taking it switches back.
        title.performClick();
        CheckBox located = popup.findViewById(R.id.address_current_city);
        assertEquals(main.getString(R.string.location_relocation), located.getText().toString());
        located.performClick();
        // The relocation answer must arrive before the checkbox can name the located city.
        await(-1);
        assertEquals("杭州", located.getText().toString());
        // A second tap on the located city switches back to it, with id 1 and the matching title.
        located.performClick();
        assertEquals("杭州", CityLocator.getInstance().getSelectedCity());
        assertEquals(1, CityLocator.getInstance().getCityId());
        assertEquals(main.getString(R.string.beike_city, "杭州"), title.getText().toString());
    }

    // ------------------------------------------------------------------ helpers

    private Address save(String name, long cityId, String area, String street) {
        // Requires a logged-in user, as every caller logs in first. The phone stored is always
        // TEL.
        new AddressLogicImpl().createAddress(name, TEL, cityId, area, street, -1, -1);
        // The new address comes back as the data of the awaited code.
        return (Address) await(335544325).data;
    }

    /** Starts the activity an intent reaches: an action through the manifest's filters. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Intent intent) {
        // Implicit intents are made explicit from the resolved activity, so the class can be
        // loaded by name below.
        if (intent.getComponent() == null) {
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            // Fails with the action in the message when no manifest filter matches.
            assertNotNull("no activity for " + intent.getAction(), info);
            intent.setClassName(RuntimeEnvironment.getApplication(), info.activityInfo.name);
        }
        try {
            // The cast is unchecked: the caller's T must match the resolved class, or the failure
            // comes where the result is used.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume and makes it visible, so
            // views can be queried at once.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            // A class named in the manifest that cannot be loaded fails the test instead of being
            // caught.
            throw new AssertionError(e);
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper; delayed tasks whose time has not come
        // stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row each call, so asserts read the
        // current data rather than views on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View root, int id) {
        // The view under id must be a TextView, such as an EditText or CheckBox, or the cast
        // throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void assertTicks(ListView list, boolean first, boolean second) {
        // Only the first two rows are checked, so the list needs at least two; a tick is VISIBLE
        // when expected and GONE otherwise.
        assertEquals(first ? View.VISIBLE : View.GONE, row(list, 0).findViewById(R.id.select).getVisibility());
        assertEquals(second ? View.VISIBLE : View.GONE, row(list, 1).findViewById(R.id.select).getVisibility());
    }

    /** Taps a row of a dialog's item list. */
    private static void clickItem(Dialog dialog, int position) {
        // The dialog's item list is searched from its window's decor view, since the list has no
        // id to find it by.
        ListView items = findList(dialog.getWindow().getDecorView());
        assertNotNull(items);
        // The position doubles as the id, the same way the list taps elsewhere in this class pass
        // them.
        items.performItemClick(null, position, position);
    }

    private static ListView findList(View view) {
        // Depth-first search: the first ListView found in child order wins, and null means the
        // tree has none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
