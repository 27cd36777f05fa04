/*
 * Adapts a Throwable and an Int into a Pair through an untyped apply, shared through one static
 * instance.
 */
package unnamed

class PairZipper<T1, T2, R> : PairZipFunction {
    fun createPair(throwable: Throwable, count: Int): Pair<Throwable, Int> {
        return Pair(throwable, count)
    }

    override fun apply(t1: Any?, t2: Any?): Any {
        // Unchecked casts: a non-Throwable first or non-Int second argument throws
        // ClassCastException.
        return createPair(t1 as Throwable, t2 as Int)
    }

    companion object {
        @JvmField
        val instance = PairZipper<Any?, Any?, Any?>()
    }
}
