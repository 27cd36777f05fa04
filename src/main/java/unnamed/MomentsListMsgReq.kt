/*
 * Immutable request holding enterType and unreadCount, with value equality over both fields, so
 * equal requests behave as the same key in hash-based maps and sets.
 */
package unnamed

/*
* 拉取msglist的接口参数
* */
class MomentsListMsgReq {
    val enterType: Int
    val unreadCount: Int
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MomentsListMsgReq
        return enterType == other.enterType && unreadCount == other.unreadCount
    }

    override fun hashCode(): Int {
        var result = enterType.hashCode()
        // Example: enterType 2 and unreadCount 5 give 31 * 2 + 5 = 67.
        result = 31 * result + unreadCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "MomentsListMsgReq(enterType=$enterType, unreadCount=$unreadCount)"
    }

    constructor(enterType: Int, unreadCount: Int) {
        this.enterType = enterType
        this.unreadCount = unreadCount
    }
}
