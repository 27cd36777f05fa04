/*
 * Takes a snapshot of one thread's label, priority, id, liveness and a native stack trace when
 * constructed, and compares snapshots by the thread they describe.
 */
package unnamed

import com.tencent.wework.apm.sample.thread.ThreadNativeTracker

class ThreadInfo(val thread: Thread) {
    var label = ""
        private set
    var threadId = ""
        private set
    var priority = ""
        private set
    val stackTraces: MutableList<String> = ArrayList()
    var alive = true
        private set

    /**
     * Any exception stops filling at that point, so fields not reached keep their defaults: empty
     * strings and alive true.
     */
    init {
        try {
            label = "${thread.name}(${thread.threadGroup?.name})"
            priority = thread.priority.toString()
            stackTraces.add(ThreadNativeTracker.getThreadStackTraceByName(thread.name))
            alive = thread.isAlive
            threadId = thread.id.toString()
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Two snapshots of the same thread are equal whatever their captured values, so a set keeps
     * only one snapshot per thread.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ThreadInfo) return false

        if (thread == other.thread) return true

        return false
    }

    /**
     * Hashes the thread alone, which matches equals.
     */
    override fun hashCode(): Int {
        return thread.hashCode()
    }

    override fun toString(): String {
        return "ThreadInfo(thread=$thread)"
    }
}
