package unnamed

/**
 * Values for selectMode; the calendar picker forces MODE_MULTI.
 */
object SelectModeConstants {
    const val MODE_MULTI = 2

    const val MODE_SINGLE = 1

    const val MODE_NONE = 0

    /** The modes in the getter form the start's task list reads them by. */
    @JvmStatic
    fun getModeMulti(): Int = MODE_MULTI

    @JvmStatic
    fun getModeSingle(): Int = MODE_SINGLE

    @JvmStatic
    fun getModeNone(): Int = MODE_NONE
}
