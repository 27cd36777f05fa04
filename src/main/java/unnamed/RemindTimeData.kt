/*
 * Holds one reminder: a minute value, its id and a method code.
 */
package unnamed

data class RemindTimeData(
    val min: Int,

    val remindId: Long,

    val method: Int,
)
