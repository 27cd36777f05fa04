/*
 * Treats a LinkedHashMap as a set of keys with expiry deadlines, each value being
 * SystemClock.uptimeMillis() plus a timeout. A key counts as present only while more than 200 ms
 * remain before its deadline, and expired entries stay in the map until removeTimeout deletes
 * them. Adding a deadline posts a task that publishes the meeting time sync topic when the timeout
 * runs out. That post is skipped for the seven-day value, while shortening an existing deadline
 * always posts.
 */
package unnamed

import android.os.SystemClock
import java.util.LinkedHashMap

object TimeoutMaps {

    /// 任意key没有超时则添加并重新同步，指定时间恒有效
    @JvmStatic
    fun addAnyIfNotExistTimeout(
        self: LinkedHashMap<Long, Long>,
        keys: LongArray,
        timeoutMillis: Long
    ) {
        // Collects changes so that at most one task is posted per call, however many keys were
        // added.
        var hasChanged: Boolean = false
        keys.forEach { key ->
            if (!containsTimeout(self, key)) {
                // Expired keys are overwritten as well, because containsTimeout treats them as
                // absent.
                self[key] = SystemClock.uptimeMillis() + timeoutMillis
                hasChanged = true
            }
        }
        if (hasChanged && timeoutMillis != 604800000L /* 7天 */) {
            ThreadUtil.postDelayed(AddAnyTimeSyncTask.instance, timeoutMillis)
        }
    }

    /// 添加指定时间有效期
    @JvmStatic
    fun addTimeout(self: LinkedHashMap<Long, Long>, key: Long, timeoutMillis: Long): Long? {
        // put returns the previous deadline or null, and finally schedules the post after the put
        // has completed.
        return try {
            self.put(key, SystemClock.uptimeMillis() + timeoutMillis)
        } finally {
            if (timeoutMillis != 604800000L /* 7天 */) {
                ThreadUtil.postDelayed(AddTimeoutSyncTask.instance, timeoutMillis)
            }
        }
    }

    /// 判断是否在有效期内
    @JvmStatic
    fun containsTimeout(self: LinkedHashMap<Long, Long>, key: Long): Boolean {
        val timeout = self[key] ?: return false
        // Example: with a deadline of 1000 and now at 850, the test is 1000 > 1050, which is
        // false, so a key with less than 200 ms left already reads as expired.
        return timeout > SystemClock.uptimeMillis() + 200 /* 允许时差 */
    }

    /// 删除指定key
    @JvmStatic
    fun removeTimeout(self: LinkedHashMap<Long, Long>, key: Long): Long? {
        return self.remove(key)
    }

    /// 替换超时时间，只改短不改长，如果是新的那么保存指定大小有效期
    @JvmStatic
    fun replaceShortTimeout(
        self: LinkedHashMap<Long, Long>,
        key: Long,
        timeoutMillis: Long = 3000
    ) {
        val newTimeout = SystemClock.uptimeMillis() + timeoutMillis
        val oldTimeout = self[key]
        if (oldTimeout == null) {
            self[key] = newTimeout
            if (timeoutMillis != 604800000L /* 7天 */) {
                ThreadUtil.postDelayed(ReplaceTimeoutSyncTask.instance, timeoutMillis)
            }
        } else if(newTimeout < oldTimeout) {
            // 本次超时更短时才更新
            self[key] = newTimeout
            // This branch posts even for a seven-day timeout, unlike the new-key branch; a new
            // deadline that is equal or longer leaves the entry as it is and posts nothing.
            ThreadUtil.postDelayed(ReplaceShortTimeoutSyncTask.instance, timeoutMillis)
        }
    }
}
