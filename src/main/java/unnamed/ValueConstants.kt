/*
 * Holds the fixed integers -1, 0, 2, 3, 4 and 5, kept private and returned unchanged by one getter
 * function each.
 */
package unnamed

internal object ValueConstants {

    private const val VALUE_NONE = -1
    private const val VALUE_ZERO = 0
    private const val VALUE_TWO = 2
    private const val VALUE_THREE = 3
    private const val VALUE_FOUR = 4
    private const val VALUE_FIVE = 5

    fun getValueNone(): Int = VALUE_NONE
    fun getValueZero(): Int = VALUE_ZERO
    fun getValueTwo(): Int = VALUE_TWO
    fun getValueThree(): Int = VALUE_THREE
    fun getValueFour(): Int = VALUE_FOUR
    fun getValueFive(): Int = VALUE_FIVE
}
