package unnamed

/**
 * Each run() call yields a T; whether null is allowed depends on T.
 */
interface ValueProducer<T> {
    fun run(): T
}
