/*
 * A SuspendFilter whose contains throws NullPointerException for every element.
 */
package unnamed

class ValidatorStub<T> : SuspendFilter<T> {
    override suspend fun contains(element: T): Boolean {
        throw NullPointerException()
    }
}
