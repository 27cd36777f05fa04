/*
 * Refreshes a mail folder's list in one round of three timed attempts and reports back once
 * through a callback. startUpdate starts a round with a fresh task id, then posts update tasks at
 * 0, 3 and 6 seconds and a timeout at 9 seconds. The round ends when an update reports a non-empty
 * list or when the timeout fires while still refreshing; either path hands the stored fragment to
 * the callback and clears the id. Tasks from an older round, or run after destroy, see a
 * mismatched id or the destroyed flag and return.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.tencent.qqmail.model.mail.QMMailManager
import com.tencent.qqmail.model.mail.callback.IListStatusCallback
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError
import java.util.Date

class ProtocolAgentMailListHelper {
    private var isRefreshing = false
    private var taskId = ""
    var fragment: Fragment? = null
    var isDestroyed = false
    val tasks = HashMap<String, UpdateTask>()

    /**
     * Cancels pending update tasks held in tasks; the timeout task is not held there, but it finds
     * the cleared task id and returns when it runs.
     */
    fun destroy() {
        isDestroyed = true
        ArrayList(tasks.entries).forEach {
            ThreadUtil2.removeCallbacks(it.value)
        }
        tasks.clear()
        isRefreshing = false
        taskId = ""
    }

    fun startUpdate(context: Fragment, folder: QMFolder, callback: Callback4) {
        // Only one round runs at a time; a call while refreshing is logged and dropped, so its
        // folder and callback are never used.
        if (isRefreshing) {
            QMLog.log(4, "ProtocolAgentMailListUpdateHelper", " already refreshing $taskId")
            return
        }
        isDestroyed = false
        this.fragment = context
        taskId = "updateTask_${Date().time}"
        isRefreshing = true
        for (i in 0..2) {
            val task = UpdateTask(i, folder, taskId, callback)
            tasks["$taskId$i"] = task
            // Keys are the task id followed by 0, 1 or 2, and the delays are 0, 3000 and 6000 ms.
            ThreadUtil2.postDelayed(task, (3 * 1000 * i).toLong())
        }
        ThreadUtil2.postDelayed(TimeoutTask(taskId, callback), 9000L)
    }

    inner class UpdateTask(private val index : Int, private val folder: QMFolder, val taskId : String, val callback : Callback4) : Runnable {
        override fun run() {
            QMLog.log(4, "ProtocolAgentMailListUpdateHelper", "UpdateTask $index")
            // Compares this task's captured id with the helper's current one, so a task posted by
            // a finished or replaced round does nothing.
            if (taskId != this@ProtocolAgentMailListHelper.taskId) {
                return
            }
            if (!isRefreshing) {
                return
            }
            if (isDestroyed) {
                QMLog.log(4, "ProtocolAgentMailListUpdateHelper", "UpdateTask $taskId destroy $index")
                return
            }

            //not allow to update it when account is invalid
            val accountRef = AccountManager2.getInstance().getAccountList().getAccountById(folder.accountId)
            if (accountRef != null && accountRef.invalid != 0) {
                QMLog.log(4, "ProtocolAgentMailListUpdateHelper", "account state ${accountRef.invalid} ,forbid update list")
                return
            }

            QMLog.log(4, "ProtocolAgentMailListUpdateHelper", "UpdateTask $index")
            // Only the first attempt asks updateList to load mail; the later two pass false.
            val loadMail = index == 0
            tasks.remove("$taskId$index")
            QMLog.log(4, "ProtocolAgentMailListUpdateHelper", "start update list $taskId")
            QMMailManager.sharedInstance().updateList(folder, false, loadMail, object : IListStatusCallback {
                override fun process() {}

                override fun error(error: QMNetworkError) {}

                override fun success(updated: Boolean, unreadCount: Int, count: Int) {
                    QMLog.log(4, "ProtocolAgentMailListUpdateHelper", " update list complete updated $updated unread count $unreadCount count $count taskId ${this@ProtocolAgentMailListHelper.taskId}")
                    ThreadUtil2.runOnMainThread(Runnable {
                        if (taskId != this@ProtocolAgentMailListHelper.taskId) {
                            return@Runnable
                        }
                        // A zero count leaves the round refreshing, so a later attempt or the
                        // timeout still gets to report.
                        if (count > 0) {
                            isRefreshing = false
                            callback.onResult(fragment)
                            fragment = null
                            this@ProtocolAgentMailListHelper.taskId = ""
                        }
                    })
                }
            })
        }
    }

    inner class TimeoutTask(private val taskId : String, private val callback: Callback4) : Runnable {
        override fun run() {
            QMLog.log(4, "ProtocolAgentMailListUpdateHelper", " task id $taskId update task id ${this@ProtocolAgentMailListHelper.taskId}")
            if (taskId != this@ProtocolAgentMailListHelper.taskId) {
                return
            }

            if (isDestroyed) {
                QMLog.log(4, "ProtocolAgentMailListUpdateHelper", "TimeOutChecker $taskId destroy")
                return
            }

            if (isRefreshing) {
                isRefreshing = false
                callback.onResult(fragment)
                fragment = null
                this@ProtocolAgentMailListHelper.taskId = ""
            }
        }
    }

    interface Callback4 {
        fun onResult(fragment: Fragment?)
    }
}
