/*
 * SearchManager is a process-wide singleton that runs the app's "all" mail search and keeps its
 * live state so that later mail events can update what the search page shows. globalSearchMail
 * searches local mail first and starts a remote search only when three or fewer local mails match.
 * It then trims the combined lists to a three-item preview and sends that preview through the
 * subscriber's emitter. The emitter, the preview, the search info and the raw lists are kept in
 * four shared fields, so the delete and read/star refresh methods can change the preview later and
 * send it again. Those methods return early once clearGlobalSearch has reset the fields. The
 * object also records search history, preloads contacts, schedules and files, and filters a list
 * that is already loaded.
 */
package com.tencent.qqmail.search

import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.calendar.model.QMCalendarManager
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.maillist.view.MailPluginWeworkMailItemView
import com.tencent.qqmail.model.contact.QMContactManager
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.mail.SearchMailQueueHandler
import com.tencent.qqmail.model.mail.watcher.SearchMailWatcher
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.SearchInfo
import com.tencent.qqmail.model.qmdomain.SystemTag
import com.tencent.qqmail.search.dao.SearchHistoryRoomDataBase
import com.tencent.qqmail.search.viewholder.SearchItemType
import com.tencent.qqmail.search.viewholder.SearchMailTag
import com.tencent.qqmail.search.viewholder.SearchState
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.Locale
import java.util.concurrent.Callable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import moai.core.watcher.Watchers
import unnamed.BitmapUtils2
import unnamed.DisplayUtil2
import unnamed.FolderMailListController
import unnamed.FtnManager
import unnamed.MailDisplayUtil
import unnamed.SearchMailItem
import unnamed.SearchMailResult
import unnamed.SearchResult
import unnamed.ThreadSchedulers

object SearchManager {
    private const val TAG = "SearchManager"

    val allType: String = "app_all"
    val noteType: String = "app_note"
    val docType: String = "app_doc"
    val contactType: String = "app_contact"
    val ftnType: String = "app_ftn"
    val scheduleType: String = "app_schedule"

    /** The object itself, under the name the search pages reach it by. */
    val instance: SearchManager
        get() = this

    /** The search scope a search page starts with: all of the app's results. */
    fun getDefaultSearchTag(): String = allType

    /**
     * Fetched once, when the object is first initialised; addSearchHistory is its only user here.
     */
    private val searchHistoryDatabase: SearchHistoryRoomDataBase =
        SearchHistoryRoomDataBase.instance

    /**
     * Raw local and remote mail lists of the latest globalSearchMail call. Its keyword is compared
     * later to tell whether a newer search has replaced a running one.
     */
    var searchDataSet: SearchResult? = null
    /**
     * Kept so deleteGlobalSearchMail can run the local search again, or refetch remote results,
     * for the same query.
     */
    var globalSearchInfo: SearchInfo? = null
    /**
     * The three-item preview. It is set only after results for the current keyword arrive, and
     * until then every refresh and delete method returns at once.
     */
    var globalSearchResult: SearchMailResult? = null
    /**
     * Emitter of the current global search's subscriber. Refresh methods call onNext on it again
     * with the updated preview.
     */
    var globalSearchEmitter: ObservableEmitter<SearchMailResult>? = null

    /**
     * Mutable holder that the remote watcher fills. mailList stays null until onSuccess or
     * onComplete runs, and searchState is changed to LOADING as soon as the observable is
     * subscribed.
     */
    class RemoteSearchResult {
        var mailList: List<Mail>? = null
        var searchState: SearchState = SearchState.LOAD_DONE
    }

    /**
     * Runs synchronously on the calling thread; callers wrap it in defer. It resolves ids to
     * mails, drops single mails that a conversation in the list already covers, logs the thread
     * time spent, then filters excluded folders, removes duplicates and sorts.
     */
    private fun searchLocalMail(info: SearchInfo): List<Mail> {
        val threadTimeStart = SystemClock.currentThreadTimeMillis()
        val searchMailIds = QMMailManager.sharedInstance().getSearchMailIds(info)
        SystemClock.currentThreadTimeMillis()
        val mails = QMMailManager.sharedInstance().getMailFromMailIds(searchMailIds)
        filterConversationMails(mails)
        QMLog.log(
            Log.INFO,
            TAG,
            "search local mail ${info.keyword}, " +
                "size: ${mails.size}, spendTime: ${SystemClock.currentThreadTimeMillis() - threadTimeStart}"
        )
        return filterAndSortMails(mails)
    }

    fun searchLocalMailObservable(searchInfo: SearchInfo): Observable<List<Mail>> {
        // With defer, the query runs at subscription time on the futureTask scheduler, not when
        // this method is called, and each new subscription runs it again.
        return Observable.defer(Callable<Observable<List<Mail>>> {
            QMLog.log(Log.INFO, TAG, "start search local mail ${searchInfo.keyword}")
            val localMails = searchLocalMail(searchInfo)
            Observable.just(localMails)
        }).subscribeOn(ThreadSchedulers.futureTask())
    }

    /**
     * Emits exactly one RemoteSearchResult and then completes, triggered by whichever terminal
     * callback (error, move-on or complete) arrives. existsIds and lastMail are passed unchanged
     * into every per-account searchMails call.
     */
    fun searchRemoteMailObservable(existsIds: ArrayList<String>,
                                   lastMail: Mail?, searchInfo: SearchInfo): Observable<RemoteSearchResult> {
        // Created once per call, outside create, so the same instance is the one emitted.
        val remoteSearchResult = RemoteSearchResult()
        return Observable.create<RemoteSearchResult> {
            val remoteMailList = ArrayList<Mail>()
            remoteSearchResult.searchState = SearchState.LOADING
            // onProcess and onLock only log or do nothing; they never emit or complete.
            val searchMailWatcher = object : SearchMailWatcher {
                override fun onProcess(keyword: String?, mailId: Long) {
                }

                override fun onSuccess(keyword: String?, mailArrayList: ArrayList<Mail>, isRunning: Boolean) {
                    QMLog.log(Log.INFO, TAG, "searchMailWatcher onSuccess, size:${mailArrayList.size}")
                    // May run several times. Each batch is appended to remoteMailList, and nothing
                    // is emitted until a terminal callback arrives.
                    remoteMailList.addAll(mailArrayList)
                    remoteSearchResult.mailList = remoteMailList
                }

                override fun onError(keyword: String?, error: QMNetworkError?, isRunning: Boolean) {
                    QMLog.log(Log.INFO, TAG, "searchMailWatcher onError")
                    // Emits whatever mailList holds at this point. That is null if onSuccess never
                    // ran.
                    remoteSearchResult.searchState = SearchState.LOAD_ERROR
                    it.onNext(remoteSearchResult)
                    it.onComplete()
                    Watchers.o(this)
                }

                override fun onMoveOn(keyword: String?) {
                    QMLog.log(Log.INFO, TAG, "searchMailWatcher onMoveOn")
                    // LOAD_MORE tells globalSearchMail that more remote pages exist. mailList
                    // again reflects only the batches that have already arrived.
                    remoteSearchResult.searchState = SearchState.LOAD_MORE
                    it.onNext(remoteSearchResult)
                    it.onComplete()
                    Watchers.o(this)
                }

                override fun onComplete(keyword: String?) {
                    QMLog.log(Log.INFO, TAG, "searchMailWatcher onComplete")
                    remoteSearchResult.searchState = SearchState.LOAD_DONE
                    // The accumulated list is set here even when it is empty, so a LOAD_DONE
                    // result never carries a null mailList.
                    remoteSearchResult.mailList = remoteMailList
                    it.onNext(remoteSearchResult)
                    it.onComplete()
                    Watchers.o(this)
                }

                override fun onLock(keyword: String?, accountId: Int, personalCnt: Int) {
                    QMLog.log(Log.INFO, TAG, "searchMailWatcher onLock")
                }
            }
            Watchers.b(searchMailWatcher)
            SearchMailQueueHandler.shareInstance().apply {
                // The lambda turns each single search info that the handler passes it into a
                // searchMails call for that info's account, with the shared existsIds and
                // lastMail.
                getCarrier { singleInfo, mailCallback ->
                    QMMailManager.sharedInstance()
                        .searchMails(singleInfo.accountId, existsIds, lastMail, singleInfo, mailCallback)
                }
                // The watcher above is created and passed to Watchers before this call starts the
                // search.
                search(searchInfo)
            }
        }.subscribeOn(ThreadSchedulers.background())
    }

    /**
     * Copies every display field except id. refreshConvState uses it to update an item already in
     * the preview list in place, instead of replacing the item.
     */
    private fun copySearchMailFields(dst: SearchMailItem, src: SearchMailItem) {
        dst.isConversation = src.isConversation
        dst.convCount = src.convCount
        dst.isStarred = src.isStarred
        dst.isUnread = src.isUnread
        dst.isReply = src.isReply
        dst.isIcs = src.isIcs
        dst.isApproval = src.isApproval
        dst.isForward = src.isForward
        dst.hasAttach = src.hasAttach
        dst.subject = src.subject
        dst.address = src.address
        dst.displayName = src.displayName
        dst.time = src.time
        dst.content = src.content
    }

    /**
     * Fire-and-forget on the background scheduler. The entry is written with the current time, and
     * the caller is not told whether it succeeded; failures are only logged.
     */
    fun addSearchHistory(searchTag: String, searchKey: String) {
        searchHistoryDatabase.getSearchHistoryDao()
            .replaceSearchHistory(searchTag, searchKey, System.currentTimeMillis())
            .subscribeOn(ThreadSchedulers.background())
            .subscribe({
                QMLog.log(Log.INFO, TAG, "addSearchHistory success $searchTag, $searchKey")
            },
                {
                    QMLog.log(Log.ERROR, TAG, "addSearchHistory error $searchTag, $searchKey")
                })
    }

    /**
     * After this, globalSearchResult is null, so deleteGlobalSearchMail and every refresh method
     * return without doing anything until the next global search has produced results.
     */
    fun clearGlobalSearch() {
        QMLog.log(Log.INFO, TAG, "clear global search")
        searchDataSet = null
        globalSearchResult = null
        globalSearchInfo = null
        globalSearchEmitter = null
        SearchActivity.setHomeSearchResult(null)
    }

    /**
     * Handles two cases. If the preview shows the conversation whose id is convParentId, the list
     * holding that conversation is rebuilt from a fresh query. Otherwise, if the preview shows the
     * mail id itself, that mail is removed from the raw lists. Both paths rebuild the preview and
     * send it again.
     */
    fun deleteGlobalSearchMail(convParentId: Long, id: Long) {
        val searchResult = globalSearchResult ?: return

        val hitConv = searchResult.searchMailList?.any { it.id == convParentId } == true
        if (hitConv) {
            QMLog.log(Log.INFO, TAG, "delete global searchMail, convParentId: $convParentId")

            // Without the stored search info nothing can be queried again, so the method returns
            // without emitting.
            val searchInfo = globalSearchInfo ?: return

            val localMail = searchDataSet?.localMailList?.firstOrNull { it.information.id == convParentId }
            localMail?.let {
                QMLog.log(Log.INFO, TAG, "delete local searchMail, convParentId: $convParentId")
                // The local list is rebuilt by running the whole local search again with the
                // stored info, instead of removing one entry.
                searchDataSet?.localMailList = searchLocalMail(searchInfo)
                refreshGlobalSearchResult(searchResult, searchDataSet)
                globalSearchEmitter?.onNext(searchResult)
                return
            }

            QMLog.log(Log.INFO, TAG, "delete remote searchMail, convParentId: $convParentId")
            // Otherwise the conversation is treated as a remote hit, and the remote list is
            // rebuilt from the mail manager's stored remote results with the same conversation
            // filtering and sorting.
            val mails = QMMailManager.sharedInstance().getRemoteSearchResult(searchInfo)
            filterConversationMails(mails)
            searchDataSet?.remoteMailList = filterAndSortMails(mails)
            refreshGlobalSearchResult(searchResult, searchDataSet)
            globalSearchEmitter?.onNext(searchResult)
            return
        }

        // Plain-mail case, reached only when convParentId matched no preview item.
        val hitSearch = searchResult.searchMailList?.any { it.id == id } == true
        if (hitSearch) {
            val searchMail = searchResult.searchMailList?.firstOrNull { it.id == id }
            searchMail?.let {
                QMLog.log(Log.INFO, TAG, "delete global searchMail, id: ${it.id}")
                val localMail = searchDataSet?.localMailList?.firstOrNull { it.information.id == searchMail.id }
                // The lists this object stores come from filterAndSortMails, which returns a
                // MutableList, so these casts hold for them.
                localMail?.let {
                    (searchDataSet?.localMailList as MutableList<Mail>?)?.remove(it)
                }
                val remoteSearchMail = searchDataSet?.remoteMailList?.firstOrNull { it.information.id == searchMail.id }
                remoteSearchMail?.let {
                    (searchDataSet?.remoteMailList as MutableList<Mail>?)?.remove(it)
                }
                // refreshGlobalSearchResult rebuilds the whole preview anyway, so the next mail
                // moves up to fill the gap. Example: 5 local mails, and the second is deleted; the
                // preview becomes mails 1, 3 and 4, and hasMore is 4 > 3, which is true.
                searchResult.searchMailList?.remove(it)
                refreshGlobalSearchResult(searchResult, searchDataSet)
                globalSearchEmitter?.onNext(searchResult)
            }
        }
    }

    /**
     * Mutates the list in place. Example: a conversation with hash h1, a single mail with hash h1
     * and a single mail with hash h2 leave the conversation and the h2 mail.
     */
    fun filterConversationMails(list: ArrayList<Mail>) {
        list.removeIf { it == null }

        val conversationMailList = list.filter { it.status.isConversation }

        val convHashList = conversationMailList.map { it.information.convHash }

        // 去掉已有会话所包含的单封邮件
        list.removeIf { !it.status.isConversation && convHashList.contains(it.information.convHash) }
    }

    /**
     * Leaves the input untouched and returns a new list. Mails in excluded folders are dropped,
     * and repeated ids keep only their first occurrence, because HashSet.add returns false for a
     * repeat. The rest is sorted newest first by date.
     */
    fun filterAndSortMails(mailList: List<Mail>): MutableList<Mail> {
        val mails = mailList.filter { !FolderMailListController.isExcludedFolder(it.information.folderId) }
        val ids = HashSet<Long>()
        val filtered = mails.filter {
            ids.add(it.information.id)
        }
        return filtered.sortedWith(compareByDescending { it.information.date }).toMutableList()
    }

    // All 搜索当前只展示邮件，所以只关注邮件结果
    fun globalSearchMail(keyword: String): Observable<SearchMailResult> {
        // searchDataSet and globalSearchInfo are replaced at once, before anyone subscribes. Any
        // older search still running then fails its keyword checks.
        val searchInfo = SearchResult.buildSearchInfo(keyword, "all", SearchMailTag.ALL)
        val searchResult = SearchResult(keyword, SearchItemType.MAIL)
        searchDataSet = searchResult
        globalSearchInfo = searchInfo

        // buildSearchMail reads these keywords back through getKeywords to highlight content.
        MailPluginWeworkMailItemView.setKeywords(arrayOf<String>(keyword))
        MailPluginWeworkMailItemView.setSearchType(7)
        QMLog.log(Log.INFO, TAG, "global search mail ${searchInfo.keyword}")
        // Nothing below runs until subscription. The subscriber's emitter is never completed here:
        // success only logs, and errors are forwarded, so the stored emitter stays usable for
        // later refresh emissions.
        return Observable.create<SearchMailResult> { searchObservable ->
            Observable.defer(Callable<Observable<List<Mail>>> {
                // Set again at subscription time, so the highlight keywords match this search even
                // if another search changed them after the call above.
                MailPluginWeworkMailItemView.setKeywords(arrayOf<String>(keyword))
                MailPluginWeworkMailItemView.setSearchType(SearchResult.searchTagToType("all"))
                // Pending remote searches and earlier remote results are cleared first.
                // deleteGlobalSearchMail later reads remote results back from the mail manager,
                // and these would otherwise still hold the previous search.
                SearchMailQueueHandler.shareInstance().clearSearchMailQueue()
                QMMailManager.sharedInstance().clearRemoteSearchMails()
                QMLog.log(Log.INFO, TAG, "start global search mail ${searchInfo.keyword}")
                Observable.just(searchLocalMail(searchInfo))
            }).subscribeOn(ThreadSchedulers.background())
                .flatMap({ mails ->
                    QMLog.log(Log.INFO, TAG, "global search local mail size: ${mails.size}")
                    searchResult.localMailList = mails

                    val result = SearchMailResult()
                    result.keyword = keyword
                    // If a newer globalSearchMail call has replaced searchDataSet, this result is
                    // not made the global state. It is still sent to its own subscriber below.
                    if (searchDataSet?.keyword == keyword) {
                        searchDataSet = searchResult
                        globalSearchEmitter = searchObservable
                        globalSearchResult = result
                    } else {
                        QMLog.log(Log.WARN, TAG, "search local, key change from $keyword to ${searchDataSet?.keyword}")
                    }

                    refreshGlobalSearchResult(result, searchResult)
                    // The threshold matches the preview size. Example: 4 local mails fill the
                    // preview with three of them, hasMore is true and no remote search runs. With
                    // exactly 3 local mails, the remote search still runs.
                    if (mails.size > 3) {
                        searchResult.searchState = SearchState.LOAD_MORE
                        searchObservable.onNext(result)
                        return@flatMap Observable.just(searchResult)
                    } else {
                        val existsIds = arrayListOf<String>()
                        // Remote ids of the local hits, plus the last and therefore oldest local
                        // mail, are sent so the remote search can take them into account.
                        existsIds.addAll(mails.map { it.information.remoteId })
                        val lastMail = mails.lastOrNull()

                        searchRemoteMailObservable(existsIds, lastMail, searchInfo).flatMap {
                            QMLog.log(Log.INFO, TAG, "global search remote mail size: ${it.mailList?.size}")
                            // The state is LOAD_DONE, LOAD_MORE or LOAD_ERROR from the watcher.
                            // remoteMailList may be null, and refreshGlobalSearchResult counts
                            // that as zero.
                            searchResult.searchState = it.searchState
                            searchResult.remoteMailList = it.mailList

                            if (searchDataSet?.keyword == keyword) {
                                searchDataSet = searchResult
                                globalSearchEmitter = searchObservable
                                globalSearchResult = result
                            } else {
                                QMLog.log(Log.WARN, TAG, "search remote, key change from $keyword to ${searchDataSet?.keyword}")
                            }

                            // Example: 2 local mails and 5 remote ones give allCount 7 and hasMore
                            // true. The preview holds both local mails and the first remote one.
                            refreshGlobalSearchResult(result, searchResult)
                            searchObservable.onNext(result)

                            return@flatMap Observable.just(searchResult)
                        }
                    }
                }
                ).subscribe({
                    QMLog.log(Log.INFO, TAG, "finish global search $keyword")
                })
                {
                    // Errors from either the local or the remote stage end the subscriber's stream
                    // here.
                    searchObservable.onError(it)
                }
        }
    }

    /**
     * Builds the display item for one mail. For mails in the sent folder of their own account, the
     * shown name and address come from a recipient rather than the sender.
     */
    fun buildSearchMail(keyword: String, mail: Mail): SearchMailItem {
        val status = mail.status
        val information = mail.information
        val searchMail = SearchMailItem().apply {
            id = information.id
            information.remoteId
            subject = information.subject
            content = BitmapUtils2.getHighlightContent(mail, MailPluginWeworkMailItemView.getKeywords())

            val folderId = information.folderId
            if (folderId == QMFolderManager.sharedInstance()
                    .getSentFolderId(information.accountId)
            ) {
                // Recipients are filled in on demand, telling fillMailExtra whether the mail came
                // from a remote search.
                if (information.realReceiveList.isNullOrEmpty()) {
                    QMMailManager.sharedInstance().fillMailExtra(mail,
                        QMMailManager.sharedInstance().isRemoteSearchMail(mail.information.getId()))
                }

                // A recipient matches when its address or name, lowercased with the default
                // locale, contains the keyword. If none matches, the first recipient is shown.
                val hitContact = mail.information.realReceiveList.firstOrNull { contact ->
                    contact.getAddress() != null && !contact.getAddress().isEmpty() && contact
                        .getAddress().lowercase(Locale.getDefault())
                        .contains(keyword)
                        || contact.getName() != null && !contact.getName().isEmpty() && contact.getName()
                        .lowercase(Locale.getDefault()).contains(keyword)
                }
                // 没有命中的收件人时取第一个收件人展示
                val contact = hitContact ?: mail.information.realReceiveList.firstOrNull()
                if (contact != null) {
                    // A name that contains the keyword is shown as is. Otherwise the address is
                    // shown with everything from "@" onward removed, so "name@host" displays as
                    // "name" followed by CONTACT_SEPARATOR.
                    if (contact.getName() != null && contact.getName().lowercase(Locale.getDefault()).contains(keyword)) {
                        displayName = contact.getName() + DisplayUtil2.CONTACT_SEPARATOR
                        address = contact.getAddress()
                    } else {
                        displayName =
                            contact.getAddress().replace("@.*$".toRegex(), "") + DisplayUtil2.CONTACT_SEPARATOR
                        address = contact.getAddress()
                    }
                }


                // Applies the same matching again and stops at the first recipient that matches.
                // It overwrites the values above only when some recipient matches.
                for (mailContact in mail.information.realReceiveList) {
                    if (mailContact.getAddress() != null && !mailContact.getAddress().isEmpty() && mailContact
                            .getAddress().lowercase(Locale.getDefault())
                            .contains(keyword)
                        || mailContact
                            .getName() != null && !mailContact.getName().isEmpty() && mailContact
                            .getName().lowercase(Locale.getDefault()).contains(keyword)
                    ) {
                        if (mailContact.getName() != null && mailContact.getName()
                                .lowercase(Locale.getDefault()).contains(keyword)
                        ) {
                            displayName = mailContact.getName() + DisplayUtil2.CONTACT_SEPARATOR
                            address = mailContact.getAddress()
                        } else if (mailContact.getAddress() != null && mailContact.getAddress()
                                .lowercase(Locale.getDefault()).contains(keyword)
                        ) {
                            displayName =
                                mailContact.getAddress().replace("@.*$".toRegex(), "") + DisplayUtil2.CONTACT_SEPARATOR
                            address = mailContact.getAddress()
                        }
                        break
                    }
                }
            }

            // Mails not in the sent folder, and sent mails without a usable recipient, fall back
            // to the sender's address and display name.
            if (displayName == null || displayName!!.isEmpty()) {
                address = information.from.address
                displayName = MailDisplayUtil.getSenderDisplay(mail).second
            }
            time = information.date.time
            // At most one flag is set. Forward wins when isFirstShowForward is true; otherwise
            // reply wins over forward. Example: a mail that is both a reply and a forward, with
            // isFirstShowForward false, gets only isReply.
            if (status.isForward && status.isFirstShowForward) {
                isForward = true
            } else if (status.isReply) {
                isReply = true
            } else if (status.isForward) {
                isForward = true
            }
            isStarred = status.isStarred
            isUnread = status.isUnread
            hasAttach = status.hasAttach()
            val systemTagList = information.getSysTagList()
            if (systemTagList != null && systemTagList.size > 0) {
                // Only SystemTag elements are checked. The Approval and ICS tag ids set their
                // flags, and any other tag is ignored.
                for (`object` in systemTagList) {
                    if (`object` is SystemTag) {
                        val s = `object`
                        if (s.tagId == SystemTag.Approval.tagId) {
                            isApproval = true
                        }
                        if (s.tagId == SystemTag.ICS.tagId) {
                            isIcs = true
                        }
                    }
                }
            }
            isConversation = status.isConversation()
            convCount = information.getConvCount()
        }
        return searchMail
    }

    fun preloadSearchData(activity: QMBaseActivity) {
        // Runs on the IO dispatcher in the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val contactPreloadTime =
                QMSettingManager.sharedInstance().getSearchAllPreloadTime(SearchItemType.CONTACT.value)
            // Loads again when it has never run (stored time 0) or the last run is more than one
            // hour old (3,600,000 ms). The time is saved before loading, so a failed load also
            // waits an hour before the next try.
            if (contactPreloadTime == 0L
                || System.currentTimeMillis() - contactPreloadTime > 60 * 60 * 1000
            ) {
                QMSettingManager.sharedInstance()
                    .setSearchAllPreloadTime(System.currentTimeMillis(), SearchItemType.CONTACT.value)
                QMContactManager.sharedInstance().loadAllContacts()
            }

            // Schedule and file preloads follow the same one-hour rule, but only while the
            // matching display setting is on.
            if (QMSettingManager.sharedInstance().calendarDisplay) {
                val schedulePreloadTime =
                    QMSettingManager.sharedInstance().getSearchAllPreloadTime(SearchItemType.SCHEDULE.value)
                if (schedulePreloadTime == 0L
                    || System.currentTimeMillis() - schedulePreloadTime > 60 * 60 * 1000
                ) {
                    QMSettingManager.sharedInstance()
                        .setSearchAllPreloadTime(System.currentTimeMillis(), SearchItemType.SCHEDULE.value)
                    QMCalendarManager.getInstance().refreshStaleAccountsAsync()
                }
            }

            if (QMSettingManager.sharedInstance().ftnDisplay) {
                val ftnPreloadTime =
                    QMSettingManager.sharedInstance().getSearchAllPreloadTime(SearchItemType.FTN.value)
                if (ftnPreloadTime == 0L
                    || System.currentTimeMillis() - ftnPreloadTime > 60 * 60 * 1000
                ) {
                    QMSettingManager.sharedInstance()
                        .setSearchAllPreloadTime(System.currentTimeMillis(), SearchItemType.FTN.value)
                    val ftnManager = FtnManager.sharedInstance()
                    ftnManager?.refreshFileList()
                }
            }

            QMSettingManager.sharedInstance().defaultNoteAccountID
        }
    }


    // 在会话详情标记已读、红旗后，根据会话邮件原始 id 找到对应的搜索结果并刷新其字段
    private fun refreshConvState(parentMailId: Long): Boolean {
        // Returns true only when the conversation's preview item exists but is not in the local
        // list. When the item is found locally, it is updated and the method returns false, so the
        // caller goes on to update the item by id as well. It also returns false when there is no
        // preview, when parentMailId is 0, or when no preview item has that id.
        val searchResult = globalSearchResult ?: return false
        if (parentMailId == 0L) {
            return false
        }

        val convSearchMail = searchResult.searchMailList?.firstOrNull { it.id == parentMailId }
        convSearchMail ?: return false

        val localSearchMail =
            searchDataSet?.localMailList?.firstOrNull { it.information.id == convSearchMail.id }
        localSearchMail?.also {
            QMLog.log(Log.INFO, TAG, "refreshGlobalSearchConvState local parentMailId: $parentMailId")
            // Reloads the stored mail's status; the second argument is false here for local-list
            // mails and true below for remote ones.
            QMMailManager.sharedInstance().updateMailStatus(localSearchMail, false)
            // Rebuilds the display item from the refreshed mail and copies it onto the existing
            // preview item, keeping the preview list's objects.
            copySearchMailFields(convSearchMail, buildSearchMail(searchResult.keyword, it))
            globalSearchEmitter?.onNext(searchResult)
            return false
        }

        val remoteSearchMail =
            searchDataSet?.remoteMailList?.firstOrNull { it.information.id == convSearchMail.id }
        remoteSearchMail?.also {
            QMMailManager.sharedInstance().updateMailStatus(it, true)
            QMLog.log(Log.INFO, TAG, "refreshGlobalSearchConvState remote parentMailId: $parentMailId")
            copySearchMailFields(convSearchMail, buildSearchMail(searchResult.keyword, it))
            globalSearchEmitter?.onNext(searchResult)
        }

        return true
    }

    // 刷新全局搜索结果中对应邮件的展示内容
    fun refreshGlobalSearchMailData(convParentId: Long, id: Long, mail: Mail) {
        // Only the highlighted content of the item with this id is rebuilt, using the current
        // keywords, before the preview is sent again.
        val searchResult = globalSearchResult ?: return
        val searchMail = searchResult.searchMailList?.firstOrNull { it.id == id }
        searchMail?.also {
            it.content = BitmapUtils2.getHighlightContent(mail, MailPluginWeworkMailItemView.getKeywords())
            globalSearchEmitter?.onNext(searchResult)
            QMLog.log(Log.INFO, TAG, "refreshGlobalSearchMailData, id: $id")
        }
    }

    private fun refreshGlobalSearchResult(result: SearchMailResult?, searchResult: SearchResult?) {
        // hasMore counts both lists before the trim. Example: 1 local and 5 remote mails give
        // allCount 6, so hasMore is true.
        val allCount = (searchResult?.localMailList?.size ?: 0) + (searchResult?.remoteMailList?.size ?: 0)
        result?.hasMore = allCount > 3

        val maxCount = 3

        val newSearchMailList = ArrayList<SearchMailItem>()

        // Local mails come first, up to three. Remote mails then fill whatever slots are left:
        // with 1 local mail, leftCount is 2 and two remote mails are added.
        searchResult?.localMailList
            ?.filterIndexed { index, _ -> index < maxCount }
            ?.forEach {
                newSearchMailList.add(buildSearchMail(result!!.keyword, it))
            }

        val leftCount = maxCount - newSearchMailList.size

        searchResult?.remoteMailList
            ?.filterIndexed { index, _ -> index < leftCount }
            ?.forEach { newSearchMailList.add(buildSearchMail(result!!.keyword, it)) }

        // The preview list is replaced whole, not patched, so callers that removed an item earlier
        // get a freshly rebuilt list.
        result?.searchMailList = newSearchMailList
        QMLog.log(Log.INFO, TAG, "refreshGlobalSearchResult hasMore: ${result?.hasMore}, size: ${newSearchMailList.size}")
    }

    // 邮件标记已读/未读后同步全局搜索结果
    fun refreshGlobalSearchResultReadState(convParentId: Long, id: Long, isUnread: Boolean) {
        QMLog.log(Log.INFO, TAG, "refreshGlobalSearchResultReadState, parentMailId: $convParentId, id: $id, isUnread: $isUnread")
        val searchResult = globalSearchResult ?: return

        // A true result means the conversation item was handled by refreshConvState, and nothing
        // more is done.
        if (refreshConvState(convParentId)) {
            return
        }

        // The preview item is changed and sent first. The stored Mail objects are updated below,
        // so a later rebuild of the preview keeps the new state.
        searchResult.searchMailList?.firstOrNull { it.id == id }?.also {
            it.isUnread = isUnread
            globalSearchEmitter?.onNext(searchResult)
            QMLog.log(Log.INFO, TAG, "mark local searchMail, id: $id, isUnread: $isUnread")
        }

        searchDataSet?.localMailList?.firstOrNull { it.information.id == id }?.also {
            it.status.setUnread(isUnread)
            QMLog.log(Log.INFO, TAG, "mark local searchMail, id: $id, isUnread: $isUnread")
        }

        searchDataSet?.remoteMailList?.firstOrNull { it.information.id == id }?.also {
            it.status.setUnread(isUnread)
            QMLog.log(Log.INFO, TAG, "mark remote searchMail, id: $id, isUnread: $isUnread")
        }
    }

    fun refreshGlobalSearchResultStarState(convParentId: Long, id: Long, isStar: Boolean) {
        QMLog.log(Log.INFO, TAG, "refreshGlobalSearchResultStarState, parentMailId: $convParentId, id: $id, isStar: $isStar")
        val searchResult = globalSearchResult ?: return

        // Same flow as the read-state update: a conversation update first, then the preview item,
        // then the stored local and remote mails.
        if (refreshConvState(convParentId)) {
            return
        }

        searchResult.searchMailList?.firstOrNull { it.id == id }?.also {
            it.isStarred = isStar
            globalSearchEmitter?.onNext(searchResult)
            QMLog.log(Log.INFO, TAG, "mark local searchMail, id: $id, isStar: $isStar")
        }

        searchDataSet?.localMailList?.firstOrNull { it.information.id == id }?.also {
            it.status.setStarred(isStar)
            QMLog.log(Log.INFO, TAG, "mark remote searchMail, id: $id, isStar: $isStar")
        }

        searchDataSet?.remoteMailList?.firstOrNull { it.information.id == id }?.also {
            it.status.setStarred(isStar)
        }
    }

    /*
     * 内容搜索
     */
    private fun searchContentByLocalMailList(searchInfo: SearchInfo, mailList: List<Mail>): List<Mail> {
        // Filters the given list in memory. Each bit of searchType enables one check: bit 1 checks
        // sender and from, bit 4 the subject, bit 2 the real recipients. Matching is a
        // case-sensitive contains on the raw keyword.
        val searchLocalMailList = ArrayList<Mail>()
        val keyword = searchInfo.keyword
        for (mail in mailList) {
            if ((searchInfo.searchType and 1) == 1) {
                // Within the sender check, the first matching field adds the mail and the
                // remaining fields are skipped.
                if (mail.information.sender?.address?.contains(keyword) == true) {
                    searchLocalMailList.add(mail)
                } else if (mail.information.sender?.name?.contains(keyword) == true) {
                    searchLocalMailList.add(mail)
                } else if (mail.information.from?.address?.contains(keyword) == true) {
                    searchLocalMailList.add(mail)
                } else if (mail.information.from?.name?.contains(keyword) == true) {
                    searchLocalMailList.add(mail)
                }
            }
            if ((searchInfo.searchType and 4) == 4) {
                if (mail.information.subject.contains(keyword)) {
                    searchLocalMailList.add(mail)
                }
            }
            if ((searchInfo.searchType and 2) == 2) {
                val receiverList = mail.information.realReceiveList
                if (receiverList != null) {
                    for (mailContact in receiverList) {
                        if (mailContact.address.contains(keyword)) {
                            searchLocalMailList.add(mail)
                        } else if (mailContact.name?.contains(keyword) == true) {
                            searchLocalMailList.add(mail)
                        }
                    }
                }
            }
        }
        QMLog.log(Log.INFO, TAG, "searchContentByLocalMailList:${searchLocalMailList.size}")
        return searchLocalMailList
    }

    fun searchLocalMailListObservable(searchInfo: SearchInfo, mailList: List<Mail>): Observable<List<Mail>> {
        // Deferred like the local query, so the filtering runs at subscription time on the
        // futureTask scheduler.
        return Observable.defer(Callable<Observable<List<Mail>>> {
            QMLog.log(Log.INFO, TAG, "start search local mail by list ${searchInfo.keyword}, ${mailList?.size}")
            val localMails = searchContentByLocalMailList(searchInfo, mailList)
            Observable.just(localMails)
        }).subscribeOn(ThreadSchedulers.futureTask())
    }
}
