/*
 * Implements SuspendFilter with a contains that throws NullPointerException for every argument.
 */
package unnamed

class UnimplementedPredicate<T> : SuspendFilter<T> {
    override suspend fun contains(o: T): Boolean =
        throw NullPointerException()
}
