/*
 * Checks UpgradeHelper's part-by-part numeric version comparison, and whether a saved version
 * number still counts as current, against the running version 1.0.
 */
package com.landabex.beike.android.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belsario.protocol.Version;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The version rules of the upgrade check; the running app is version 1.0 (the manifest). */
@RunWith(RobolectricTestRunner.class)
public class UpgradeHelperTest {

    /**
     * Builds a Version whose only set field is its number.
     */
    private static Version version(String no) {
        Version v = new Version();
        v.setVersion_no(no);
        return v;
    }

    @Test
    public void offersOnlyANewerVersionComparedPartByPartAsNumbers() {
        assertEquals("1.0", UpgradeHelper.getCurrentVersionName());
        // Parts compare as numbers, so 1.10 is newer because 10 > 0, even though as text it would
        // sort below 1.9.
        assertTrue(UpgradeHelper.shouldUpgrade(version("1.10")));
        assertTrue(UpgradeHelper.shouldUpgrade(version("1.0.1")));
        assertTrue(UpgradeHelper.shouldUpgrade(version("2")));
        assertFalse(UpgradeHelper.shouldUpgrade(version("1.0")));
        // A trailing zero part adds nothing, so 1.0.0 counts as equal to 1.0 and is not newer.
        assertFalse(UpgradeHelper.shouldUpgrade(version("1.0.0")));
        assertFalse(UpgradeHelper.shouldUpgrade(version("0.9.9")));
        assertFalse(UpgradeHelper.shouldUpgrade(version("")));
        assertFalse(UpgradeHelper.shouldUpgrade(null));
        assertTrue(UpgradeHelper.compareVersions("1.9", "1.10") < 0);
    }

    @Test
    public void storedVersionIsCurrentUntilTheServerNamedANewerOne() {
        // This is true before anything newer has been saved, and each save changes what the next
        // check sees, so the order of these steps matters.
        assertTrue(UpgradeHelper.isStoredVersionCurrent());
        UpgradeHelper.saveVersionNo(null, "1.2");
        assertFalse(UpgradeHelper.isStoredVersionCurrent());
        UpgradeHelper.saveVersionNo(null, "1.0");
        assertTrue(UpgradeHelper.isStoredVersionCurrent());
    }
}
