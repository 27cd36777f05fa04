/*
 * Static-callable factory that hands tag-based logger creation to TagLogger.create.
 */
package unnamed

object LoggerProvider {
    @JvmStatic
    fun getLogger(tag: String): TagLogger {
        return TagLogger.create(tag)
    }
}
