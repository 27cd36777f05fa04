package com.tencent.qqmail.model.mail.cursor;

import static org.junit.Assert.assertEquals;

import com.tencent.qqmail.folderlist.QMFolderManager;
import com.tencent.qqmail.model.mail.QMMailManager;
import com.tencent.qqmail.model.mail.QMMailProtocolManager;
import com.tencent.qqmail.model.mail.QMMailSQLiteHelper;
import com.tencent.qqmail.model.mail.callback.IListCallback;
import com.tencent.qqmail.model.mail.watcher.LoadListWatcher;
import com.tencent.qqmail.model.qmdomain.QMFolder;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError;
import com.tencent.wework.launch.ActivityInterceptor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import moai.core.watcher.Watchers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.Account;

@RunWith(RobolectricTestRunner.class)
public class QMAccountMailListCursorTest {
    private final List<Boolean> finished = new ArrayList<>();
    private final LoadListWatcher watcher = new LoadListWatcher() {
        @Override
        public void onProcess(int folderId, boolean processing) {
        }

        @Override
        public void onSuccess(int folderId, QMMailManager.LoadListType type, int count, boolean hasMore) {
            finished.add(hasMore);
        }

        @Override
        public void onError(int folderId, QMMailManager.LoadListType type, QMNetworkError error) {
        }

        @Override
        public void onPopIn(long mailId, String content, boolean show) {
        }
    };

    /** WwApplication puts its ActivityInterceptor in place of the Instrumentation; Robolectric's teardown needs its own. */
    @After
    public void restoreInstrumentation() throws Exception {
        Watchers.bind(watcher, false);
        ActivityInterceptor.create(RuntimeEnvironment.getApplication()).uninstall();
    }

    private static QMFolder inbox(int id) {
        QMFolder folder = new QMFolder();
        folder.setId(id);
        folder.setAccountId(7);
        folder.setType(QMFolderManager.TYPE_INBOX);
        folder.setSvrCount(5);
        return folder;
    }

    /** Load more over two inboxes: only the last folder's reply tells the watchers that loading has finished. */
    @Test
    public void lastFolderReplyReportsLoadMoreFinished() {
        QMFolderManager.sharedInstance().updateFolders(7, Arrays.asList(inbox(101), inbox(102)));
        List<IListCallback> requests = new ArrayList<>();
        QMMailProtocolManager protocolMgr = new QMMailProtocolManager() {
            @Override
            public void loadMore(QMFolder folder, IListCallback callback) {
                requests.add(callback);
            }
        };
        Account account = new Account();
        account.setId(7);
        QMAccountMailListCursor cursor = new QMAccountMailListCursor(QMMailSQLiteHelper.getInstance(), null, protocolMgr, account);
        cursor.refresh(true, null);
        Watchers.bind(watcher, true);

        cursor.loadMore();
        assertEquals(2, requests.size());
        requests.get(0).success(new long[] {1}, false);
        requests.get(1).success(new long[] {2}, false);

        assertEquals(Arrays.asList(false, true), finished);
    }
}
