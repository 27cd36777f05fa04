/*
 * Sends an emergency message by serializing the message and its recipient users and departments to
 * protobuf byte arrays and handing both, with the callback, to the emergency service.
 */
package unnamed

import com.google.protobuf.nano.MessageNano
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.EmergencyService
import com.tencent.weworklocal.foundation.model.pb.WwEmergency

/**
 * 紧急通知Manager
 */
object EmergencyManager {
    private const val TAG = "EmergencyNotificationManager"

    fun sendMessage(message: WwEmergency.EmergencyMsg, recevList: WwEmergency.UserAndDeptList, callback: ICommonResultDataISBsCallback) {
        // Only the recipient list is logged, not the message body.
        Logger3.s(TAG, "SendMessage", recevList.toString())
        EmergencyService.getService().SendMessage(MessageNano.toByteArray(message), MessageNano.toByteArray(recevList), callback)
    }
}
