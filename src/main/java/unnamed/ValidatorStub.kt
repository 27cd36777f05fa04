package unnamed

class ValidatorStub<T> : ValidFilter<T> {
    override suspend fun contains(element: T): Boolean {
        // This never returns; every call throws NullPointerException.
        throw NullPointerException()
    }
}
