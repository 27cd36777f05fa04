package unnamed

import com.tencent.wework.foundation.model.pb.Externalpay

open class PayInfoRepository : DataRepository<Externalpay.SpGetHisPayInfoReq, PayInfoRepository.Rsp>() {
    class Rsp {
        var items = emptyList<Any>()
        var has_more = true
    }

    /**
     * Throws NullPointerException unless a subclass overrides it.
     */
    open fun loadItems(): List<Any> = throw NullPointerException()
}
