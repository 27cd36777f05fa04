/*
 * Read-only view of one sync batch: id lists, flags, count, signature and cookie bytes.
 */
package unnamed

interface SyncPayload {
    val idList: List<Long>
    val deletedIds: List<Long>
    val signature: ByteArray
    val isEnd: Boolean
    val isValid: Boolean
    val hasChanges: Boolean
    val count: Int
    val cookie: ByteArray
    val hasMore: Boolean
}
