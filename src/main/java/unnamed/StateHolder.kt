package unnamed

/**
 * Process-wide mutable slot for the current ApiReporter, null until assigned.
 */
object StateHolder {
    var currentRule: ApiReporter? = null
}
