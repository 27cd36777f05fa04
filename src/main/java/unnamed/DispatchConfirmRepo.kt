/*
 * Loads confirm-list pages in two directions from WxTimelineService, looks up the member and
 * customer users they reference, and reports the combined result through one stored callback.
 * requestData or loadMoreData stores the callback and isLoadingMore, dispatchRequest picks the
 * direction, and requestPage asks for a cumulative count that grows by PAGE_SIZE with each
 * request. ConfirmListCallback updates totals, cursors and the two enable flags. resolveUsers and
 * UserFetchCallback then fetch uncached customers and after that uncached members, before
 * fillMemberList rebuilds newList or oldList. All state lives in this object and persists between
 * calls until detailReset, which leaves userCache untouched.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.weworklocal.foundation.callback.IGetMyDispatchSnsTaskConfirmListCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import com.tencent.weworklocal.foundation.model.User

object DispatchConfirmRepo :
    DataRepository<MomentsEnterpriseDetailReq, MomentsEnterpriseDetail>() {

    /**
     * Step for the cumulative request size; a full response holds exactly PAGE_SIZE times the page
     * count in members.
     */
    private val PAGE_SIZE = 100

    /**
     * Set false when a new-direction response returns fewer members than requested; with
     * enableLoadMore also false, dispatchRequest does nothing.
     */
    var enableRefresh = true

    /**
     * Set false when an old-direction response comes back short; that also makes
     * ConfirmListCallback send a follow-up new-direction request.
     */
    var enableLoadMore = true

    /**
     * Pre-incremented on each request, so the nth request in one direction asks for PAGE_SIZE * n
     * members; only detailReset sets them back to 0.
     */
    private var forwardPageCount = 0
    private var backwardPageCount = 0

    /**
     * Both cursors are overwritten only from new-direction responses and are reported in every
     * result as the confirm totals.
     */
    var forwardCursor = 0 // 最后一次更新的位置
    var backwardCursor = 0 //最早一次更新的位置
    /**
     * Both totals are overwritten only from old-direction responses and are reported as the
     * unconfirm totals.
     */
    var olderTotal = 0
    var newerTotal = 0

    /**
     * newList is rebuilt from new-direction pages and passed as confirmlist; oldList is rebuilt
     * from old-direction pages and passed as unConfirmlist.
     */
    val newList: MutableList<MomentsCustomerMemberData> = arrayListOf()
    val oldList: MutableList<MomentsCustomerMemberData> = arrayListOf()

    /**
     * Keyed by remoteId and shared by customers and members; entries survive detailReset, so later
     * pages skip users already fetched.
     */
    val userCache = hashMapOf<Long, User>()

    /**
     * Direction codes sent to the service and kept in each ConfirmListCallback so the response can
     * be routed.
     */
    val directionNew = 1 //最新的
    val directionOld = 2 //老的

    /**
     * True for loadMoreData and false for requestData; when true, resolveUsers keeps only the
     * newest page of the cumulative list and the user callback empties both lists.
     */
    var isLoadingMore = false
        private set

    /**
     * Replaced on every requestData or loadMoreData call, and responses read it when they arrive,
     * so a late response goes to the most recent caller.
     */
    lateinit var callback: (MomentsEnterpriseDetail) -> Unit
        private set

    /**
     * Example: the first old-direction request asks for 100 members and the second for 200, since
     * the count covers all pages so far.
     */
    private fun requestPage(direction: Int, cursor: Long) {
        val memberSent = if (directionOld == direction) {
            PAGE_SIZE * ++backwardPageCount
        } else {
            PAGE_SIZE * ++forwardPageCount
        }
        fetchConfirmList(direction, cursor, memberSent)
    }

    /**
     * Each request gets its own ConfirmListCallback holding the direction, cursor and count it
     * asked for, which the response handling needs.
     */
    fun fetchConfirmList(direction: Int, cursor: Long, memberSent: Int) {
        WxTimelineService.getWxTimelineService().FetchMyDispatchSnsTaskConfirmList(
            direction, cursor, memberSent, ConfirmListCallback(direction, cursor, memberSent)
        )
    }

    /**
     * An empty list is reported at once with the current lists and totals, and no user lookup
     * happens.
     */
    private fun resolveUsers(list: MutableList<Wxtimeline.MemberData>, memberSent: Int, isNew: Boolean) {
        if (list.isEmpty()) {
            callback(
                MomentsEnterpriseDetail(
                    unConfirmMemberTotal = newerTotal,
                    unConfirmCustomerTotal = olderTotal,
                    confirmMemberTotal = backwardCursor,
                    confirmCustomerTotal = forwardCursor,
                    unConfirmlist = oldList as MutableList<MomentsCustomerMemberData>,
                    confirmlist = newList as MutableList<MomentsCustomerMemberData>,
                    hasMore = if (isNew) enableRefresh else enableLoadMore
                )
            )
            return
        }

        val filterList =arrayListOf<Wxtimeline.MemberData>()
        if (isLoadingMore) {
            // In load-more mode the response covers the whole cumulative range, so only the tail
            // from memberSent - PAGE_SIZE is kept; e.g. memberSent 200 with 150 results keeps
            // indexes 100 to 149, while 80 results clamp to an empty slice.
            filterList.addAll(list.subList(minOf(memberSent-PAGE_SIZE, list.size), list.size))
        } else {
            filterList.addAll(list)
        }

        // Only customer ids missing from userCache are fetched here; members are looked up
        // afterwards in UserFetchCallback.
        val users = filterList.flatMap { member ->
            member.customerXids.filter { !userCache.containsKey(it) }.toList()
        }.toLongArray()

        UserManagerProvider.getUserManager().getUserByIdWithScene(
            users, 0x18, 0,
            UserFetchCallback(filterList, isNew)
        )
    }

    /**
     * Clears targetList and rebuilds one entry per member from userCache; customers not in the
     * cache are left out, memUser is null when the member was not found, and custmerCnt still
     * carries the server count.
     */
    private fun fillMemberList(
        list: MutableList<Wxtimeline.MemberData>,
        targetList: MutableList<MomentsCustomerMemberData>
    ) {
        targetList.clear()
        list.forEach { member ->
            val customerList = arrayListOf<User>()
            member.customerXids.forEach { id ->
                userCache[id]?.let {
                    customerList.add(it)
                }
            }
            targetList.add(
                MomentsCustomerMemberData(
                    memUser = userCache[member.memVid],
                    customerList = customerList,
                    custmerCnt = member.customerCount
                )
            )
        }
    }

    fun dispatchRequest(param: MomentsEnterpriseDetailReq) {
        // With both flags false the request is dropped and the callback is not invoked.
        if (!enableRefresh && !enableLoadMore) {
            //不能刷新，也不能加载更多
            return
        }
        //判断的逻辑顺序 操作 【加载更多】时，判断 【是否允许加载更多】为优先
        if (enableLoadMore && !param.isStopState) {//允许加载 老的
            // A set isStopState skips older pages and falls through to the new direction, as long
            // as refresh is still allowed.
            requestPage(directionOld, param.sid)
        } else if (enableRefresh) {//加载最新的
            requestPage(directionNew, param.sid)
        }
    }

    override fun loadMoreData(
        param: MomentsEnterpriseDetailReq?,
        extra: Any?,
        callback: (MomentsEnterpriseDetail) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        this.callback = callback
        isLoadingMore = true
        // param must not be null here; the !! throws otherwise.
        dispatchRequest(param!!)
    }

    override fun requestData(
        param: MomentsEnterpriseDetailReq,
        callback: (MomentsEnterpriseDetail) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        this.callback = callback
        isLoadingMore = false
        dispatchRequest(param)
    }

    /**
     * Restores the pagination state for a fresh load; userCache, isLoadingMore and the stored
     * callback are kept.
     */
    fun detailReset() {
        forwardPageCount = 0
        backwardPageCount = 0
        enableRefresh = true
        enableLoadMore = true
        forwardCursor = 0 // 最后一次更新的位置
        backwardCursor = 0 //最早一次更新的位置
        olderTotal = 0
        newerTotal = 0
        newList.clear()
        oldList.clear()
    }

    /**
     * Routes one service response by the direction it was created with.
     */
    class ConfirmListCallback(
        private val direction: Int,
        private val cursor: Long,
        private val count: Int
    ) : IGetMyDispatchSnsTaskConfirmListCallback {
        override fun onResult(
            code: Int,
            list: MutableList<Wxtimeline.MemberData>?,
            backwardCursor: Int,
            forwardCursor: Int,
            newerTotal: Int,
            olderTotal: Int
        ) {
            // A non-zero code or a null list reports the current state with hasMore false and
            // shows the code in a toast.
            if (code == 0 && list != null) {
                Logger2.log(
                    "MomentsEnterpriseDetailRepo",
                    "GetMsgIdConfirmList",
                    direction,
                    code,
                    cursor,
                    count,
                    backwardCursor,
                    forwardCursor,
                    newerTotal,
                    olderTotal,
                    WwUtil.sizeOf(list)
                )
                if (directionOld == direction) {
                    DispatchConfirmRepo.apply {
                        this.olderTotal = olderTotal
                        this.newerTotal = newerTotal
                        // A full page, with size equal to the requested count, means more may
                        // exist; e.g. asking for 200 and getting 173 stops load-more.
                        enableLoadMore = list.size == count
                        resolveUsers(list, count, false)
                        if (!enableLoadMore) {
                            // Once older pages run out, the newer direction is requested from the
                            // same cursor, so a second result follows this one.
                            requestPage(directionNew, cursor)
                        }
                    }
                } else {
                    DispatchConfirmRepo.apply {
                        this.forwardCursor = forwardCursor
                        this.backwardCursor = backwardCursor
                        // Same full-page rule for the newer direction.
                        enableRefresh = list.size == count
                        resolveUsers(list, count, true)
                    }
                }
            } else {
                DispatchConfirmRepo.callback(
                    MomentsEnterpriseDetail(
                        unConfirmMemberTotal = DispatchConfirmRepo.newerTotal,
                        unConfirmCustomerTotal = DispatchConfirmRepo.olderTotal,
                        confirmMemberTotal = DispatchConfirmRepo.backwardCursor,
                        confirmCustomerTotal = DispatchConfirmRepo.forwardCursor,
                        unConfirmlist = DispatchConfirmRepo.oldList,
                        confirmlist = DispatchConfirmRepo.newList,
                        hasMore = false
                    )
                )
                ToastUtil2.show("error $code", 0)
            }
        }
    }

    /**
     * Second stage of the user lookup: caches the returned customers, then fetches uncached member
     * users before the list is built.
     */
    class UserFetchCallback(
        private val members: MutableList<Wxtimeline.MemberData>,
        private val refreshing: Boolean,
    ) : IGetUserByIdCallback {
        /**
         * errorCode is not checked; whatever users arrive are cached.
         */
        override fun onResult(errorCode: Int, users: Array<User>) {
            users.forEach {
                DispatchConfirmRepo.userCache[it.remoteId] = it
            }
            members.map { it.memVid }
                .filter { DispatchConfirmRepo.userCache.containsKey(it).not() }
                .toLongArray()
                .run {
                    UserManagerProvider.getUserManager().getUserByIdWithScene(
                        this, 0x4, 0, object : IGetUserByIdCallback {
                            override fun onResult(errorCode: Int, users: Array<User>) {
                                users.forEach {
                                    DispatchConfirmRepo.userCache[it.remoteId] = it
                                }

                                // In load-more mode both lists are emptied, so the list of the
                                // other direction is empty in this result.
                                if (DispatchConfirmRepo.isLoadingMore) {
                                    //分页加载时才做下列处理
                                    DispatchConfirmRepo.apply {
                                        newList.clear()
                                        oldList.clear()
                                    }
                                }

                                // refreshing comes from the isNew flag of resolveUsers; it picks
                                // the list to rebuild and the enable flag reported as hasMore.
                                if (refreshing) {
                                    DispatchConfirmRepo.fillMemberList(
                                        members,
                                        DispatchConfirmRepo.newList
                                    )
                                } else {
                                    DispatchConfirmRepo.fillMemberList(
                                        members,
                                        DispatchConfirmRepo.oldList
                                    )
                                }

                                DispatchConfirmRepo.callback(
                                    MomentsEnterpriseDetail(
                                        unConfirmMemberTotal = DispatchConfirmRepo.newerTotal,
                                        unConfirmCustomerTotal = DispatchConfirmRepo.olderTotal,
                                        confirmMemberTotal = DispatchConfirmRepo.backwardCursor,
                                        confirmCustomerTotal = DispatchConfirmRepo.forwardCursor,
                                        unConfirmlist = DispatchConfirmRepo.oldList,
                                        confirmlist = DispatchConfirmRepo.newList,
                                        hasMore = if (refreshing) {
                                            DispatchConfirmRepo.enableRefresh
                                        } else {
                                            DispatchConfirmRepo.enableLoadMore
                                        },
                                    )
                                )
                            }
                        })
                }
        }
    }
}
