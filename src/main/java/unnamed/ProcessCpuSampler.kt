/*
 * Measures per-thread CPU use of the current process against a baseline. reset snapshots every
 * thread and stores that list with its time; sample takes a new snapshot and reports the time
 * elapsed since the baseline with each thread's CPU gain, busiest first.
 */
package unnamed

import java.io.IOException

object ProcessCpuSampler {
    private var startTime: Long = 0
    private var elapsed: Long = 0
    private var sampled: ArrayList<ProcessInfo.ThreadInfo> = arrayListOf()
    private var previousThreads : ArrayList<ProcessInfo.ThreadInfo> = ArrayList()

    @Throws(IOException::class)
    fun sample(): Pair<Long, ArrayList<ProcessInfo.ThreadInfo>> {
        val current = ProcessInfo.snapshot()
        current.refresh()
        updateThreads(current)

        val currentThreads = current.threads
        // Deltas and elapsed time are both measured from the last reset, not from the previous
        // sample; before any reset startTime is 0 and the baseline is empty.
        elapsed = current.timeMs - startTime
        sampled = arrayListOf()
        for (thread in currentThreads) {
            val delta = ProcessInfo.ThreadInfo()
            var isNewThread = true
            var diff = thread.cpuTime

            // A thread matches only on equal tid and name, so a reused tid under a new name counts
            // as new. For example, 150 at reset and 230 now gives 80, an unmatched thread reports
            // its full cpuTime, and a gain of zero or less drops the thread.
            previousThreads.map {
                if (it.tid == thread.tid && it.name == thread.name) {
                    isNewThread = false
                    diff = thread.cpuTime - it.cpuTime
                }
            }
            if (diff <= 0L) {
                continue
            }

            delta.apply {
                name = thread.name
                state = thread.state
                cpuTime = diff
                isNew = isNewThread
                tid = thread.tid
            }
            sampled.add(delta)
        }
        if (sampled.size > 1)
            sampled.sortWith(ProcessCpuComparator())
        return Pair(elapsed, sampled)
    }

    fun reset() {
        sampled.clear()
        elapsed = 0L
        val snapshot = ProcessInfo.snapshot()
        snapshot.refresh()
        updateThreads(snapshot)
        previousThreads  = snapshot.threads as ArrayList<ProcessInfo.ThreadInfo>
        startTime = snapshot.timeMs
    }

    @Throws(IOException::class)
    private fun updateThreads(processInfo: ProcessInfo) {
        processInfo.threads.map {
            it.refresh()
        }
    }

    class ProcessCpuComparator : Comparator<ProcessInfo.ThreadInfo> {

        override fun compare(threadA: ProcessInfo.ThreadInfo, threadB: ProcessInfo.ThreadInfo): Int {
            return compareValues(threadB.cpuTime, threadA.cpuTime)
        }
    }
}
