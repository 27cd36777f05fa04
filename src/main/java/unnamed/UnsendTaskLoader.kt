/*
 * Fetches pages of 20 GetMyUnsendTask results from the timeline service, for both the first
 * request and later pages. Both paths build the same request with bOnlyGetCnt off and differ only
 * in how nextKey is filled. Failures never reach onError: an error code or null response becomes a
 * freshly built response object passed to the success callback, so the caller receives that object
 * instead of an error.
 */
package unnamed

import com.tencent.wework.foundation.logic.WxTimelineService.GetMyUnsendTaskCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.weworklocal.foundation.logic.WxTimelineService

internal object UnsendTaskLoader : DataRepository<MomentsEnterpriseNotificationReq, UnsendTaskWrapper>() {
    override fun loadMoreData(
        params: MomentsEnterpriseNotificationReq?,
        lastItem: Any?,
        callback: (UnsendTaskWrapper) -> Unit,
        onError: (errorCode: Int, errorMessage: Any?) -> Unit
    ) {
        val reqObj =
            Wxtimeline.GetMyUnsendTaskReq().apply {
                this.bOnlyGetCnt = false
                this.limit = 20
                // A null params or null nextKey is sent as an empty byte array.
                this.nextKey = if (params?.nextKey != null) {
                    params.nextKey
                } else {
                    byteArrayOf()
                }
            }
        WxTimelineService.getWxTimelineService()
            .GetMyUnsendTask(reqObj, LoadMoreCallback(callback))
    }

    override fun requestData(
        params: MomentsEnterpriseNotificationReq,
        callback: (UnsendTaskWrapper) -> Unit,
        onError: (errorCode: Int, errorMessage: Any?) -> Unit
    ) {
        val reqObj =
            Wxtimeline.GetMyUnsendTaskReq().apply {
                this.bOnlyGetCnt = false
                this.limit = 20
                // Unlike loadMoreData, the key is copied as given, with no empty-array
                // substitution.
                this.nextKey = params.nextKey
            }

        WxTimelineService.getWxTimelineService()
            .GetMyUnsendTask(reqObj, RequestCallback(callback))
    }


    /**
     * LoadMoreCallback and RequestCallback behave the same way: each wraps the response, or a new
     * GetMyUnsendTaskRsp on error, and hands it to the caller's callback.
     */
    private class LoadMoreCallback(
        private val callback: (UnsendTaskWrapper) -> Unit
    ) : GetMyUnsendTaskCallback {
        override fun onResult(errorCode: Int, resp: Wxtimeline.GetMyUnsendTaskRsp?) {
            if (0 == errorCode && null != resp) {
                callback(UnsendTaskWrapper(resp))
            } else {
                val rspNull = Wxtimeline.GetMyUnsendTaskRsp()
                callback(UnsendTaskWrapper(rspNull))
            }
        }
    }

    private class RequestCallback(
        private val callback: (UnsendTaskWrapper) -> Unit
    ) : GetMyUnsendTaskCallback {
        override fun onResult(errorCode: Int, resp: Wxtimeline.GetMyUnsendTaskRsp?) {
            if (0 == errorCode && null != resp) {
                callback(UnsendTaskWrapper(resp))
            } else {
                val rspNull = Wxtimeline.GetMyUnsendTaskRsp()
                callback(UnsendTaskWrapper(rspNull))
            }
        }
    }
}
