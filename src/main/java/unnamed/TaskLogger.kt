/*
 * Logs each finished task's name, duration, start offset from a base time and the verbose flag as
 * padded columns. On first access the object registers a callback with TaskRegistry, through which
 * the registry supplies the base time and verbose flag and reports finished tasks.
 */
package unnamed

object TaskLogger {
    const val TAG = "StaticTaskHandler"

    @JvmField
    var baseTime: Long = 0

    @JvmField
    var verbose = false

    init {
        TaskRegistry.register(object : TaskRegistry.Callback {

            override fun setBaseTime(startTime: Long) {
                this@TaskLogger.baseTime = startTime
            }

            override fun setVerbose(verbose: Boolean) {
                this@TaskLogger.verbose = verbose
            }

            override fun onTaskFinished(task: BaseTask2) {
                logTask(task)
            }
        })
    }

    /**
     * Pads on the right only; text already at or past length comes back unchanged, and 7 padded to
     * 4 gives "7   ".
     */
    fun padRight(o: Any, length: Int): String {
        val builder = StringBuilder(o.toString())
        while (builder.length < length) {
            builder.append(" ")
        }

        return builder.toString()
    }

    fun logTask(task: BaseTask2) {
        if (ApiContext.isTaskLogEnabled()) {
            Logger3.logDebug(
                TAG,
                padRight(task.spanName, 45),
                padRight(task.durationMs, 4),
                padRight(task.startTimeMs - baseTime, 5),
                padRight(verbose, 5),
            )
        }
    }
}
