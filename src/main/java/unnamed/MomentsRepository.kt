/*
 * Loads one timeline post (SnsInfoL) for a detail view, trying data already in the request, then
 * the local database, then the network service. Results arrive through callback, possibly twice,
 * and failures through errorCallback. onlyDB stops after the database step, and loadMoreData does
 * nothing.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService

object MomentsRepository : DataRepository<MomentsDetailReq, MomentsDetailResponse>() {
    val TAG = "MomentsRepository"

    override fun requestData(
        param: MomentsDetailReq,
        callback: (MomentsDetailResponse) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // When the caller already holds the post and asks to use it, that copy is delivered with
        // code 0. requestData then returns without querying the database or the network.
        if (param.useData && param.snsInfoL != null) {
            callback(
                MomentsDetailResponse(
                    param.snsInfoL!!,
                    0,
                    ""
                )
            ).also { return }
        }
        WxTimelineService.getWxTimelineService()
            .GetOneTimelineFromDB(param.snsOpKey, object : ICommonPbDataCallback {
                override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
                    // Every database result is logged, whatever its code.
                    Logger3.error(TAG, "GetOneTimelineFromDB()", errCode, errMsg)
                    // A successful local read is delivered and the method still falls through to
                    // the network, so the callback can fire twice: local data, then the fresh
                    // copy.
                    // Set once the local copy is delivered; a failed network lookup then keeps it
                    // on screen instead of reporting an error.
                    var delivered = false
                    if (errCode == 0) {
                        try {
                            val snsInfo = WxtimelineModel.SnsInfoL.parseFrom(data)
                            callback(
                                MomentsDetailResponse(
                                    snsInfo,
                                    errCode,
                                    errMsg
                                )
                            )
                            // delivered is set only after callback returns normally. An exception
                            // thrown inside callback lands in the same catch as a parse error.
                            delivered = true
                        } catch (e: Exception) {
                            // A parse failure reports an error when onlyDB is set; otherwise the
                            // network step below still runs.
                            Logger3.error(TAG, "GetOneTimelineFromDB() Exception. ", e)
                            if (param.onlyDB) errorCallback(errCode, e)
                        }
                    } else if (errCode == 100001) {
                        val snsInfo = WxtimelineModel.SnsInfoL()
                        callback(
                            MomentsDetailResponse(
                                snsInfo,
                                errCode,
                                errMsg
                            )
                        ).also { return }
                    }
                    // Reached after a successful or failed local read. For example, a database
                    // error with onlyDB false still asks the network, and that network error is
                    // reported only if nothing was delivered.
                    if (!param.onlyDB) {
                        WxTimelineService.getWxTimelineService()
                            .GetOneTimeline(param.snsOpKey, object : ICommonPbDataCallback {
                                override fun onResult(errCode: Int, errMsg: String?, data: ByteArray?) {
                                    Logger3.error(TAG, "GetOneTimeline()", errCode, errMsg)
                                    if (errCode == 0) {
                                        try {
                                            val snsInfo = WxtimelineModel.SnsInfoL.parseFrom(data)
                                            callback(
                                                MomentsDetailResponse(
                                                    snsInfo,
                                                    errCode,
                                                    errMsg
                                                )
                                            )
                                        } catch (e: Exception) {
                                            // A network parse failure is logged and reported
                                            // through the error callback.
                                            Logger3.error(TAG, "GetOneTimeline() Exception. ", e)
                                            // Skipped when the local copy was already delivered.
                                            if (!delivered) errorCallback(errCode, e)
                                        }
                                    } else if (!delivered) {
                                        errorCallback(errCode, errMsg)
                                    }
                                }
                            })
                    } else if (errCode != 0) {
                        errorCallback(errCode, errMsg)
                    }
                }
            })
    }

    /**
     * Returns at once without invoking either callback.
     */
    override fun loadMoreData(
        req: MomentsDetailReq?,
        params: Any?,
        callback: (MomentsDetailResponse) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        return
    }
}
