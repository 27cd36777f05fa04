/*
 * Loads pages of service history and attaches a User to each entry. Both the first request and
 * load-more go through fetchHistory, which calls the message manager, then resolves the entries'
 * kfIds into users before calling back. Errors from either step go to errorCallback with their
 * code and message.
 */
package unnamed

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.foundation.model.pb.MiniCustomerService.GetWxKfServiceHistoryReq
import com.tencent.wework.foundation.model.pb.MiniCustomerService.GetWxKfServiceHistoryRsp
import com.tencent.wework.foundation.model.pb.MiniCustomerService.WxKfServiceHistory
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

class ServiceHistoryLoader :
    DataRepository<GetWxKfServiceHistoryReq, ServiceHistoryLoader.ServiceHistoryPage>() {

    /**
     * The loader argument is not used; only the request drives the fetch.
     */
    override fun loadMoreData(
        data: GetWxKfServiceHistoryReq?,
        loader: Any?,
        callback: (ServiceHistoryPage) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // A null request fails at once with code -1 and no network call.
        if (data == null) {
            errorCallback.invoke(-1, "req is null")
        } else {
            fetchHistory(data, callback, errorCallback)
        }
    }

    override fun requestData(
        param: GetWxKfServiceHistoryReq,
        callback: (ServiceHistoryPage) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        fetchHistory(param, callback, errorCallback)
    }

    fun fetchHistory(
        req: GetWxKfServiceHistoryReq,
        callback: (ServiceHistoryPage) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        MessageManager.getInstance()
            .fetchWxKfServiceHistory(req,
                object : ICommonPbParsedDataCallback<GetWxKfServiceHistoryRsp> {
                    override fun onResult(errCode: Int, msg: String, rsp: GetWxKfServiceHistoryRsp?) {
                        // Only code 0 counts as success; any other code goes straight to
                        // errorCallback with the server message.
                        if (errCode == 0) {
                            if (rsp == null) {
                                // A successful but empty response still yields a page, built on a
                                // new empty response with no items.
                                callback.invoke(ServiceHistoryPage(GetWxKfServiceHistoryRsp(), listOf()))
                            } else {
                                resolveUsers(rsp.serviceHistorys, ICommonPbParsedDataCallback { users_errorCode, errorMsg, items ->
                                    if (users_errorCode == 0) {
                                        callback.invoke(ServiceHistoryPage(rsp, items))
                                    } else {
                                        // A failed user lookup fails the whole page, even though
                                        // the history itself loaded.
                                        errorCallback.invoke(users_errorCode, errorMsg)
                                    }
                                })

                            }
                        } else {
                            errorCallback.invoke(errCode, msg)
                        }
                    }
                })
    }

    /**
     * Reports through its callback instead of returning a value; a null or empty array reports
     * code 0 with an empty list without any user lookup.
     */
    private fun resolveUsers(
        histories: Array<WxKfServiceHistory>?,
        callback: ICommonPbParsedDataCallback<List<ServiceHistoryItem>>
    ) {
        if (histories.isNullOrEmpty()) {
            return callback.onResult(0, "", listOf())
        }
        // One id per history entry, in the same order, so users can be paired back by position.
        val ids = histories.map { it.kfId }.toLongArray()
        UserManagerProvider.getUserManager().getUserByIdWithScene(ids,
            UserSceneType(999, 0L),
            object : IGetUserByIdCallback {
                override fun onResult(errorCode: Int, users: Array<out User>?) {
                    // Pairing needs one user per entry; with a size mismatch the code may still be
                    // 0, giving a page with no items.
                    if (errorCode == 0 && users != null && users.size == histories.size) {
                        val list = ArrayList<ServiceHistoryItem>()
                        var i = 0
                        // Users are matched to histories by index, assuming the lookup keeps the
                        // order of the ids.
                        users.forEach { user ->
                            list.add(ServiceHistoryItem(user, histories[i++]))
                        }
                        callback.onResult(errorCode, "", list)
                    } else {
                        callback.onResult(errorCode, "", listOf())
                    }
                }
            })
    }

    class ServiceHistoryPage(info: GetWxKfServiceHistoryRsp, val items: List<ServiceHistoryItem>)

    class ServiceHistoryItem(val user: User, val data: WxKfServiceHistory) {
        /**
         * Another name for data.
         */
        val history: WxKfServiceHistory get() = data
    }
}
