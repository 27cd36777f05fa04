/*
 * Adapts a service object's getDeviceInfo into a suspend (Empty) -> Any? value; the superclass
 * only stores reflection data (arity, receiver, owner, name, JVM signature), while invoke makes
 * the actual call.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.Empty
import unnamed.GetDeviceInfoResponse

// Bound callable reference to DocChannelsCoroutineImplBase.getDeviceInfo, used when binding the service.
class GetDeviceInfoFunctionReference(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DocChannelsGrpcKt.DocChannelsCoroutineImplBase::class.java,
    "getDeviceInfo",
    "getDeviceInfo(Lcom/tencent/wework/flutter/rpc/protos/enterprise_disk_and_doc_channels/EnterpriseDiskAndDocChannels\$Empty;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (Empty) -> Any? {
    override suspend fun invoke(
        request: Empty
    ): GetDeviceInfoResponse? {
        // Throws if receiver is null or not a DocChannelsCoroutineImplBase; the response, null
        // included, is passed back unchanged.
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).getDeviceInfo(
            request
        )
    }
}
