/*
 * Keeps server base URLs in a map by environment and model, and builds page addresses by joining a
 * base with a path from WebUrlContant. The static block loads the defaults before any lookup.
 * setEnvType changes which inner map getServerUrl reads, with pro as the fallback.
 */
package com.landabex.beike.android.logic.adpater;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Set;

public class ServerConfig {
    public static final String NET_DIY = "net_diy";
    public static final String NET_RC = "rc";
    public static final String NET_DEV = "dev";
    public static final String NET_DEV2 = "dev2";
    public static final String NET_PRO = "pro";
    public static final String NET_ZHOUYITU = "devtester";

    /**
     * Only pro and net_diy are ever added as keys, so getAllEnvType returns exactly those two.
     */
    private static final HashMap<String, HashMap<String, String>> mUrlMaps = new HashMap<String, HashMap<String, String>>();

    public static final String MODEL_OTHER = "other";
    public static final String MODEL_WIKI = "wiki";
    public static final String MODEL_BIZ = "biz";


    /**
     * Dev has no URLs of its own, so lookups in this environment resolve through the pro fallback.
     */
    private static String SERVER_ENV = NET_DEV;

    static {
        loadDefaultConfig();
    }

    private static void loadDefaultConfig() {
        setServerUrl(NET_PRO, MODEL_WIKI, "http://b.appsite.example/wiki/"); //Wiki
        setServerUrl(NET_PRO, MODEL_OTHER, "http://b.appsite.example/wiki/v/"); //其他
        setServerUrl(NET_PRO, MODEL_BIZ, "https://server.appsite.example");//biz
        setServerUrl(NET_DIY, MODEL_BIZ, null); // address entered on the environment screen
    }

    public static void setEnvType(String type) {
        SERVER_ENV = type;
    }

    public static String getEnvType() {
        return SERVER_ENV;
    }

    public static Set<String> getAllEnvType() {
        return mUrlMaps.keySet();
    }

    /**
     * Writes only when the model's current value is null or empty, so an earlier non-empty URL is
     * kept.
     */
    private static void setServerUrl(String env, String model, String url) {
        HashMap<String, String> temp;
        if (mUrlMaps.containsKey(env)) {
            temp = mUrlMaps.get(env);
        } else {
            temp = new HashMap<String, String>();
            mUrlMaps.put(env, temp);
        }
        if (TextUtils.isEmpty(temp.get(model)))
            temp.put(model, url);
    }

    /**
     * Replaces existing entries only; an unknown environment or model is ignored. The net_diy biz
     * entry is registered with null, so containsKey finds it and this call can fill it in.
     */
    public static void updateServerUrl(String env, String model, String url) {
        if (mUrlMaps.containsKey(env)) {
            HashMap<String, String> temp = mUrlMaps.get(env);
            if (temp != null && temp.containsKey(model)) {
                temp.put(model, url);
            }
        }
    }

    public static String getServerUrl(String model) {
        HashMap<String, String> tempMap = mUrlMaps.get(SERVER_ENV);
        // The check uses containsKey, not a null check. Under net_diy before an update, MODEL_BIZ
        // exists with null, so null is returned. MODEL_WIKI is absent there and falls through to
        // the pro wiki URL.
        if (tempMap != null && tempMap.containsKey(model)) {
            return tempMap.get(model);
        }
        // The pro map always exists after the static block; a model it lacks yields null.
        return mUrlMaps.get(NET_PRO).get(model);
    }

    /*********** url 部分***********/

    public static String getWikiUrl() {
        return makeUrl(ServerConfig.getServerUrl(MODEL_WIKI), WebUrlContant.WIKI);
    }

    public static String getMarketUrl() {
        return makeUrl(ServerConfig.getServerUrl(MODEL_BIZ), WebUrlContant.SHOP_URL);
    }

    public static String getMarketQaUrl() {
        return makeUrl(ServerConfig.getServerUrl(MODEL_BIZ), WebUrlContant.SHOP_QA_URL);
    }

    public static String getBizServerUrl() {
        return getServerUrl(MODEL_BIZ);
    }

    /**
     * The argument is looked up as an environment key. net_diy gives that environment's biz URL,
     * and an unregistered key gives an empty string.
     */
    public static String getBizServerUrl(String model) {
        if (mUrlMaps.get(model) != null) {
            return mUrlMaps.get(model).get(MODEL_BIZ);
        }
        return "";
    }

    public static String getAssesment(long id) {
        return makeUrl(ServerConfig.getServerUrl(MODEL_BIZ), WebUrlContant.ASSESMENT, id + "");
    }

    public static String getAgreementUrl() {
        return makeUrl(ServerConfig.getServerUrl(MODEL_OTHER), WebUrlContant.AGREEMENT);
    }

    public static String getAboutUrl() {
        return makeUrl(ServerConfig.getServerUrl(MODEL_OTHER), WebUrlContant.ABOUT);
    }

    public static String getExchangeBeans() {
        return makeUrl(ServerConfig.getServerUrl(MODEL_OTHER), WebUrlContant.EXCHANGE_BEANS);
    }


    /**
     * Plain concatenation with no separator, so slashes must come from the parts. A null base is
     * appended as the text "null".
     */
    private static String makeUrl(String... ps) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ps.length; ++i) {
            sb.append(ps[i]);
        }
        return sb.toString();
    }
}
