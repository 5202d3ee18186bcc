/*
 * Checks under Robolectric which rows of the push store's runtime table its tasks write. The test
 * sits in the store's package so it can read the package-private database. @Before opens that
 * database on the test application and sets the session, client id and device id in g, which the
 * registration tasks read. Encrypted rows are compared with a fresh encryption of the expected
 * text, so equal input must give equal bytes.
 */
package com.igexin.push.core.c;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.igexin.push.core.g;
import com.igexin.push.util.EncryptUtils;
import com.igexin.sdk.GTIntentService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private final Application context = RuntimeEnvironment.getApplication();
    private final l store = l.a();

    @Before
    public void open() {
        // Must run before any task, because the tasks write into the database this opens.
        store.a(context);
        g.t = 42;
        g.u = "cid";
        g.A = "device";
    }

    private void assertEncryptedRow(int code, String value) {
        try (Cursor cursor = store.db.rawQuery("SELECT value FROM runtime WHERE code = ?", new String[]{"" + code})) {
            cursor.moveToFirst();
            assertArrayEquals(EncryptUtils.getBytesEncrypted(value.getBytes()), cursor.getBlob(0));
        }
    }

    @Test
    public void registrationTasksWriteSessionAndIdsAndHandTheIdOn() {
        store.aj();
        // Row 2, the device id, is stored as plain text, unlike rows 1 and 20.
        assertEquals("device", DatabaseUtils.stringForQuery(store.db, "SELECT value FROM runtime WHERE code = 2", null));
        assertEncryptedRow(1, "42");
        assertEncryptedRow(20, "cid");
        // aj also starts the app's GTIntentService with the client id.
        assertEquals("cid", shadowOf(context).getNextStartedService().getStringExtra(GTIntentService.CLIENT_ID));
        g.t = 43;
        g.u = "cid2";
        // al rewrites the session and client-id rows from g's new values.
        store.al();
        assertEncryptedRow(1, "43");
        assertEncryptedRow(20, "cid2");
    }

    @Test
    public void valueTasksWriteTheirCodes() {
        store.x("x");
        store.y("y");
        store.z("z");
        store.aa("aa");
        // The flag picks the row: true writes code 50, false writes code 49.
        store.ag(true, "on");
        store.ag(false, "off");
        assertEncryptedRow(31, "x");
        assertEncryptedRow(30, "y");
        assertEncryptedRow(23, "z");
        assertEncryptedRow(22, "aa");
        assertEncryptedRow(50, "on");
        assertEncryptedRow(49, "off");
    }
}
