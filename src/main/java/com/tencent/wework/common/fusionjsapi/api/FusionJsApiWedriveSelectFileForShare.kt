/*
 * Handles the "wedriveSelectFileForShare" JS call in the same order as the other selectors. It
 * reads a count and runs the inherited id-convert check on "selectedFileUrls". It then requires an
 * Activity host before opening the drive file picker. The picker's callback settles the returned
 * deferred: it rejects on a nonzero code, hands the chosen files to doIdConvertFiles, or resolves
 * as cancelled when files is null.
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

class FusionJsApiWedriveSelectFileForShare : DocIdConvertBase() {

    companion object {
        val TAG = "FusionJsApiWedriveSelectFileForShare"
    }

    override fun getName(): String =
        "wedriveSelectFileForShare"

    override fun handle(api: ActivityHost?,
                        inputData: JSONObject): Promise<JsDataEvent, JsError, Void> {
        val d = DeferredObject<JsDataEvent, JsError, Void>()
        // A missing "selectedFileNum" reads as 0; it is used both as the check's errorNum and as
        // the picker's count.
        val selectedFileNum = inputData.optInt("selectedFileNum")
        // With a null host the whole block is skipped, and this method returns d without settling
        // it.
        api?.run {
            doIdConvertCheck(api, d, key = "selectedFileUrls", errorNum = selectedFileNum) scan@ { passed ->
                // Only continue once the check has passed
                if (!passed) {
                    return@scan
                }
                if (api.ui !is Activity) {
                    rejectWithError(d, "context error")
                    return@scan
                }

                QyDiskProvider.getQyDisk().apply {
                    selectWedriveFile(api.ui as Activity, selectedFileNum, object : QyDiskSelectCallback {
                        override fun onResult(errorCode: Int, errorMsg: String?, files: Array<out QyDiskFileInfo>?) {
                            Logger7.d(TAG, "selectWedriveFileForShare->onResult", errorCode, errorMsg)

                            when {
                                // A nonzero errorCode takes precedence even if files were also
                                // delivered.
                                errorCode != 0 -> rejectWithError(d, errorMsg ?: "")
                                files != null -> doIdConvertFiles(api, d, files.toMutableList().toTypedArray())
                                else -> resolveCancel(d)
                            }
                        }
                    })
                }
            }
        }
        return d
    }
}
