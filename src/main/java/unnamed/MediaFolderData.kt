/*
 * Holds one folder entry with its count and isLast flag. Only currFolder is mutable, and it takes
 * part in equals and hashCode.
 */
package unnamed

data class MediaFolderData(
    val mediaItemInfo: ChatStatEvent,
    val count: Int,
    val isLast: Boolean,
    var currFolder: String,
) {
    override fun toString(): String {
        return "MediaFolderData(mediaItemInfo=$mediaItemInfo, count=$count, isLast=$isLast, currFolder=$currFolder)"
    }
}
