package unnamed

/**
 * Does nothing and returns Unit, for spots that need an action.
 */
object PlaceholderUtils {
    @JvmStatic
    fun doNothing() = Unit
}
