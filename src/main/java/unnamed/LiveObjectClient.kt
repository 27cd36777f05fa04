/*
 * Thin client that keeps one live-service instance. For each request it passes that instance, with
 * the caller's arguments and callback, to IlinkLiveRepository: object detail by id and nonce, or a
 * user's topic page continued from lastBuffer.
 */
package unnamed

import com.tencent.ilinkservice.IlinkLiveServiceInterface

class LiveObjectClient(service: IlinkLiveServiceInterface) {
    private val service: IlinkLiveServiceInterface

    init {
        this.service = service
    }

    fun fetchObjectInfo(
        findUserName: String,
        objectId: String,
        objectNonceId: String,
        callback: CommentDetailCallback
    ) {
        IlinkLiveRepository.getDetailInfo(
            service, findUserName, objectId,
            objectNonceId, callback
        )
    }

    fun fetchTopicBuffer(
        findUserName: String,
        lastBuffer: String,
        topicId: String,
        callback: FeedListCallback
    ) {
        IlinkLiveRepository.getUserPage(
            service,
            findUserName,
            lastBuffer,
            topicId,
            callback
        )
    }
}
