package com.tencent.qqmail.activity.setting.security.dao;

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
public class SecurityRoomDataBaseTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    /** Tables as the migrations to version 4 made them open after the upgrade to version 5, with their rows. */
    @Test
    public void versionFourDatabaseOpensAfterTheUpgrade() {
        File file = RuntimeEnvironment.getApplication().getDatabasePath("security");
        file.getParentFile().mkdirs();
        SQLiteDatabase v4 = SQLiteDatabase.openOrCreateDatabase(file, null);
        v4.execSQL("CREATE TABLE `LoginRecord` (`id` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `label` TEXT, "
                + "`time` TEXT, `city` TEXT, `entrance` INTEGER NOT NULL, `device` TEXT, PRIMARY KEY(`accountId`, `id`))");
        v4.execSQL("CREATE TABLE `NewDeviceInfo` (`accountId` INTEGER NOT NULL, `device_id` TEXT NOT NULL, `device_name` TEXT, "
                + "`client` TEXT, `client_version` TEXT, `client_city` TEXT, `client_ip` TEXT, `last_time` INTEGER NOT NULL, "
                + "`os` TEXT, `os_version` TEXT, `is_checkout` INTEGER NOT NULL, `type` INTEGER NOT NULL, `entrance` TEXT, "
                + "PRIMARY KEY(`accountId`, `device_id`))");
        v4.execSQL("INSERT INTO NewDeviceInfo (accountId, device_id, device_name, last_time, is_checkout, type) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[] {1, "d1", "Phone", 100L, 0, 2});
        v4.setVersion(4);
        v4.close();

        SupportSQLiteDatabase upgraded = SecurityRoomDataBase.Companion.getDatabase(RuntimeEnvironment.getApplication())
                .getOpenHelper().getReadableDatabase();
        try (Cursor row = upgraded.query("select device_name, is_native from NewDeviceInfo where accountId = ?", new Object[] {1})) {
            assertTrue(row.moveToFirst());
            assertEquals("Phone", row.getString(0));
            assertEquals(0, row.getInt(1));
        }
    }
}
