/*
 * Receives a two-payload result for a CRM room list and re-encodes the second payload before
 * handing both to the local callback. The second payload is parsed as a ServiceRoomDataList, run
 * through VidConverter toward local form, and serialized again. The work runs in a coroutine
 * started on the CRM room service.
 */
package com.tencent.weworklocal.foundation.logic

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.callback.ICommonTwoPbDataCallback
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.Logger

class GetCRMRoomListForwarder(
    private val service: CrmRoomService,
    private val callback: com.tencent.weworklocal.foundation.callback.ICommonTwoPbDataCallback?
) :
    ICommonTwoPbDataCallback {
    override fun onResult(errCode: Int, errMsg: String?, param1: ByteArray?, param2: ByteArray?) {
            // Conversion is suspending, so it runs inside the launched coroutine. The callback
            // fires only after conversion finishes, possibly on another thread.
            service.launch {
                // Only param2 is converted, and param1 reaches the callback untouched.
                val localData = param2.toLocalServiceRoomDataList()
                callback?.onResult(errCode, errMsg, param1, localData)
            }
    }

    // Falls back to the unconverted bytes when parsing or conversion fails
    private suspend fun ByteArray?.toLocalServiceRoomDataList() = try {
        // The call on the parsed list resolves to the ServiceRoomDataList overload below, not to
        // this ByteArray extension.
        MessageNano.toByteArray(WwCrmRoom.ServiceRoomDataList.parseFrom(this).toLocalServiceRoomDataList())
    } catch (e: Exception) {
        Logger.error("LocalCrmRoomService", e.printStackTrace())
        this
    }

    private suspend fun WwCrmRoom.ServiceRoomDataList.toLocalServiceRoomDataList() =
            VidConverter.convertVidToLocalForServiceRoomDataList(this)
}
