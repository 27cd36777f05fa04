/*
 * Runs a search screen whose keystrokes are debounced on the main handler into resetSearch, which
 * rebuilds an empty SearchResult and asks the SearchViewModel to search. Local results come back
 * through localResult; when the mail tag is ALL and fewer than three local mails match, a remote
 * search starts and its batches are merged through remoteResult. The activity owns the current
 * searchResult, the adapter and the in-memory keyword map, and every observer reads
 * searchResult.keyword to drop results for an older keyword. Mail watchers trigger
 * refreshMailData, and the folder-unlock watcher reruns the remote search. onCreate must read the
 * intent before initView creates the adapter, and initView must run before initData, which uses
 * that adapter.
 */
package com.tencent.qqmail.search

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.activity.readmail.ReadMailActivity
import com.tencent.qqmail.attachment.model.LockInfo
import com.tencent.qqmail.maillist.view.MailPluginWeworkMailItemView
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.SearchMailQueueHandler
import com.tencent.qqmail.model.mail.watcher.MailDeleteWatcher
import com.tencent.qqmail.model.mail.watcher.MailMoveWatcher
import com.tencent.qqmail.model.mail.watcher.MailStartWatcher
import com.tencent.qqmail.model.mail.watcher.MailUnReadWatcher
import com.tencent.qqmail.model.mail.watcher.QMUnlockFolderPwdWatcher
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.model.qmdomain.MailInformation
import com.tencent.qqmail.search.fragment.UnlockFolderActivity
import com.tencent.qqmail.search.viewholder.SearchItemType
import com.tencent.qqmail.search.viewholder.SearchMailTag
import com.tencent.qqmail.search.viewholder.SearchState
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.observer.QMNotification
import com.tencent.qqmail.utilities.osslog.WWSearchOssDefine
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import com.tencent.qqmail.utilities.ui.QMLockTipsView
import com.tencent.qqmail.utilities.ui.QMSearchBar
import com.tencent.qqmail.view.QMContentLoadingView
import com.tencent.wework.common.utils.WwUtil

import java.util.ArrayList
import java.util.LinkedHashMap

import moai.core.watcher.Watchers

import unnamed.Callback6 as Callback
import unnamed.CallbackHolder2 as CallbackHolder
import unnamed.ChineseKeywordConverter
import unnamed.DividerDecoration
import unnamed.FolderMailListController
import unnamed.KeyboardUtil
import unnamed.OssStatHelper
import unnamed.R
import unnamed.ReportHelper
import unnamed.ReportParams
import unnamed.SearchItemListener
import unnamed.SearchResult
import unnamed.SearchResultAdapter
import unnamed.SearchStateItem
import unnamed.SearchViewModel
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 搜索基类Activity，负责管理搜索页面的通用逻辑
 */
abstract class SearchBaseActivity : QMBaseActivity() {

    /**
     * Trimmed text of the search field, written by onTextChanged through setSearchKey before the
     * debounced task runs, and read by updateSearchCleaner, loadMore and the unlock path.
     */
    @JvmField protected var searchKey: String = ""                    // 搜索关键字
    /**
     * Category tag passed into every buildSearchInfo call and into the highlight mode; saved with
     * the keyword in search history.
     */
    @JvmField protected var searchTag: String = SearchManager.instance.getDefaultSearchTag()                // 搜索类型标签
    /**
     * Mail category filter. Only ALL enables remote searching, remote observers and the
     * blank-keyword shortcut in resetSearch.
     */
    @JvmField protected var searchMailTag: SearchMailTag = SearchMailTag.ALL     // 邮件搜索类别
    /**
     * Taken from the intent in onCreate, 0 when absent, and passed into every buildSearchInfo
     * call.
     */
    private var accountId: Int = 0                        // 账号ID
    private var folderId: Int = 0                         // 文件夹ID
    private var isInbox: Boolean = false                  // 是否收件箱
    /**
     * Key from before the last resetSearch. resetSearch skips a call whose keyword equals it
     * unless forced, and onTextChanged compares against it to mark content as changed.
     */
    private var lastSearchKey: String = ""                // 上次搜索关键字

    /**
     * The lateinit fields below are assigned during onCreate (searchType first, then adapter and
     * layout manager in initView, view model and result in initData); reading one earlier throws.
     */
    lateinit var layoutManager: LinearLayoutManager
    lateinit var searchResult: SearchResult
    lateinit var searchViewModel: SearchViewModel
    lateinit var searchType: SearchItemType
    lateinit var searchAdapter: SearchResultAdapter

    /**
     * Folder lock entries keyed by account id, as the delete in folderLockWatcher shows;
     * showUnlockFolders chooses a list screen or a single dialog from its size.
     */
    private var lockInforMap = SparseArray<LockInfo>()
    /**
     * Main-looper handler that holds at most one pending keywordChangeTask, which gives the
     * keystroke debounce.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Current unlock dialog; it is reset before a new one replaces it and is hidden by
     * folderLockWatcher.
     */
    private var lockDialog: FolderMailListController? = null

    private var needCleanRemoteSearchMails = false
    /**
     * Picks the branch in folderLockWatcher.onSuccess: true switches to the note type, false
     * treats the unlock as a mail folder unlock.
     */
    private var unlockNote = false
    private var isSearchHistory = false
    private var isSearchContentChanged = false
    private var isSearchTypeChanged = false
    private var unlockFolder = false
    /**
     * Makes the two input reports in onTextChanged fire only on the first text change of this
     * activity instance.
     */
    private var isReportInput = false

    /**
     * 星标邮件观察者
     */
    private val starWatcher = object : MailStartWatcher {
        override fun onProcess(mailIds: LongArray) {}

        override fun onError(mailIds: LongArray, error: QMNetworkError) {}

        // Only success matters: progress and errors are ignored, and a finished star change
        // re-runs the searches so the list shows the new state.
        override fun onSuccess(mailIds: LongArray) {
            refreshMailData()
        }
    }

    /**
     * 彻底删除邮件观察者
     */
    private val purgeDeleteWatcher = object : MailDeleteWatcher {
        override fun onProcess(mailIds: LongArray) {}

        override fun onError(mailIds: LongArray, error: QMNetworkError) {}

        // A finished purge re-runs the current searches so deleted mails leave the list.
        override fun onSuccess(mailIds: LongArray) {
            refreshMailData()
        }
    }

    /**
     * 未读邮件观察者
     */
    private val readWatcher = object : MailUnReadWatcher {
        override fun onError(mailIds: LongArray, error: QMNetworkError) {}

        // Re-runs the searches after a read-state change succeeds.
        override fun onSuccess(mailIds: LongArray) {
            refreshMailData()
        }

        override fun onProcess(mailIds: LongArray) {}
    }

    /**
     * 标签变化观察者
     */
    private val tagObserver = CallbackHolder(object : Callback {
        override fun callback(args: Any?) {
            refreshMailData()
        }
    })

    /**
     * 移动邮件观察者
     */
    private val moveWatcher = object : MailMoveWatcher {
        // Re-runs the searches after a move succeeds, since a mail may now be in another folder.
        override fun onSuccess(mailIds: LongArray) {
            refreshMailData()
        }

        override fun onError(mailIds: LongArray, error: QMNetworkError) {}

        override fun onProcess(mailIds: LongArray) {}
    }

    /**
     * Debounced search step posted by onTextChanged; it reads the raw field text, not the trimmed
     * searchKey, and hands it to resetSearch after jumping to the top.
     */
    private val keywordChangeTask = Runnable {
        val keyword = findViewById<QMSearchBar>(R.id.search_bar).searchInput.text.toString()
        scrollToTop()
        resetSearch(keyword)
    }

    /**
     * 观察搜索结果变化并更新UI
     */
    open fun observeViewModel() {
        // Observers are attached only for the MAIL type; other types get no result handling from
        // this method.
        if (searchType == SearchItemType.MAIL) {
            searchViewModel.localResult.observe(this, object : Observer<Map<String, List<Mail>>> {
                override fun onChanged(value: Map<String, List<Mail>>?) {
                    val keyword: String = searchResult.keyword
                    // The map is keyed by keyword, so looking up the current searchResult.keyword
                    // ignores results left over from an earlier keyword; a null map value throws
                    // here.
                    val mails = value!![keyword]

                    if (mails != null) {
                        searchResult.localMailList =
                            SearchManager.instance.filterAndSortMails(mails)
                        QMLog.log(
                            Log.INFO,
                            TAG,
                            "observe local $searchKey mailSize ${searchResult.localMailList?.size}"
                        )
                        // With ALL, fewer than three local hits starts the remote search at once;
                        // for example 2 local mails set LOADING and call searchRemoteMail, while 3
                        // or more set LOAD_MORE and wait for the user to ask.
                        if (searchMailTag == SearchMailTag.ALL) {
                            if ((searchResult.localMailList?.size ?: 0) < 3) {
                                searchResult.searchState = SearchState.LOADING
                                searchRemoteMail(keyword)
                            } else {
                                searchResult.searchState = SearchState.LOAD_MORE
                            }
                        } else {
                            // Other tags never search remotely, so no state item is shown.
                            searchResult.searchState = null
                        }

                        // 设置关键词荧光笔
                        setHighlightKeywords(keyword)
                        // 更新UI数据
                        searchAdapter.updateSearchData(
                            keyword,
                            searchResult.buildResultItems(searchMailTag)
                        )
                    }
                }
            })

            // The remote and lock-tip observers are registered only if the tag is ALL when this
            // runs; a later tag change does not add them.
            if (searchMailTag == SearchMailTag.ALL) {
                searchViewModel.remoteResult.observe(
                    this,
                    object : Observer<Map<String, List<Mail>>> {
                        override fun onChanged(value: Map<String, List<Mail>>?) {
                            val keyword: String = searchResult.keyword
                            val mails = value!![keyword]
                            if (mails != null) {
                                // New batches are added to the remote mails already held, so
                                // repeated loads grow the list; the combined list is passed
                                // through filterAndSortMails before it replaces remoteMailList.
                                val list: ArrayList<Mail> = ArrayList<Mail>()
                                list.addAll(mails)
                                searchResult.remoteMailList?.let { list.addAll(it) }
                                // 合并远程搜索的所有邮件
                                searchResult.remoteMailList =
                                    SearchManager.instance.filterAndSortMails(list)
                                // 设置关键词荧光笔
                                setHighlightKeywords(keyword)

                                QMLog.log(
                                    Log.INFO,
                                    TAG,
                                    "search remote mail $searchKey total size ${searchResult.remoteMailList?.size}"
                                )
                                // 更新UI数据
                                searchAdapter.updateSearchData(
                                    keyword,
                                    searchResult.buildResultItems(searchMailTag)
                                )
                            }
                        }
                    })

                // 没搜到文件夹密码锁任务锁提示
                searchViewModel.lockTips.observe(this, object : Observer<String> {
                    override fun onChanged(value: String?) {
                        // A non-empty tip text shows the lock banner and an empty one hides it; a
                        // null value throws.
                        if (value!!.isNotEmpty()) {
                            findViewById<QMLockTipsView>(R.id.lockTips).setTips(value)
                            findViewById<QMLockTipsView>(R.id.lockTips).visibility = View.VISIBLE
                        } else {
                            findViewById<QMLockTipsView>(R.id.lockTips).visibility =
                                View.GONE
                        }
                    }
                })
            }
        }
    }

    /**
     * 打开邮件详情
     */
    fun openMailDetail(mail: Mail) {
        // 跳转到ReadMailActivity，带上全部mails
        val localMailList = ArrayList(searchResult.localMailList ?: mutableListOf())
        // Copies of both lists are taken so the id array matches one moment's view of the result.
        val remoteMailList = ArrayList(searchResult.remoteMailList ?: mutableListOf())
        // Ids are laid out local first, then remote, which is the order passed to the mail reader.
        val ids = LongArray(localMailList.size + remoteMailList.size)
        var index = 0
        var idIndex = 0
        for (m in localMailList) {
            // idIndex becomes the clicked mail's position in that combined order. With 3 local and
            // 2 remote mails, clicking the first remote mail gives idIndex 3 and reports 4; with
            // no match it stays 0 and reports 1; with a duplicated id the last match wins.
            if (mail.information.id == m.information.id) {
                idIndex = index
            }
            ids[index++] = m.information.id
        }
        for (m in remoteMailList) {
            if (mail.information.id == m.information.id) {
                idIndex = index
            }
            ids[index++] = m.information.id
        }

        val ossParams = SearchManager.instance.globalSearchInfo
        // 搜索产品数据上报
        if (ossParams != null) {
            OssStatHelper.reportItemCount(
                WWSearchOssDefine::class.java,
                WWSearchOssDefine.global_search_clicktab_mail_x.name,
                idIndex + 1
            )
        } else {
            OssStatHelper.reportItemDefault(WeWorkOssDefine.AppMail_Search_click_read.name)
        }

        // Started for a result so onActivityResult can redraw the list on return.
        startActivityForResult(
            ReadMailActivity.createSearchIntent(
                this,
                mail.information.accountId,
                mail.information.folderId,
                mail.information.id,
                ids,
                ids
            ),
            REQUEST_READMAIL
        )
    }

    /**
     * 刷新邮件数据
     * 从本地和远程获取最新的搜索结果
     */
    fun refreshMailData() {
        // The keyword is taken once so that a remote result arriving after the user has typed
        // something else can be dropped below.
        val keyword = searchKey
        // Only lists that already hold mails are searched again; an empty local list is not
        // refreshed.
        if (!searchResult.localMailList.isNullOrEmpty()) {
            QMLog.log(Log.INFO, TAG, "refreshMailData local mail")

            val disposable = searchViewModel.searchLocalMail(SearchResult.buildSearchInfo(
                keyword,
                searchTag,
                searchMailTag,
                folderId,
                accountId
            )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ results ->
                    QMLog.log(Log.INFO, TAG, "search local mail keyword: $keyword, size ${results.size}")
                    val localMemoryData: MutableLiveData<Map<String, List<Mail>>> =
                        searchViewModel.localResult
                    val memoryData: MutableMap<String, List<Mail>> = putResult(
                        searchViewModel.memoryResult,
                        keyword, results
                    )
                    // Posting to localResult sends the refresh through the local observer, which
                    // rebuilds the items and may start a remote search again when fewer than three
                    // mails remain.
                    localMemoryData.m(memoryData)
                }, RefreshLocalErrorHandler)

            addToDisposeTasks(disposable)
        }

        // The remote refresh runs only under the ALL tag and only when remote mails are already
        // shown.
        if (!searchResult.remoteMailList.isNullOrEmpty() && searchMailTag == SearchMailTag.ALL) {
            QMLog.log(Log.INFO, TAG, "refreshMailData remote mail")
            val disposable = searchViewModel.searchRemoteMail(SearchResult.buildSearchInfo(
                searchKey,
                searchTag, searchMailTag,
                folderId, accountId
            )
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ results ->
                    if (keyword != searchResult.keyword) {
                        return@subscribe
                    }
                    // Unlike the remote observer, the refresh replaces remoteMailList with the new
                    // results instead of adding to it.
                    searchResult.remoteMailList =
                        SearchManager.instance.filterAndSortMails(results)

                    QMLog.log(
                        Log.INFO,
                        TAG,
                        "search remote mail $searchKey total size ${searchResult.remoteMailList?.size}"
                    )
                    // 更新UI数据
                    searchAdapter.updateSearchData(
                        keyword,
                        searchResult.buildResultItems(searchMailTag)
                    )
                }, RefreshRemoteErrorHandler)

            // Registered so the subscription is disposed with the other tasks rather than
            // outliving the screen.
            addToDisposeTasks(disposable)
        }
    }

    /**
     * 将搜索结果放入内存
     */
    fun <T> putResult(
        memoryResult: MutableMap<String, List<T>>,
        keyword: String,
        results: List<T>
    ): MutableMap<String, List<T>> {
        // Clearing first means the map holds only one keyword: putting "ab" into a map holding "a"
        // leaves only "ab". The same map instance is returned so callers can post it to LiveData.
        memoryResult.clear()
        memoryResult[keyword] = results
        return memoryResult
    }

    /**
     * Adds the results to those kept in memory under the keyword (the map keeps that keyword
     * alone, as putResult) and hands the map back.
     */
    fun <T> appendMailResult(
        memoryResult: MutableMap<String, List<T>>,
        keyword: String,
        results: List<T>
    ): MutableMap<String, List<T>> {
        // With 2 mails stored under the keyword and 3 new results, the keyword ends up holding 5:
        // the stored ones first, then the new ones.
        return putResult(memoryResult, keyword, (memoryResult[keyword] ?: emptyList()) + results)
    }

    /**
     * 刷新本地邮件错误处理
     */
    object RefreshLocalErrorHandler : Consumer<Throwable> {
        /**
         * These handlers only log a fixed message; the throwable is not logged and, as in RxJava,
         * the subscription ends after the error.
         */
        override fun accept(throwable: Throwable) {
            QMLog.log(Log.ERROR, TAG, "refreshMailData local error")
        }
    }

    /**
     * 远程搜索错误处理
     */
    object RefreshRemoteErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            QMLog.log(Log.ERROR, TAG, "refreshMailData remote error")
        }
    }

    /**
     * 本地搜索错误处理
     */
    object LocalSearchErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            QMLog.log(Log.ERROR, TAG, "search local mail error")
        }
    }

    /**
     * 记忆搜索错误处理
     */
    object MemorySearchErrorHandler : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            QMLog.log(Log.ERROR, TAG, "search local mail error")
        }
    }

    /**
     * 更新搜索框清除按钮状态
     */
    open fun updateSearchCleaner() {
        // Depends on searchKey already holding the new text, which onTextChanged sets before
        // calling this.
        if (searchKey.isNotEmpty()) {
            findViewById<QMSearchBar>(R.id.search_bar).searchInputCleaner.visibility = View.VISIBLE
        } else {
            findViewById<QMSearchBar>(R.id.search_bar).searchInputCleaner.visibility = View.GONE
        }
    }

    /**
     * 重置搜索，根据搜索类型进行不同处理
     */
    open fun resetSearch(keyword: String, force: Boolean = false) {
        // A repeated keyword is skipped unless force is true, which lets a caller rerun the same
        // search.
        if (lastSearchKey == keyword && !force) {
            return
        }
        when (searchType) {
            SearchItemType.MAIL, SearchItemType.ALL -> {
                // Highlight keywords are class-level state on the item view, set before results
                // arrive so rows draw with the new keyword.
                MailPluginWeworkMailItemView.setKeywords(arrayOf(keyword))
                MailPluginWeworkMailItemView.applyHighlightMode(SearchResult.searchTagToType(searchTag))
                // 在更改搜索关键词后，需要清除远程搜索旧数据及停止上个搜索任务
                SearchMailQueueHandler.shareInstance().clearSearchMailQueue()
                QMMailManager.sharedInstance().clearRemoteSearchMails()
            }

            else -> {}
        }
        findViewById<QMLockTipsView>(R.id.lockTips).visibility = View.GONE
        scrollToTop()
        // lastSearchKey takes searchKey's value before it is overwritten, and that value is what
        // the early-return check compares on the next call.
        lastSearchKey = searchKey
        searchKey = keyword

        // 重建搜索结果
        searchResult = SearchResult(keyword, searchType)
        searchAdapter.updateSearchData(searchKey, searchResult.buildResultItems(searchMailTag))

        setEmptyViewVisible(false)
        // A blank keyword under the ALL tag goes to the onBlankKeyword hook without searching;
        // under other tags a blank keyword is still searched.
        if (keyword.isBlank() && searchMailTag == SearchMailTag.ALL) {
            onBlankKeyword()
            return
        }
        // 调用ViewModel开始搜索
        searchViewModel.startSearch(keyword)
    }

    /**
     * 滚动到列表顶部
     */
    fun scrollToTop() {
        // Offset 0 puts the first item flush with the top, not just somewhere on screen.
        layoutManager.scrollToPositionWithOffset(0, 0)
    }

    /**
     * 显示空视图
     */
    fun setEmptyViewVisible(visible: Boolean) {
        if (visible) {
            // The visible state always shows the same search-empty string.
            var searchResultEmptyString = R.string.search_empty
            findViewById<QMContentLoadingView>(R.id.list_empty_view)
                .showTips(searchResultEmptyString)
            findViewById<QMContentLoadingView>(R.id.list_empty_view).visibility = View.VISIBLE
        } else {
            findViewById<QMContentLoadingView>(R.id.list_empty_view).visibility = View.GONE
        }
    }

    /**
     * 显示解锁文件夹对话框
     */
    fun showLockDialog(accountId: Int, folderId: Int) {
        // Any previous dialog is reset before a new one replaces it in lockDialog.
        if (lockDialog != null) {
            lockDialog!!.resetDialog()
        }
        // Nothing is shown when activity is null, and lockDialog then keeps the old, reset dialog.
        if (activity != null) {
            lockDialog = FolderMailListController(activity, folderId, accountId, null)
            lockDialog!!.setMode(1)
            lockDialog!!.show()
        }
    }

    /**
     * 显示解锁文件夹列表
     */
    fun showUnlockFolders() {
        // Clearing unlockNote makes folderLockWatcher treat the coming unlock as a mail folder and
        // rerun the remote search.
        unlockFolder = true
        unlockNote = false
        // Several locked folders open the folder list screen, exactly one opens its password
        // dialog directly, and an empty map does nothing.
        if (lockInforMap.size() > 1) {
            val mList: ArrayList<LockInfo> = ArrayList<LockInfo>()
            for (i in 0..<lockInforMap.size()) {
                mList.add(lockInforMap.valueAt(i))
            }
            startActivity(UnlockFolderActivity.createIntent(mList))
            getActivity()!!.overridePendingTransition(
                R.anim.unlock_enter_anim,
                R.anim.static_anim
            )
        } else if (lockInforMap.size() == 1) {
            val lockInfo = lockInforMap.valueAt(0)
            showLockDialog(lockInfo.accountId, lockInfo.folderId)
        }
    }

    /**
     * 解锁文件夹成功回调
     */
    open fun onFolderUnlocked() {}

    /**
     * 设置搜索关键词高亮
     */
    fun setHighlightKeywords(keyword: String) {
        // 设置关键词荧光笔
        val keywordStrings = ChineseKeywordConverter.convertKeyword(keyword)
        MailPluginWeworkMailItemView.setKeywords(keywordStrings.toTypedArray<String>())
    }

    override fun finish() {
        super.finish()
        // Removing the pending keyword task stops a search from starting after the screen has
        // closed.
        mainHandler.removeCallbacks(keywordChangeTask)
        when (searchType) {
            SearchItemType.MAIL, SearchItemType.ALL -> {
                // Mail screens also clear the stored remote results, stop queued remote searches
                // and reset the class-level highlight keywords so other lists are not left
                // highlighted.
                QMMailManager.sharedInstance().clearRemoteSearchMails()
                SearchMailQueueHandler.shareInstance().clearSearchMailQueue()
                MailPluginWeworkMailItemView.setKeywords(arrayOf(""))
                MailPluginWeworkMailItemView.applyHighlightMode(SearchResult.searchTagToType(searchTag))
                overridePendingTransition(R.anim.static_anim, R.anim.exit_anim)
            }

            else -> {
                overridePendingTransition(
                    R.anim.static_anim,
                    R.anim.exit_anim
                )
            }
        }
    }

    /**
     * 获取顶部栏背景颜色
     */
    override fun getTopBarBackgroundColor(): Int {
        return WwUtil.getColor(R.color.top_bar_background)
    }

    /**
     * 搜索内容或分类变化后保存搜索记录
     */
    fun saveSearchHistory() {
        // History is written only after the text or the category changed; both flags are cleared
        // even when the type is not ALL and nothing is saved.
        if (isSearchContentChanged || isSearchTypeChanged) {
            isSearchContentChanged = false
            isSearchTypeChanged = false
            if (searchType == SearchItemType.ALL) {
                SearchManager.instance.addSearchHistory(searchTag, searchKey)
            }
        }
    }

    /**
     * 设置是否需要状态栏浅色
     */
    override fun isStatusBarLightColor(): Boolean {
        // Light status bar content is used only when dark mode is off.
        return !WwUtil.isDarkMode()
    }

    /**
     * 初始化RecyclerView
     */
    fun initRecyclerView() {
        // Needs searchType already read from the intent, which is why onCreate sets it before
        // initView.
        searchAdapter = SearchResultAdapter(this, searchType)
        layoutManager = LinearLayoutManager(getActivity())
        val searchList = findViewById<RecyclerView>(R.id.search_list)
        searchList.setAdapter(searchAdapter)
        findViewById<RecyclerView>(R.id.search_list).layoutManager = layoutManager
        // The adapter is passed to the divider builder as its visibility provider and to the two
        // short-named builder calls.
        findViewById<RecyclerView>(R.id.search_list).addItemDecoration(
            DividerDecoration.Builder(getActivity())
                .m(searchAdapter)
                .q(searchAdapter)
                .visibilityProvider(searchAdapter)
                .build()
        )
        findViewById<RecyclerView>(R.id.search_list).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Hiding the keyboard once a fling starts settling frees the screen for results
                // without hiding it on every small drag.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    hideKeyBoard()
                }
            }
        })
        searchAdapter.setItemClickListener(actionListener)
    }

    /**
     * 初始化数据
     */
    open fun initData() {
        // The view model comes from ViewModelProvider with this activity as owner, so it is kept
        // across configuration changes, and its factory receives the search type.
        SearchManager.instance.preloadSearchData(this)
        // Placeholder result that is replaced further down by the home copy or a new result.
        searchResult = SearchResult("", searchType)

        // 初始化ViewModel
        val application = getApplication()
        val factory = SearchViewModel.Factory(application, searchType)
        searchViewModel = ViewModelProvider(this, factory)
            .get(SearchViewModel::class.java)

        // Binds the watchers; the matching unbind is in onDestroy.
        onBindEvent(true)
        // 观察搜索关键词变化
        searchViewModel.keywordData.observe(this, object : Observer<String> {
            override fun onChanged(value: String?) {
                // Every keyword the view model posts runs a local search; a null value throws.
                searchLocalMail(value!!)
            }
        })
        // 观察ViewModel数据变化
        observeViewModel()

        // 重建搜索结果
        searchResult =
            SearchActivity.Companion.getHomeSearchResult()?.copy() ?: SearchResult(searchKey, searchType)
        searchResult.searchItemType = searchType
        // 更新适配器数据
        searchAdapter.updateSearchData(searchKey, searchResult.buildResultItems(searchMailTag))

        // Non-ALL tags search right away with the initial key. Under ALL nothing is searched here;
        // the list shows the home result until the text changes.
        if (searchMailTag != SearchMailTag.ALL) {
            searchViewModel.startSearch(searchKey)
        }
    }

    /**
     * 处理空关键字（子类可重写）
     */
    open fun onBlankKeyword() {
        // 子类可重写
    }

    /**
     * 处理搜索项点击事件
     * @param type 点击的搜索项类型
     */
    private val actionListener = object : SearchItemListener {
        // Plain item clicks go to the open onItemAction hook that subclasses override.
        override fun onItemClick(type: SearchItemType) {
            this@SearchBaseActivity.onItemAction(type)
        }

        /**
         * 处理搜索项内的操作事件
         */
        override fun onItemAction(type: SearchItemType, extra: Any) {
            // 搜索更多按钮
            if (extra is SearchState) {
                loadMore(extra)
                return
            }
            if (extra is Mail) {
                onMailClicked(extra)
            }
        }
    }

    /**
     * 处理邮件点击事件
     */
    fun onMailClicked(mail: Mail) {
        // 如果点击邮件所在的文件夹被锁定，则显示输入文件夹锁密码的对话框
        val information: MailInformation = mail.information
        // A mail in a password-protected folder opens the unlock dialog instead of the reader, and
        // the keyboard is hidden so it does not cover the dialog.
        if (FolderMailListController
                .needsPassword(information.folderId)
        ) {
            showLockDialog(information.accountId, information.folderId)
            hideKeyBoard()
            return
        }
        openMailDetail(mail)
    }

    /**
     * 初始化视图
     */
    open fun initView() {
        // 设置内容视图
        setContentView(R.layout.search_layout)
        // 初始化搜索栏
        initSearchBar()
        // 初始化RecyclerView
        initRecyclerView()

        // 设置空白区域点击事件
        findViewById<LinearLayout>(R.id.blankArea).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Tapping blank space only closes the keyboard and leaves the search text as it
                // is.
                KeyboardUtil.hideSoftInput(findViewById<QMSearchBar>(R.id.search_bar).searchInput)
            }
        })

        // 设置锁定提示点击事件
        findViewById<QMLockTipsView>(R.id.lockTips).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The lock banner shown by the lockTips observer leads to the unlock flow.
                showUnlockFolders()
            }
        })
    }

    /**
     * 初始化搜索栏
     */
    fun initSearchBar() {
        // 设置搜索栏状态
        findViewById<QMSearchBar>(R.id.search_bar).setStateSearch()
        findViewById<QMSearchBar>(R.id.search_bar).setBtnRight(getString(R.string.search_cancel))
        // The text is set before the text watcher is added below, so this initial key does not
        // trigger the debounced search.
        findViewById<QMSearchBar>(R.id.search_bar).searchInput.setText(searchKey)
        findViewById<QMSearchBar>(R.id.search_bar).searchInput.setSelection(searchKey.length)

        // 设置右侧按钮
        findViewById<QMSearchBar>(R.id.search_bar).getBtnRight().visibility = View.VISIBLE
        findViewById<QMSearchBar>(R.id.search_bar).getBtnRight().contentDescription =
            getString(R.string.search_cancel_description)
        findViewById<QMSearchBar>(R.id.search_bar).getBtnRight()
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The cancel button hides the keyboard before finishing, then finish clears
                    // the search state.
                    KeyboardUtil.hideSoftInput(findViewById<QMSearchBar>(R.id.search_bar).searchInput)
                    finish()
                }
            })

        // 设置输入框回车事件
        findViewById<QMSearchBar>(R.id.search_bar).searchInput
            .setOnEditorActionListener(object : TextView.OnEditorActionListener {
                override fun onEditorAction(
                    v: TextView?,
                    actionId: Int,
                    event: KeyEvent?
                ): Boolean {
                    // DONE, GO and IME_NULL, which covers a hardware Enter key, save history, but
                    // only on a SearchActivity; returning false leaves the default editor handling
                    // in place.
                    if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_GO) {
                        KeyboardUtil.hideSoftInput(findViewById<QMSearchBar>(R.id.search_bar).searchInput)
                        if (this@SearchBaseActivity is SearchActivity) {
                            saveSearchHistory()
                        }
                    }
                    return false
                }
            })

        // 自动获取焦点
        findViewById<QMSearchBar>(R.id.search_bar).searchInput.requestFocus()

        // 设置文本变化监听
        findViewById<QMSearchBar>(R.id.search_bar).searchInput
            .addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Stores the trimmed text at once so the cleaner button and history flag see
                    // it before the debounced search runs.
                    setSearchKey(s.toString().trim())
                    if (!isReportInput) {
                        OssStatHelper.reportItemDefault(WeWorkOssDefine.Mail_frontpage_searchbar_enter.name)
                        OssStatHelper.reportItemDefault(WeWorkOssDefine.AppMail_Search_click_show.name)
                        isReportInput = true
                    }
                    isSearchContentChanged = getSearchKey() != lastSearchKey
                    // Typing waits 300 before searching; when the history flag is set the search
                    // runs immediately, and the flag is then cleared so only one change skips the
                    // wait.
                    val delay = (if (!isSearchHistory()) 300 else 0).toLong()
                    setSearchHistory(false)

                    // 延迟执行关键词变化任务
                    mainHandler.removeCallbacks(keywordChangeTask)
                    mainHandler.postDelayed(keywordChangeTask, delay)
                    // True whenever the typed key differs from the key of the last reset.
                    needCleanRemoteSearchMails = lastSearchKey != getSearchKey()
                    updateSearchCleaner()
                }

                override fun afterTextChanged(s: Editable?) {
                    // 不需要实现
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // 不需要实现
                }
            })

        // 没有搜索关键词时显示软键盘
        if (searchKey.isEmpty()) {
            // An empty field opens the keyboard after a short delay so the user can type straight
            // away; a prefilled key leaves it closed.
            KeyboardUtil.showSoftInputDelayed(
                findViewById<QMSearchBar>(R.id.search_bar).searchInput,
                300
            )
        }
    }

    /**
     * 动作处理（子类可重写）
     */
    open fun onItemAction(type: SearchItemType) {}

    open fun onItemTypeChanged(type: SearchItemType) {}

    /**
     * 生命周期：创建时调用
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The order below matters: the intent values must be read before initView builds the
        // adapter from searchType, and initView must finish before initData uses the adapter.
        super.onCreate(savedInstanceState)

        // 设置进入动画
        overridePendingTransition(
            R.anim.enter_anim,
            R.anim.static_anim
        )

        // 初始化搜索类型
        searchType = (intent.getSerializableExtra(ARG_SEARCH_TYPE)
            ?: SearchItemType.ALL) as SearchItemType
        searchMailTag = (intent.getSerializableExtra(ARG_SEARCH_MAIL_TAG)
            ?: SearchMailTag.ALL) as SearchMailTag
        folderId = intent.getIntExtra(ARG_FOLDER_ID, 0)
        isInbox = intent.getBooleanExtra(ARG_IS_INBOX, false)
        searchKey = intent.getStringExtra(ARG_KEYWORD) ?: ""
        accountId = intent.getIntExtra(ARG_ACCOUNTID, 0)
        // Setting lastSearchKey to the initial key makes resetSearch skip that same key unless it
        // is forced.
        lastSearchKey = searchKey

        // 初始化视图
        initView()
        // 初始化数据
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds everything onBindEvent(true) bound in initData, so watchers do not call back
        // into a destroyed activity.
        this.onBindEvent(false)
    }

    open fun onBindEvent(isBind: Boolean) {
        when (searchType) {
            SearchItemType.MAIL, SearchItemType.ALL -> {
                // Mail screens bind the four mail watchers and the tag notification, all of which
                // lead to refreshMailData.
                Watchers.bind(readWatcher, isBind)
                Watchers.bind(starWatcher, isBind)
                Watchers.bind(purgeDeleteWatcher, isBind)
                Watchers.bind(moveWatcher, isBind)
                if (isBind) {
                    QMNotification
                        .register("TOGGLE_VIEW_TYPE", tagObserver)
                } else {
                    QMNotification
                        .unregister("TOGGLE_VIEW_TYPE", tagObserver)
                }
            }

            else -> {}
        }
        // The unlock watcher is bound for every search type; it is a property built with the
        // instance, so it exists before onCreate calls this method.
        Watchers.bind(folderLockWatcher, isBind)
    }

    /**
     * 文件夹解锁观察者
     */
    private val folderLockWatcher = object : QMUnlockFolderPwdWatcher {
        override fun onSuccess(accountId: Int, folderId: Int) {
            // Work is moved to the main thread because it touches the dialog and the list.
            runOnMainThread(Runnable {
                if (getLockDialog() != null) {
                    getLockDialog()!!.hideDialog()
                    getLockDialog()!!.resetDialog()
                }
                // A note unlock switches the screen to the note type; a folder unlock removes that
                // account's lock entry, calls the onFolderUnlocked hook and stops queued remote
                // searches before searching again.
                if (isUnlockNote()) {
                    onItemTypeChanged(SearchItemType.NOTE)
                } else {
                    getLockInfoMap().delete(accountId)
                    onFolderUnlocked()
                    SearchMailQueueHandler.shareInstance().clearSearchMailQueue()
                    // The remote search is rerun through a second, delayed post, with the key
                    // current at that moment.
                    runOnMainThread(Runnable {
                        // 加载远程搜索
                        searchRemoteMail(getSearchKey())
                    }, 100)
                }
            })
        }

        override fun onError(accountId: Int, folderId: Int) {
            // A wrong password hides, resets and refreshes the dialog in that order.
            runOnMainThread(Runnable {
                if (getLockDialog() != null) {
                    getLockDialog()!!.hideDialog()
                    getLockDialog()!!.resetDialog()
                    getLockDialog()!!.refreshDialog()
                }
            })
        }

        override fun onCancel(accountId: Int, folderId: Int) {
        }

        override fun onDismiss(accountId: Int, folderId: Int) {
        }
    }

    /**
     * 处理Activity结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_READMAIL) {
            // Redraws every row after returning from the reader.
            searchAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 加载更多搜索结果
     */
    fun loadMore(lastSearchResult: SearchState) {
        // Load-more only reaches the remote search for the MAIL type; other types ignore the
        // press.
        if (searchType == SearchItemType.MAIL) {
            ReportHelper.reportSearchStart(0, ReportParams.instance().key)
            searchRemoteMail(searchKey)
        }
    }

    /**
     * 获取远程邮件ID列表
     */
    fun getRemoteMailIds(): ArrayList<String> {
        // Remote ids are gathered local first, then remote, the same order as openMailDetail.
        val localMailList: Collection<Mail> = searchResult.localMailList ?: ArrayList()
        val remoteMailList: Collection<Mail> = searchResult.remoteMailList ?: ArrayList()

        val ids = ArrayList<String>()
        for (mail in localMailList) {
            ids.add(mail.information.remoteId)
        }
        for (mail in remoteMailList) {
            ids.add(mail.information.remoteId)
        }

        return ids
    }

    /**
     * 获取指定索引的邮件
     */
    fun getMailAt(index: Int): Mail? {
        // Hands the index to searchResult.findMailByAccountId; searchRemoteMail passes this method
        // to the view model as a lookup.
        return searchResult.findMailByAccountId(index)
    }

    /**
     * 搜索远程邮件
     */
    fun searchRemoteMail(keyword: String) {
        QMLog.log(Log.INFO, TAG, "start search remote mail")
        // The LOADING state is set on both the result and the adapter before the load starts, so
        // the footer shows progress at once.
        searchResult.searchState = SearchState.LOADING
        searchAdapter.updateSearchState(
            SearchStateItem(
                searchType,
                SearchState.LOADING
            )
        )

        val searchInfo = SearchResult.buildSearchInfo(
            keyword,
            searchTag, searchMailTag,
            folderId, accountId
        )
        // 发起远程加载任务
        searchViewModel.loadRemoteSearch(
            getRemoteMailIds(),
            { index: Int -> this.getMailAt(index) },
            searchInfo
        )
    }

    /**
     * 获取上次搜索关键字
     */
    fun getLastSearchKey(): String {
        return lastSearchKey
    }

    /**
     * 获取主线程Handler
     */
    fun getMainHandler(): Handler {
        return mainHandler
    }

    /**
     * 获取锁定对话框
     */
    fun getLockDialog(): FolderMailListController? {
        return lockDialog
    }

    /**
     * 获取锁信息映射表
     */
    fun getLockInfoMap(): SparseArray<LockInfo> {
        // Returns the live map, not a copy, so removals through it change what showUnlockFolders
        // sees.
        return lockInforMap
    }

    /**
     * 获取搜索关键字
     */
    fun getSearchKey(): String {
        return searchKey
    }

    /**
     * 获取搜索邮箱标签类型
     */
    fun getSearchMailTag(): SearchMailTag {
        return searchMailTag
    }

    /**
     * 获取全局搜索分类
     */
    fun getSearchTag(): String {
        return searchTag
    }

    /**
     * 获取是否解锁笔记
     */
    fun isUnlockNote(): Boolean {
        return unlockNote
    }

    /**
     * 是否保存搜索历史
     */
    fun isSearchHistory(): Boolean {
        return isSearchHistory
    }

    /**
     * 设置保存搜索历史
     */
    fun setSearchHistory(searchHistory: Boolean) {
        // Set to true to make the next text change search with no delay; onTextChanged clears it
        // again.
        isSearchHistory = searchHistory
    }

    /**
     * 设置关键字
     */
    fun setSearchKey(key: String) {
        searchKey = key;
    }

    /**
     * 设置搜索的tag
     */
    fun setSearchTag(tag: String) {
        searchTag = tag;
    }

    /**
     * 设置搜索分类是否修改过
     */
    fun setSearchTypeChanged(changed: Boolean) {
        isSearchTypeChanged = changed
    }

    /**
     * 搜索本地邮件（可供子类调用）
     */
    fun searchLocalMail(keyword: String) {
        val searchInfo = SearchResult.buildSearchInfo(
            keyword,
            searchTag, searchMailTag,
            folderId, accountId
        )
        // Under a non-ALL tag, when the memory map holds mails for a blank keyword, those mails
        // are filtered in memory instead of running a new query.
        if (searchMailTag != SearchMailTag.ALL
            && searchViewModel.memoryResult[""] != null
        ) {
            QMLog.log(Log.INFO, TAG, "search from memory")
            val rawMails = searchViewModel.memoryResult[""]!!

            val disposable = SearchManager.instance
                .searchLocalMailListObservable(searchInfo, rawMails)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { results: List<Mail> ->
                        QMLog.log(
                            Log.INFO,
                            TAG,
                            "search from memory mail keyword: $keyword, size ${results.size}"
                        )
                        // The memory path posts a new map and leaves memoryResult unchanged, so
                        // the held mails remain available for the next filter.
                        val resultMap: MutableMap<String, List<Mail>> =
                            LinkedHashMap<String, List<Mail>>()
                        resultMap[keyword] = results
                        searchViewModel.localResult.m(resultMap)
                    },
                    MemorySearchErrorHandler
                )

            addToDisposeTasks(disposable)
        } else {
            val disposable = searchViewModel!!.searchLocalMail(searchInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ results: List<Mail> ->
                    QMLog.log(Log.INFO, TAG, "search local mail keyword: $keyword, size ${results.size}")
                    val localMemoryData = searchViewModel.localResult
                    // The query path replaces memoryResult with this keyword's results and posts
                    // that same map to localResult.
                    val memoryData =
                        putResult(searchViewModel.memoryResult, keyword, results)
                    localMemoryData.m(memoryData)
                }, LocalSearchErrorHandler)

            addToDisposeTasks(disposable)
        }
    }

    override fun onDragBack(event: MotionEvent): Boolean {
        return true
    }

    companion object {
        /**
         * Intent extra keys that onCreate reads; missing values fall back to ALL, 0, false or an
         * empty key.
         */
        const val ARG_SEARCH_TYPE: String = "arg_search_type"
        const val ARG_SEARCH_MAIL_TAG: String = "arg_search_mail_tag"
        const val ARG_FOLDER_ID: String = "arg_folderid"
        const val ARG_IS_INBOX: String = "arg_is_inbox"
        const val ARG_KEYWORD: String = "arg_keyword"
        const val ARG_ACCOUNTID: String = "arg_accountid"

        /**
         * Request code that onActivityResult matches to redraw the list after the reader closes.
         */
        const val REQUEST_READMAIL = 1
        private const val TAG = "SearchBaseActivity"
    }

}
