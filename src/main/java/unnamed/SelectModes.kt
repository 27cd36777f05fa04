package unnamed

object SelectModes {
    /**
     * Plain val, not const val, so these are not compile-time constants.
     */
    val MODE_NONE: Int = 0
    val MODE_ALL: Int = 1

    /** MODE_NONE in the getter form the start's task list reads it by. */
    @JvmStatic
    fun getModeNone(): Int = MODE_NONE
}
