/*
 * Opens the disk space-or-directory picker for the JS bridge, suspends until the picker returns,
 * then turns the returned extras into a response. ChooseWeDriveDirCallback resumes the coroutine
 * with the result intent, or with null when the picker did not return RESULT_OK. A "fileItem"
 * extra goes through a disk RPC that yields the directory path list. Otherwise a "spaceItem" extra
 * yields a path holding just the space name. Both success paths put "pathInfo" and the space "id"
 * in the data, and any other outcome keeps the code-1 response.
 */
package com.tencent.wework.office.flutter.jsapi

import android.app.Activity
import android.content.Intent
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.qydisk.proto.RpcDiskProto
import org.json.JSONArray
import org.json.JSONObject
import unnamed.JsApiResponse
import unnamed.Logger
import unnamed.OfficeRpcStubs
import unnamed.QyDiskProvider
import unnamed.StringUtil
import kotlin.coroutines.suspendCoroutine

object ChannelChooseWeDriveDir {
    private const val TAG = "TenOffice.ChannelChooseWeDriveDir"

    suspend fun execute(activity: Activity): JsApiResponse {
        val intent = QyDiskProvider.getService().obtainSelectSpaceOrDirIntent(activity)
        // Turns the callback-based activity result into a suspension, so execution continues here
        // with the picker's intent or null.
        val resultIntent = suspendCoroutine<Intent?> { cont ->
            ActivityNavigator.FOR(activity).startActivityForResult(intent, ChooseWeDriveDirCallback(cont))
        }
        // Stays at code 1 unless a space or directory was picked and resolved
        var resp: JsApiResponse = JsApiUtil.buildResponse(1L)
        val pathInfoList: MutableList<String> = ArrayList()
        if (resultIntent != null) {
            // fileItem is checked first, so when both extras are present the spaceItem extra is
            // ignored.
            if (resultIntent.hasExtra("fileItem")) {
                try {
                    val fileItem = QyDiskProto.FileItem.parseFrom(resultIntent.getByteArrayExtra("fileItem"))
                    val diskRpcStub = OfficeRpcStubs.getDiskRpcStub()
                    val rpcResult = diskRpcStub.convertFileItemToWedriveDir(fileItem)
                    // Only RPC code 0 produces a success response; any other code leaves resp at
                    // code 1 and logs nothing extra.
                    if (rpcResult.code == 0) {
                        // If the RPC data is not a WedriveDirResp, the cast throws and the catch
                        // below leaves resp at code 1.
                        val resp2 = rpcResult.data as RpcDiskProto.WedriveDirResp
                        val pathList = resp2.wedriveDir
                        val pathInfo = JSONArray()
                        for (path in pathList) {
                            pathInfo.put(path)
                        }
                        val dataObj = JSONObject()
                        dataObj.put("pathInfo", pathInfo)
                        // The id reported for a directory is the file item's space id decoded as
                        // UTF-8, not a file id.
                        dataObj.put("id", StringUtil.newUTF8String(fileItem.spaceId))
                        resp = JsApiUtil.buildResponse(0L, "", dataObj)
                    }
                } catch (e: java.lang.Exception) {
                    Logger.error(TAG, "QyDiskProto parse error")
                }
            } else {
                if (resultIntent.hasExtra("spaceItem")) {
                    try {
                        val spaceItem = QyDiskProto.SpaceItem.parseFrom(resultIntent.getByteArrayExtra("spaceItem"))
                        // A space always gives a single-entry path; for example, a space named
                        // Team gives pathInfo ["Team"].
                        pathInfoList.add(StringUtil.newUTF8String(spaceItem.name))
                        val dataObj = JSONObject()
                        val pathInfo = JSONArray()
                        for (path in pathInfoList) {
                            pathInfo.put(path)
                        }
                        dataObj.put("pathInfo", pathInfo)
                        dataObj.put("id", StringUtil.newUTF8String(spaceItem.spaceId))
                        resp = JsApiUtil.buildResponse(0L, "", dataObj)
                    } catch (e: java.lang.Exception) {
                        Logger.error(TAG, "QyDiskProto parse error")
                    }
                }
            }
        }
        Logger.info(TAG, "JsApiChooseWeDriveDir, resp:" + resp.str)
        return resp
    }
}
