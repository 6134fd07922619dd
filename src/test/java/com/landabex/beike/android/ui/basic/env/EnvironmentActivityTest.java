/*
 * Starts a local BackendServer for each test and registers the test on the default EventBus, so
 * onEvent collects the ExtraMessage events the app posts. The tests drive EnvironmentActivity's
 * environment list and its IP dialog, then check ServerConfig, the stored preference and a real
 * city request. Teardown restores the DIY URL to null and the environment to NET_DEV, so later
 * tests start from the built-in configuration. enterServerAddress is public and static so other
 * tests can point the app at a server the same way.
 */
package com.landabex.beike.android.ui.basic.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.ui.BeikeApplication;
import com.landabex.beike.android.ui.MainActivity;
import com.landabex.beike.android.ui.basic.dialog.BaseDialog;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * The server environment screen: its list selects an environment, its IP entry points every later
 * request at the address typed in, also after a restart.
 */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentActivityTest {

    private BackendServer server;
    private ActivityController<EnvironmentActivity> controller;
    /**
     * Filled by onEvent and cleared before each city request; assertCitiesArrive reads it after
     * idling the main looper.
     */
    private final List<ExtraMessage> received = new ArrayList<ExtraMessage>();

    /**
     * EventBus finds this handler by its name and its ExtraMessage parameter.
     */
    public void onEvent(ExtraMessage message) {
        received.add(message);
    }

    @Before
    public void setUp() {
        // The server starts before the bus registration, so no request can reach a server that is
        // not yet up.
        server = BackendServer.startLocal();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering first stops the bus from holding on to this test instance.
        EventBus.getDefault().unregister(this);
        // Null when a test only used enterServerAddress, which builds and destroys its own
        // controller.
        if (controller != null)
            controller.pause().stop().destroy();
        server.stop();
        // Both the DIY URL and the environment type are reset; the restart test shows that either
        // one left set carries into the next process start.
        ServerConfig.updateServerUrl(ServerConfig.NET_DIY, ServerConfig.MODEL_BIZ, null);
        ServerConfig.setEnvType(ServerConfig.NET_DEV);
    }

    /** Opens the environment screen, types the server's address into its IP dialog and confirms. */
    public static void enterServerAddress(String baseUrl) {
        ActivityController<EnvironmentActivity> controller = Robolectric.buildActivity(EnvironmentActivity.class).setup();
        // The title bar's right button opens the IP dialog.
        controller.get().getRightButton().performClick();
        BaseDialog dialog = (BaseDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ip_editText)).setText(baseUrl.replace("http://", ""));
        dialog.findViewById(R.id.positiveButton).performClick();
        // Work posted by the confirm runs before the screen is destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void choosingAnEnvironmentSelectsItAndKeepsIt() {
        // Starting from DEV makes the choice of PRO a real change.
        ServerConfig.setEnvType(ServerConfig.NET_DEV);
        controller = Robolectric.buildActivity(EnvironmentActivity.class).setup();
        EnvironmentActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.environment_listview);
        // The row index comes from envTypes, which backs the list's order; DIY must also be
        // offered.
        int pro = activity.envTypes.indexOf(ServerConfig.NET_PRO);
        assertTrue(activity.envTypes.contains(ServerConfig.NET_DIY));

        // The rendered row is passed along with its position and id.
        list.performItemClick(list.getAdapter().getView(pro, null, list), pro, pro);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(ServerConfig.NET_PRO, ServerConfig.getEnvType());
        // The choice is kept in AppPrefs under key_network_type as well as in ServerConfig.
        assertEquals(ServerConfig.NET_PRO, AppPrefs.getString2("key_network_type"));
        // the switch signs the user out and goes back to the start
        assertTrue(activity.isFinishing());
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void enteredAddressTakesTheNextRequestAlsoAfterARestart() throws Exception {
        enterServerAddress(server.baseUrl());

        // The typed address becomes the biz server URL with its scheme restored.
        assertEquals(server.baseUrl(), ServerConfig.getBizServerUrl());
        assertCitiesArrive();

        // a new process starts with the built-in settings and reads the stored choice
        ServerConfig.setEnvType(ServerConfig.NET_DEV);
        ServerConfig.updateServerUrl(ServerConfig.NET_DIY, ServerConfig.MODEL_BIZ, null);
        ((BeikeApplication) RuntimeEnvironment.getApplication()).onCreate();

        // The environment reads back as DIY from what was stored, not from the reset above.
        assertEquals(ServerConfig.NET_DIY, ServerConfig.getEnvType());
        assertCitiesArrive();
    }

    private void assertCitiesArrive() throws InterruptedException {
        // Cleared so only the answer to this request is counted.
        received.clear();
        new AddressLogicImpl().loadSupportCities("杭州");
        long deadline = System.currentTimeMillis() + 10000;
        // The request goes over the network, so the loop sleeps 20 ms and idles the main looper
        // until a message lands or 10 s pass.
        while (received.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one message is expected: code 335544335 with the two served cities as its data.
        assertEquals(1, received.size());
        assertEquals(335544335, received.get(0).code);
        assertEquals(2, ((List<?>) received.get(0).data).size());
    }
}
