package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import unnamed.CommonResp
import unnamed.Empty

// Bound callable reference to DocChannelsCoroutineImplBase.openTencentOfficeWeAppFromDoc, used when binding the service.
class OpenTencentOfficeWeAppFromDocFunctionReference(private val receiver: Any?) : suspend (Empty) -> CommonResp? {
    /**
     * The request is forwarded without inspection, and the nullable CommonResp from the receiver
     * is returned without any wrapping or default.
     */
    override suspend fun invoke(
        request: Empty
    ): CommonResp? {
        // The cast runs on every call; a receiver that is null or not a
        // DocChannelsCoroutineImplBase throws here, not earlier.
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).openTencentOfficeWeAppFromDoc(
            request
        )
    }
}
