/*
 * Abstract base whose subclasses supply the suspending emit; the companion holds one shared marker
 * object.
 */
package unnamed

internal abstract class SuspendingEmitter<T> {
    abstract suspend fun emit(value: T)

    suspend fun yieldNow() {
        throw NullPointerException()
    }

    fun dispatch() {
        throw NullPointerException()
    }

    companion object {
        val marker = Any()
    }
}
