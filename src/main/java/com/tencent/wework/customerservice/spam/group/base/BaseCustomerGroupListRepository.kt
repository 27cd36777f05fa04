/*
 * Serves customer groups for a rule one page at a time. Both the first request and load-more
 * launch a coroutine on the main scope. That coroutine asks the subclass for the rule's full room
 * id list, slices out the requested page and sends that slice to CrmRoomService in one batch. The
 * answer arrives later through RoomInfoCallback, which filters by the search key and reports the
 * page with its index and the total page count. An ApiException from the subclass goes to
 * errorCallback with its code and message, and subclasses supply the suspend data-access methods
 * below.
 */
package com.tencent.wework.customerservice.spam.group.base

import com.tencent.wework.customerservice.spam.group.entity.ApiException
import com.tencent.wework.customerservice.spam.group.entity.CustomerGroupListSerializableData
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import conv_proto.ConvProto
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import unnamed.CustomerGroupListParams
import unnamed.CustomerGroupPage
import unnamed.DataRepository
import unnamed.Logger

/**
 * 客户群列表的DataRepository：按ruleId获取客户群id列表，分页批量拉取客户群信息，并按关键词过滤
 */
abstract class BaseCustomerGroupListRepository
        : DataRepository<CustomerGroupListParams, CustomerGroupPage>() {

    // MainScope runs these coroutines on the main dispatcher, so the subclass's suspend methods
    // decide whether any work leaves the main thread.
    private val scope = MainScope() + CoroutineName("BaseCustomerGroupListRepository")

    override fun requestData(
        param: CustomerGroupListParams,
        callback: (CustomerGroupPage) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // A fresh request always starts at page 0, and later pages come through loadMoreData with
        // the page key.
        this.pageFetchRoomInfoList(param, 0, callback, errorCallback)
    }

    override fun loadMoreData(
        param: CustomerGroupListParams?,
        pageKey: Any?,
        callback: (CustomerGroupPage) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // The page key must be an Int page index. Any other key, or null params, throws at once,
        // before any coroutine is launched.
        if (param == null || pageKey !is Int) throw IllegalArgumentException()
        this.pageFetchRoomInfoList(param, pageKey, callback, errorCallback)
    }

    private fun pageFetchRoomInfoList(
        param: CustomerGroupListParams,
        index: Int,
        callback: (CustomerGroupPage) -> Unit,
        errorCallback: (Int, Any?) -> Unit,
    ) {
        scope.launch {
            try {
                // The id list is fetched again for every page, so page boundaries follow the list
                // as it stands at that moment.
                val ids = this@BaseCustomerGroupListRepository.fetchRoomIdList(param.ruleID)
                fetchRoomInfoPage(
                    param.pageSize,
                    ids,
                    index,
                    param.searchKey,
                    callback,
                    errorCallback
                )
            } catch (e: ApiException) {
                // Only ApiException is turned into an error callback here, and nothing else is
                // caught in this block.
                errorCallback(e.code, e.message)
            }
        }
    }

    /**
     * 按pageSize对roomIds分页，取第pageIndex页的群id，
     * 通过CrmRoomService批量获取群信息，并按keywords过滤后回调
     */
    private fun fetchRoomInfoPage(
        pageSize: Int,
        roomIds: LongArray,
        pageIndex: Int,
        keywords: String,
        callback: (CustomerGroupPage) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        if (roomIds.isEmpty()) {
            callback(CustomerGroupPage())
            Logger.info("BaseCustomerGroupListRepository", "room id list is empty")
            return
        }

        // The page count rounds up. For example, 25 ids with pageSize 10 give ceil(2.5) = 3 pages.
        val maxPage = ceil(roomIds.size * 1.0 / pageSize).toInt()

        // A page index at or past the last page gives an empty page with no service call. With 3
        // pages, index 3 returns an empty list with index 3 and count 3.
        if (pageIndex >= maxPage) {
            // return empty list directly..
            callback(CustomerGroupPage(emptyList(), pageIndex, maxPage))
            return
        }

        // The end is exclusive and is clamped to the list size. Page 2 of 25 ids with size 10
        // covers [20, 25).
        val startPos = pageSize * pageIndex
        val endPos = min(pageSize * (pageIndex + 1), roomIds.size)

        Logger.info("BaseCustomerGroupListRepository", "room id list slice: [$startPos, $endPos], params: [$keywords]")

        // A negative pageIndex makes startPos negative, and that case is reported with code -1.
        if (startPos < 0 || startPos > roomIds.size) {
            errorCallback(-1, "page start index out of bounds")
            return
        }

        if (endPos < 0 || endPos > roomIds.size) {
            errorCallback(-2, "page end index out of bounds")
            return
        }

        val pageRoomIds = roomIds.slice(startPos until endPos).toLongArray()
        Logger.info("BaseCustomerGroupListRepository", "slice room id page: ${pageRoomIds.contentToString()}")

        val params = ConvProto.GetRoomInfoReq().also {
            it.cmd = "all".toByteArray()
            it.roomid = pageRoomIds
        }

        // The callback carries pageIndex and maxPage from this slice, because the room infos it
        // gets back do not carry them.
        val callbackImpl =
            RoomInfoCallback(errorCallback, keywords, callback, pageIndex, maxPage)
        // The call returns right away, and the page is delivered later through
        // callbackImpl.onResult.
        CrmRoomService.getService().BatchGetRoomInfo(params, callbackImpl)
    }

    /**
     * 由子类以挂起函数实现的数据存取方法
     */

    @Throws(ApiException::class)
    abstract suspend fun fetchRoomIdList(
        ruleId: Long
    ): LongArray

    @Throws(ApiException::class)
    abstract suspend fun saveData(
        data: CustomerGroupListSerializableData
    )

    @Throws(ApiException::class)
    abstract suspend fun loadData(
        ruleId: Long
    ): CustomerGroupListSerializableData?

    @Throws(RuntimeException::class)
    abstract suspend fun updateRoomIdList(
        cmdType: Int,
        ruleId: Long,
        data: LongArray
    ): Boolean?

    @Throws(ApiException::class)
    abstract suspend fun submitRoomIdList(
        cmdType: Int,
        ruleId: Long,
        data: LongArray
    ): Boolean?

    @Throws(ApiException::class)
    abstract suspend fun submitKeywords(
        cmdType: Int,
        ruleId: Long,
        data: String
    ): Boolean?
}
