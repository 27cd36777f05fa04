package unnamed

object IdNameCache {
    /** The object as its Java callers reach it. */
    @JvmField
    val instance: IdNameCache = this

    private val cache = HashMap<Long, String>()

    fun getName(id: Long): String {
        return cache[id] ?: ""
    }

    fun putName(id: Long, name: String?) {
        // Null names and non-positive ids are never stored; unknown ids read as "".
        if (name == null || id <= 0) return

        cache[id] = name
    }
}
