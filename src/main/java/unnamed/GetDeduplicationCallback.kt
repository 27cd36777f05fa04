/*
 * Wraps the item array from GetDeduplicationList in a GetDeduplicationDataByPageRsp with nextStart
 * set to 0, and hands it on as a CustomerGroupDeDuplicationRecordListRsp.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.callback.Callback1

class GetDeduplicationCallback<T>(private val callback: (CustomerGroupDeDuplicationRecordListRsp) -> Unit) :
	Callback1<Array<WwCrmRoom.RoomDeduplicationItem>> {

	fun handleDataList(datalist: Array<WwCrmRoom.RoomDeduplicationItem>?) {
		Logger.log("EnterpriseCustomerGroupDeDuplicationRecordListRepo", "GetDeduplicationList() retList:${datalist?.size}")
		// A null or empty array is only logged, and the callback is then not invoked.
		if (!datalist.isNullOrEmpty()) {
			val rsp = CrmRoomCgi.GetDeduplicationDataByPageRsp()
			rsp.datalist = datalist
			rsp.nextStart = 0
			val recordListRsp = CustomerGroupDeDuplicationRecordListRsp(rsp)
			callback(recordListRsp)
		}
	}

	override fun onResult(array: Array<WwCrmRoom.RoomDeduplicationItem>?) {
		handleDataList(array)
	}
}
