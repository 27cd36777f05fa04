package unnamed

/**
 * Exposes added and deleted ids, plus the cookie, the signature and the continuation flags.
 */
interface SyncPayload {
    fun getIdList(): List<Long>
    fun getDeletedIds(): List<Long>
    fun getSignature(): ByteArray
    fun isEnd(): Boolean
    fun isValid(): Boolean
    fun hasChanges(): Boolean
    fun getCount(): Int
    fun getCookie(): ByteArray
    fun hasMore(): Boolean
}
