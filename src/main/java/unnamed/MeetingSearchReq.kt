/*
 * Carries a meeting search request: a page type and a keyword.
 */
package unnamed

data class MeetingSearchReq(
    val pageType: Int,
    val keyword: String
)
