/*
 * Holds a document URL together with its document type and secret ID.
 */
package unnamed

data class DocumentUrlMeta(
    val url: String,
    /** 文档类型 */
    val documentType: String,
    val secretID: String,
)
