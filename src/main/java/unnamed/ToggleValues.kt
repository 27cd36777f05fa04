/*
 * Integer constants for on (1) and off (0), exposed as Java fields.
 */
package unnamed

import kotlin.jvm.JvmField

object ToggleValues {

    @JvmField
    val ON: Int = 1

    @JvmField
    val OFF: Int = 0
}
