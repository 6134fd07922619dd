package com.landabex.beike.android.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.landabex.beike.android.logic.adpater.WebUrlContant;

/**
 * Finds the mall product that a banner or home link points at.
 */
public class ProductIdParser {

    /**
     * The "id" parameter of a product detail link (WebUrlContant.SHOP_DETAIL_URL), or -1 when the
     * link is no such link or has no numeric id.
     */
    public static long parseProductId(String link) {
        if (TextUtils.isEmpty(link) || !link.contains(WebUrlContant.SHOP_DETAIL_URL)) {
            return -1;
        }
        String id = Uri.parse(link).getQueryParameter("id");
        if (TextUtils.isEmpty(id)) {
            return -1;
        }
        try {
            return Long.parseLong(id.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
