package unnamed

import com.tencent.wework.foundation.model.pb.Externalpay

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
}
