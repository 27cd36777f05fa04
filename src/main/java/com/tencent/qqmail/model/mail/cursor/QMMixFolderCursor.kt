/*
 * Lists mail from a fixed set of folders, possibly spread across several accounts, as one hybrid
 * list. The constructor maps account ids to accounts so that loadMore can pick the CGI or protocol
 * manager for each folder. refreshFolders copies folders into allFolders, which loadMore walks, so
 * allFolders must be non-null before loadMore runs. The first folder's type is used as the folder
 * id for watcher events. The load-more callbacks track open requests in inLoadingMore and clear
 * isLoadingMore when the last one returns.
 */
package com.tencent.qqmail.model.mail.cursor

import android.database.Cursor
import android.util.SparseArray
import android.util.SparseBooleanArray
import com.tencent.qqmail.model.mail.QMMailCGIManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMMailProtocolManager
import com.tencent.qqmail.model.mail.QMMailSQLiteHelper
import com.tencent.qqmail.model.mail.callback.IListCallback
import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import java.util.TreeSet
import unnamed.Account
import unnamed.AccountFragment

class QMMixFolderCursor : QMHybridMailListCursor {
    /**
     * The folder type stands in as the id, so an empty folder list gives 0.
     */
    override fun getActualFolderId(): Int {
        return getFolderType()
    }

    override fun getFolderType(): Int {
        return if (this.folders.isEmpty()) 0 else this.folders[0].type
    }

    val currentAccountId: Int
    val folders: List<QMFolder>
    private val inLoadingMore = SparseBooleanArray()
    /**
     * Account per account id; if two accounts share an id, the later one wins.
     */
    private val accountsMap = SparseArray<Account>()

    constructor(
        sqliteHelper: QMMailSQLiteHelper?,
        cgiMgr: QMMailCGIManager?,
        protocolMgr: QMMailProtocolManager?,
        accounts: List<Account>?,
        currentAccountId: Int,
        folders: List<QMFolder>
    ) : super(sqliteHelper, cgiMgr, protocolMgr, accounts) {
        this.currentAccountId = currentAccountId
        this.folders = folders
        for (account in this.accounts) {
            accountsMap.put(account.id, account)
        }
    }

    override fun queryHybirdRawCursor(): Cursor {
        return sqliteHelper.mail.getFoldersCursor(
            sqliteHelper.readableDatabase,
            folders.map { it.id }.toIntArray(),
            onlyUnread,
            alwaysShowInUnreadModeIds,
            grepSysTags,
            currentAccountId
        )
    }


    override fun refreshFolders() {
        val folderList: MutableList<QMFolder> = ArrayList()
        // A new list, so changes to allFolders leave folders as it was.
        folderList.addAll(folders)
        allFolders = folderList
    }

    override fun queryCanLoadMore(): Boolean {
        return queryCanLoadMore(folders.map { it.id }.toIntArray())
    }

    private fun queryCanLoadMore(folderIds: IntArray): Boolean {
        // The expanded set is sorted and has duplicates removed, while the original ids go in as
        // the second argument.
        val expandFolderIds = expandQueryIds(folderIds)
        val db = sqliteHelper.readableDatabase
        return sqliteHelper.mail.canFolderLoadMore(db, expandFolderIds, folderIds)
    }


    override fun loadMore() {
        if (!canLoadMore()) {
            return
        }
        // Every callback reports under this one id, whatever folder it serves.
        val allInboxesFolder = getActualFolderId()

        isLoadingMore = true
        for (folder in allFolders!!) {
            val canLoadMore = queryCanLoadMore(intArrayOf(folder.id))
            if (canLoadMore) {
                // The lookup uses the folder's account id, so each folder's account has to be
                // among the accounts given to the constructor.
                val account: Account = accountsMap[folder.accountId]
                inLoadingMore.put(folder.id, true)
                if (account is AccountFragment) {
                    cgiMgr.loadMore(folder, getLoadMoreCallback(folder.id, allInboxesFolder))
                } else {
                    protocolMgr.loadMore(folder, getLoadMoreCallback(folder.id, allInboxesFolder))
                }
            }
        }
    }

    private fun getLoadMoreCallback(folderId: Int, allInboxesId: Int): IListCallback {
        return object : IListCallback {
            /**
             * A failure adds nothing to loadMoreList but still counts as a finished request.
             */
            override fun error(error: QMNetworkError) {
                QMWatcherCenter.triggerLoadListError(
                    allInboxesId,
                    QMMailManager.LoadListType.LOAD_MORE,
                    error
                )
                inLoadingMore.delete(folderId)
                if (inLoadingMore.size() == 0) {
                    isLoadingMore = false
                }
            }

            override fun process() {
                QMWatcherCenter.triggerLoadListProcess(allInboxesId, !isLoadingMore)
            }

            override fun success(mailIds: LongArray?, eagain: Boolean) {
                // A null result adds nothing to loadMoreList and reports a count of 0, but still
                // counts as a finished request.
                if (mailIds != null) {
                    loadMoreList.add(convertArray(mailIds))
                }
                inLoadingMore.delete(folderId)
                // As in the error path, isLoadingMore only goes false once every open request has
                // returned.
                if (inLoadingMore.size() == 0) {
                    isLoadingMore = false
                }
                QMWatcherCenter.triggerLoadListSuccess(
                    allInboxesId,
                    QMMailManager.LoadListType.LOAD_MORE,
                    mailIds?.size ?: 0,
                    !isLoadingMore
                )
            }
        }
    }

    /**
     * Sorts the ids and removes duplicates through a TreeSet; for example [5, 3, 5] becomes [3,
     * 5].
     */
    private fun expandQueryIds(folderIds: IntArray): IntArray {
        val idSet = TreeSet<Int>()
        for (id in folderIds) {
            idSet.add(id)
        }
        val expandFolderIds = IntArray(idSet.size)
        val l = ArrayList(idSet)
        for (i in l.indices) {
            expandFolderIds[i] = l[i]
        }
        return expandFolderIds
    }
}
