/*
 * Loads a customer service wait queue and pairs each queue entry with its user record.
 * fetchWaitQueue asks the service for the queue items. resolveUsersFor then looks up users by each
 * item's xid with scene type 999, and UserByIdCallback zips the returned users with the items by
 * index. A failing step reports through errorCallback, while a null queue response or an empty
 * item list yields an empty result instead. requestData and loadMoreData both run the same fetch,
 * so paging depends only on the request passed in.
 */
package unnamed

import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.foundation.logic.MiniCustomerServiceService
import com.tencent.wework.foundation.model.pb.MiniCustomerService.GetWxKfWaitQueueItemsReq
import com.tencent.wework.foundation.model.pb.MiniCustomerService.GetWxKfWaitQueueItemsRsp
import com.tencent.wework.foundation.model.pb.MiniCustomerService.WxKfWaitQueueItem
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

class WaitQueueUsersLoader : EasyRepository<GetWxKfWaitQueueItemsReq, WaitQueueUsersLoader.WaitQueueResult>() {

    /**
     * Matches users to items by position alone, so it relies on the lookup returning users in the
     * order of the requested ids.
     */
    private class UserByIdCallback(
        private val items: Array<WxKfWaitQueueItem>,
        private val callback: ICommonPbParsedDataCallback<List<WaitQueueUser>>
    ) : IGetUserByIdCallback {
        override fun onResult(errCode: Int, users: Array<User>?) {
            // Any error, a null array or a count mismatch (for example 3 items but 2 users) yields
            // an empty list. With errCode 0, the caller receives that as a success with no users.
            if (errCode != 0 || users == null || users.size != items.size) {
                callback.onResult(errCode, "", emptyList())
                return
            }
            val result = mutableListOf<WaitQueueUser>()
            users.forEachIndexed { index, user ->
                result.add(WaitQueueUser(user, items[index].xid, items[index].createTime))
            }
            callback.onResult(errCode, "", result)
        }
    }

    class WaitQueueUser(val user: User, val xId: Long, val createTime: Int)

    /**
     * info keeps the raw service response; items holds the resolved users in queue order.
     */
    class WaitQueueResult(val info: GetWxKfWaitQueueItemsRsp, val items: List<WaitQueueUser>)

    fun fetchWaitQueue(
        param: GetWxKfWaitQueueItemsReq,
        callback: (WaitQueueResult) -> Unit,
        errorCallback: (errCode: Int, errMsg: Any?) -> Unit
    ) {
        MiniCustomerServiceService.getService().fetchWxKfWaitQueueItems(
            param,
            object : com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback<GetWxKfWaitQueueItemsRsp> {
                override fun onResult(errCode: Int, errMsg: String, result: GetWxKfWaitQueueItemsRsp?) {
                    if (errCode != 0) {
                        errorCallback.invoke(errCode, errMsg)
                        return
                    }
                    // A null response with no error is treated as an empty queue, using a newly
                    // built response object.
                    if (result == null) {
                        callback.invoke(WaitQueueResult(GetWxKfWaitQueueItemsRsp(), emptyList()))
                        return
                    }
                    resolveUsersFor(result.items, object : ICommonPbParsedDataCallback<List<WaitQueueUser>> {
                        override fun onResult(errCode: Int, errMsg: String, users: List<WaitQueueUser>) {
                            if (errCode != 0) {
                                errorCallback.invoke(errCode, errMsg)
                                return
                            }
                            // result is the outer queue response captured from the enclosing
                            // callback, paired with the users resolved for its items.
                            callback.invoke(WaitQueueResult(result, users))
                        }
                    })
                }
            })
    }

    override fun requestData(
        param: GetWxKfWaitQueueItemsReq,
        callback: (WaitQueueResult) -> Unit,
        errorCallback: (errCode: Int, errMsg: Any?) -> Unit
    ) {
        fetchWaitQueue(param, callback, errorCallback)
    }

    override fun loadMoreData(
        param: GetWxKfWaitQueueItemsReq?,
        extra: Any?,
        callback: (WaitQueueResult) -> Unit,
        errorCallback: (errCode: Int, errMsg: Any?) -> Unit
    ) {
        // loadMoreData ignores extra and fails with code -1 when no request is given.
        if (param == null) {
            errorCallback.invoke(-1, "req is null")
            return
        }
        fetchWaitQueue(param, callback, errorCallback)
    }

    fun resolveUsersFor(items: Array<WxKfWaitQueueItem>?, callback: ICommonPbParsedDataCallback<List<WaitQueueUser>>) {
        // Null or empty items skip the user lookup and succeed at once with an empty list.
        if (items.isNullOrEmpty()) {
            callback.onResult(0, "", emptyList())
            return
        }
        val xIds = items.map { it.xid }.toLongArray()
        UserManagerProvider.getUserManager().getUserByIdWithScene(
            xIds,
            UserSceneType(999, 0L),
            UserByIdCallback(items, callback)
        )
    }
}
