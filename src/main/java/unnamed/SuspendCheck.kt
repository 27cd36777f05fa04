package unnamed

class SuspendCheck<T> : AsyncStore<T> {
    override suspend fun contains(element: T): Boolean {
        // contains never returns a value; every call throws NullPointerException.
        throw NullPointerException()
    }

    // Like contains, the store's other calls hold nothing to answer with.
    override suspend fun refresh() {
        throw NullPointerException()
    }

    override suspend fun load(item: T): T? {
        throw NullPointerException()
    }
}
