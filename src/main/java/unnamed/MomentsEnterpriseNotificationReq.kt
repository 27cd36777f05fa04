/*
 * Wraps a request's nextKey bytes. equals and hashCode use the array's contents, because data
 * class defaults would compare array references.
 */
package unnamed

data class MomentsEnterpriseNotificationReq(
    val nextKey: ByteArray
) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MomentsEnterpriseNotificationReq) return false
            if (!nextKey.contentEquals(other.nextKey)) return false
            return true
        }

        override fun hashCode(): Int {
            return nextKey.contentHashCode()
        }
    }
