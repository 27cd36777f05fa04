/*
 * Routes storage requests coming from web pages to a database chosen by dbName. It checks for
 * dbName, then looks up a database through the provider using the SDK uid, the host and dbName. If
 * one is found, the request is dispatched there, and ResponseCallback turns its response into the
 * four-argument callback. Otherwise the request is posted to WebDbHelper on the handler from
 * ThreadManager.getSubHandler(). A missing dbName is answered with error "-1000", and a statistics
 * event is recorded.
 */
package com.tencent.tdocsdk.database

import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.stats.WebStatisticsCollector
import com.tencent.tdocsdk.utils.ThreadManager
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
import unnamed.DatabaseProvider
import unnamed.OfflineDbManager2
import unnamed.WebDbHelper
import unnamed.classTag

/**
 * @suppress
 */
class WebNativeStorageHandler(
    private val databaseProvider: DatabaseProvider
) {
    companion object {
        /**
         * Created on the first getInstance call and backed by OfflineDbManager2 as the provider;
         * later calls return the same handler.
         */
        private val coreDBHandlerLazy = lazy {
            OfflineSDK.logger.i("tdocOfflineSdk_${Companion.classTag}", "init WebNativeStorageHandler for coreDBHandler")
            WebNativeStorageHandler(OfflineDbManager2)
        }

        fun getInstance(): WebNativeStorageHandler {
            return coreDBHandlerLazy.value
        }
    }

    private val messageHandler = WebDbHelper()

    @Throws(DatabaseException::class, JSONException::class)
    fun handleRequest(
        payload: JSONObject,
        host: String,
        callback: (data: Any?, timeData: TimeData?, error: String?, errorStr: String?) -> Unit
    ) {
        // The payload is serialized once, so that handleDbRequest receives both the string and the
        // object.
        val requestString = payload.toString()
        handleDbRequest(requestString, payload, host, callback)
    }

    @Throws(DatabaseException::class, JSONException::class)
    fun handleDbRequest(
        payloadString: String,
        payload: JSONObject,
        host: String,
        callback: (data: Any?, timeData: TimeData?, error: String?, errorStr: String?) -> Unit
    ) {
        val dbName = payload.optString("dbName")
        // Only the absence of the key is rejected, and the callback gets data null, timeData null,
        // error "-1000" and the description. A present dbName is passed on as returned by
        // optString.
        if (!payload.has("dbName")) {
            callback.invoke(null, null, (-1000).toString(), "dbName not found")
            OfflineSDK.logger.e("tdocOfflineSdk_$classTag", "web_db_helper dbName not found")
            WebStatisticsCollector.trackEvent(
                "tdoc_sdk_offline_native_db_op",
                hashMapOf(
                    "error" to (-1000).toString(),
                    "errorDesc" to "dbName not found"
                ),
                false,
                0L
            )
            return
        }
        // A null result means the provider has no database for this uid, host and dbName, and the
        // request takes the fallback path.
        val database = databaseProvider.getDatabase(OfflineSDK.uid, host, dbName)
        if (database != null) {
            database.dispatchRequest(payload, payloadString, ResponseCallback(callback))
        } else {
            dispatchOnMainThread(payload, host, callback)
        }
    }

    class ResponseCallback(
        private val callback: (data: Any?, timeData: TimeData?, error: String?, errorStr: String?) -> Unit
    ) : DatabaseCallback {
        @Throws(JSONException::class)
        override fun onDatabaseResponse(response: String, reqId: Long, timeData: TimeData, code: Int, error: String) {
            if (code == 0) {
                // JSONTokener.nextValue can return a JSONObject, a JSONArray, a string, a number
                // or a Boolean. For example, "[1,2]" gives a JSONArray, and malformed text throws
                // JSONException.
                callback.invoke(JSONTokener(response).nextValue(), timeData, null, null)
            } else {
                // A non-zero code is passed as text with null data; for example, code 5 becomes
                // "5".
                callback.invoke(null, timeData, code.toString(), error)
            }
        }
    }

    fun dispatchOnMainThread(
        request: JSONObject,
        host: String,
        callback: (data: Any?, timeData: TimeData?, error: String?, errorStr: String?) -> Unit
    ) {
        // Runs asynchronously, so this method returns before WebDbHelper handles the request, and
        // the same request object is used inside the posted block.
        ThreadManager.getSubHandler().post {
            messageHandler.handleJsRequest(request, host, callback)
        }
    }
}
