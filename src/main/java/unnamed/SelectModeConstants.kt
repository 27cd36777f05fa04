package unnamed

/**
 * Values for selectMode; the calendar picker forces MODE_MULTI.
 */
object SelectModeConstants {
    const val MODE_MULTI = 2

    const val MODE_SINGLE = 1

    const val MODE_NONE = 0
}
