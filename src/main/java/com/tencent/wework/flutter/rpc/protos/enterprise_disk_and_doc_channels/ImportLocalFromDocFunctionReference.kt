/*
 * Gives importLocalFromDoc the shape of a suspend (Empty) -> Any? bound to one service instance.
 * Reflection data goes to FunctionReferenceImpl; invoke forwards the request within the calling
 * coroutine.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.CommonResult
import unnamed.Empty

// Bound callable reference to DocChannelsCoroutineImplBase.importLocalFromDoc, used when binding the service.
class ImportLocalFromDocFunctionReference(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DocChannelsGrpcKt.DocChannelsCoroutineImplBase::class.java,
    "importLocalFromDoc",
    "importLocalFromDoc(Lcom/tencent/wework/flutter/rpc/protos/enterprise_disk_and_doc_channels/EnterpriseDiskAndDocChannels\$Empty;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (Empty) -> Any? {
    override suspend fun invoke(
        request: Empty
    ): CommonResult? {
        // A null CommonResult from the service is returned as is, not replaced.
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).importLocalFromDoc(
            request
        )
    }
}
