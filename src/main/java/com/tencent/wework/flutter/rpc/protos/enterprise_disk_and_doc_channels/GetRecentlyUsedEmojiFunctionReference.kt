package com.tencent.wework.flutter.rpc.protos.enterprise_disk_and_doc_channels

import unnamed.Empty
import unnamed.GetRecentlyUsedEmojiResponse

// Bound callable reference to DocChannelsCoroutineImplBase.getRecentlyUsedEmoji, used when binding the service.
class GetRecentlyUsedEmojiFunctionReference(private val receiver: Any?) : suspend (Empty) -> GetRecentlyUsedEmojiResponse? {
    /**
     * Cancellation or exceptions from the receiver's suspend call pass straight through this
     * method; nothing here catches or retries them.
     */
    override suspend fun invoke(
        request: Empty
    ): GetRecentlyUsedEmojiResponse? {
        // The receiver is only known as Any?, so this cast throws if the reference was built with
        // a null or mismatched receiver.
        return (this.receiver as DocChannelsGrpcKt.DocChannelsCoroutineImplBase).getRecentlyUsedEmoji(
            request
        )
    }
}
