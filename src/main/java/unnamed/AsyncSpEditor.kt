/*
 * Wraps a possibly null SharedPreferences editor so puts can be chained on it, while the commit
 * runs on the monitor thread through ThreadManager; callers always get true back, and an exception
 * from commit is only logged.
 */
package unnamed

import android.content.SharedPreferences
import com.tencent.bugly.common.thread.ThreadManager
import com.tencent.rmonitor.common.logger.Logger

/**
 * 异步保存sp
 *
 */
@Suppress("DEPRECATION")
class AsyncSpEditor constructor(private val editor: SharedPreferences.Editor?) {
    fun flush() {
        commitAsync()
    }

    fun commitAsync(): Boolean {
        // A null editor counts as success, and nothing is scheduled.
        editor ?: return true
        ThreadManager.runInMonitorThread(CommitTask(editor))
        return true
    }

    fun putInt(key: String, value: Int): AsyncSpEditor {
        editor?.putInt(key, value)
        return this
    }

    fun putLong(key: String, value: Long): AsyncSpEditor {
        editor?.putLong(key, value)
        return this
    }

    inner class CommitTask(val editor: SharedPreferences.Editor) :
        Runnable {
        override fun run() {
            try {
                editor.commit()
            } catch (e: Exception) {
                Logger.f.c("RMonitor_common_AsyncSPEditor", e)
            }
        }
    }
}
