/*
 * Value holder for an optional QyDiskFile. Equality and hash depend only on that file.
 */
package unnamed

/*
 * QyDiskMemberListReq
 *
 */
class DiskSpaceRequest(
        val space: QyDiskFile?)  {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DiskSpaceRequest &&
                space == other.space
    }

    override fun hashCode(): Int {
        var result = 0
        // Starts from 0, so the hash equals the file's hash, or 0 when space is null.
        result = 31 * result + (space?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "QyDiskMemberListReq(" +
                "space=$space)"
    }
}
