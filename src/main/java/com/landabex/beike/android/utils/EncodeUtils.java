package com.landabex.beike.android.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text helpers of the input fields. Lengths are counted in display units: an ASCII character is
 * 1, any other character (Chinese, for one) is 2.
 */
public class EncodeUtils {

    /** Equal texts; two nulls are equal. */
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** The length of the text in units; 0 for null. */
    public static int getLength(String s) {
        if (s == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < s.length(); ) {
            int codePoint = s.codePointAt(i);
            length += unitsOf(codePoint);
            i += Character.charCount(codePoint);
        }
        return length;
    }

    /** The longest start of the text that fits in maxLength units; a character is never split. */
    public static String truncate(String s, int maxLength) {
        if (s == null) {
            return "";
        }
        int length = 0;
        int end = 0;
        while (end < s.length()) {
            int codePoint = s.codePointAt(end);
            length += unitsOf(codePoint);
            if (length > maxLength) {
                break;
            }
            end += Character.charCount(codePoint);
        }
        return s.substring(0, end);
    }

    /** URL-encodes the text as UTF-8; null gives "". */
    public static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    private static int unitsOf(int codePoint) {
        return codePoint < 0x80 ? 1 : 2;
    }
}
