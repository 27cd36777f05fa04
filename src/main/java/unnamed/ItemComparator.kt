package unnamed

/**
 * Single-method interface reducing two items to a Boolean; it can be written as a lambda.
 */
fun interface ItemComparator<T> {
    fun compare(item1: T, item2: T): Boolean
}
