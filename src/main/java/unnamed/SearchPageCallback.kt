/*
 * Converts a paged service room reply into ResponseData. A non-zero code or a null reply goes to
 * errorCallback with the code and message. Otherwise each room entry becomes a
 * ServiceRoomSearchItem, and nextStart becomes the next page index.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

internal class SearchPageCallback(
    val errorCallback: (Int, Any?) -> Unit,
    val callback: (ResponseData) -> Unit
) :
    CustomerServiceToolService.GetServiceRoomCallback {
    override fun onResult(
        errorCode: Int, errorMsg: String, ret: WwCrmRoom.GetServiceRoomByPageRsp?
    ) {
        // A zero code with a null reply is still reported as an error, with code 0.
        if (errorCode != 0 || ret == null) {
            errorCallback.invoke(errorCode, errorMsg)
            Logger3.m(
                "TargetGroupSelectionRepository", "request failed, code: $errorCode, message: $errorMsg"
            )
            return
        }
        val newItems: MutableList<ServiceRoomSearchItem> = ArrayList()
        // Missing roomdata or datas produce an empty list rather than an error.
        ret.roomdata?.datas?.forEach {
            val item: ServiceRoomSearchItem = ServiceRoomSearchItem.create(it)
            newItems.add(item)
        }

        val nextPage = ret.nextStart
        // more is derived from nextStart, where -1 marks the last page; for example, nextStart 50
        // gives more = true.
        callback.invoke(ResponseData(newItems, nextPage, nextPage != -1))
    }

}
