/*
 * Base class for tasks ordered by integer priority, lower values first, with a per-URL processing
 * step.
 */
package unnamed

abstract class PrioritizedTask<Req, out Resp> : Comparable<PrioritizedTask<*, *>> {
    override fun compareTo(other: PrioritizedTask<*, *>): Int {
        return priority.compareTo(other.priority)
    }

    abstract val priority: Int

    abstract fun process(url: String?, req: Req?): Resp?
}
