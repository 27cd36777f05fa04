/*
 * Holds an emotion id with a mutable count and a selection flag, plus a display code looked up
 * from the id at construction.
 */
package unnamed

class EmotionInfo(
    val id: String,
    var count: Int = 0,
    var isSelected: Boolean = false
) {

    /**
     * Fixed for the object's life, since id cannot change.
     */
    val code: Int = CodeResolver.resolveCode(id)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmotionInfo) return false
        // Equality and hash use id, count and isSelected but not code, so changing count or
        // isSelected changes both.
        return id == other.id && count == other.count && isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + count
        result = 31 * result + (if (isSelected) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EmotionInfo(id=$id, count=$count, isSelected=$isSelected)"
    }

    companion object CodeResolver {
        fun resolveCode(id: String): Int {
            // Ids "1" to "7" and "add" map to their own codes; any other id falls back to
            // emotion_1.
            return when (id) {
                "1" -> EmotionCodes.emotion_1
                "2" -> EmotionCodes.emotion_2
                "3" -> EmotionCodes.emotion_3
                "4" -> EmotionCodes.emotion_4
                "5" -> EmotionCodes.emotion_5
                "6" -> EmotionCodes.emotion_6
                "7" -> EmotionCodes.emotion_7
                "add" -> EmotionCodes.emotion_add
                else -> EmotionCodes.emotion_1
            }
        }
    }
}
