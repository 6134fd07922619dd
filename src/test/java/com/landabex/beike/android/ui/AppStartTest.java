/*
 * Checks app start under Robolectric against a replacement backend that is started per test and
 * entered through the environment screen. setUp clears the saved city list and drains the
 * activities started by entering the address, so getNextStartedActivity later returns only what
 * the launcher or guide starts. tearDown destroys the launcher, stops the backend and restores
 * ServerConfig's DIY URL and NET_DEV environment. The launcher tests idle the main looper in 20 ms
 * steps until a start intent or a toast appears, once with the request answered and once with the
 * server stopped.
 */
package com.landabex.beike.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.ui.basic.env.EnvironmentActivityTest;
import com.landabex.beike.android.ui.bootpage.BootPageActivity;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * App start: the Application sets up its helpers, the launcher loads the supported cities and then
 * opens the main screen, with the answer and without one; the guide pages' enter button opens it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * The main screen is reached by this intent action rather than by a class, so the tests
     * compare getAction().
     */
    private static final String MAIN_SCREEN = "com.landabex.beike.android.MainSlidingAction";

    private BackendServer server;
    private Application app;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.startLocal();
        EnvironmentActivityTest.enterServerAddress(server.baseUrl());
        AppPrefs.remove("key_city_list");
        // forget the screens the environment screen started
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
    }

    @After
    public void tearDown() {
        // The guide test builds its own controller and never sets this one, so it can be null.
        if (controller != null)
            controller.destroy();
        server.stop();
        ServerConfig.updateServerUrl(ServerConfig.NET_DIY, ServerConfig.MODEL_BIZ, null);
        ServerConfig.setEnvType(ServerConfig.NET_DEV);
    }

    @Test
    public void applicationSetsUpTheContextAndTheUserAgent() {
        assertSame(app, AppEnvironment.getAppContext());
        assertTrue(AppEnvironment.getUserAgent().contains("com.landabex.beike.android"));
    }

    @Test
    public void launcherStoresTheCitiesAndOpensTheMainScreenOnTheAnswer() throws Exception {
        controller = Robolectric.buildActivity(MainActivity.class).setup();

        // the answer closes the screen at once, without waiting for the 500 ms timer
        Intent next = null;
        // The answer reaches the launcher on the main looper, so the loop sleeps and idles for up
        // to 10 s until a start intent appears.
        long deadline = System.currentTimeMillis() + 10000;
        while (next == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(app).getNextStartedActivity();
        }

        assertNotNull(next);
        assertEquals(MAIN_SCREEN, next.getAction());
        assertTrue(controller.get().isFinishing());
        // The launcher stores the backend's city list, which here includes Hangzhou.
        assertTrue(AppPrefs.getString2("key_city_list").contains("杭州"));
    }

    @Test
    public void launcherOpensTheMainScreenWhenTheRequestFails() throws Exception {
        // With the backend down the request fails and a toast is shown; the loop waits for that
        // toast before running out the 500 ms timer.
        server.stop();
        controller = Robolectric.buildActivity(MainActivity.class).setup();

        long deadline = System.currentTimeMillis() + 10000;
        while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // idleFor moves the looper clock ahead by 500 ms, so the delayed start of the main screen
        // fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        assertEquals(MAIN_SCREEN, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(controller.get().isFinishing());
        // A failed load leaves nothing stored, and getString2 gives "" for the removed key.
        assertEquals("", AppPrefs.getString2("key_city_list"));
        // Only one start happens; the failure path does not open the main screen a second time.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void guidePagesEndInAnEnterButtonThatOpensTheMainScreen() {
        ActivityController<BootPageActivity> guide = Robolectric.buildActivity(BootPageActivity.class).setup();
        ViewPager pager = guide.get().findViewById(R.id.viewPager);
        // Three guide pages, so index 2 is the last page, where the enter button lives; its view
        // is taken as the pager's third child.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();

        View enter = pager.getChildAt(2).findViewById(R.id.bootpage_gointo_btn);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MAIN_SCREEN, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(guide.get().isFinishing());
        guide.destroy();
    }
}
