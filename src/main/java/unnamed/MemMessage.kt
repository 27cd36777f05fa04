/*
 * Holds one memory sample: url, time, JVM memory, vss and rss values.
 */
package unnamed

data class MemMessage(
    val isTimer: Boolean,
    var url: String = "",
    var time: String = "",
    var jvmMem: Long = 0,
    var vss: Long = 0,
    var rss: Long = 0
)
