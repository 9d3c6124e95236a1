/*
 * Checks the settings store of ServiceHolder against a fresh Robolectric database. Saving the same
 * name twice keeps one row, false is stored as "F", blank values read as unset, and each save
 * stamps a 14-character update_date. @Before clears the singleton so each test gets a new
 * instance.
 */
package app.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceHolderTest {
    @Before
    public void freshStore() {
        // Dropping the cached instance makes the next getInstance() build a new one, so no setting
        // leaks from an earlier test.
        ServiceHolder.instance = null;
    }

    @Test
    public void savesReadsAndUpdatesOneRow() {
        assertNull(ServiceHolder.getInstance().getSetting("email"));
        assertEquals("none", ServiceHolder.getSettingOrDefault("email", "none"));

        ServiceHolder.saveSetting("email", "a@b.example");
        // The second save overwrites the first. The row count below proves it updates the row
        // rather than adding one.
        ServiceHolder.saveSetting("email", "c@d.example");
        ServiceHolder.saveCanRegister(false);

        assertEquals("c@d.example", ServiceHolder.getSettingOrDefault("email", "none"));
        assertEquals("F", ServiceHolder.getInstance().getSetting("can_register"));
        CasinoDatabaseHelper helper = (CasinoDatabaseHelper) ServiceHolder.getInstance().target;
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT update_date FROM setting WHERE name = ?", new String[]{"email"})) {
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // The stamp has the same 14-digit length as the timestamps used in the other tests.
            assertEquals(14, cursor.getString(0).length());
        }
    }

    @Test
    public void blankValueCountsAsUnset() {
        ServiceHolder.saveSetting("nickname", "  ");
        // A value of only spaces counts as unset, so the default is returned.
        assertEquals("guest", ServiceHolder.getSettingOrDefault("nickname", "guest"));
    }
}
