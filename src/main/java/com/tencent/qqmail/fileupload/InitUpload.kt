/*
 * Sends the first request of a sliced upload. It POSTs the part count and, for each part, its
 * number, end offset and running SHA to the file's "init" URL. On a 2xx reply it passes the same
 * slice list on so the slices can be uploaded. It runs as an RxJava 1 OnSubscribe with a blocking
 * HTTP call, which FileUploadManager moves to the io scheduler with subscribeOn.
 */
package com.tencent.qqmail.fileupload

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import rx.Observable
import rx.Subscriber
import unnamed.FileSliceInfo
import unnamed.StringResourceIds

class InitUpload(
    private val sliceInfoList: List<FileSliceInfo>,
    private val businessDomain: String,
    private val fileId: String,
    private val businessAttrB64: String,
) : Observable.OnSubscribe<List<FileSliceInfo>> {

    companion object {
        private const val TAG = "FileUploadManager"
    }

    override fun call(subscriber: Subscriber<in List<FileSliceInfo>>) {
        subscriber.run {
            // An empty list ends with error code -1 before any request is made, the same code
            // uploadChunked uses when splitting yields nothing.
            if (sliceInfoList.isEmpty()) {
                QMLog.log(Log.ERROR, TAG, "initSliceUpload initSliceUpload empty")
                subscriber.onError(SendMailFileUploadException(-1,
                    WwUtil.appContext.getString(StringResourceIds.sendmail_upload_error)))
                onCompleted()
                return
            }
            val url = "https://$businessDomain/1372/$fileId?init&ukey=$businessAttrB64"

            val requestBodyJson = JSONObject()
            requestBodyJson.put("partcount", sliceInfoList.size)
            val partsJsonArr = JSONArray()
            requestBodyJson.put("parts", partsJsonArr)

            // For a 20 MiB file the parts carry endoffset values of 8388608, 16777216 and
            // 20971520, each paired with the cumulative sha that splitFile stored for it.
            sliceInfoList.forEach {
                val partJson = JSONObject()
                partsJsonArr.put(partJson)
                partJson.put("partnumber", it.partNumber)
                partJson.put("endoffset", it.fileOffset)
                partJson.put("cumulatesha1", it.sha)

            }
            QMLog.log(Log.INFO, TAG, "initSliceUpload $requestBodyJson")
            val request = Request.Builder().url(url)
                .post(
                    RequestBody.create(
                        MediaType.parse("application/json; charset=utf-8"),
                        requestBodyJson.toString()
                    )
                )
                .build()
            val response = FileUploadManager.getOkHttpClient().newCall(request).execute()
            response.close()
            // Only the status is checked. The response body is never read, and the emitted list is
            // the unchanged input.
            if (response.isSuccessful) {
                QMLog.log(Log.INFO, TAG, "initSliceUpload success $fileId")
                onNext(sliceInfoList)
                onCompleted()
            } else {
                QMLog.log(Log.ERROR, TAG, "initSliceUpload Error ${response.code()}")
                onError(SendMailFileUploadException(response.code(),
                    WwUtil.appContext.getString(StringResourceIds.sendmail_upload_error)))
                onCompleted()
            }
        }
    }
}
