package com.tencent.qqmail.activity.contacts2.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.tencent.wework.launch.ActivityInterceptor;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProfileInfoDatabaseTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** A profile that version 1 stored opens after the upgrade to version 2, with signature type 0. */
    @Test
    public void versionOneProfileOpensAfterTheUpgrade() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("ProfileInfo");
        file.getParentFile().mkdirs();
        SQLiteDatabase v1 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v1.execSQL("CREATE TABLE `ProfileInfo` (`accountId` INTEGER NOT NULL, `name` TEXT NOT NULL, `email` TEXT NOT NULL, "
                + "`profile_id` TEXT NOT NULL, `code` TEXT NOT NULL, `share_url` TEXT NOT NULL, `iconUrl` TEXT, "
                + "`sign_id` INTEGER NOT NULL, `signature` TEXT NOT NULL, `is_default_sign` INTEGER NOT NULL, "
                + "`had_set` INTEGER NOT NULL, `info1` TEXT, `info2` TEXT, `info3` TEXT, `info4` TEXT, PRIMARY KEY(`email`))");
        v1.execSQL("INSERT INTO ProfileInfo (accountId, name, email, profile_id, code, share_url, sign_id, signature, "
                + "is_default_sign, had_set) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[] {1, "Ann", "ann@example.com", "p1", "c1", "https://example.com/p1", 3, "Ann's sign", 1, 1});
        v1.setVersion(1);
        v1.close();

        SupportSQLiteDatabase upgraded = ProfileInfoDatabase.Companion.getINSTANCE().getOpenHelper().getReadableDatabase();
        try (Cursor row = upgraded.query("select signature, sign_type from ProfileInfo where email = ?", new Object[] {"ann@example.com"})) {
            assertTrue(row.moveToFirst());
            assertEquals("Ann's sign", row.getString(0));
            assertEquals(0, row.getInt(1));
        }
    }
}
