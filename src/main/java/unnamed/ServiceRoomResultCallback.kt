/*
 * Adapts the service-room page callback to a Kotlin function and calls it exactly once per result.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class ServiceRoomResultCallback(private val callback: (ServiceRoomPageResult) -> Unit) :
    CustomerServiceToolService.FullGetServiceRoomCallback {
    override fun onResult(errCode: Int, errorMsg: String?, rsp: WwCrmRoom.GetServiceRoomByPageRsp) {
        if(errCode == 0){
            callback.invoke(ServiceRoomPageResult(rsp))
        }else{
            // A nonzero errCode drops the response and errorMsg and delivers an empty
            // GetServiceRoomByPageRsp, so callers see an empty page rather than an error.
            callback.invoke(ServiceRoomPageResult(WwCrmRoom.GetServiceRoomByPageRsp()))
        }
    }
}
