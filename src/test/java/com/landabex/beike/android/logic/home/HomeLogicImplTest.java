package com.landabex.beike.android.logic.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belsario.protocol.HomeData;
import com.landabex.beike.android.logic.BackendTestBase;

import org.junit.Test;

public class HomeLogicImplTest extends BackendTestBase {

    @Test
    public void homeDataLinksPointAtTheServer() {
        new HomeLogicImpl().loadHomeData();
        HomeData home = (HomeData) await(HomeLogic.HOME_SUCCESS).data;
        assertEquals(3, home.getBottom_list().size());
        assertTrue(home.getMiddle().getLink().contains("/shop/c_shop.html"));
        assertTrue(home.getTop_list().get(0).getImage().startsWith(server.baseUrl()));
    }
}
