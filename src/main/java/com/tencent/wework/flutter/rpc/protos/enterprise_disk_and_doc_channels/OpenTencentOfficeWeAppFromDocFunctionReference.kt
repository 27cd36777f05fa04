/*
 * Binds openTencentOfficeWeAppFromDoc of one DocChannelsCoroutineImplBase into a suspend function
 * value of Empty. The superclass records the name and JVM signature; invoke does the forwarding
 * and adds no handling of its own.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.CommonResp
import unnamed.Empty

// Bound callable reference to DocChannelsCoroutineImplBase.openTencentOfficeWeAppFromDoc, used when binding the service.
class OpenTencentOfficeWeAppFromDocFunctionReference(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DocChannelsGrpcKt.DocChannelsCoroutineImplBase::class.java,
    "openTencentOfficeWeAppFromDoc",
    "openTencentOfficeWeAppFromDoc(Lcom/tencent/wework/flutter/rpc/protos/enterprise_disk_and_doc_channels/EnterpriseDiskAndDocChannels\$Empty;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (Empty) -> Any? {
    override suspend fun invoke(
        request: Empty
    ): CommonResp? {
        // The cast fails with an exception if receiver is not the service type.
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).openTencentOfficeWeAppFromDoc(
            request
        )
    }
}
