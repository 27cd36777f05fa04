package unnamed

/**
 * An on/off state that isEnabled reads and toggle changes.
 */
interface Toggleable {
    fun isEnabled(): Boolean

    fun toggle()
}
