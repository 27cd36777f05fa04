/*
 * Declares three read-only string properties: title, subtitle and action text.
 */
package unnamed

class TextKeys {
    val title: String
        get() = throw NullPointerException()
    val subtitle: String
        get() = throw NullPointerException()
    val actionText: String
        get() = throw NullPointerException()
}
