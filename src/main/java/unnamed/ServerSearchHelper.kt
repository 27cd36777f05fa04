/*
 * Decides when to ask the server for more contact search results, and refreshes visible contacts
 * whose job or department data is blank. The scroll listener set in init runs on each idle stop
 * and calls checkNeedPostCheck and checkMissingUserInfo. checkNeedPostCheck reads the listener's
 * enabled flags and the search records keyed by lastUserSearchTime and lastDeptSearchTime, then
 * may post the single CheckResultRunnable on handler. When that runnable runs, it measures how
 * much of the result list lies below the first visible row and calls startSearch, which stamps new
 * search times. checkPending tracks whether the runnable is queued, and onSearchKeyChanged resets
 * the server state and the queued check.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.widget.AbsListView
import android.widget.ListView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.model.ContactItem
import com.tencent.wework.contact.model.DataSearchHelper
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.callback.IGetUsersDepartmentsFromSvrCallback
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User

/**
 * 搜索服务端助手类
 * 用于处理与服务端搜索相关的逻辑，包括：
 * 1. 缺失用户信息的检查和补偿
 * 2. 服务端搜索结果是否充足的判断
 * 3. 根据需要触发服务端搜索
 */
class ServerSearchHelper(
    /**
     * 服务端数据搜索工具
     */
    private var searchHelper: DataSearchHelper,
    /**
     * 搜索结果列表视图
     */
    private var listView: ListView,
    /**
     * 搜索监听器
     */
    private var listener: SearchListener,
    disableScrollPostTask: Boolean
) {

    /**
     * 最后检查时间
     */
    private var lastCheckTime: Long = 0

    /**
     * 需要发起搜索: 是否需要
     */
    private var needPostTask = false

    /**
     * 上次用户搜索时间
     */
    private var lastUserSearchTime: Long = 0
    /**
     * 上次部门搜索时间
     */
    private var lastDeptSearchTime: Long = 0
    /**
     * 日志标签
     */
    private val logTag = "ServerSearchHelper"
    /**
     * 项目高度
     */
    private val itemHeight = WwUtil.getDimen(R.dimen.list_item_height)
    /**
     * 处理程序
     */
    private val handler = Handler()
    /**
     * 搜索用户
     */
    private var needSearchUser = true
    /**
     * 搜索部门
     */
    private var needSearchDept = true
    /**
     * 职务重试计数
     */
    private val jobRetryCounts = HashMap<Long, Int>()
    /**
     * 延迟重新检查的任务
     */
    private val recheckRunnable = Runnable { checkMissingUserInfo() }
    /**
     * 已请求过部门信息的用户id
     */
    private val requestedUserIds = HashSet<Long>()
    /**
     * 检查结果可运行
     */
    private val checkResultRunnable = CheckResultRunnable()

    /**
     * Whether checkResultRunnable is posted and has not run or been removed yet.
     */
    private var checkPending = false

    /**
     * 取消检查搜索结果
     */
    fun cancelCheckSearchResult() {
        // Removes the queued result check so that a key which is no longer current cannot start a
        // server search; clearing checkPending keeps hasPendingResult in step with the handler
        // queue.
        handler.removeCallbacks(checkResultRunnable)
        checkPending = false
        Logger7.j(logTag, "cancelCheckSearchResultRunnable, current key: ${listener.getSearchKey()}")
    }
    
    /**
     * 初始化检查器，注册滚动监听事件
     * 当用户滚动时会触发检查缺失用户信息逻辑
     */
    init {
        Logger7.j(logTag, "constructor 是否支持百万架构 isSupportWw240MillionOrganization" , WwUtil.delegate.isSupportWw240MillionOrganization())
        // This replaces any scroll listener already set on the list; only SCROLL_STATE_IDLE does
        // work, so a fling leads to one check when it settles, not one per frame.
        listView.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // 只在滚动停止时执行检查
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // Passing !disableScrollPostTask as needPostTask means that when the
                    // constructor flag is true, scrolling still computes the decision but never
                    // posts CheckResultRunnable; ignoreListLength false keeps the two-screen test
                    // in force.
                    checkNeedPostCheck("onScroll", 500L, false, !disableScrollPostTask)
                    // 多添加一个检查缺失用户
                    checkMissingUserInfo()
                }
            }

            override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                // 滚动时不需要特殊处理
            }
        })
    }
    
    /**
     * 检查缺失的用户信息
     * 在列表滚动时触发，检查可视区域内的联系人是否缺少职务或部门信息
     * 如果缺少，则从服务器刷新数据
     * 
     * 检查逻辑：
     * 1. 防止频繁调用（通过时间差控制）
     * 2. 遍历可视区域内的列表项
     * 3. 找出缺少部门信息的用户
     * 4. 找出职务为空但有重试机会的用户
     * 5. 找出职务和部门路径都为空的用户，下载其部门信息
     * 6. 批量更新用户信息
     */
    fun checkMissingUserInfo() {
        // A null or empty key means no search is active, so no rows are scanned and no requests
        // are sent.
        if (TextUtils.isEmpty(listener.getSearchKey())) {
            return
        }
        // Calls less than 100 ms apart are merged into one delayed rerun, and removing
        // recheckRunnable first keeps at most one queued; calls at t=0 and t=50 lead to a rerun at
        // t=250, which passes because 250 − 0 ≥ 100.
        if (System.currentTimeMillis() - lastCheckTime < 100) {
            // 太频繁，跳过
            Log.i(logTag, "checkAnyUIException 太频繁跳过")
            // 延迟重试
            handler.removeCallbacks(recheckRunnable)
            // 200 毫秒后重新执行，以免漏掉需要更新得到数据
            handler.postDelayed(recheckRunnable, 200L)
            return
        }
        Log.i(logTag, "checkAnyUIException ------ ")
        lastCheckTime = System.currentTimeMillis()
        val firstVisiblePos = listView.firstVisiblePosition
        // 1. 部门为空的人
        val departmentBlankList = ArrayList<User>()
        // 2. 职务为空的人
        val curUserList = ArrayList<User>()
        // 3. 部门信息需要更新order的人
        val departmentOrderBlankList = ArrayList<User>()
        // 记录列表上的一个联系人项
        var jobContactItem: ContactItem? = null
        
        // 计算可见区域的结束位置
        val totalItems = listView.adapter.count
        // The visible range is estimated as screen height divided by row height, not from the
        // list's real child count: 1920 / 120 = 16 rows from the first visible position, capped at
        // the adapter count.
        val visibleItems = WwUtil.getScreenHeight() / itemHeight
        val endIndex = Math.min(totalItems, firstVisiblePos + visibleItems)
        
        for (i in firstVisiblePos until endIndex) {
            val item = listView.adapter.getItem(i)

            // Only ContactItem rows with mType 1 are examined; other rows add nothing to the three
            // lists.
            if (item !is ContactItem) {
                // 跳过
                continue
            }
            if (item.mType != 1) {
                // 跳过
                continue
            }
            // Remembers the last qualifying row; the department callback marks only this one item
            // as changed.
            jobContactItem = item
            // 职务或部门路径为空，或者包含 // 时，需要更新部门
            val fullJobName = item.user.mFullJobName
            // A user is queued when mFullJobName is null, empty or contains "//", or else when
            // mainDeptPath is; the else branch adds each user at most once per pass.
            if (fullJobName.isNullOrEmpty() || fullJobName.contains("//")) {
                departmentBlankList.add(item.user)
            } else {
                val mainDeptPath = item.user.mainDeptPath
                if (mainDeptPath.isNullOrEmpty() || mainDeptPath.contains("//")) {
                    departmentBlankList.add(item.user)
                }
            }

            // 职务为空且还有重试机会
            if (shouldRetryJobCheck(item)) {
                curUserList.add(item.user)
            }

            // 职务和部门路径都为空，且还没有请求过
            if (item.user.mFullJobName.isNullOrEmpty() && item.user.mainDeptPath.isNullOrEmpty()) {
                // requestedUserIds is only ever added to here, so each remoteId gets this download
                // at most once for the helper's lifetime, even across key changes.
                if (!requestedUserIds.contains(item.user.remoteId)) {
                    departmentOrderBlankList.add(item.user)
                    requestedUserIds.add(item.user.remoteId)
                }
            }
        }

        // 1. 修复部门为空的人
        if (departmentBlankList.size > 0) {
            val departmentService = DepartmentService.getDepartmentService()
            
            // Only a zero err with both arrays non-null reaches the pairing loop, which matches
            // ids[i] to departmentsArr[i] by index; after it, only the remembered jobContactItem
            // is flagged as changed.
            val callback = IGetUsersDepartmentsFromSvrCallback { err, ids, departmentsArr ->
                if (err == 0) {
                    val logTag = getLogTag()
                    Logger7.j(logTag, "checkAnyUIException 部门为空的人更新 callback err: $err ids.length: ${ids?.size} departments: ${departmentsArr?.size}")

                    if (ids != null && departmentsArr != null) {
                        val userDepMap = HashMap<Long, Array<Department>>()
                        val length = ids.size
                        for (i in 0 until length) {
                            val userId = ids[i]
                            val dep = departmentsArr[i]
                            userDepMap[userId] = dep
                        }

                        jobContactItem?.setDataChanged(true)
                    }
                }
            }
            
            // All users with blank departments go to the server in one batched request.
            departmentService.GetUsersDepartmentsFromSvr(
                departmentBlankList,
                callback
            )

            DataSearchHelper()
            Logger7.j(logTag, "checkAnyUIException userList: ${departmentBlankList.size}")
        }
        
        // 2. 职务为空的人重新拉取数据
        if (curUserList.size > 0) {
            val departmentService = DepartmentService.getDepartmentService()
            // Ids are collected in curUserList order, so remoteArr[i] matches the user at the same
            // index in the typed array passed beside it.
            val remoteArr = ArrayList<Long>(curUserList.size)
            for (item in curUserList) {
                remoteArr.add(item.remoteId)
            }
            
            departmentService.nativeRefreshUserByIdWithScene(
                remoteArr.toLongArray(),
                curUserList.toTypedArray(),
                4,
                0,
                "",
                IGetUserByIdCallback { err, usersArr ->
                    if (err == 0) {
                        if (usersArr != null && usersArr.size > 0) {
                            for (user in usersArr) {
                                // Only returned users whose job is now non-empty get
                                // setFullJobName with an empty value and a source tag; a non-zero
                                // err changes nothing.
                                if (!TextUtils.isEmpty(user.job)) {
                                    user.setFullJobName("", "checkAnyUIException")
                                    Logger7.j(getLogTag(), "checkAnyUIException 重新拉取的 user.job 不为空")
                                }
                            }
                        }
                        Logger7.j(getLogTag(), "checkAnyUIException 没有职务的用户更新 callback err: $err")
                    }
                }
            )
        }
        
        // 3. 修改需要更新部门order的人
        if (departmentOrderBlankList.size > 0) {
            Logger7.j(logTag, "checkAnyUIException 需要更新部门order的人数", departmentOrderBlankList.size)

            // Unlike the batch above, this sends one CheckDownloadDepartmentInfoInUserProfile
            // request per user, and the callback ignores its int and acts on the captured user.
            for (user in departmentOrderBlankList) {
                val departmentService = DepartmentService.getDepartmentService()
                departmentService.CheckDownloadDepartmentInfoInUserProfile(user.remoteId, object : DepartmentService.IIntCallback {
                    override fun onCallback(i: Int) {
                        user.setFullJobName("", "empty")
                    }
                }, true)
            }
        }
    }

    /**
     * Shorthand that keeps the two-screen test and allows posting, since needPostTask defaults to
     * true.
     */
    fun checkPostTask(from: String, delayMs: Long) {
        checkNeedPostCheck(from, delayMs, false)
    }

    /**
     * Returns [searchUser, searchDept], and both are false on every early exit; the field is set
     * before any exit, but the later decisions use the parameter.
     */
    fun checkNeedPostCheck(from: String, delayMs: Long, ignoreListLength: Boolean = false, needPostTask: Boolean = true): Array<Boolean> {
        this.needPostTask = needPostTask
        val logPrefix = "checkNeedPostCheckTask $from"
        var needSearchArr = arrayOf(false, false)
        // When this check is off, neither the missing-info pass nor any posting happens.
        if (!WwUtil.delegate.isSupportWw240MillionOrganization()) {
            return needSearchArr
        }
        checkMissingUserInfo();
        needSearchUser = listener.isSearchUserEnabled()
        needSearchDept = listener.isSearchDeptEnabled()
        Logger7.v(logTag, "checkNeedPostCheckTask 根据 searchMode", searchHelper.getSearchModeValue(), "决定，搜索用户", needSearchUser, "搜索部门", needSearchDept, "mNeedPostTask", this.needPostTask)
        if (!needSearchDept && !needSearchUser) {
            Logger7.v(logTag, "checkNeedPostCheckTask 什么都不需要搜索，return")
            return needSearchArr
        }
        // Records are looked up by the timestamps startSearch assigned; before any search, both
        // lookups use 0.
        val userSearchInfo = searchHelper.getSearchRecord(lastUserSearchTime)
        val deptSearchInfo = searchHelper.getSearchRecord(lastDeptSearchTime)
        Logger7.j(logTag, logPrefix, "SearchInfo 用户", DataSearchHelper.SearchRecord.describe(userSearchInfo), "部门", DataSearchHelper.SearchRecord.describe(deptSearchInfo))
        // The early exit needs both records to be Finished; a null record on either side means no
        // search has run there yet, so the code falls through.
        if (userSearchInfo?.state == DataSearchHelper.ServerSearchState.Finished && deptSearchInfo?.state == DataSearchHelper.ServerSearchState.Finished) {
            Logger7.v(logTag, logPrefix, "都搜索完成，不需要再搜索了")
            return needSearchArr
        }
        // Each side starts from its enabled flag and is dropped if its record is Finished or
        // Processing. For example, user enabled with a Processing record, plus dept enabled with a
        // null record, gives [false, true].
        var doSearchUserMsg = needSearchUser
        var doSearchDeptMsg = needSearchDept

        if (userSearchInfo != null) {
            // 搜索过至少一次
            if (userSearchInfo.state == DataSearchHelper.ServerSearchState.Finished || userSearchInfo.state == DataSearchHelper.ServerSearchState.Processing) {
                doSearchUserMsg = false
            }
        }
        if (deptSearchInfo != null) {
            if (deptSearchInfo.state == DataSearchHelper.ServerSearchState.Finished || deptSearchInfo.state == DataSearchHelper.ServerSearchState.Processing) {
                doSearchDeptMsg = false
            }
        }
        Logger7.v(logTag, logPrefix, "最终根据 SearchInfo 决定，是否发起搜索：", needPostTask, ", 搜索用户", doSearchUserMsg, "搜索部门", doSearchDeptMsg)
        needSearchArr = arrayOf(doSearchUserMsg, doSearchDeptMsg)
        // Without posting, the decision is returned and any check already queued is left
        // untouched.
        if (!needPostTask) {
            return needSearchArr
        }
        // Any earlier check is removed before deciding, so at most one CheckResultRunnable is
        // pending, and even a no-search result cancels the old one.
        handler.removeCallbacks(checkResultRunnable)
        checkPending = false
        if (!doSearchUserMsg && !doSearchDeptMsg) {
            return needSearchArr
        }
        // The one shared runnable instance is reconfigured before posting, so a later call
        // overwrites these targets.
        checkResultRunnable.setSearchTargets(doSearchUserMsg, doSearchDeptMsg)
        checkResultRunnable.setIgnoreListLength(ignoreListLength)
        handler.postDelayed(checkResultRunnable, delayMs)
        checkPending = true
        return needSearchArr
    }

    /**
     * 检查是否支持特殊搜索模式
     * 
     * @return true 表示支持特殊搜索模式
     */
    fun isSpecialSearchMode(): Boolean {
        // Compares the mode against a fixed set; 103, 104 and 118 also pass isSearchModeSupported.
        val searchModeValue = searchHelper.getSearchModeValue()
        return searchModeValue == 103 ||
                searchModeValue == 104 ||
                searchModeValue == 112 ||
                searchModeValue == 118
    }
    
    /**
     * 检查是否支持当前搜索模式
     * 
     * @return true 表示支持当前搜索模式
     */
    fun isSearchModeSupported(): Boolean {
        val searchModeValue = searchHelper.getSearchModeValue()
        return searchModeValue == 111 ||
                searchModeValue == 113 ||
                searchModeValue == 118 ||
                searchModeValue == 101 ||
                searchModeValue == 102 ||
                searchModeValue == 103 ||
                searchModeValue == 104
    }

    /**
     * 启动网络搜索
     * 
     * @param key 搜索关键词
     * @param searchUser 是否搜索用户
     */
    fun startSearch(key: String?, searchUser: Boolean) {
        Logger7.j(logTag, "search", key)
        // A null key starts no search and leaves both timestamps as they were.
        if (key != null) {
            if (searchUser) {
                // The timestamp is also the key that getSearchRecord and getSearchState later use
                // for this search.
                lastUserSearchTime = System.currentTimeMillis()
                searchHelper.searchDataWithArch(key, listener.getSearchId(), lastUserSearchTime, true, true)
            } else {
                // The +1 keeps the dept key apart from a user search started in the same
                // millisecond: both started at 1000 give keys 1000 and 1001.
                lastDeptSearchTime = System.currentTimeMillis() + 1
                searchHelper.searchDataWithArch(key, listener.getSearchId(), lastDeptSearchTime, true, false)
            }
        }
    }
    
    /**
     * 处理搜索关键词变化的核心逻辑
     * 清除搜索状态并取消之前的检查任务
     */
    fun onSearchKeyChanged() {
        Logger7.j(logTag, "onSearchKeyChanged, current key: ${listener.getSearchKey()}")
        
        // 仅重置与服务端搜索相关的状态
        searchHelper.clearSearchStates()
        
        // 取消之前的检查任务
        cancelCheckSearchResult()
    }
    
    /**
     * 检查是否应该继续重试获取职位信息
     * 
     * @param item 联系人项目
     * @return 是否应该继续重试
     */
    fun shouldRetryJobCheck(item: ContactItem): Boolean {
        // 职务为空，且没有达到最大重试次数
        val maxRetryCount = 3
        // Only rows with mIsJobBlank set and a positive itemId are counted, and counts are keyed
        // by itemId.
        if (item.mIsJobBlank && item.itemId > 0) {
            // getOrDefault needs API 24, so older devices fall back to get with a 0 default, which
            // gives the same value.
            val currentRetryCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                jobRetryCounts.getOrDefault(item.itemId, 0)
            } else {
                jobRetryCounts[item.itemId] ?: 0
            }
            // Counts 0, 1 and 2 pass, so an item returns true three times; from the fourth call on
            // it returns false, because counts are never reset.
            if (currentRetryCount < maxRetryCount) {
                jobRetryCounts[item.itemId] = currentRetryCount + 1
                Logger7.j(logTag, "isJobEmptyAndHaveChance true, id: ${item.itemId} name: ${item.title}, count: $currentRetryCount")
                return true
            }
        }
        return false
    }
    
    /**
     * 检查搜索是否完成
     * 
     * @return 是否所有启用的搜索都已完成
     */
    fun isSearchFinished(): Boolean {
        // With neither kind enabled, nothing can be pending, so the search counts as finished.
        if (!listener.isSearchUserEnabled() && !listener.isSearchDeptEnabled()) {
            return true
        }
        val isUserFinished = searchHelper.getSearchState(lastUserSearchTime) == DataSearchHelper.ServerSearchState.Finished
        val isDeptFinished = searchHelper.getSearchState(lastDeptSearchTime) == DataSearchHelper.ServerSearchState.Finished
        // If both times are set, both searches must be Finished; if only one is set, that one
        // decides; if neither is, the result rests on what searchHelper reports for key 0.
        if (lastUserSearchTime > 0 && lastDeptSearchTime > 0) {
            return isUserFinished && isDeptFinished
        }
        return if (lastDeptSearchTime > 0) {
            isDeptFinished
        } else if (lastUserSearchTime > 0) {
            isUserFinished
        } else {
            isUserFinished && isDeptFinished
        }
    }
    
    /**
     * 检查用户是否启用了搜索
     * 
     * @return 用户是否启用了搜索
     */
    fun isUserSearchEnabled(): Boolean {
        return listener.isSearchUserEnabled()
    }
    
    /**
     * 检查用户搜索是否已完成
     * 
     * @return 如果用户搜索已启用且完成，或者用户搜索未启用，则返回 true
     */
    fun isUserSearchFinished(): Boolean {
        // A disabled user search counts as finished, so callers can wait on the dept side alone.
        return if (listener.isSearchUserEnabled()) {
            searchHelper.getSearchState(lastUserSearchTime) == DataSearchHelper.ServerSearchState.Finished
        } else {
            true
        }
    }
    
    /**
     * 检查当前是否正在进行服务端搜索
     * 
     * @return 是否有任何搜索正在处理
     */
    fun isSearchProcessing(): Boolean {
        // True if either the user key or the dept key reports Processing.
        return searchHelper.getSearchState(lastUserSearchTime) == DataSearchHelper.ServerSearchState.Processing ||
               searchHelper.getSearchState(lastDeptSearchTime) == DataSearchHelper.ServerSearchState.Processing
    }
    
    /**
     * Whether a server result check is queued (posted by checkNeedPostCheck and not yet run).
     */
    fun hasPendingResult(): Boolean = checkPending

    /**
     * 获取日志标签
     */
    fun getLogTag(): String {
        return logTag
    }
    
    /**
     * 获取项目高度
     */
    fun getItemHeight(): Int {
        return itemHeight
    }

    /**
     * 检查搜索结果是否充足的可运行任务
     * 如果可视区域内的结果少于 2 屏高度，则发起服务端搜索补充
     */
    inner class CheckResultRunnable: Runnable {
        var searchUser = false
        var searchDept = false
        // 为 true 时跳过列表长度检查，直接发起搜索
        private var ignoreListLength = false

        fun setIgnoreListLength(ignoreListLength: Boolean) {
            this.ignoreListLength = ignoreListLength
        }

        fun setSearchTargets(searchUser: Boolean, searchDept: Boolean) {
            this.searchUser = searchUser
            this.searchDept = searchDept
        }
        
        /**
         * 执行检查逻辑
         * 计算可视区域内的结果数，如果小于 2 屏高度则发起搜索
         */
        override fun run() {
            // checkPending is cleared first, so hasPendingResult turns false as soon as the run
            // starts, even when it returns early.
            checkPending = false
            if (!WwUtil.delegate.isSupportWw240MillionOrganization()) {
                return
            }
            // The key may have been cleared between posting and running; then no search starts.
            if (TextUtils.isEmpty(listener.getSearchKey())) {
                // 表示用户已经清空了这轮搜索，所以不需要继续搜索了
                Logger7.v(getLogTag(),"CheckSearchResultRunnable key是空的，return")
                return
            }
            // Set through checkNeedPostCheck's ignoreListLength; both enabled targets are searched
            // without looking at the list.
            if (ignoreListLength) {
                Logger7.j(getLogTag(),"CheckSearchResultRunnable 忽略列表长度检查，直接发起搜索")
                if (searchUser) {
                    startSearch(listener.getSearchKey(), true)
                }
                if (searchDept) {
                    startSearch(listener.getSearchKey(), false)
                }
                return
            }
            val firstVisiblePos = listView.firstVisiblePosition
            val size = listener.getResultCount()
            Logger7.j(getLogTag(), "CheckSearchResultRunnable 搜索结果有：", size, "第一个可见元素pos", firstVisiblePos)
            // Compares the rows from the first visible one to the end with two screens. With 30
            // results, first visible 10, 120 px rows and a 1920 px screen, 20 × 120 = 2400 ≤ 3840,
            // so it searches.
            if ((size - firstVisiblePos) * getItemHeight() <= WwUtil.getScreenHeight() * 2) {
                Logger7.j(getLogTag(), "CheckSearchResultRunnable 小于2屏")
                // User runs before dept, so in the same run the dept timestamp is never earlier
                // than the user one.
                if (searchUser) {
                    startSearch(listener.getSearchKey(), true)
                }
                if (searchDept) {
                    startSearch(listener.getSearchKey(), false)
                }
            } else {
                Logger7.j(getLogTag(), "CheckSearchResultRunnable 大于2屏")
            }
        }
    }

    /**
     * 搜索监听器接口
     * 用于提供搜索关键词、结果数量等信息
     */
    interface SearchListener {
        /**
         * 获取当前搜索关键词
         */
        fun getSearchKey(): String?
        /**
         * 获取搜索结果数量
         */
        fun getResultCount(): Int

        /**
         * Passed with each startSearch call to searchDataWithArch, together with the key.
         */
        fun getSearchId(): Long

        /**
         * Read again on each checkNeedPostCheck, isSearchFinished and isUserSearchFinished call,
         * so the flags may change between searches.
         */
        fun isSearchUserEnabled(): Boolean
        fun isSearchDeptEnabled(): Boolean
    }
}
