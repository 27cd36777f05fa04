/*
 * Holds a mutable width and height with value equality, so neither should change while the object
 * is a key in a hash set or map.
 */
package unnamed

class ImageSize (
    var width: Int = 0,
    var height: Int = 0,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageSize) return false

        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    /**
     * Combines the sides as 31 * width + height, so a 2 x 3 size hashes to 65.
     */
    override fun hashCode(): Int {
        var result = width?.hashCode() ?: 0
        result = 31 * result + (height?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ImageSize(width=$width, height=$height)"
    }
}
