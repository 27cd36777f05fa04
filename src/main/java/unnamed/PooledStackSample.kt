/*
 * A poolable record of a stack trace seen for an event type, with first and last times and a
 * count. Callers take an instance from the shared pool with obtain() and fill it with start().
 * They compare later traces with matchesStackTrace() and hand the instance back with recycle();
 * reset() clears every field for reuse.
 */
package unnamed

import com.tencent.bugly.common.utils.RecyclablePool

class PooledStackSample : RecyclablePool.Recyclable() {

    companion object {
        private val poolProvider = PoolProvider(PooledStackSample::class.java, 50)

        fun obtain(): PooledStackSample? {
            return poolProvider.pool.obtain(PooledStackSample::class.java) as PooledStackSample?
        }

        fun recycle(clazz: PooledStackSample) {
            poolProvider.pool.recycle(clazz)
        }
    }

    var firstTime = 0L
    var lastTime = 0L
    var count = 0
    var type = 0
    var stackTrace: Array<StackTraceElement>? = null

    /**
     * Both times start equal and the count starts at 1.
     */
    fun start(evType: Int, stackTrace: Array<StackTraceElement>) {
        this.type = evType
        this.firstTime = System.currentTimeMillis()
        this.lastTime = this.firstTime
        this.count = 1
        this.stackTrace = stackTrace
    }

    /**
     * True only when a trace is stored, both arrays have the same length, and the elements are
     * equal at each index. With no stored trace it returns false.
     */
    fun matchesStackTrace(trace2: Array<StackTraceElement>): Boolean {
        stackTrace?.let { stackTrace ->
            val length = stackTrace.size
            if (length == trace2.size) {
                for (i in 0 until length) {
                    if (stackTrace[i] != trace2[i]) {
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    override fun reset() {
        firstTime = 0
        lastTime = 0
        count = 0
        type = 0
        stackTrace = null
    }
}
