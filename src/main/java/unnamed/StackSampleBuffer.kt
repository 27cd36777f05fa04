/*
 * Collapses consecutive identical stack traces into pooled samples with a repeat count.
 * recordStack compares each stack with the current sample. On a match it bumps the count.
 * Otherwise it stores the current sample, stamping the time it is stored, and starts a new one.
 * drainSamples flushes the current sample and passes the live list to the callback. reset recycles
 * every sample, and buffers come from and return to a shared pool.
 */
package unnamed

import android.os.SystemClock

import com.tencent.bugly.common.utils.RecyclablePool

class StackSampleBuffer : RecyclablePool.Recyclable() {
    private val samples = mutableListOf<PooledStackSample>()
    private var currentSample: PooledStackSample? = null
    fun addSample(sample: PooledStackSample?) {
        sample?.let {
            it.lastTime = SystemClock.uptimeMillis()
            samples.add(it)
        }
    }
    fun recordStack(threadStatOrdinal: Int, stack: Array<StackTraceElement>) {
        currentSample.let {
            if (it == null) {
                // If the pool gives no sample, current stays null, and the next call tries again.
                currentSample = createSample(threadStatOrdinal, stack)
            } else {
                // For example, stacks A, A, B store one A sample with its count bumped once, and
                // leave B current.
                if (it.matchesStackTrace(stack)) {
                    it.count++
                } else {
                    addSample(it)
                    currentSample = createSample(threadStatOrdinal, stack)
                }
            }
        }
    }
    private fun createSample(threadStatOrdinal: Int, stack: Array<StackTraceElement>): PooledStackSample? {
        return PooledStackSample.obtain()?.apply {
            this.start(threadStatOrdinal, stack)
        }
    }
    fun drainSamples(callback: (List<PooledStackSample>) -> Unit) {
        addSample(currentSample)
        clearCurrent()
        // The callback gets the internal list, not a copy, so it must finish with it before reset
        // clears it.
        callback(samples)
    }
    fun clearCurrent() {
        currentSample = null
    }
    /**
     * The current sample is recycled before the reference is cleared, so it is not left out of the
     * pool.
     */
    override fun reset() {
        currentSample?.let {
            PooledStackSample.recycle(it)
        }
        clearCurrent()
        for (value in samples) {
            PooledStackSample.recycle(value)
        }
        samples.clear()
    }

    companion object {
        private val poolProvider = PoolProvider(
            StackSampleBuffer::class.java,
            35
        )
        fun obtain(): StackSampleBuffer? {
            return poolProvider.getPool().obtain(StackSampleBuffer::class.java) as StackSampleBuffer?
        }
        fun recycle(buffer: StackSampleBuffer) {
            poolProvider.getPool().recycle(buffer)
        }
    }
}
