/*
 * Opens an export window for picking a time range and a member or department scope, and logs the
 * choice before passing it on. show turns the Int times into Long and wraps the caller's listener.
 * The wrapper forwards onConfirm unchanged but ignores onDismiss, so the caller never hears of a
 * dismissal.
 */
package unnamed

import android.app.Activity

class TimeScopeFilterHelper {

    class ConfirmListenerWrapper(private val listener: ExportListener) : ExportListener {

        override fun onConfirm(startTime: Long, endTime: Long, vidList: List<Long>, partyIdList: List<Long>, timeShow: String, selectTimeType: Int) {
            Logger3.info(
                "TimeAndManageScopeFilterHelper",
                "onConfirmListener startTime is $startTime, endTime is $endTime"
            )
            Logger3.info(
                "TimeAndManageScopeFilterHelper",
                "onConfirmListener vidList is $vidList, partyIdList is $partyIdList"
            )
            listener.onConfirm(startTime, endTime, vidList, partyIdList, timeShow, selectTimeType)
        }

        override fun onDismiss() {
            // do nothing.
        }
    }

    companion object {

        fun show(activity: Activity?,
                 startTime: Int?,
                 endTime: Int?,
                 vidList: MutableList<Long>?,
                 partyIdList: MutableList<Long>?,
                 listener: ExportListener?) {
            // With a null listener or activity, show returns quietly and no window appears.
            if (listener == null) return
            if (activity == null) return

            AttributionBoardExportWindow(
                activity,
                startTime?.toLong(),
                endTime?.toLong(),
                vidList,
                partyIdList,
                true).apply {

                // The wrapper stands in for the caller's listener, so confirmations are logged
                // before they are forwarded.
                setListener(ConfirmListenerWrapper(listener))
                show()
            }
        }
    }
}
