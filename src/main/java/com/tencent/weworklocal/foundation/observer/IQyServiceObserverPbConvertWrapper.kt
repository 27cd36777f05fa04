/*
 * Wraps a disk service observer so that file-item payloads reach it in converted form. For
 * file-created and upload-finished events, PbConverterUtil converts the FileItem bytes into the
 * SaaS protobuf form. The result is re-serialized with MessageNano, and the real observer is
 * called inside a coroutine on the main dispatcher. Every other callback is forwarded at once on
 * the caller's thread with no conversion. Because of this, a directly forwarded event can reach
 * the real observer before an earlier converted one.
 */
package com.tencent.weworklocal.foundation.observer

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.utils.PbConverterUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class IQyServiceObserverPbConvertWrapper(
    private val realObserver: IQyServiceObserver
) : IQyServiceObserver {

    companion object {
        private const val TAG = "ConvObsVidConvertWrapper"
    }

    /**
     * Each launch is a separate GlobalScope coroutine on Main, so the wrapped call always runs
     * after the triggering callback has returned.
     */
    private fun launch(block: suspend CoroutineScope.() -> Unit) {
        GlobalScope.launch(Dispatchers.Main, block = block)
    }

    override fun OnFileCreated(fatherId: String, fileItemData: ByteArray) {
        // The conversion runs inside the coroutine, so it runs on the main dispatcher rather than
        // on the thread that reported the event.
        launch {
            val fileItemMessage = PbConverterUtil.convertToSaasPb(
                QyDiskProto.FileItem::class.java,
                fileItemData
            )
            realObserver.OnFileCreated(fatherId, MessageNano.toByteArray(fileItemMessage))
        }
    }

    /**
     * Only fileItemData is converted; fileId, errorcode and errorMsg reach the real observer
     * unchanged.
     */
    override fun OnUpLoadFinish(fileId: String, errorcode: Int, errorMsg: String, fileItemData: ByteArray) {
        launch {
            val fileItemMessage = PbConverterUtil.convertToSaasPb(
                QyDiskProto.FileItem::class.java,
                fileItemData
            )
            realObserver.OnUpLoadFinish(fileId, errorcode, errorMsg, MessageNano.toByteArray(fileItemMessage))
        }
    }

    /**
     * Both arguments are nullable and are forwarded as given, synchronously, with no protobuf
     * conversion.
     */
    override fun OnCooperationDocConversationNewMessageReceived(
        docInfoData: ByteArray?,
        conversationInfoJsonString: String?
    ) {
        realObserver.OnCooperationDocConversationNewMessageReceived(docInfoData, conversationInfoJsonString)
    }

    override fun OnFileListChanged(spaceId: String?, fileId: String?) {
        realObserver.OnFileListChanged(spaceId, fileId)
    }

    override fun OnSpaceInfoChanged(spaceId: String?) {
        realObserver.OnSpaceInfoChanged(spaceId)
    }

    override fun OnSpaceListChanged() {
        realObserver.OnSpaceListChanged()
    }

    override fun OnTocImportNotify() {
        realObserver.OnTocImportNotify()
    }

    /**
     * Progress events skip the coroutine, so they can arrive before an OnUpLoadFinish or
     * OnFileCreated that was reported earlier but is still queued.
     */
    override fun OnUpLoadProgress(fileId: String?, current: Long, total: Long) {
        realObserver.OnUpLoadProgress(fileId, current, total)
    }

    override fun OnWeDocUpdated() {
        realObserver.OnWeDocUpdated()
    }

}
