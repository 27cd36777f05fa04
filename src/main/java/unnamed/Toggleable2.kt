/*
 * Reports whether something is enabled and offers a toggle operation.
 */
package unnamed

interface Toggleable2 {
    fun isEnabled(): Boolean

    fun toggle()
}
