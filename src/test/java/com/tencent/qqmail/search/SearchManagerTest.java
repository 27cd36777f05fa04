package com.tencent.qqmail.search;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.tencent.qqmail.search.dao.SearchHistoryRoomDataBase;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchManagerTest {
    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    @Test
    public void keywordThatTheSearchPageAddsLandsInItsTable() throws Exception {
        SearchManager.INSTANCE.addSearchHistory("app_all", "invoice");

        // the page stores it on the background scheduler
        SupportSQLiteDatabase table = SearchHistoryRoomDataBase.Companion.getInstance().getOpenHelper().getReadableDatabase();
        String stored = null;
        for (long deadline = System.currentTimeMillis() + 5000; stored == null && System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            try (Cursor row = table.query("select keyword from SearchHistory where searchTag = ?", new Object[] {"app_all"})) {
                stored = row.moveToFirst() ? row.getString(0) : null;
            }
        }
        assertEquals("invoice", stored);
    }
}
