/*
 * Wraps getRecentlyUsedEmoji so a DocChannelsCoroutineImplBase can be handed around as a suspend
 * function of Empty; FunctionReferenceImpl holds the receiver and metadata, and invoke reads that
 * receiver back.
 */
package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.Empty
import unnamed.GetRecentlyUsedEmojiResponse

// Bound callable reference to DocChannelsCoroutineImplBase.getRecentlyUsedEmoji, used when binding the service.
class GetRecentlyUsedEmojiFunctionReference(receiver: Any?) : FunctionReferenceImpl(
    2, receiver, DocChannelsGrpcKt.DocChannelsCoroutineImplBase::class.java,
    "getRecentlyUsedEmoji",
    "getRecentlyUsedEmoji(Lcom/tencent/wework/flutter/rpc/protos/enterprise_disk_and_doc_channels/EnterpriseDiskAndDocChannels\$Empty;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0
), suspend (Empty) -> Any? {
    override suspend fun invoke(
        request: Empty
    ): GetRecentlyUsedEmojiResponse? {
        // The superclass keeps receiver as Any?, so a null or wrong-typed one makes this cast
        // throw.
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).getRecentlyUsedEmoji(
            request
        )
    }
}
