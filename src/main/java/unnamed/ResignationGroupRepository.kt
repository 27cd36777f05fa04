/*
 * Singleton repository that fetches a page of service rooms. It passes the request on to
 * CustomerServiceToolService and wraps each reply for the caller's callback.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object ResignationGroupRepository : DataRepository<ServiceRoomPageReq, ServiceRoomPageResult>() {
    /**
     * Returns the object itself for callers that expect an instance accessor.
     */
    val instance get() = this

    override fun requestData(
        param: ServiceRoomPageReq,
        callback: (data: ServiceRoomPageResult) -> Unit,
        errorCallback: (errorCode: Int, rsp: Any?) -> Unit
    ) {
        Logger.logRequest("ResignationInheritanceSelectGroupRepo", "FullGetServiceRoom", param.req)
        // errorCallback is never called; a failed request reaches callback as a result wrapping an
        // empty response.
        CustomerServiceToolService.getService().FullGetServiceRoom(
            param.req,
            ServiceRoomResultCallback(callback)
        )
    }

    /**
     * Invokes neither callback.
     */
    override fun loadMoreData(
        params: ServiceRoomPageReq?,
        extra: Any?,
        callback: (data: ServiceRoomPageResult) -> Unit,
        errorCallback: (errorCode: Int, rsp: Any?) -> Unit
    ) {
    }
}
