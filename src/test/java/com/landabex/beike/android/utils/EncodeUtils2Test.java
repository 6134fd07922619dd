package com.landabex.beike.android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The search fields limit their text with these rules: 80 units, a Chinese character counting 2.
 */
@RunWith(RobolectricTestRunner.class)
public class EncodeUtils2Test {

    @Test
    public void nonAsciiCharactersCountTwo() {
        assertEquals(3, EncodeUtils2.getByteLength("abc"));
        assertEquals(6, EncodeUtils2.getLength("ab西湖"));
        assertEquals(0, EncodeUtils2.getByteLength(null));
    }

    @Test
    public void truncateKeepsWholeCharactersWithinTheLimit() {
        assertEquals("ab西", EncodeUtils2.truncate("ab西湖", 5));
        assertEquals("ab西", EncodeUtils2.truncate("ab西湖", 4));
        assertEquals("ab西湖", EncodeUtils2.truncate("ab西湖", 6));
        assertEquals("", EncodeUtils2.truncate(null, 80));
    }
}
