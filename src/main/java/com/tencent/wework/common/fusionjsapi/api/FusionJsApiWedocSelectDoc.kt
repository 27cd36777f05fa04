/*
 * Handles the "wedocSelectDoc" JS call. It reads a file count from the input and runs the
 * inherited id-convert check on "selectedFileUrls". Only if that passes does it open the drive
 * document picker on the host Activity. The picker's callback then settles the returned deferred:
 * it rejects on a nonzero error code, passes the chosen files to doIdConvertFiles, or resolves as
 * cancelled when no files come back.
 */
package com.tencent.wework.common.fusionjsapi.api

import android.app.Activity
import com.tencent.wework.qydisk.api.QyDiskFileInfo
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.json.JSONObject
import unnamed.ActivityHost
import unnamed.DocIdConvertBase
import unnamed.JsDataEvent
import unnamed.JsError
import unnamed.Logger7
import unnamed.QyDiskProvider
import unnamed.QyDiskSelectCallback

class FusionJsApiWedocSelectDoc : DocIdConvertBase() {

    companion object {
        val TAG = "FusionJsApiWedocSelectDoc"
    }

    override fun getName(): String =
        "wedocSelectDoc"

    override fun handle(api: ActivityHost?,
                        inputData: JSONObject): Promise<JsDataEvent, JsError, Void> {
        val d = DeferredObject<JsDataEvent, JsError, Void>()
        // optInt gives 0 when "selectedFileNum" is absent; the same number goes to the check as
        // errorNum and to the picker as its count.
        val selectedFileNum = inputData.optInt("selectedFileNum")
        api?.run {
            doIdConvertCheck(api, d, key = "selectedFileUrls", errorNum = selectedFileNum) sucess@ { passed ->
                // Only continue once the check has passed
                if (!passed) {
                    return@sucess
                }
                // The picker is opened with an Activity, so any other ui rejects with "context
                // error" before the disk provider is touched.
                if (api?.ui !is Activity) {
                    rejectWithError(d, "context error")
                    return@sucess
                }
                QyDiskProvider.getQyDisk().apply {
                    selectWedriveDoc(api.ui as Activity, selectedFileNum, object : QyDiskSelectCallback {
                        override fun onResult(errorCode: Int, errorMsg: String?, files: Array<out QyDiskFileInfo>?) {
                            Logger7.log(TAG, "SelectWedriveDoc->onResult", errorCode, errorMsg)
                            when {
                                errorCode != 0 -> rejectWithError(d, errorMsg ?: "")
                                // The copy turns the Array<out QyDiskFileInfo> from the callback
                                // into a plain Array<QyDiskFileInfo> before conversion.
                                files != null -> doIdConvertFiles(api, d, files.toMutableList().toTypedArray())
                                else -> resolveCancel(d)
                            }
                        }
                    })
                }
            }
        }
        // The deferred is returned at once and settled later from the check or picker callbacks.
        return d
    }
}
