/*
 * Picks an icon URL for a document type number, with a shared fallback icon for any number not
 * listed.
 */
package unnamed

object MergeIconProvider {
    fun getMergeIconUrl(docType: Int): String {
        return when (docType) {
            0 -> "https://cdn.example/node/wework/images/merge_word.png"
            1 -> "https://cdn.example/node/wework/images/merge_excel.png"
            2 -> "https://cdn.example/node/wework/images/merge_form.png"
            3 -> "https://cdn.example/node/wework/images/merge_ppt.png"
            4 -> "https://cdn.example/node/wework/images/merge_mindmap.png"
            5 -> "https://cdn.example/node/wework/images/merge_flowchart.png"
            // Type 9 comes from a different host than the other listed types; unlisted values such
            // as 6 to 8 or negatives get the fallback icon below.
            9 -> "https://download.example/wework/icon/smartsheet-80.png"
            else -> "https://cdn.example/node/wework/images/doc_tsp@3x.png"
        }
    }
}
