/*
 * Presents one account's backup inbox folders as a single mail list, read from the SQLite helper
 * and loaded further through the network managers. beforeRefresh loads the folders once and caches
 * their ids in inboxIds, which queryRawCursor and queryCanLoadMore read afterwards, so it has to
 * run before them. loadMore sends one request per folder that still has older mail, through the
 * CGI manager for an AccountFragment and the protocol manager otherwise. Each request's callback
 * removes its folder from inLoadingMore and clears isLoadingMore once none are left; successful
 * mail ids are appended to loadMoreList and watchers are notified.
 */
package com.tencent.qqmail.model.mail.cursor

import android.database.Cursor
import android.util.SparseBooleanArray
import com.tencent.qqmail.model.mail.QMMailCGIManager
import com.tencent.qqmail.model.mail.QMMailListCursor
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMMailProtocolManager
import com.tencent.qqmail.model.mail.QMMailSQLiteHelper
import com.tencent.qqmail.model.mail.callback.IListCallback
import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import unnamed.Account
import unnamed.AccountFragment

class QMAccountMailListCursor(
    helper: QMMailSQLiteHelper?,
    private var cgiMgr: QMMailCGIManager?,
    private var protocolMgr: QMMailProtocolManager?,
    private var account: Account
) : QMMailListCursor(helper) {
    /**
     * Folder ids whose load-more request is still open; when it becomes empty, loading is
     * finished.
     */
    private val inLoadingMore = SparseBooleanArray()

    var allFolders: List<QMFolder>? = null
    var isLoadingMore = false
    var loadMoreList = ArrayList<ArrayList<Long>>()

    /**
     * Built once from allFolders in the same order, then reused on every later refresh.
     */
    private var inboxIds: IntArray? = null

    override fun beforeRefresh() {
        super.beforeRefresh()
        // Only loaded while null, so folders set from outside beforehand are kept.
        if (allFolders == null) {
            allFolders = sqliteHelper.folder.getBackUpAccountInboxFolders(account.id)
        }

        if (inboxIds == null) {
            inboxIds = IntArray(allFolders!!.size)
            for (i in allFolders!!.indices) {
                inboxIds!![i] = allFolders!![i].id
            }
        }
    }

    override fun queryRawCursor(): Cursor {
        val db = sqliteHelper.readableDatabase
        return sqliteHelper.mail.getFoldersCursor(
            db,
            inboxIds,
            onlyUnread,
            alwaysShowInUnreadModeIds,
            grepSysTags,
            account.id
        )
    }

    override fun queryCanPopIn(): Boolean {
        return true
    }

    override fun queryCanUpdate(): Boolean {
        return true
    }

    override fun queryCanLoadMore(): Boolean {
        // Needs beforeRefresh to have filled inboxIds first, or the !! throws.
        return queryCanLoadMore(inboxIds!!)
    }

    public override fun update() {
        QMMailManager.sharedInstance().syncAll()
    }

    private fun queryCanLoadMore(folderIds: IntArray): Boolean {
        val db = sqliteHelper.readableDatabase
        // The same ids are passed as both folder arguments.
        return sqliteHelper.mail.canFolderLoadMore(db, folderIds, folderIds)
    }


    public override fun loadMore() {
        // Also stops if the folder list is null or empty, leaving isLoadingMore untouched.
        if (!canLoadMore()) return
        if (allFolders.isNullOrEmpty()) return

        isLoadingMore = true
        // Each folder is checked on its own, so only folders with more mail get a request; with
        // three folders where only one can load more, one request is sent and inLoadingMore holds
        // one id.
        for (folder in allFolders!!) {
            val canLoadMore = queryCanLoadMore(intArrayOf(folder.id))
            if (canLoadMore) {
                inLoadingMore.put(folder.id, true)
                // -28 is the all-inboxes id reported to the watchers
                if (account is AccountFragment) {
                    cgiMgr!!.loadMore(folder, getLoadMoreCallback(folder.id, -28))
                } else {
                    protocolMgr!!.loadMore(folder, getLoadMoreCallback(folder.id, -28))
                }
            }
        }
    }


    private fun getLoadMoreCallback(folderId: Int, allInboxesId: Int): IListCallback {
        return object : IListCallback {
            override fun error(error: QMNetworkError) {
                QMWatcherCenter.triggerLoadListError(
                    allInboxesId, QMMailManager.LoadListType.LOAD_MORE, error
                )
                // A failed folder adds nothing to loadMoreList but still counts as finished.
                inLoadingMore.delete(folderId)
                if (inLoadingMore.size() == 0) {
                    isLoadingMore = false
                }
            }

            override fun process() {
                // The flag sent tells watchers whether every folder has finished.
                QMWatcherCenter.triggerLoadListProcess(allInboxesId, !isLoadingMore)
            }

            override fun success(mailIds: LongArray, eagain: Boolean) {
                loadMoreList.add(QMHybridMailListCursor.convertArray(mailIds))
                inLoadingMore.delete(folderId)
                // With two requests open, the first success leaves one entry, so watchers get
                // false; the second empties it and they get true.
                if (inLoadingMore.size() == 0) {
                    isLoadingMore = false
                }
                QMWatcherCenter.triggerLoadListSuccess(
                    allInboxesId,
                    QMMailManager.LoadListType.LOAD_MORE,
                    mailIds.size,
                    !isLoadingMore
                )
            }
        }
    }
}
