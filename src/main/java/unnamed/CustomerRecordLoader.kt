/*
 * Loads customer follow-up records for a group. The first load and the load-more path both go
 * through loadRecords. It copies the group id, batch limit and start index into a relation-record
 * request and hands it to the engine's fetchCustomerRecordList. The result comes back through
 * RecordListCallbackAdapter to the caller's callback.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi
import kotlin.Unit

/**
 * 获取用户跟进记录
 */
object CustomerRecordLoader :
    DataRepository<ResignAllCustomerDetailListReq, ResignCustomerDetailList>() {
    override fun requestData(
        param: ResignAllCustomerDetailListReq,
        callback: (ResignCustomerDetailList) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        loadRecords(param, callback, errorCallback)
    }

    override fun loadMoreData(
        param: ResignAllCustomerDetailListReq?,
        `object`: Any?,
        callback: (ResignCustomerDetailList) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // When param is null, no request is sent and no callback runs.
        param?.let { loadRecords(it, callback, errorCallback) }
    }

    fun loadRecords(
        param: ResignAllCustomerDetailListReq,
        callback: (ResignCustomerDetailList) -> Unit,
        errorCallback: (Int, Any?) -> Unit
    ) {
        // 获取用户跟进记录
        val req = CustomerCgi.GetCustomerRelationRecordReq().apply {
            // The group id is converted to a Long here because the request field takes one.
            this.groupId = param.groupId.toLong()
            this.batchLimit = param.batchLimit
            this.startIndex = param.startIndex
        }
        EnterpriseCustomerManageEngine.getInstance().fetchCustomerRecordList(req,
            RecordListCallbackAdapter { resultBean -> callback(resultBean) })
    }
}
