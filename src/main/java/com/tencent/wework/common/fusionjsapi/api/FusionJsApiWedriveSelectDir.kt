/*
 * Handles the "wedriveSelectDir" JS call. The inherited check on "selectedTicket" must pass and
 * the host ui must be an Activity; then the drive folder picker opens. The picker's callback
 * settles the returned deferred: a nonzero error code rejects, a ticket array goes through
 * doIdConvert under "selectedTicket", and a null array resolves as cancelled. toJsonStr is
 * overridden so the result string nests the key inside a "result" object, with each ticket quoted.
 */
package com.tencent.wework.common.fusionjsapi.api

import android.app.Activity
import com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.json.JSONObject
import unnamed.ActivityHost
import unnamed.DocIdConvertBase
import unnamed.JsDataEvent
import unnamed.JsError
import unnamed.Logger7
import unnamed.QyDiskProvider

class FusionJsApiWedriveSelectDir : DocIdConvertBase() {

    companion object {
        val TAG = "FusionJsApiWedriveSelectDir"
    }

    override fun getName(): String =
        "wedriveSelectDir"

    override fun handle(api: ActivityHost?,
                        inputData: JSONObject): Promise<JsDataEvent, JsError, Void> {
        val d = DeferredObject<JsDataEvent, JsError, Void>()
        api?.run {
            // Unlike the file selectors, this reads no count from the input; a fixed errorNum is
            // passed to the check instead.
            doIdConvertCheck(api, d, key = "selectedTicket", errorNum = -10086) scan@ { passed ->
                // Only continue once the check has passed
                if (!passed) {
                    return@scan
                }
                if (api.ui !is Activity) {
                    rejectWithError(d, "context error")
                    return@scan
                }

                QyDiskProvider.getQyDisk().apply {
                    selectWedriveDir(api.ui as Activity, object : ICommonStringArrayCallback {
                        override fun onResult(errorCode: Int, errorMsg: String?, ticketArray: Array<out String>?) {
                            Logger7.d(TAG, "selectWedriveDir->onResult", errorCode, errorMsg)

                            when {
                                // errorMsg falls back to "" so the rejection always carries a
                                // string.
                                errorCode != 0 -> rejectWithError(d, errorMsg ?: "")
                                // The tickets are copied into a plain Array<String> before they
                                // are handed to doIdConvert.
                                ticketArray != null -> doIdConvert(api, d, "selectedTicket", ticketArray.toMutableList().toTypedArray())
                                else -> resolveCancel(d)
                            }
                        }
                    })
                }
            }
        }
        return d
    }

    /**
     * For key "k" and ss ["a","b"] the builder yields {"result":{"k":"a","b"}}; with null or empty
     * ss it yields {"result":{"k":}}.
     */
    override fun toJsonStr(key: String, ss: Array<String>?) = StringBuilder().run {
        append("{").append("\"").append("result").append("\"").append(":")
        append("{").append("\"").append(key).append("\"").append(":")
        if (ss?.isNotEmpty() == true) {
            for (shit in ss) {
                append("\"").append(shit).append("\"").append(",")
            }
            // Each ticket is followed by a comma, so the last comma is removed; for ["a"] the text
            // "a", becomes "a".
            deleteCharAt(lastIndexOf(","))
        }
        append("}").append("}")
        toString()
    }
}
