/*
 * Stand-in for the Weibo SDK's utility class (obfuscated name c, as the app names it): a() = a new
 * unique id (the identify of a media object).
 */
package com.sina.weibo.sdk.b;

import java.util.UUID;

public class c_2 {
    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
