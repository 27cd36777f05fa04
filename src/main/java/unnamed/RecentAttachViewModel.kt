/*
 * Keeps recent-attachment state for the UI as LiveData: the combined recent list, search results,
 * the current search condition and whether any account has a recent-attachment lock. The sync
 * methods subscribe to AttachRepository streams and handle results on the main thread. They group
 * items by account, keep at most limit items per account, sort everything newest first by ctime,
 * and publish the result with a flag saying whether an account reached the limit. Search results
 * are published only if searchCondition holds the same key when they arrive.
 */
package unnamed

import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.attachment.model.LockInfo
import com.tencent.qqmail.attachment.viewmodel.SearchAttachType
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog
import java.util.Comparator

class RecentAttachViewModel(application: Application) : AndroidViewModel(application) {

    companion object {
        /**
         * Sorts by ctime in descending order, so the newest attachment comes first.
         */
        val comparator: Comparator<Attach> = AttachCtimeComparator.instance
    }

    /**
     * 每个账号最多存储1000个附件
     */
    val limit = 1000

    /**
     * 整合后的近期附件数据
     */
    val recentAttachData = MutableLiveData<RecentAttachResult>()

    /**
     * 搜索结果
     */
    val searchResultData = MutableLiveData<AttachSearchResult>()

    /**
     * 搜索相关条件
     */
    val searchCondition = MutableLiveData<SearchAttachData>(
        SearchAttachData(
            SearchAttachType.NONE, ""
        )
    )

    /**
     * 是否拥有加锁账号
     */
    val hasLockedAttach = MutableLiveData<Boolean>(getLockedAccounts().isNotEmpty())

    /**
     * 获取加锁账号
     */
    fun getLockedAccounts(): ArrayList<LockInfo> {
        // An account is included only when it supports the protocol and its recent-attachment lock
        // is switched on in settings. The second LockInfo argument is always 0 here.
        val lockedAccounts = ArrayList<LockInfo>()
        AccountManager2.shareInstance().accountList.forEach {
            if (it.isSupportedProtocol && QMSettingManager.sharedInstance()
                    .getRecentAttachLockStatus(it.id)
            ) {
                lockedAccounts.add(LockInfo(it.id, 0, it.email))
            }
        }
        return lockedAccounts
    }

    /**
     * 限制每个账号中的近期附件数量
     */
    private fun limitAttachesPerAccount(attachList: List<Attach>): List<Attach> {
        // A LinkedHashMap keeps accounts in the order they first appear, and each account's items
        // stay in their input order.
        val attachSortedList = LinkedHashMap<Int, ArrayList<Attach>>()

        // 按照账号进行分组
        attachList.forEach {
            var attachListForAccount = attachSortedList[it.accountId]
            if (attachListForAccount == null) {
                attachListForAccount = ArrayList<Attach>()
                attachSortedList[it.accountId] = attachListForAccount
            }
            attachListForAccount.add(it)
        }

        // 每个账号限制limit个近期附件
        val accountAttachMap = LinkedHashMap<Int, List<Attach>>()
        attachSortedList.entries.forEach {
            // Keeps the first limit items of each group. For example, 1500 items become the first
            // 1000 in input order, so which items survive depends on how the caller ordered the
            // list.
            accountAttachMap[it.key] = it.value.subList(
                0,
                if (it.value.size <= limit) {
                    it.value.size
                } else {
                    limit
                }
            )
        }

        // 加入到结果列表中
        val result = ArrayList<Attach>()
        accountAttachMap.entries.forEach {
            result.addAll(it.value)
            QMLog.log(
                Log.DEBUG,
                "RecentAttachViewModel",
                "accountId: ${it.key}, attachSize: ${it.value.size}"
            )
        }

        // The final sort interleaves all accounts by ctime, which discards the grouping order.
        return result.sortedWith(comparator)
    }

    /**
     * 判断是否存在某账号的近期附件数量达到limit
     */
    private fun hasAccountOverLimit(attachList: List<Attach>): Boolean {
        val attachSortedList = LinkedHashMap<Int, ArrayList<Attach>>()

        attachList.forEach {
            var attachListForAccount = attachSortedList[it.accountId]
            if (attachListForAccount == null) {
                attachListForAccount = ArrayList<Attach>()
                attachSortedList[it.accountId] = attachListForAccount
            }
            attachListForAccount.add(it)
        }

        val overLimitAttachMap = LinkedHashMap<Int, ArrayList<Attach>>()
        // Only accounts that can still be found and that use the sync protocol are counted. Items
        // from other accounts never set the flag.
        attachSortedList.entries.forEach {
            val account =
                AccountManager2.shareInstance().accountList.getAccountById(it.key)

            if (account != null
                && account.usesSyncProtocol()
                && it.value.size >= limit
            ) {
                overLimitAttachMap[it.key] = it.value
            }
        }

        return overLimitAttachMap.isNotEmpty()
    }

    /**
     * 搜索近期附件
     */
    fun searchAttach(searchKey: String) {
        // An empty key publishes an empty result straight away without querying the repository.
        if (searchKey.isEmpty()) {
            searchResultData.value = AttachSearchResult(searchKey, ArrayList())
            return
        }
        AttachRepository.shareInstance().searchAttach(searchKey)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<List<Attach>> {
                    // Drops stale results. If the user typed "ab" and then "abc", the late result
                    // for "ab" no longer matches and is only logged.
                    val currentSearchKey = searchCondition.value?.searchValue ?: ""
                    if (currentSearchKey == searchKey) {
                        val sortedList = it.sortedWith(comparator)
                        searchResultData.value = AttachSearchResult(searchKey, sortedList)
                        QMLog.log(
                            Log.INFO, "RecentAttachViewModel",
                            "searchRecentAttach size " + sortedList.size
                        )
                    } else {
                        QMLog.log(
                            Log.WARN, "RecentAttachViewModel",
                            "searchKey change, searchKey: $searchKey, currentSearchKey: $currentSearchKey"
                        )
                    }

                },
                SearchErrorConsumer.instance
            )
    }

    /**
     * 同步近期附件列表
     */
    fun syncRecentAttach() {
        AttachRepository.shareInstance()
            .getRecentAttach()
            .observeOn(AndroidSchedulers.mainThread(), true)
            .subscribe(
                Consumer<RecentAttachResult> {
                    // The repository list is capped as it arrives, so for each account the items
                    // kept are the first limit in repository order, not necessarily the newest.
                    val limitedSortedList = limitAttachesPerAccount(it.attachList)
                    // The over-limit flag is computed from the uncapped list, so an account that
                    // had 1000 or more items still reports true after capping.
                    recentAttachData.value = RecentAttachResult(
                        it.hasFavorite,
                        limitedSortedList,
                        hasAccountOverLimit(it.attachList)
                    )
                    // 加锁文件状态更新
                    val hasLockedAttachNewValue = getLockedAccounts().isNotEmpty()
                    // LiveData notifies observers on every assignment, so the value is set only
                    // when it actually changes.
                    if (hasLockedAttach.value != hasLockedAttachNewValue) {
                        hasLockedAttach.value = hasLockedAttachNewValue
                    }
                    QMLog.log(
                        Log.INFO, "RecentAttachViewModel",
                        "syncRecentAttach size " + limitedSortedList.size
                    )
                },
                SyncErrorHandler.instance
            )
    }

    /**
     * 同步某一个账户的近期附件列表
     */
    fun syncRecentAttachByAccount(accountId: Int) {
        val account =
            AccountManager2.shareInstance().accountList.getAccountById(accountId)

        // Returns silently if the account is unknown or does not use the sync protocol, and leaves
        // recentAttachData unchanged.
        if (account == null || !account.usesSyncProtocol()) {
            return
        }

        AttachRepository.shareInstance()
            .getRecentAttachByAccount(account as AccountBoundTask)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer<RecentAttachResult> {
                    // The list is sorted before capping, so each account keeps its newest limit
                    // items.
                    val sortedList = it.attachList.sortedWith(comparator)
                    val limitedSortedList = limitAttachesPerAccount(sortedList)
                    // The per-account result replaces recentAttachData as a whole, so only this
                    // account's attachments are published.
                    recentAttachData.value = RecentAttachResult(
                        it.hasFavorite,
                        limitedSortedList,
                        hasAccountOverLimit(it.attachList)
                    )

                    // 加锁文件状态更新
                    val hasLockedAttachNewValue = getLockedAccounts().isNotEmpty()
                    if (hasLockedAttach.value != hasLockedAttachNewValue) {
                        hasLockedAttach.value = hasLockedAttachNewValue
                    }

                    QMLog.log(
                        Log.INFO, "RecentAttachViewModel",
                        "syncRecentAttach size ${limitedSortedList.size}, accountId: $accountId"
                    )
                },
                SyncErrorConsumer.instance
            )
    }

    /**
     * 单个附件时间比较
     */
    private class AttachCtimeComparator : Comparator<Attach> {
        companion object {
            val instance = AttachCtimeComparator()
        }

        private fun compareCtime(attach1: Attach, attach2: Attach): Int {
            // Subtracting the first item's ctime from the second's gives descending order. For
            // ctime values 100 and 200, compare(item100, item200) returns 100, which is positive,
            // so item200 sorts first.
            return attach2.ctime - attach1.ctime
        }

        override fun compare(o1: Attach, o2: Attach): Int {
            return compareCtime(o1, o2)
        }
    }

    /**
     * 设置搜索条件
     */
    fun setSearchCondition(searchAttachType: SearchAttachType, searchStr: String) {
        val oldSearchData = searchCondition.value
        // If both the type and the text are unchanged, nothing is posted and observers are not
        // re-triggered.
        if (oldSearchData != null
            && oldSearchData.searchType == searchAttachType
            && oldSearchData.searchValue == searchStr
        ) {
            return
        }

        // The third argument is true only when the text changed. Changing only the type from the
        // same text passes false.
        val searchData = SearchAttachData(
            searchAttachType, searchStr, oldSearchData?.searchValue != searchStr
        )
        searchCondition.value = searchData
    }

    fun refreshSearchResult() {
        if (searchResultData.value != null) {
            // Assigning the current value again re-notifies observers without running a new
            // search.
            searchResultData.value = searchResultData.value
        }
    }

    /**
     * Error handler for searchAttach. It only logs the throwable at WARN level, and the UI keeps
     * its previous search result.
     */
    private class SearchErrorConsumer : Consumer<Throwable> {
        companion object {
            val instance = SearchErrorConsumer()
        }

        fun onSearchError(error: Throwable?) {
            QMLog.j(
                Log.WARN, "RecentAttachViewModel",
                "searchRecentAttach error", error
            )
        }

        override fun accept(t: Throwable?) {
            onSearchError(t)
        }
    }

    /**
     * Error handler for syncRecentAttachByAccount. It logs the error the same way as
     * SyncErrorHandler.
     */
    private class SyncErrorConsumer : Consumer<Throwable> {
        companion object {
            val instance = SyncErrorConsumer()
        }

        fun onSyncError(error: Throwable?) {
            QMLog.j(
                Log.WARN, "RecentAttachViewModel",
                "syncRecentAttach error", error
            )
        }

        override fun accept(t: Throwable?) {
            onSyncError(t)
        }
    }

    /**
     * Error handler for syncRecentAttach. It only logs, so recentAttachData keeps its last value.
     */
    private class SyncErrorHandler : Consumer<Throwable> {
        companion object {
            val instance = SyncErrorHandler()
        }

        fun onSyncError(error: Throwable?) {
            QMLog.j(
                Log.WARN, "RecentAttachViewModel",
                "syncRecentAttach error", error
            )
        }

        override fun accept(t: Throwable?) {
            onSyncError(t)
        }

    }
}
