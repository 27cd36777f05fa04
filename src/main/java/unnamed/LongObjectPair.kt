/*
 * Immutable pair of a Long and a value of any type.
 */
package unnamed

data class LongObjectPair<B>(val first: Long, val second: B)
