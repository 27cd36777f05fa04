/*
 * Exposes openWxMiniProgramFromDoc on a stored receiver as a suspend (Empty) -> Any?, built like
 * the other references here: metadata in FunctionReferenceImpl, the call in invoke.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.CommonResp
import unnamed.Empty

// Bound callable reference to DocChannelsCoroutineImplBase.openWxMiniProgramFromDoc, used when binding the service.
class OpenWxMiniProgramFromDocFunctionReference(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DocChannelsGrpcKt.DocChannelsCoroutineImplBase::class.java,
    "openWxMiniProgramFromDoc",
    "openWxMiniProgramFromDoc(Lcom/tencent/wework/flutter/rpc/protos/enterprise_disk_and_doc_channels/EnterpriseDiskAndDocChannels\$Empty;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (Empty) -> Any? {
    /**
     * Returns CommonResp?, narrower than the function type's Any?, so callers holding this class
     * see the concrete type.
     */
    override suspend fun invoke(
        request: Empty
    ): CommonResp? {
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).openWxMiniProgramFromDoc(
            request
        )
    }
}
