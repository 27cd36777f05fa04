/*
 * Delivers the result of the first-page FetchDeduplicationList call. Code, message and item count
 * go only to the log, and rsp, which may be null, is wrapped and always passed to the callback.
 */
package unnamed

import com.tencent.wework.foundation.logic.CrmRoomService
import com.tencent.wework.foundation.model.pb.CrmRoomCgi

class RequestFetchCallback(private val callback: (CustomerGroupDeDuplicationRecordListRsp) -> Unit) :
	CrmRoomService.IGetDeduplicationDataByPageRspCallback {

	override fun onResult(code: Int, message: String?, rsp: CrmRoomCgi.GetDeduplicationDataByPageRsp?) {
		Logger.log(
			"EnterpriseCustomerGroupDeDuplicationRecordListRepo",
			"FetchDeduplicationList()->onResult:",
			code,
			message,
			rsp?.datalist?.size
		)
		val recordListRsp = CustomerGroupDeDuplicationRecordListRsp(rsp)
		callback(recordListRsp)
	}
}
