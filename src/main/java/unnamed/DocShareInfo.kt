/*
 * Immutable value holding a shared document's type, URL and title.
 */
package unnamed

data class DocShareInfo(
    val docType: Int,
    val docUrl: String,
    val docTitle: String
)
