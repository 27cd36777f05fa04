/*
 * Holds a meeting home list with its history-expanded state, split index and response flags. The
 * flags default to one shared empty list.
 */
package unnamed

import com.tencent.wework.meeting.tencent_meeting.repo.ResponseFlag

data class MeetingHomeListRsp(
    val list: List<MeetingRecordItem>,
    val isHistoryExpanded: Boolean = false,
    val splitIndex: Int = 0,
    val flags: List<ResponseFlag> = getEmptyFlags()
) {
    companion object {
        private val emptyFlags = listOf<ResponseFlag>()
        fun getEmptyFlags() = emptyFlags

        inline fun getFlagsOrFetch(
            splitIndex: Int,
            fetch: () -> ResponseFlag
        ): List<ResponseFlag> {
            // A splitIndex of 0 returns the shared empty list without calling fetch. Any other
            // value, for example 3, calls fetch once and returns a new one-item list.
            return when (splitIndex) {
                0 -> getEmptyFlags()
                else -> ArrayList<ResponseFlag>().apply { add(fetch()) }
            }
        }
    }
}
