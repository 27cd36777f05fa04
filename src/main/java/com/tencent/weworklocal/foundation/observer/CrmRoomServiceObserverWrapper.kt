/*
 * Wraps a CRM room observer and changes how the deduplication progress payload is delivered. The
 * payload is parsed as a deduplication status response, its vids are converted to local form, and
 * the result is re-serialized and delivered to the real observer in a coroutine on the main
 * dispatcher. If parsing throws, the error is logged and the original bytes are forwarded
 * unchanged on the calling thread. The other-conversation-list callback is forwarded directly.
 */
package com.tencent.weworklocal.foundation.observer

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.observer.ICrmRoomServiceObserver
import com.tencent.weworklocal.foundation.utils.VidConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.Logger

class CrmRoomServiceObserverWrapper(
    private val realObserver: ICrmRoomServiceObserver
) : ICrmRoomServiceObserver {
    companion object {
        private const val TAG = "CrmRoomServiceObserverWrapper"
    }

    /**
     * Each call starts a new coroutine on GlobalScope, so delivery is tied to no lifecycle and
     * happens after the current call has returned.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        GlobalScope.launch(Dispatchers.Main, block = block)
    }

    override fun OnDeduplicationFilterTaskProgressChanged(key: String?, respDatas: ByteArray?) {
        val rsp = try {
            CrmRoomCgi.GetCorpDeduplicationStatusRsp.parseFrom(respDatas)
        } catch (exception: Exception) {
            Logger.error(TAG, exception)
            null
        }
        rsp?.let {
            launch {
                realObserver.OnDeduplicationFilterTaskProgressChanged(
                    key,
                    MessageNano.toByteArray(
                        VidConverter.convertVidToLocalForGetCorpDeduplicationStatusRsp(rsp)
                    )
                )
            }
            // Returning here stops the raw payload from also being forwarded once the converted
            // one is scheduled.
            return
        }
        // This line runs only when parsing threw, and it calls the real observer synchronously
        // rather than on Main.
        realObserver.OnDeduplicationFilterTaskProgressChanged(key, respDatas)
    }

    override fun OnOtherExternalConversationListChanged() {
        realObserver.OnOtherExternalConversationListChanged()
    }

}
