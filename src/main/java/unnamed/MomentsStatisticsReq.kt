/*
 * Request parameters with defaults: empty seq, limit 20, cache loading on.
 */
package unnamed

data class MomentsStatisticsReq(
    val seq: String = "",
    val limit: Int = 20,
    val loadCache: Boolean = true
)
