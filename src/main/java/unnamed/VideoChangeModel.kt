/*
 * Value object describing a change to a user's video stream, with equality and hashing over user
 * id, stream type, available and hasVideo.
 */
package unnamed

class VideoChangeModel(
    val userId: String,
    val streamType: Int,
    val available: Boolean,
    val hasVideo: Boolean,
) {
    /** The stream was taken away: the poster's add flag, hasVideo, is off. */
    val isRemove: Boolean
        get() = !hasVideo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoChangeModel) return false

        if (userId != other.userId) return false
        if (streamType != other.streamType) return false
        if (available != other.available) return false
        if (hasVideo != other.hasVideo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userId.hashCode()
        result = 31 * result + streamType
        // Booleans fold in as 1 or 0. Because hasVideo is added last without a multiplier, two
        // models that differ only in hasVideo differ by exactly 1 in hash.
        result = 31 * result + (if (available) 1 else 0)
        result = 31 * result + (if (hasVideo) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "VideoChangeModel(userId=$userId, streamType=$streamType, available=$available, hasVideo=$hasVideo)"
    }
}
