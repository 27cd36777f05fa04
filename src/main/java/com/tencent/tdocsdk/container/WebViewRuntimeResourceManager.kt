/*
 * Keeps the ids of database transactions that are still open, so that they can be rolled back
 * later. Assigning database registers a response callback on it. That callback runs on the sub
 * handler, adds the id returned by a successful beginTransaction, and removes the id named by a
 * successful commit or rollback. rollbackUncommittedTransactions then sends a rollback request for
 * each id still recorded and unregisters the callback.
 */
package com.tencent.tdocsdk.container

import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.database.DatabaseCallback
import com.tencent.tdocsdk.database.OfflineDatabase
import com.tencent.tdocsdk.database.TimeData
import com.tencent.tdocsdk.utils.ThreadManager
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import unnamed.classTag

/**
 * Tracks the database transactions opened by a web view so that uncommitted ones can be rolled back.
 */
class WebViewRuntimeResourceManager {

    /**
     * Volatile, so a database assigned on one thread is seen by others. The initializer sets the
     * backing field without calling the setter, so onDatabaseResponseCallback, declared later, is
     * already set by the time any assignment runs the setter.
     */
    @Volatile
    var database: OfflineDatabase? = null
        set(value) {
            field = value
            field?.addCallbacks(
                onDatabaseResponse = onDatabaseResponseCallback
            )
        }

    /**
     * Copy-on-write, so getTransactionIds and the rollback loop iterate a snapshot while the sub
     * handler adds or removes ids. Duplicates are kept, and each removal drops one occurrence.
     */
    private val currentTransactions = CopyOnWriteArrayList<Int>()

    /**
     * Only the request JSON, the response string and the exception code are used; results with a
     * nonzero code are ignored, so a failed beginTransaction records nothing.
     */
    private val onDatabaseResponseCallback: (JSONObject, String, String, TimeData, Int, String, MutableMap<String, Any?>) -> Unit =
        { requestJson, _, response, _, exceptionCode, _, _ ->
            ThreadManager.getSubHandler().post {
                if (exceptionCode == 0) {
                    val command = requestJson.optString("command")
                    OfflineSDK.logger.d(
                        "tdocOfflineSdk_$classTag",
                        "try record or remove transaction id command:$command currentTransactions:$currentTransactions"
                    )
                    when (command) {
                        "beginTransaction" -> {
                            // The response must be a decimal integer string, so "7" records 7; any
                            // other text makes toInt throw on the sub handler.
                            currentTransactions.add(response.toInt())
                            OfflineSDK.logger.d(
                                "tdocOfflineSdk_$classTag",
                                "transaction id processed currentTransactions:$currentTransactions"
                            )
                        }
                        "commitTransaction" -> {
                            // optInt yields 0 when transaction is missing. remove takes the value,
                            // not an index, so beginning 7 and then committing 7 leaves the list
                            // empty.
                            currentTransactions.remove(
                                requestJson.optInt("transaction")
                            )
                            OfflineSDK.logger.d(
                                "tdocOfflineSdk_$classTag",
                                "transaction id processed currentTransactions:$currentTransactions"
                            )
                        }
                        "rollbackTransaction" -> {
                            currentTransactions.remove(
                                requestJson.optInt("transaction")
                            )
                            OfflineSDK.logger.d(
                                "tdocOfflineSdk_$classTag",
                                "transaction id processed currentTransactions:$currentTransactions"
                            )
                        }
                        else -> {
                            OfflineSDK.logger.d(
                                "tdocOfflineSdk_$classTag",
                                "no need to record transaction id $command"
                            )
                        }
                    }
                }
            }
        }

    /**
     * Returns a copy; later changes to the list do not affect it.
     */
    fun getTransactionIds(): IntArray {
        return currentTransactions.toIntArray()
    }

    /**
     * Does nothing when no database is set. Ids are not cleared from the list here, and once the
     * callback is unregistered, later database responses no longer update the list.
     */
    fun rollbackUncommittedTransactions() {
        database?.apply {
            OfflineSDK.logger.d(
                "tdocOfflineSdk_$classTag",
                "rollback uncommitted transactions currentTransactions:$currentTransactions"
            )
            currentTransactions.forEach {
                val rollBackRequest = JSONObject()
                rollBackRequest.put("command", "rollbackTransaction")
                rollBackRequest.put("transaction", it)
                dispatchRequest(rollBackRequest, rollBackRequest.toString(), object : DatabaseCallback {
                    override fun onDatabaseResponse(
                        response: String,
                        id: Long,
                        timeData: TimeData,
                        code: Int,
                        error: String
                    ) {
                        OfflineSDK.logger.d(
                            "tdocOfflineSdk_$classTag",
                            "uncommitted transactions rolled backed"
                        )
                    }
                })
            }
            // stop recording transaction ids
            removeCallbacks(onDatabaseResponse = onDatabaseResponseCallback)
        }
    }

    fun onReset() {
        // do nothing
    }
}
