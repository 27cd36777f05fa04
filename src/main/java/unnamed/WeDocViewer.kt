/*
 * Mutable record of a document viewer whose identity is vid alone.
 */
package unnamed

data class WeDocViewer(
    var vid: String,
    var show_name: String?,
    var name: String?,
    var corp_name: String?,
    var iconurl: String?,
    var type: String?,
    var corpId: String?,
    var time: String? = null
) {
    // 仅以 vid 判断是否为同一个查看者
    override fun equals(other: Any?): Boolean {
        // Viewers with the same vid are equal even when other fields differ, so sets and maps keep
        // one entry per vid.
        return if (other is WeDocViewer) other.vid == vid else false
    }

    /**
     * Hashes only vid so that it agrees with equals.
     */
    override fun hashCode(): Int {
        return vid.hashCode()
    }

    override fun toString(): String {
        return "WeDocViewer(" +
            "vid=$vid, " +
            "show_name=$show_name, " +
            "name=$name, " +
            "corp_name=$corp_name, " +
            "iconurl=$iconurl, " +
            "type=$type, " +
            "corpId=$corpId, " +
            "time=$time" +
            ")"
    }
}
