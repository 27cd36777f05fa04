/*
 * Serves group-send assistant data in one of two modes chosen by the request's isAdmin flag. The
 * admin mode runs two service calls at once, the current user's not-done group-send list and the
 * need-confirm list, and merges them into one response. The other mode fetches only the
 * need-confirm list. Both modes turn callback APIs into a single callback invocation. Failures are
 * only logged and still reach the callback with whatever data arrived, and neither entry point
 * calls errorCallback.
 */
package com.tencent.wework.customerservice.model

import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine
import unnamed.AccountProvider
import unnamed.DataRepository
import unnamed.EnterpriseCustomerManageEngine
import unnamed.Logger2
import unnamed.MassMessageAssistantReq
import unnamed.MassMessageAssistantRsp

object MassMessageAssistantRepo :
    DataRepository<MassMessageAssistantReq, MassMessageAssistantRsp>() {
    /**
     * Returns the object itself, so callers can reach the singleton through an instance property.
     */
    val instance get() = this

    private val TAG = "MassMessageAssistantRepo"

    override fun requestData(
        param: MassMessageAssistantReq,
        callback: (MassMessageAssistantRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // The admin path pages from lastMsgListData, and a null value starts from a fresh
        // GroupMsgListData. The non-admin path ignores the paging data.
        if (param.isAdmin) {
            fetchAdminUnsendList(param.lastMsgListData ?: WwCustomer.GroupMsgListData(), callback)
        } else {
            queryNeedConfirmList(callback)
        }
    }

    /**
     * Loads the current user's undone group-send messages and the list awaiting confirmation
     * concurrently, then reports both in one result.
     */
    fun fetchAdminUnsendList(
        from: WwCustomer.GroupMsgListData,
        callback: (MassMessageAssistantRsp) -> Unit
    ) {
        // Both async blocks start immediately on the main dispatcher, so the two service requests
        // are in flight at the same time. The final callback runs only after both have resumed.
        GlobalScope.launch(Dispatchers.Main) {
            val fetchBulkList = async(Dispatchers.Main) {
                // The block suspends until the engine callback resumes it with the page's items
                // and whether another page exists.
                suspendCoroutine<Pair<List<CustomerManageDefine.GroupSendListCommonItem>, Boolean>> { cont ->
                    // Only messages created by the current user that are not done yet
                    val filter = WwCustomer.MsgListFilterCondition()
                    val creator = WwCustomer.UsersAndPartiesData()
                    creator.vids = longArrayOf(AccountProvider.get().currentVid)
                    filter.filterOutDone = 1
                    filter.creator = creator

                    EnterpriseCustomerManageEngine.getInstance().fetchCombineMessageListByType(
                        0,
                        filter,
                        from,
                        20,
                        object : CustomerManageDefine.GroupSendListCallback {
                            override fun onResult(
                                errCode: Int,
                                list: List<CustomerManageDefine.GroupSendListCommonItem>,
                                hasNextPage: Boolean
                            ) {
                                // A non-zero errCode is only logged. The list the engine handed
                                // back is still resumed and merged into the response.
                                if (errCode != 0) {
                                    Logger2.log(
                                        TAG,
                                        "FetchCombineMessageListByType errorCode",
                                        errCode
                                    )
                                }
                                cont.safeResume(Pair(list, hasNextPage))
                            }
                        }
                    )
                }
            }

            val queryUnsendRsp = async(Dispatchers.Main) {
                // The result stays nullable because a failed query may deliver a null resp, which
                // is passed through as is.
                suspendCoroutine<WwCustomer.QueryGroupSendNeedConfirmListRsp?> { cont ->
                    val request = WwCustomer.QueryGroupSendNeedConfirmListReq()
                    request.nextPageStr = "".toByteArray()
                    CustomerServiceToolService.getService().QueryGroupSendNeedConfirmList(
                        request,
                        object :
                            CustomerServiceToolService.QueryGroupSendNeedConfirmListRspCallback {
                            override fun onResult(
                                errorCode: Int,
                                errorMsg: String?,
                                resp: WwCustomer.QueryGroupSendNeedConfirmListRsp?
                            ) {
                                if (errorCode != 0) {
                                    Logger2.log(
                                        TAG,
                                        "QueryGroupSendNeedConfirmList errorCode, errorMsg",
                                        errorCode,
                                        errorMsg
                                    )
                                }
                                // Resumes with resp even when errorCode is non-zero, so the merged
                                // response can carry a null need-confirm part next to a valid bulk
                                // list.
                                cont.safeResume(resp)
                            }
                        }
                    )
                }
            }

            // The awaits happen one after the other, but both requests were already running, so
            // the total wait is the slower of the two.
            val bulkList = fetchBulkList.await()
            val unsendRsp = queryUnsendRsp.await()
            // For example, if the bulk fetch returns three items with hasNextPage true and the
            // need-confirm query fails, the callback receives a null rsp, the three items and
            // true.
            callback.invoke(
                MassMessageAssistantRsp(
                    unsendRsp,
                    bulkList.first,
                    bulkList.second
                )
            )
        }
    }

    /**
     * Reports only the need-confirm list, always with an empty item list and hasNextPage false.
     * When errorCode is non-zero or resp is null, the rsp part is null. The callback runs once per
     * service result.
     */
    fun queryNeedConfirmList(callback: (MassMessageAssistantRsp) -> Unit) {
        val request = WwCustomer.QueryGroupSendNeedConfirmListReq()
        request.nextPageStr = "".toByteArray()
        CustomerServiceToolService.getService().QueryGroupSendNeedConfirmList(
            request,
            object : CustomerServiceToolService.QueryGroupSendNeedConfirmListRspCallback {
                override fun onResult(
                    errorCode: Int,
                    errorMsg: String?,
                    resp: WwCustomer.QueryGroupSendNeedConfirmListRsp?
                ) {
                    if (errorCode == 0) {
                        if (resp != null) {
                            val data = MassMessageAssistantRsp(resp, ArrayList(), false)
                            callback.invoke(data)
                        } else {
                            Logger2.log(TAG, "resp is null")
                            val data = MassMessageAssistantRsp(null, ArrayList(), false)
                            callback.invoke(data)
                        }
                    } else {
                        Logger2.log(TAG, "errorCode, errorMsg", errorCode, errorMsg)
                        val data = MassMessageAssistantRsp(null, ArrayList(), false)
                        callback.invoke(data)
                    }
                }
            }
        )
    }

    /**
     * Paging is only supported in admin mode and reuses the same combined fetch from
     * lastMsgListData. For a null or non-admin request, neither callback is invoked.
     */
    override fun loadMoreData(
        req: MassMessageAssistantReq?,
        loadKey: Any?,
        callback: (MassMessageAssistantRsp) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        if (req?.isAdmin == true) {
            fetchAdminUnsendList(req.lastMsgListData ?: WwCustomer.GroupMsgListData(), callback)
        }
    }
}
