package unnamed

import com.tencent.wework.foundation.logic.ExternalPayService
import com.tencent.wework.foundation.model.pb.Externalpay
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback

open class PayInfoRepository : DataRepository<Externalpay.SpGetHisPayInfoReq, PayInfoRepository.Rsp>() {
    class Rsp {
        var items = emptyList<Any>()
        var has_more = true
    }

    /** One answer of the pay history: the records the repository holds then. */
    class HistoryData(val items: List<Any>)

    /**
     * Throws NullPointerException unless a subclass overrides it.
     */
    open fun loadItems(): List<Any> = throw NullPointerException()

    /** The pay history as the repository holds it (loadItems), for a request that has just answered. */
    fun buildHistoryData(): List<Any> = loadItems()

    /** One page of the pay history from the pay service: its records and whether more follow. */
    override fun requestData(
        param: Externalpay.SpGetHisPayInfoReq,
        callback: (data: Rsp) -> Unit,
        errorCallback: (code: Int, reason: Any?) -> Unit
    ) {
        ExternalPayService.getService().getHisSpPayInfo(param, ICommonPbParsedDataCallback<Externalpay.SpGetHisPayInfoRsp> { errorCode, errTxt, rsp ->
            if (errorCode == 0 && rsp != null) {
                callback(Rsp().apply {
                    items = rsp.infos?.toList() ?: emptyList()
                    has_more = rsp.hasMore
                })
            } else {
                errorCallback(errorCode, errTxt)
            }
        })
    }

    /** The next page: the request again from the offset (a Long) that the last page ended at. */
    override fun loadMoreData(
        param: Externalpay.SpGetHisPayInfoReq?,
        offset: Any?,
        callback: (data: Rsp) -> Unit,
        errorCallback: (code: Int, reason: Any?) -> Unit
    ) {
        val req = param ?: Externalpay.SpGetHisPayInfoReq()
        req.offset = (offset as? Long) ?: req.offset
        requestData(req, callback, errorCallback)
    }
}
