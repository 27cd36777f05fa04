/*
 * Adapts setPageCloseType into a suspend (SetPageCloseTypeRequest) -> Empty? without
 * FunctionReferenceImpl, so it carries only the receiver and no name or signature metadata.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import unnamed.Empty
import unnamed.SetPageCloseTypeRequest

// Bound callable reference to DocChannelsCoroutineImplBase.setPageCloseType, used when binding the service.
class SetPageCloseTypeFunctionReference(private val receiver: Any?) : suspend (SetPageCloseTypeRequest) -> Empty? {
    override suspend fun invoke(request: SetPageCloseTypeRequest): Empty? {
        // Throws if receiver is null or of another type.
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).setPageCloseType(
            request
        )
    }
}
