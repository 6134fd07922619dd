/*
 * Checks how ServerConfig picks URLs per environment. An environment with no URLs of its own falls
 * back to the production ones, and NET_DIY uses the entered address only for the biz server.
 */
package com.landabex.beike.android.logic.adpater;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

    @After
    public void tearDown() {
        // ServerConfig holds static state, so clearing the DIY biz URL and returning to NET_DEV
        // keeps one test's setting out of the next.
        ServerConfig.updateServerUrl(ServerConfig.NET_DIY, ServerConfig.MODEL_BIZ, null);
        ServerConfig.setEnvType(ServerConfig.NET_DEV);
    }

    @Test
    public void anEnvironmentWithoutUrlsUsesThoseOfPro() {
        ServerConfig.setEnvType(ServerConfig.NET_DEV);

        assertEquals("https://server.appsite.example", ServerConfig.getBizServerUrl());
        assertEquals("https://server.appsite.example/shop/c_shop.html", ServerConfig.getMarketUrl());
        assertEquals("http://b.appsite.example/wiki/v/about.html", ServerConfig.getAboutUrl());
    }

    @Test
    public void theEnteredAddressServesBizAndProTheRest() {
        ServerConfig.updateServerUrl(ServerConfig.NET_DIY, ServerConfig.MODEL_BIZ, "http://diy.example:8080");
        ServerConfig.setEnvType(ServerConfig.NET_DIY);

        assertEquals("http://diy.example:8080", ServerConfig.getBizServerUrl());
        // Deal 7's contract page is built on the biz address, while the wiki below stays on the
        // production host.
        assertEquals("http://diy.example:8080/v1/deal/contract?id=7", ServerConfig.getAssesment(7));
        assertEquals("http://b.appsite.example/wiki/index.html", ServerConfig.getWikiUrl());
    }
}
