/*
 * Process-wide mutable slots for a session's name, token, data and time.
 */
package unnamed

object SessionStateHolder {
    var sessionName: String = ""
    var sessionToken: String = ""
    var sessionData: ByteArray = byteArrayOf()
    var sessionTime: Long = 0L
}
