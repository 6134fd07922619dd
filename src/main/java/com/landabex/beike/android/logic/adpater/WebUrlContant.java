/*
 * Holds web page addresses: three full URLs, plus paths that ServerConfig appends to a base URL
 * without adding a separator.
 */
package com.landabex.beike.android.logic.adpater;

public class WebUrlContant {

    //规则页
    public static final String CHARGE_RULE = "http://js.appstatic.example/c/html/pay_description.html";
    //如何提成
    public static final String CODE_HOW_TO = "http://js.appstatic.example/c/html/description.html";
    //查看代金块规则
    public static final String LOOK_RULE = "http://js.appstatic.example/actives/invite/rules.html";

    /**
     * A leading slash suits the biz base, which ends without one; the names without a slash suit
     * the wiki bases, which end with one.
     */
    public static final String WIKI = "index.html";
    public static final String ASSESMENT = "/v1/deal/contract?id=";
    public static final String AGREEMENT = "agreement.html";
    public static final String ABOUT = "about.html";
    public static final String EXCHANGE_BEANS = "exchangebeans.html";//兑换页面
    public static final String SHOP_URL = "/shop/c_shop.html";//商城页面
    public static final String SHOP_QA_URL = "/shop/c_qa.html";//晒单、问题、客服
    public static final String SHOP_DETAIL_URL="/shop/c_detail.html";
}
