/*
 * Turns the engine's record-list result into a ResignCustomerDetailList for the wrapped callback.
 * A non-zero retCode is logged, and the callback gets a list wrapping null. Otherwise the callback
 * gets a response that carries the start value and the relation info of each item.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwCustomer
import kotlin.Unit

class RecordListCallbackAdapter(private val callback: (ResignCustomerDetailList) -> Unit) :
    CustomerRecordListener {
    override fun onCustomerListResult(
        retCode: Int,
        start: Int,
        hint: LocalJNI.CustomerSearchHint?,
        customerRelationRecordItems: MutableList<CustomerItem>?,
        customerRelationCount: Int
    ) {
        // Any non-zero code counts as failure, so the caller sees a null response rather than an
        // error callback.
        if (retCode != 0) {
            Logger3.E(
                EnterpriseAllCustomerGrpConvRepository.TAG,
                "FetchCustomerRecordList err",
                retCode
            )
            callback(ResignCustomerDetailList(null))
            return
        } else {
            val bean: CustomerCgi.GetCustomerRelationRecordRsp =
                CustomerCgi.GetCustomerRelationRecordRsp()
            val relationIndexList: ArrayList<WwCustomer.CustomerRelationInfo> = ArrayList()
            // A null item list leaves the array empty, but the response is still delivered.
            customerRelationRecordItems?.let {
                for (it: CustomerItem in customerRelationRecordItems) {
                    // Only each item's relation info is kept, in input order.
                    relationIndexList.add(it.relationInfo)
                }
            }
            // The start value received is passed on as nextStart for the following page.
            bean.nextStart = start
            bean.customerRelationindexList = relationIndexList.toTypedArray()
            callback(ResignCustomerDetailList(bean))
        }
    }
}
