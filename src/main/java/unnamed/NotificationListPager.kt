/*
 * Keeps one notification list request and, on each buildRequest, stamps it with the current
 * nextKey and a page size of 10, returning the same object every time.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer

/**
 * 通知列表分页请求
 */
class NotificationListPager(req: WwCustomer.GetNotificationListReq) {

    private var request: WwCustomer.GetNotificationListReq? = req
    var nextKey = ByteArray(0)

    fun buildRequest(): WwCustomer.GetNotificationListReq {
        request?.let {
            it.nextKey = nextKey
            it.limit = 10

            return it
        }

        return request!!
    }
}
