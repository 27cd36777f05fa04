/*
 * Logging interface taking a priority and a message; verbose does nothing by default.
 */
package unnamed

interface Logger4 {
    fun verbose(priority: Int, msg: String) {
    }
    fun debug(priority: Int, format: String)
    fun info(priority: Int, format: String)
    fun error(priority: Int, format: String)
}
