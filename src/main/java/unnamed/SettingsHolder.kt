/*
 * Process-wide mutable holder for an enabled flag and two nullable callbacks.
 */
package unnamed

object SettingsHolder {
    var enabled = false

    @JvmField
    var callback: Toggleable3? = null

    @JvmField
    var delegate: ByteDataCallback2? = null
}
