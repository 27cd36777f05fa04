/*
 * Throttles repeated requests per account by recording when each one was last started. The set
 * calls store the current time under the request name, or under the name with otherId appended.
 * The check calls compare that time with now, the reset calls remove one entry, and clearAccount
 * removes all of an account's entries. Every method is synchronized on the object, so the shared
 * map is only touched under one lock.
 */
package unnamed

import com.tencent.qqmail.utilities.log.QMLog

object RequestRunningFilter {
    // 账号ID -> (请求 -> 发起时间)
    private var runningRequests = HashMap<Int, HashMap<String, Long>>()

    /**
     * 请求是否正在Running
     */
    @JvmStatic
    @Synchronized
    fun isRunning(accountId: Int, otherId: Long, request: String): Boolean {
        // The Long is turned into text, so this uses the 30-second window and the same key that
        // setRunningStateWithId writes.
        return isRequestRunningFor(accountId, otherId.toString(), request)
    }

    /**
     * 某个请求是否在1分钟内已发起过
     */
    @JvmStatic
    @Synchronized
    fun isRequestRunning(accountId: Int, request: String): Boolean {
        val runningRequestMap = runningRequests[accountId]
        if (runningRequestMap != null) {
            val requestTime = runningRequestMap[request]
            val now = System.currentTimeMillis()
            // A missing entry counts as time 0, so the result is false. For example, a request
            // stored at 100000 and checked at 150000 gives 50000, which is under 60000, so the
            // result is true.
            val result = now - (requestTime ?: 0L) < 60000
            if (result) {
                QMLog.log(4, "RequestFilter", "request running in one minute:$request")
            }
            return result
        }
        return false
    }

    /**
     * 某个请求（附带otherId）是否在30秒内已发起过
     */
    @JvmStatic
    @Synchronized
    fun isRequestRunningFor(accountId: Int, otherId: String, request: String): Boolean {
        val runningRequestMap = runningRequests[accountId]
        if (runningRequestMap != null) {
            // The key is request followed directly by otherId, the same form that
            // setRunningStateFor and resetRunningStateFor use.
            val requestTime = runningRequestMap[request + otherId]
            val now = System.currentTimeMillis()
            // This is the same test as isRequestRunning, but with a 30000 ms window.
            val result = now - (requestTime ?: 0L) < 30000
            if (result) {
                QMLog.log(4, "RequestFilter", "request running in one minute:$request")
            }
            return result
        }
        return false
    }

    /**
     * 是否记录过某个请求（附带otherId）
     */
    @JvmStatic
    @Synchronized
    fun hasRequest(accountId: Int, otherId: Long, request: String): Boolean {
        val runningRequestMap = runningRequests[accountId]
        // Only checks whether an entry exists, whatever its age.
        return runningRequestMap != null && runningRequestMap[request + otherId] != null
    }

    /**
     * 是否记录过某个请求
     */
    @JvmStatic
    @Synchronized
    fun hasRunningState(accountId: Int, request: String): Boolean {
        val runningRequestMap = runningRequests[accountId]
        // True for any recorded entry, even one older than the one-minute window.
        return runningRequestMap != null && runningRequestMap[request] != null
    }

    /**
     * 清除某个账号的全部请求记录
     */
    @JvmStatic
    @Synchronized
    fun clearAccount(accountId: Int) {
        QMLog.log(4, "RequestFilter", "remove all running state:$accountId")
        // All of the account's entries go at once, so every check for it returns false until a set
        // call runs again.
        runningRequests.remove(accountId)
    }

    /**
     * 清理记录的某个账号的某个请求
     */
    @JvmStatic
    @Synchronized
    fun resetRunningStateWithId(accountId: Int, otherId: Long, request: String) {
        resetRunningStateFor(accountId, otherId.toString(), request)
        QMLog.log(4, "RequestFilter", "resetRequestRunningState accountId: $accountId, otherId: $otherId, request: $request")
    }

    /**
     * 清理记录的某个账号的某个请求
     */
    @JvmStatic
    @Synchronized
    fun resetRunningState(accountId: Int, request: String) {
        // For an unknown account the call returns without creating a map.
        val runningRequestMap = runningRequests[accountId] ?: return
        runningRequestMap.remove(request)
        QMLog.log(4, "RequestFilter", "resetRequestRunningState accountId: $accountId, request: $request")
    }

    /**
     * 清理记录的某个账号的某个请求
     */
    @JvmStatic
    @Synchronized
    fun resetRunningStateFor(accountId: Int, otherId: String, request: String) {
        val runningRequestMap = runningRequests[accountId] ?: return
        runningRequestMap.remove(request + otherId)
        QMLog.log(4, "RequestFilter", "resetRequestRunningState accountId: $accountId, otherId: $otherId, request: $request")
    }

    /**
     * 记录某个账号的某个请求及其发起时间
     */
    @JvmStatic
    @Synchronized
    fun setRunningStateWithId(accountId: Int, otherId: Long, request: String) {
        setRunningStateFor(accountId, otherId.toString(), request)
        QMLog.log(4, "RequestFilter", "setRequestRunningState accountId: $accountId, otherId: $otherId, request: $request")
    }

    /**
     * 记录某个账号的某个请求及其发起时间
     */
    @JvmStatic
    @Synchronized
    fun setRunningState(accountId: Int, request: String) {
        // The account's map is created on first use. A repeated call overwrites the time and so
        // starts the window again.
        var hashMap: HashMap<String, Long>? = runningRequests[accountId]
        if (hashMap == null) {
            hashMap = HashMap<String, Long>()
            runningRequests.put(accountId, hashMap)
        }
        hashMap[request] = System.currentTimeMillis()
        QMLog.log(4, "RequestFilter", "setRequestRunningState accountId: $accountId, request: $request")
    }

    /**
     * 记录某个账号的某个请求（附带otherId）及其发起时间
     */
    @JvmStatic
    @Synchronized
    fun setRunningStateFor(accountId: Int, otherId: String, request: String) {
        var hashMap: HashMap<String, Long>? = runningRequests[accountId]
        if (hashMap == null) {
            hashMap = HashMap<String, Long>()
            runningRequests.put(accountId, hashMap)
        }
        // Uses the same request-plus-otherId key that the check, has and reset calls for otherId
        // read.
        hashMap[request + otherId] = System.currentTimeMillis()
        QMLog.log(4, "RequestFilter", "setRequestRunningState accountId: $accountId, otherId: $otherId, request: $request")
    }
}
