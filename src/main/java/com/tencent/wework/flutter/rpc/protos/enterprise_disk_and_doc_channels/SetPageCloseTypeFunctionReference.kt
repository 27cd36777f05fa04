package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.Empty
import unnamed.PageCloseTypeParam

// Bound callable reference to DocChannelsCoroutineImplBase.setPageCloseType, used when binding the service.
class SetPageCloseTypeFunctionReference(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DocChannelsGrpcKt.DocChannelsCoroutineImplBase::class.java,
    "setPageCloseType",
    "setPageCloseType(Lcom/tencent/wework/flutter/rpc/protos/enterprise_disk_and_doc_channels/EnterpriseDiskAndDocChannels\$PageCloseTypeParam;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (PageCloseTypeParam) -> Empty? {
    /**
     * Suspends until the receiver's method finishes and hands back its result unchanged, including
     * null.
     */
    override suspend fun invoke(request: PageCloseTypeParam): Empty? {
        // A null receiver, or one that is not a DocChannelsCoroutineImplBase, fails this cast only
        // when invoked, not at construction.
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).setPageCloseType(
            request
        )
    }
}
