package unnamed

/**
 * Each run() call yields a T; whether null is allowed depends on T. A fun interface, so callers
 * may pass a lambda.
 */
fun interface ValueProducer<T> {
    fun run(): T
}
