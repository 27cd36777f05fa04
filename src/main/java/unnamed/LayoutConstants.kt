package unnamed

/**
 * Getters return private constants whose values match their names, zero through four.
 */
object LayoutConstants {
    val zero: Int get() = ZERO
    val one: Int get() = ONE
    val two: Int get() = TWO
    val three: Int get() = THREE
    val four: Int get() = FOUR

    /** The month view's calendar key (CalendarMonthFragment); the week view's is one. */
    fun monthKey(): Int = ZERO

    private const val ZERO = 0
    private const val ONE = 1
    private const val TWO = 2
    private const val THREE = 3
    private const val FOUR = 4
}
