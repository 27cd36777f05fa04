/*
 * Generic result with a status code, a message that defaults to empty and optional data.
 */
package unnamed

data class Response3<T>(
    val code: Int,
    val msg: String = "",
    val data: T? = null
) {
    /**
     * Prints the label Response instead of the class name.
     */
    override fun toString(): String = "Response(code=$code, msg=$msg, data=$data)"
}
