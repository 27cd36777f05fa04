/*
 * Holds one record: adapter flag, two timings, stack trace.
 */
package unnamed

data class NotifyItemModel(
        var isSetAdapter: Boolean,
        var execTime: Long,
        var timeAfterActivityCreate: Long,
        var stackTrace: String
)
