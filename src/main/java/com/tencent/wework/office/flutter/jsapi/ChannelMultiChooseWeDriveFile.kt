/*
 * Opens the multi-file disk selector for the JS bridge and suspends until the selector's done or
 * fail callback resumes the coroutine with a list of file items. The fail path resumes with an
 * empty list, so the response is still a success but with an empty "selectedFiles" array. Each
 * item is classified through buildFromFile. Entries that are not folders fetch a share URL, one
 * item at a time. Folder entries are reported as docs with their docUrl. The resulting JSON
 * objects keep the selection order.
 */
package com.tencent.wework.office.flutter.jsapi

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.qydisk.proto.QyDiskProto
import org.json.JSONArray
import org.json.JSONObject
import unnamed.FileShareUrlFetcher
import unnamed.JsApiResponse
import unnamed.Logger
import unnamed.QyDiskProvider
import unnamed.SelectCallbackHolder
import unnamed.StringUtil
import kotlin.coroutines.suspendCoroutine

object ChannelMultiChooseWeDriveFile {
    private const val TAG = "TenOffice.ChannelChooseWeDriveFile"

    suspend fun execute(activity: Activity, callData: JSONObject): JsApiResponse {
        // optInt and optBoolean return 0 and false when the keys are absent, and the values go to
        // the selector unchanged.
        val maxCount: Int = callData.optInt("maxCount")
        val isSupportDoc: Boolean = callData.optBoolean("isSupportDoc")
        val selectCallbackHolder = SelectCallbackHolder()
        Logger.debug(
            TAG,
            "maxCount: " + maxCount + ", isSupportDoc: " + isSupportDoc
        )
        val fileItemList = suspendCoroutine<List<QyDiskProto.FileItem>> { continuation ->
            selectCallbackHolder.done(MultiChooseSuccessCallback(continuation))
            selectCallbackHolder.fail(MultiChooseFailureCallback(continuation))
            WwUtil.startActivity(
                activity,
                QyDiskProvider.getService()
                    .obtainMultiSelectorDiskFileWithDocIntent(
                        activity,
                        maxCount,
                        isSupportDoc,
                        selectCallbackHolder
                    )
            )
        }
        Logger.debug(TAG, "fileItemList $fileItemList")
        val filesList = JSONArray()
        for (fileItem in fileItemList) {
            val fileInfo = QyDiskProvider.getService().buildFromFile(fileItem)
            val item = JSONObject()
            // Entries classified as folders are reported as docs: size 0, isDoc true, and the
            // item's docUrl as the url.
            if (!fileInfo.isFolder) {
                Logger.debug(TAG, "getFileShareUrl")
                val rpcResult = FileShareUrlFetcher.fetchFileShareUrl(fileItem)
                // When the share-URL fetch fails, an empty JSON object is still appended, so the
                // output list has one entry per selected item.
                if (rpcResult.errorCode != 0) {
                    Logger.debug(
                        TAG,
                        "JsApiChooseWeDriveFile getFileShareUrl errorCode " + rpcResult.errorCode
                    )
                } else {
                    item.put("fileName", StringUtil.newUTF8String(fileItem.name))
                    item.put("fileSize", fileInfo.fileSize)
                    item.put("fileId", fileInfo.fileId)
                    item.put("spaceId", fileInfo.creatorName)
                    item.put("isDoc", false)
                    // The url for a regular file is the share URL carried in the fetch result's
                    // data.
                    item.put("url", rpcResult.data)
                    item.put("fileType", fileItem.fileType)
                    item.put("fromPlat", "Android")
                }
                filesList.put(item)
            } else {
                item.put("fileName", StringUtil.newUTF8String(fileItem.name))
                item.put("fileSize", 0)
                item.put("fileId", fileInfo.fileId)
                item.put("spaceId", fileInfo.creatorName)
                item.put("isDoc", true)
                item.put("url", StringUtil.newUTF8String(fileItem.docUrl))
                item.put("fileType", fileItem.fileType)
                item.put("fromPlat", "Android")
                filesList.put(item)
            }
        }
        val dataObj = JSONObject()
        dataObj.put("selectedFiles", filesList)
        // Only the data is passed, so the builder's default code and message apply.
        val resp = JsApiUtil.buildResponse(data = dataObj)
        return resp
    }
}
