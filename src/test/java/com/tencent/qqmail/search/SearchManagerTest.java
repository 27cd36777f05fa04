package com.tencent.qqmail.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.tencent.qqmail.model.qmdomain.Mail;
import com.tencent.qqmail.model.qmdomain.MailContact;
import com.tencent.qqmail.model.qmdomain.SearchInfo;
import com.tencent.qqmail.search.dao.SearchHistoryRoomDataBase;
import com.tencent.wework.launch.ActivityInterceptor;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    /** A receiver with no name doesn't match and doesn't stop the search: the next receiver's name still finds the mail. */
    @Test
    public void receiverSearchPassesOverAReceiverWithNoName() {
        Mail mail = new Mail();
        mail.getInformation().setToList(new ArrayList<>(Arrays.asList(
                new MailContact(null, "a@example.com"), new MailContact("Bob", "b@example.com"))));
        SearchInfo receivers = new SearchInfo(2);
        receivers.setKeyword("Bob");

        List<Mail> found = SearchManager.INSTANCE.searchLocalMailListObservable(receivers, Arrays.asList(mail)).blockingFirst();
        assertEquals(1, found.size());
        assertSame(mail, found.get(0));
    }
}
