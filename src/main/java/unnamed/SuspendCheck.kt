package unnamed

class SuspendCheck<T> : AsyncStore<T> {
    override suspend fun contains(element: T): Boolean {
        // contains never returns a value; every call throws NullPointerException.
        throw NullPointerException()
    }
}
