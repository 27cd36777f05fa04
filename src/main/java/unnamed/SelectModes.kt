package unnamed

object SelectModes {
    /**
     * Plain val, not const val, so these are not compile-time constants.
     */
    val MODE_NONE: Int = 0
    val MODE_ALL: Int = 1
}
