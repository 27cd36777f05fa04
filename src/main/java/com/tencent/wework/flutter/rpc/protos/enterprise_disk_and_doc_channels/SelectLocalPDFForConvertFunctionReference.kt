package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.SelectLocalPDFForConvertResponse
import unnamed.SelectPDFForConvertReq

// Bound callable reference to DocChannelsCoroutineImplBase.selectLocalPDFForConvert, used when binding the service.
class SelectLocalPDFForConvertFunctionReference(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DocChannelsGrpcKt.DocChannelsCoroutineImplBase::class.java,
    "selectLocalPDFForConvert",
    "selectLocalPDFForConvert(Lcom/tencent/wework/flutter/rpc/protos/enterprise_disk_and_doc_channels/EnterpriseDiskAndDocChannels\$SelectPDFForConvertReq;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (SelectPDFForConvertReq) -> SelectLocalPDFForConvertResponse? {
    /**
     * The request type here must match the SelectPDFForConvertReq named in the superclass
     * signature string. The result, possibly null, is returned unchanged.
     */
    override suspend fun invoke(
        request: SelectPDFForConvertReq
    ): SelectLocalPDFForConvertResponse? {
        // Because the receiver is held as Any?, this cast throws on each call if it is null or not
        // a DocChannelsCoroutineImplBase.
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).selectLocalPDFForConvert(
            request
        )
    }
}
