/*
 * Mutable holder of hostname, IP and elapsed time; toString joins them with spaces.
 */
package unnamed

class HostLookupResult(
    var hostname: String?,
    var ip: String,
    var elapsedTime: Float
) {
    override fun toString(): String {
        return "$hostname $ip $elapsedTime"
    }
}
