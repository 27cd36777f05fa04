package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwCustomer
import kotlin.Unit

class RecordListCallbackAdapter(private val callback: (ResignCustomerDetailList?) -> Unit) :
    CustomerRecordListener {
    override fun onRecordsFetched(
        retCode: Int,
        start: Int,
        hint: LocalJNI.CustomerSearchHint?,
        customerRelationRecordItems: MutableList<CustomerRecordItem>?,
        customerRelationCount: Int
    ) {
        // A nonzero retCode still calls back, with a list wrapping null, so callers must check for
        // a missing response.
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
            // A null item list gives an empty array rather than a null one.
            customerRelationRecordItems?.let {
                for (it: CustomerRecordItem in customerRelationRecordItems) {
                    // Only each item's customInfo is kept, in input order.
                    relationIndexList.add(it.customInfo)
                }
            }
            // nextStart is the received start value, passed through unchanged.
            bean.nextStart = start
            bean.customerRelationindexList = relationIndexList.toTypedArray()
            callback(ResignCustomerDetailList(bean))
        }
    }
}
