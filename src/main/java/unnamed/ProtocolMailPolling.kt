/*
 * Schedules background polling of protocol mail through WorkManager. tryStartPolling, which
 * isPollingEnabled also calls, first needs an account with a sync protocol. It then reads the
 * interval from config via getPollIntervalSeconds and cancels polling when that gives 0. Otherwise
 * it enqueues a unique periodic worker through startPolling. The work is enqueued under a unique
 * name but cancelled by its tag, so both must stay attached to the same request.
 */
package unnamed

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.worker.ProtocolMailPollingWorker
import com.tencent.wework.common.utils.WwUtil
import java.util.concurrent.TimeUnit

class ProtocolMailPolling {

    companion object {

        @JvmStatic
        fun isPollingEnabled(): Boolean {
            return tryStartPolling()
        }

        @JvmStatic
        fun startPolling(interval: Int) {
            QMLog.log(
                4,
                "ProtocolMailPollingHelper",
                " begin polling with repeat interval $interval ")

            // The same interval in seconds serves as the repeat period and the initial delay, so
            // the first run waits one full period. WorkManager raises periods below its 15-minute
            // minimum to that minimum.
            val pollRequestBuilder = PeriodicWorkRequest.Builder(
                ProtocolMailPollingWorker::class.java,
                interval.toLong(),
                TimeUnit.SECONDS)

            val pollRequest = pollRequestBuilder
                .setInitialDelay(interval.toLong(), TimeUnit.SECONDS)
                .addTag("ProtocolMailPollingWorker")
                .build()

            // With KEEP, an existing work item of this name stays and this request is dropped, so
            // a new interval only applies after cancelPolling.
            WorkManager
                .getInstance(WwUtil.appContext)
                .enqueueUniquePeriodicWork(
                    "pollingProtocolMail",
                    ExistingPeriodicWorkPolicy.KEEP,
                    pollRequest)
        }

        @JvmStatic
        fun cancelPolling() {
            QMLog.log(
                4,
                "ProtocolMailPollingHelper",
                " cancel polling ")

            WorkManager
                .getInstance(WwUtil.appContext)
                .cancelAllWorkByTag("ProtocolMailPollingWorker")
        }

        @JvmStatic
        fun getPollIntervalSeconds(): Int {
            var time = ConfigManager2
                .getInstance()
                .getConfigOptionIntValue("pull_email_poll_time")
            QMLog.log(
                4,
                "ProtocolMailPollingHelper",
                " pull_email_poll_time $time")

            // Values under 300 become 0, which tryStartPolling treats as off; e.g. 120 gives 0 and
            // cancels polling, while 600 stays 600.
            time = if(time < 300) {
                0
            } else {
                time
            }

            return time
        }

        /**
         * 拉取间隔大于等于 300s 才开启静默拉取，小于该时间不开启
         */
        @JvmStatic
        fun tryStartPolling(): Boolean {
            // Without a sync-protocol account it returns false and leaves any work already
            // scheduled as it is.
            if (AccountManager2
                    .shareInstance()
                    .getAccountList()
                    .hasSyncProtocolAccount() == false
            ) {
                QMLog.log(
                    4,
                    "ProtocolMailPollingHelper",
                    " tryStartPolling failed for not protocol mail ")
                return false
            }

            val interval = getPollIntervalSeconds()
            QMLog.log(
                4,
                "ProtocolMailPollingHelper",
                " tryStartPolling with time interval $interval")

            if (interval == 0) {
                QMLog.log(
                    4,
                    "ProtocolMailPollingHelper",
                    " cancel polling for time interval zero ")
                cancelPolling()
                return false
            }

            QMLog.log(
                4,
                "ProtocolMailPollingHelper",
                " begin polling for time interval $interval")

            startPolling(interval)
            return true
        }
    }
}
