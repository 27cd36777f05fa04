/*
 * Immutable snapshot of a paged blacklist contact list: the loaded items, a total count, an opaque
 * page buffer, end, reset and corp flags, the search text and warning tips.
 */
package unnamed

import com.tencent.wework.contact.blacklist.model.BlackListContactItem

class BlackListState(
    val dataList: List<BlackListContactItem>,
    private val totalCount: Int,
    val pageBuffer: ByteArray,
    val isEnd: Boolean,
    val isReset: Boolean,
    val isCorpEnabled: Boolean,
    private val searchText: String,
    val tips: WarningTips
) {

    companion object {
        /**
         * Starting state with no items, zero total, an empty buffer, isEnd set to true, and empty
         * search text, so hasSearchText() returns false.
         */
        val EMPTY = BlackListState(
            emptyList(), 0, ByteArray(0), true, false, false, "",
            WarningTips()
        )
    }

    fun hasSearchText(): Boolean {
        return searchText.isNotEmpty()
    }

    /**
     * Writes only the list size and buffer length, not their contents, beside the scalar fields
     * and whether the tips are visible.
     */
    fun logState(tag: String, message: String) {
        Logger3.log(
            tag, message, "size", dataList.size,
            "sum", totalCount,
            "buffer", pageBuffer.size,
            "end", isEnd,
            "reset", isReset,
            "corp enable", isCorpEnabled,
            "text", searchText,
            "tips", tips.visible
        )
    }

    /**
     * Every other field is carried over unchanged and the same pageBuffer array is reused, so only
     * the item list differs from this state.
     */
    fun withDataList(applyList: List<BlackListContactItem>): BlackListState {
        return BlackListState(
            applyList, totalCount, pageBuffer, isEnd, isReset, isCorpEnabled, searchText, tips
        )
    }

}
