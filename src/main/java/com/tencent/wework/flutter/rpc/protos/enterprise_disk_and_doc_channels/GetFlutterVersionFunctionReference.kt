/*
 * Turns getFlutterVersion on a stored service object into a callable suspend (Empty) -> Any?. The
 * arity 2 given to FunctionReferenceImpl counts the request plus the Continuation, matching the
 * two parameters in the signature string.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.Empty
import unnamed.JsApiResponse

// Bound callable reference to DocChannelsCoroutineImplBase.getFlutterVersion, used when binding the service.
class GetFlutterVersionFunctionReference(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DocChannelsGrpcKt.DocChannelsCoroutineImplBase::class.java,
    "getFlutterVersion",
    "getFlutterVersion(Lcom/tencent/wework/flutter/rpc/protos/enterprise_disk_and_doc_channels/EnterpriseDiskAndDocChannels\$Empty;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (Empty) -> Any? {
    /**
     * Overrides with the narrower JsApiResponse? result, which Kotlin permits because function
     * return types are covariant.
     */
    override suspend fun invoke(
        request: Empty
    ): JsApiResponse? {
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).getFlutterVersion(
            request
        )
    }
}
