package com.landabex.beike.android.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belsario.protocol.Address;
import com.belsario.protocol.Deal;
import com.belsario.protocol.RecycleTime;
import com.belsario.protocol.RecycleTimeSet;
import com.landabex.beike.android.logic.account.AuthService;
import com.landabex.beike.android.logic.account.AuthServiceImpl;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.message2.BaseMessage;
import com.landabex.beike.android.logic.recycling.RecyclingServiceImpl;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.ServerConfigUtil;
import com.landabex.beike.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import de.greenrobot.event.EventBus;

/**
 * Base of the logic tests: a fresh replacement backend (stubs/server) per test, the app pointed at it
 * through its own server setting (the Environment screen's net_diy entry), and the events the logic
 * classes post, awaited while the main looper runs the Retrofit callbacks.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestBase {
    protected BackendServer server;
    private final List<Object> events = new ArrayList<>();

    @Before
    public void startBackend() {
        server = BackendServer.startLocal();
        CurrentUserStore.clearCurrentUser();
        AppPrefs.putString(ServerConfig.NET_DIY, server.baseUrl());
        ServerConfigUtil.setProdEnv(ServerConfig.NET_DIY);
        EventBus.getDefault().register(this);
    }

    @After
    public void stopBackend() {
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    public void onEvent(BaseMessage event) {
        events.add(event);
    }

    public void onEvent(ErrorInfo error) {
        events.add(error);
    }

    /** Waits (10 s at most) for the event with this code; fails early on an error shown to the user. */
    protected BaseMessage await(int code) {
        return (BaseMessage) next(e -> e instanceof BaseMessage && ((BaseMessage) e).getCode() == code, true, "event " + code);
    }

    /** Waits for the ErrorInfo with this code that a callback posts. */
    protected ErrorInfo awaitError(int code) {
        return (ErrorInfo) next(e -> e instanceof ErrorInfo && ((ErrorInfo) e).getCode() == code, false, "error " + code);
    }

    /** Takes the first wanted event, dropping the ones before it, while the main looper runs. */
    private Object next(Predicate<Object> wanted, boolean stopOnToast, String what) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; pause()) {
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < events.size(); i++) {
                Object e = events.get(i);
                if (wanted.test(e)) {
                    events.subList(0, i + 1).clear();
                    return e;
                }
                if (stopOnToast && e instanceof ErrorInfo && ((ErrorInfo) e).getCode() == 99999) fail(what + " awaited, got " + e);
            }
        }
        throw new AssertionError("no " + what + " in " + events);
    }

    private static void pause() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Books old clothes on the first free slot of a new address and returns the deal id. */
    protected long book() {
        new AddressLogicImpl().createAddress("张三", "13912345678", 1, "西湖区", "文三路100号", 120.1, 30.2);
        long addressId = ((Address) await(335544325).data).getId();
        RecyclingServiceImpl recycling = new RecyclingServiceImpl();
        recycling.loadTimetable(addressId, "3,");
        long timeId = -1;
        for (RecycleTimeSet day : (List<RecycleTimeSet>) await(369098771).data)
            for (RecycleTime t : day.getTimes()) if (timeId == -1 && !t.getBomb()) timeId = t.getId();
        recycling.bookRecycling2("3,", "", addressId, timeId, "", 1, 30.2, 120.1);
        return ((Deal) await(369098759).data).getId();
    }

    /** SMS-code login through AuthServiceImpl, with the code the server sent. */
    protected void login(String tel) {
        AuthServiceImpl auth = new AuthServiceImpl();
        auth.sendCode(tel);
        await(AuthService.GET_VERI_CODE_SUCCESS);
        auth.login(tel, server.lastVeriCode(tel), 1, "", 0L);
        await(AuthService.LOGIN_SUCCESS);
        assertEquals(tel, CurrentUserStore.getCurrentUser().getAccname());
    }
}
