/*
 * Exercises AddressDatabaseManager, a singleton that opens one SQLite file per user id, named
 * "<id>_beike.db", and exposes a static dao while a database is open. The first test opens that
 * file directly, inserts rows built by AddressModel.getContentValues and reads them back through
 * getModels. The second switches users, then checks that a null id is refused and that close
 * clears dao. tearDown closes the manager so each test starts with no database open.
 */
package com.landabex.beike.android.logic.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.landabex.beike.android.logic.db.model.AddressModel;
import com.landabex.beike.framework.component.database.TableUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Opening a user's database creates the AddressModel table from its DatabaseField columns, and
 * AddressModel rows go in and come back through DatabaseModel's mapping.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressDatabaseManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AddressDatabaseManager.getInstance().close();
    }

    private static AddressModel address(String id, String contact) {
        AddressModel model = new AddressModel();
        model.setAddressId(id);
        model.setContactName(contact);
        model.setContactPhone("13800000000");
        model.setCity("Hangzhou");
        model.setIsDefault(true);
        // A millisecond time beyond the int range checks that the column keeps the full long
        // value.
        model.setModifyTime(1700000000000L);
        // Set to 5 here but read back as 0 below; the test expects the stored row not to carry
        // this value.
        model.setLastUseTime(5);
        return model;
    }

    @Test
    public void eachUserGetsAnAddressTableThatTakesRows() throws Exception {
        assertTrue(AddressDatabaseManager.getInstance().openDatabase("42"));
        assertNotNull(AddressDatabaseManager.dao);
        assertTrue(context.getDatabasePath("42_beike.db").exists());

        String table = TableUtils.getTableName(AddressModel.class);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("42_beike.db").getPath(),
                null, SQLiteDatabase.OPEN_READWRITE);
        try {
            assertTrue(db.insert(table, null, address("a1", "Li Lei").getContentValues()) != -1);
            ContentValues noContact = address("a2", null).getContentValues();
            // An address without a contact name is refused (insert returns -1), so only row a1 is
            // read back.
            assertEquals(-1, db.insert(table, null, noContact));

            Cursor cursor = db.query(table, null, null, null, null, null, null);
            List<AddressModel> rows = new AddressModel().getModels(cursor);
            cursor.close();

            assertEquals(1, rows.size());
            AddressModel row = rows.get(0);
            assertEquals("a1", row.getAddressId());
            assertEquals("Li Lei", row.getContactName());
            assertEquals("Hangzhou", row.getCity());
            assertTrue(row.isDefault());
            assertEquals(1700000000000L, row.getModifyTime());
            assertEquals(0, row.getLastUseTime());
        } finally {
            db.close();
        }
    }

    @Test
    public void anotherUserClosesTheOpenDatabaseAndOpensTheirOwn() {
        AddressDatabaseManager manager = AddressDatabaseManager.getInstance();
        manager.openDatabase("42");

        assertTrue(manager.openDatabase("43"));

        assertTrue(context.getDatabasePath("43_beike.db").exists());
        // A null user id opens nothing and returns false.
        assertFalse(manager.openDatabase(null));
        manager.close();
        assertNull(AddressDatabaseManager.dao);
    }
}
