/*
 * Pairs the xmailUin value with a time, both held as Long.
 */
package unnamed

data class SubscribeAccountInfo(
    val xmailUin: Long,
    val time: Long,
)
