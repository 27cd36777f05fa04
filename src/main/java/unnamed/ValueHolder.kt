/*
 * One holder per primitive type plus a reference kind, closed so that when expressions over them
 * can be exhaustive.
 */
package unnamed

sealed class ValueHolder {
    data class ByteHolder(val value: Byte) : ValueHolder()

    data class ShortHolder(val value: Short) : ValueHolder()

    data class IntHolder(val value: Int) : ValueHolder()

    data class LongHolder(val value: Long) : ValueHolder()

    /**
     * Same Long payload as LongHolder but a distinct type, so the two never compare equal.
     */
    data class ReferenceHolder(val value: Long) : ValueHolder()

    data class BooleanHolder(val value: Boolean) : ValueHolder()

    data class CharHolder(val value: Char) : ValueHolder()

    data class FloatHolder(val value: Float) : ValueHolder()

    data class DoubleHolder(val value: Double) : ValueHolder()
}
