/*
 * Drives the invite, promo-code, partner and story sections through MainSlidingContainActivity
 * under Robolectric and checks what each screen shows, sends or stores. A test logs in when it
 * needs a user, opens a section with open(), then alternates click() or type() with idle() so that
 * work posted to the main looper runs before the assertions. Results that come back later are
 * waited for through the inherited await() with a numeric code, or polled with waitFor() when they
 * land in a recording list such as WXAPIFactory.SENT or Tencent.SHARED. Opened controllers are
 * collected in opened and torn down after every test, while the class-level hooks swap the seed
 * file for the whole class.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsario.protocol.ActivityWord;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.BackendTestBase;
import com.landabex.beike.android.logic.activityword.ActivityWordLogic;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.ui.mobilerecycling.SubmitSuccessActivity;
import com.landabex.beike.android.ui.sliding.MainSlidingContainActivity;
import com.landabex.beike.android.ui.wiki.PageInfo;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.wbapi.WBReqActivity;
import com.landabex.beike.server.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sina.weibo.sdk.api.a.e;
import com.sina.weibo.sdk.api.a.l;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.Reader;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The invite screen and its four share channels, the Weibo answer screen, promo codes and coupons,
 * the partner application and the story page (side menu codes 5, 4, 9 and 6), against the
 * replacement backend, each opened in MainSlidingContainActivity as the side menu opens it.
 */
public class InviteShareJobsTest extends BackendTestBase {
    /**
     * Phone number passed to login() and typed into the partner form's mobile field.
     */
    private static final String KNOWN = "13800000000";
    /**
     * Each controller built by open(), so that closeScreens() can take it through pause, stop and
     * destroy once the test ends; JUnit makes a new instance per test, so the list starts empty
     * every time.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The seed plus 20 more promo words, so that one user can hold more than a page (20) of coupons. */
    @BeforeClass
    public static void seedWithMoreWords() throws Exception {
        JsonObject seed;
        // The default seed is read as UTF-8, and try-with-resources closes the reader even if
        // parsing throws.
        try (Reader in = Files.newBufferedReader(Paths.get(BackendServer.DEFAULT_SEED), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(in).getAsJsonObject();
        }
        JsonArray words = seed.getAsJsonArray("promoWords");
        // Appends 20 deep copies of the first promo word, renamed WORD1 to WORD20, so each copy
        // keeps every other property of the first word; a seed with n words ends with n + 20, and
        // an empty promoWords array would make words.get(0) throw.
        for (int k = 1; k <= 20; k++) {
            JsonObject word = words.get(0).getAsJsonObject().deepCopy();
            word.addProperty("word", "WORD" + k);
            words.add(word);
        }
        // The changed seed goes to a temporary file that the JVM deletes on exit.
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        // Set before any test of the class runs and cleared by defaultSeed() afterwards, so only
        // this class sees the larger seed.
        System.setProperty("beike.seed", file.getPath());
    }

    @AfterClass
    public static void defaultSeed() {
        // Removes the property so later test classes fall back to the default seed.
        System.clearProperty("beike.seed");
    }

    @After
    public void closeScreens() {
        // Controllers are closed in the order they were opened.
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
    }

    @Test
    public void inviteScreenShowsTheWordAndCopiesIt() {
        login(KNOWN);
        Activity invite = open(5);
        // The word comes from the data of the awaited result, so the assertions compare against
        // what the backend returned rather than a fixed string.
        String word = ((ActivityWord) await(419430405).data).getWord();
        // Lets the screen apply the result before its text views are read.
        idle();
        assertEquals(word, text(invite, R.id.main_share_copy_board));
        // The description is the share_people string formatted with 0.
        assertEquals(invite.getString(R.string.share_people, 0), text(invite, R.id.main_share_copy_desc));

        // Clicking the header copies the word to the clipboard and toasts.
        click(invite, R.id.head_view);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied word is the first item of the primary clip.
        assertEquals(word, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertToast(invite.getString(R.string.copy_to_clipboard_success));
    }

    @Test
    public void eachShareButtonSendsTheInviteToItsChannel() {
        login(KNOWN);
        Activity invite = open(5);
        String word = ((ActivityWord) await(419430405).data).getWord();
        // The texts every channel must carry: the title, the summary formatted with the word, and
        // the link formatted with the word and 1.
        String title = invite.getString(R.string.share_code_new_title), summary = invite.getString(R.string.share_code_new_message, word);
        String link = invite.getString(R.string.app_share_url, word, 1);

        // SENT keeps growing across clicks and tests, so its size is taken before the click and
        // the new request is read at that index.
        int sent = WXAPIFactory.SENT.size();
        click(invite, R.id.main_share_wechat_friend);
        SendMessageToWX.Req friend = nextWeChatRequest(sent);
        assertEquals(SendMessageToWX.Req.WXSceneSession, friend.scene);
        assertEquals(title, friend.message.title);
        assertEquals(summary, friend.message.description);
        assertEquals(link, ((WXWebpageObject) friend.message.mediaObject).webpageUrl);
        assertTrue(friend.message.thumbData.length > 0);

        click(invite, R.id.main_share_moment);
        // The friend share added one entry, so the moment share is expected at sent + 1.
        SendMessageToWX.Req moment = nextWeChatRequest(sent + 1);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, moment.scene);
        // The moment share puts the summary where the friend share puts the title.
        assertEquals(summary, moment.message.title);

        int qqBefore = Tencent.SHARED.size();
        click(invite, R.id.main_share_qq);
        // Read at qqBefore without waiting, so the QQ share must be recorded by the time click()
        // has idled the looper.
        Bundle qq = Tencent.SHARED.get(qqBefore);
        assertEquals(title, qq.getString("title"));
        assertEquals(summary, qq.getString("summary"));
        assertEquals(link, qq.getString("targetUrl"));
        assertToast(invite.getString(R.string.share_toast_success));

        int weiboBefore = com.sina.weibo.sdk.api.a.i.SENT.size();
        click(invite, R.id.main_share_weibo);
        // The Weibo send runs on a background task, so the list is polled until it grows.
        waitFor(() -> com.sina.weibo.sdk.api.a.i.SENT.size() > weiboBefore);
        l weibo = (l) com.sina.weibo.sdk.api.a.i.SENT.get(weiboBefore);
        // The sent message must carry the same summary and link as the other channels.
        assertEquals(summary, weibo.b.a.g);
        assertEquals(link, weibo.b.c.a);
        // The Weibo client answers by opening the app's answer screen, which shows the result and closes.
        idle();
        // The answer screen is started on the application, so the next started activity is taken
        // from the application's shadow rather than the invite screen's.
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Resolving through the package manager checks that the intent reaches WBReqActivity
        // through the manifest, not just by a component name.
        assertEquals(WBReqActivity.class.getName(), invite.getPackageManager().resolveActivity(answer, 0).activityInfo.name);
        // Only create() runs; the toast and the finish must already happen there.
        Activity result = Robolectric.buildActivity(WBReqActivity.class, answer).create().get();
        assertToast(invite.getString(R.string.share_toast_success));
        assertTrue(result.isFinishing());
    }

    @Test
    public void weiboAnswerScreenShowsTheOutcome() {
        Context app = RuntimeEnvironment.getApplication();
        // An intent shaped as the Weibo client sends it, with error code 0, which must produce the
        // success toast.
        Intent answer = new Intent(com.sina.weibo.sdk.api.a.i.ACTION_SDK_REQ_ACTIVITY).setPackage(app.getPackageName())
                .putExtra(e.EXTRA_ERRCODE, 0);
        Activity result = Robolectric.buildActivity(WBReqActivity.class, answer).create().get();
        assertToast(app.getString(R.string.share_toast_success));
        assertTrue(result.isFinishing());
    }

    @Test
    public void withoutTheWordAShareButtonOnlyAsksForItAgain() {
        Activity invite = open(5); // logged out: the server refuses the word
        // Waits for the answer to the word request made when the screen opened.
        await(419430406);
        int sent = WXAPIFactory.SENT.size();
        click(invite, R.id.main_share_wechat_friend);
        // The click must only repeat the word request, whose answer arrives with the same code a
        // second time, and send nothing to WeChat.
        await(419430406);
        assertEquals(sent, WXAPIFactory.SENT.size());
    }

    @Test
    public void aPromoCodeAddsACouponAndAnUnknownOneShowsItsMessage() {
        login(KNOWN);
        Activity codes = open(4);
        await(419430401);
        type(codes, R.id.code_edit, "nope");
        click(codes, R.id.code_confirm);
        // An unknown word comes back as error 99999, and the toast shows the backend's message.
        awaitError(99999);
        idle();
        assertToast("口令不存在");

        // A word from the seed, which the backend turns into a coupon.
        type(codes, R.id.code_edit, "beike2016");
        click(codes, R.id.code_confirm);
        // First the submission's result, then the list's code again as after opening, because the
        // screen reloads its coupon list after a word is accepted.
        await(419430403);
        await(419430401);
        idle();
        assertEquals(1, rows(codes));
        // The dialog shows the coupon's message, and confirming it must clear the input field.
        assertEquals("新年口令，送你一张回收加价券", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message_text)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick();
        assertEquals("", text(codes, R.id.code_edit));
    }

    @Test
    public void couponListPagesOnPullUpOpensACouponAndSharesItsWord() throws Exception {
        login(KNOWN);
        ActivityWordLogic words = new ActivityWordLogic();
        // Words are submitted through ActivityWordLogic directly, without the screen, to give the
        // user 21 coupons.
        words.submitActivityWord("BEIKE2016");
        for (int k = 1; k <= 20; k++) words.submitActivityWord("WORD" + k);
        // The loop counts 0 to 20, one await per submission, so all 21 coupons exist before the
        // screen opens.
        for (int k = 0; k <= 20; k++) await(419430403);

        Activity codes = open(4);
        await(419430401);
        idle();
        // The first load shows one page of 20 rows.
        assertEquals(20, rows(codes));
        PullToRefreshListView list = codes.findViewById(R.id.code_list);
        // The private refresh listener of PullToRefreshBase is read by reflection and its
        // onPullUpToRefresh called directly, so the second page is requested without a gesture.
        Field listener = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        listener.setAccessible(true);
        ((PullToRefreshBase.OnRefreshListener2<ListView>) listener.get(list)).onPullUpToRefresh(list); // what a pull up calls
        await(419430401);
        idle();
        // The second page adds the 21st coupon.
        assertEquals(21, rows(codes));
        // With every coupon loaded, the list turns pulling off.
        assertEquals(PullToRefreshBase.Mode.DISABLED, list.getMode());

        ListView listView = list.getRefreshableView();
        // Adapter positions start after the header views, so the first coupon sits at
        // getHeaderViewsCount().
        int first = listView.getHeaderViewsCount();
        // The row view is built from the adapter and clicked at its list position with id 0.
        View row = listView.getAdapter().getView(first, null, listView);
        listView.performItemClick(row, first, 0);
        Intent page = shadowOf(codes).getNextStartedActivity();
        assertEquals(SinglePageWebActivity.class.getName(), page.getComponent().getClassName());
        // The page info passed to SinglePageWebActivity points at the coupon page.
        assertTrue(((PageInfo) page.getSerializableExtra("extra_serial_page_info")).url.endsWith("/wiki/v/coupon.html"));

        // The row shows the word after the prefix 口令：, which is stripped to compare it with the
        // clipboard.
        String word = ((TextView) row.findViewById(R.id.code_item_code)).getText().toString().replace("口令：", "");
        // The share button copies the word and shows a share dialog whose WeChat button is clicked
        // next.
        row.findViewById(R.id.code_item_share_code).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) codes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(word, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        int sent = WXAPIFactory.SENT.size();
        ShadowDialog.getLatestDialog().findViewById(R.id.code_share_wechat_friend).performClick();
        SendMessageToWX.Req req = nextWeChatRequest(sent);
        assertEquals(codes.getString(R.string.share_code_new_message, word), req.message.description);
    }

    @Test
    public void partnerApplicationUploadsThePhotoAndIsStored() throws Exception {
        login(KNOWN);
        Activity partner = open(9);
        // Submitting the empty form only toasts a message and sends nothing.
        click(partner, R.id.confirm_btn);
        assertToast(partner.getString(R.string.main_cooperation_text_12));

        // A real PNG from the app's resources, read by a path relative to the module directory the
        // tests run in.
        byte[] photo = Files.readAllBytes(Paths.get("src/main/res/drawable/share_icon.png"));
        choosePhoto(partner, photo);
        // Polls until the preview shows the chosen photo, which happens only after its upload.
        waitFor(() -> ((ImageView) partner.findViewById(R.id.image_view)).getDrawable() != null);
        type(partner, R.id.cooperation_name, "王五");
        type(partner, R.id.cooperation_mobile, KNOWN);
        type(partner, R.id.cooperation_cert_no, "330106199001011234");
        type(partner, R.id.cooperation_area, "杭州西湖区");
        click(partner, R.id.confirm_btn);
        // Waits for the application's result before the success screen is checked.
        await(536870913);
        idle();

        Intent success = shadowOf(partner).getNextStartedActivity();
        assertEquals(SubmitSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The success screen is told where it was opened from with code 1.
        assertEquals(1, success.getIntExtra("comefrom_code", -1));
        assertTrue(partner.isFinishing());
        // The first stored partner application, as JSON.
        JsonObject stored = JsonParser.parseString(server.partners().get(0)).getAsJsonObject();
        assertEquals("王五", stored.get("name").getAsString());
        assertEquals("杭州西湖区", stored.get("area").getAsString());
        String photoUrl = stored.get("imag").getAsString();
        // The photo address the form sent is served by the same backend under /images/partner/.
        assertTrue(photoUrl.startsWith(server.baseUrl() + "/images/partner/"));
        // Fetching that address must give back exactly the bytes that were chosen.
        assertArrayEquals(photo, fetch(photoUrl));
    }

    @Test
    public void aFailedPhotoUploadIsDroppedWithItsMessage() {
        Activity partner = open(9);
        // The business server URL is changed after the screen opened, so the upload that
        // choosePhoto starts fails to connect.
        ServerConfig.updateServerUrl(ServerConfig.NET_DIY, ServerConfig.MODEL_BIZ, "http://127.0.0.1:1"); // nothing listens there
        choosePhoto(partner, new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // The failure toast comes from a background upload, so it is polled for.
        waitFor(() -> partner.getString(R.string.main_cooperation_text_14).equals(ShadowToast.getTextOfLatestToast()));
        // The form fragment sits in fragment_container; its photoUrl and photoFile fields are
        // reachable because the test shares its package.
        MainCooperationFragment form = (MainCooperationFragment) ((MainSlidingContainActivity) partner).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // After the failure the form holds no photo address and its local photo file is gone.
        assertEquals("", form.photoUrl);
        assertFalse(form.photoFile.exists());
    }

    @Test
    public void storyPageLoadsTheWikiAddress() {
        Activity story = open(6);
        // The story section's web view must have loaded the wiki address from ServerConfig.
        assertEquals(ServerConfig.getWikiUrl(), shadowOf((WebView) story.findViewById(R.id.task_web_view)).getLastLoadedUrl());
    }

    /** The section of this side-menu code, as the menu opens it. */
    private Activity open(int menuCode) {
        // The side menu code goes in extra_key_sliding_event_id, which picks the section the
        // activity shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainSlidingContainActivity.class).putExtra("extra_key_sliding_event_id", menuCode);
        // setup() runs create, start and resume, so the section is on screen when returned.
        ActivityController<MainSlidingContainActivity> controller = Robolectric.buildActivity(MainSlidingContainActivity.class, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** The gallery answers the photo picker with one picture. */
    private static void choosePhoto(Activity partner, byte[] photo) {
        // The text view starts the photo picker for a result.
        partner.findViewById(R.id.text_view).performClick();
        idle();
        // The picker request must be an ACTION_GET_CONTENT intent.
        ShadowActivity.IntentForResult pick = shadowOf(partner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The URI only has to match the stream registered on the content resolver below.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(partner.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(photo));
        // Delivers RESULT_OK with the picture's URI to the partner screen's result handler.
        shadowOf(partner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** The request the WeChat stand-in received after the first `before` ones. */
    private static SendMessageToWX.Req nextWeChatRequest(int before) {
        // Polls because share sends run on a background task; the request is read at index before,
        // the first one added after the count was taken.
        waitFor(() -> WXAPIFactory.SENT.size() > before);
        return WXAPIFactory.SENT.get(before);
    }

    private static int rows(Activity codes) {
        ListView list = ((PullToRefreshListView) codes.findViewById(R.id.code_list)).getRefreshableView();
        // Counts data rows only, e.g. a count of 22 with one header and one footer gives 20.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the whole response into memory and closes the stream through
            // try-with-resources.
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    /** Runs the main looper until the condition holds (10 s at most); share sends run on a background task. */
    private static void waitFor(BooleanSupplier condition) {
        // The deadline is 10 s from the first check, and a condition that already holds returns at
        // once without idling.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            // Runs callbacks that background tasks posted to the main looper.
            idle();
            try {
                // Sleeps 10 ms between checks so background threads can make progress.
                Thread.sleep(10);
            } catch (InterruptedException ex) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(ex);
            }
        }
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /**
     * Idles after the click so the handlers it posted run before the test continues.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper up to now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertToast(String text) {
        // Checks only the most recent toast, so an earlier one cannot satisfy it.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
