/*
 * An equality key for a meeting message box list query. Two requests are equal only when the
 * conversation id, the read anchor and the loadMore flag all match.
 */
package unnamed

/**
 * 会议消息盒子列表的请求参数
 */
class MeetingMsgBoxListRequest(val conversationId: Long, // 会话id
                               val readedAnchor: Long?, // 已读分界点，可为null
                               val loadMore: Boolean // 是否加载更多
) {
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is MeetingMsgBoxListRequest -> {
            conversationId == other.conversationId && readedAnchor == other.readedAnchor && loadMore == other.loadMore
        }
        else -> false
    }

    override fun hashCode(): Int {
        var result = conversationId.hashCode()
        // A null anchor hashes to 0. For example, id 1, anchor null and loadMore true give
        // 31*(31*1+0)+1 = 962.
        result = 31 * result + readedAnchor.hashCode()
        result = 31 * result + (if (loadMore) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MeetingMsgBoxListMsgReq(conversationId=$conversationId, readedAnchor=$readedAnchor, loadMore=$loadMore)"
    }

}
