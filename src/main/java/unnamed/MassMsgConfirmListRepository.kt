/*
 * Supplies the list of group-send messages awaiting confirmation, page by page, by wrapping the
 * CustomerServiceToolService query. requestData serves the list already carried in its parameter
 * when that list is non-empty, and queries the service only otherwise. loadMoreData copies the
 * current list and fetches the page named by its nextPageStr, appending the new items. Both paths
 * report through the same pair of callbacks. Success gets a GroupSendNeedConfirmListResp holding
 * the item list and the raw response, and failure gets the error code and message.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer.GroupMsgListData
import com.tencent.wework.foundation.model.pb.WwCustomer.QueryGroupSendNeedConfirmListReq
import com.tencent.wework.foundation.model.pb.WwCustomer.QueryGroupSendNeedConfirmListRsp
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object MassMsgConfirmListRepository :
    DataRepository<GroupSendConfirmList, GroupSendNeedConfirmListResp>() {
    private val TAG = "MassMsgGroupSendNeedConfirmListRepository"

    /**
     * Returns the object itself, so callers can reach the singleton through an instance property.
     */
    val instance get() = this

    /**
     * Fetches whatever page nextPageStr points to, and the result holds only that page's items,
     * with nothing from earlier pages.
     */
    fun queryFirstPage(
        nextPageStr: ByteArray,
        callback: (GroupSendNeedConfirmListResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        val req = QueryGroupSendNeedConfirmListReq().apply {
            this.nextPageStr = nextPageStr
        }
        CustomerServiceToolService.getService().QueryGroupSendNeedConfirmList(
            req,
            object : CustomerServiceToolService.QueryGroupSendNeedConfirmListRspCallback {
                override fun onResult(
                    errCode: Int,
                    errMsg: String?,
                    rsp: QueryGroupSendNeedConfirmListRsp?
                ) {
                    // A zero code with a null response is still treated as a failure, so
                    // errorCallback can receive code 0.
                    if (errCode == 0) {
                        if (rsp != null) {
                            val listData = arrayListOf<GroupMsgListData>()
                            rsp.list.forEach {
                                listData.add(it)
                            }
                            callback(GroupSendNeedConfirmListResp(listData, rsp))
                        } else {
                            Logger3.log(TAG, "resp is null")
                            errorCallback(errCode, errMsg)
                        }
                    } else {
                        Logger3.log(TAG, "errorCode, errorMsg", errCode, errMsg)
                        errorCallback(errCode, errMsg)
                    }
                }

            })
    }

    /**
     * totalData is changed in place: the new page's items are appended to it and that same list
     * goes to the callback. For example, 20 loaded items plus a 10-item page arrive as 30, with
     * the earlier items first.
     */
    fun queryNextPage(
        nextPageStr: ByteArray,
        totalData: ArrayList<GroupMsgListData>,
        callback: (GroupSendNeedConfirmListResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        val req = QueryGroupSendNeedConfirmListReq().apply {
            this.nextPageStr = nextPageStr
        }
        CustomerServiceToolService.getService().QueryGroupSendNeedConfirmList(
            req,
            object : CustomerServiceToolService.QueryGroupSendNeedConfirmListRspCallback {
                override fun onResult(
                    errCode: Int,
                    errMsg: String?,
                    rsp: QueryGroupSendNeedConfirmListRsp?
                ) {
                    if (errCode == 0) {
                        if (rsp != null) {
                            val listData = arrayListOf<GroupMsgListData>()
                            rsp.list.forEach {
                                listData.add(it)
                            }
                            totalData.addAll(listData)
                            callback(GroupSendNeedConfirmListResp(totalData, rsp))
                        } else {
                            Logger3.log(TAG, "resp is null")
                            errorCallback(errCode, errMsg)
                        }
                    } else {
                        Logger3.log(TAG, "errorCode, errorMsg", errCode, errMsg)
                        errorCallback(errCode, errMsg)
                    }
                }

            })
    }

    /**
     * A null or empty cached list falls back to a network fetch. A non-empty one is answered at
     * once, with no request, and is wrapped with the cached needConfirmInfo as the response.
     */
    override fun requestData(
        param: GroupSendConfirmList,
        callback: (GroupSendNeedConfirmListResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        val list = param.needConfirmInfo.list
        if (list == null || list.isEmpty()) {
            queryFirstPage(param.needConfirmInfo.nextPageStr, callback, errorCallback)
        } else {
            val listData = arrayListOf<GroupMsgListData>()
            list.forEach {
                listData.add(it)
            }
            callback(GroupSendNeedConfirmListResp(listData, param.needConfirmInfo))
        }
    }

    override fun loadMoreData(
        param: GroupSendConfirmList?,
        extraParam: Any?,
        callback: (GroupSendNeedConfirmListResp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // If param or its needConfirmInfo is null, nothing is requested and neither callback is
        // ever called.
        param?.needConfirmInfo?.let {
            // Copies the already loaded items into a fresh list, so queryNextPage appends to the
            // copy and the parameter's list is left untouched.
            val totalList = arrayListOf<GroupMsgListData>()
            it.list.forEach {
                totalList.add(it)
            }
            queryNextPage(it.nextPageStr, totalList, callback, errorCallback)
        }
    }
}
