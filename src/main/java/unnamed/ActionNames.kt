/*
 * Maps numeric action ids to fixed action names through a private lookup table.
 */
package unnamed

object ActionNames {
    private val ACTION_NAMES: Map<Int, String> = mapOf<Int, String>(
        33 to "duplicate",
        35 to "save-as-template",
        47 to "export",
        37 to "archive-comment",
        38 to "view-record",
        48 to "catalog",
        36 to "search",
        49 to "remark",
        50 to "information",
        25 to "print",
        58 to "complaint"
    )

    fun getActionName(actionId: Int): String {
        // An id missing from the table, such as 1, yields an empty string rather than null.
        return ACTION_NAMES[actionId] ?: ""
    }
}
