/*
 * Sends the final request of a sliced upload: it POSTs the part numbers and their ETags to the
 * file's "complete" URL and, on a 2xx reply, emits the file id and completes. It runs as an RxJava
 * 1 OnSubscribe, so the blocking HTTP call happens on whatever thread subscribes.
 * FileUploadManager reaches it through finishUpload, after uploadSlice has written each slice's
 * eTag into the shared list.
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

class CompleteUpload(
    private val businessDomain: String,
    private val fileId: String,
    private val businessAttrB64: String,
    private val sliceInfoList: List<FileSliceInfo>,
) : Observable.OnSubscribe<String> {

    companion object {
        private const val TAG = "FileUploadManager"
    }

    override fun call(subscriber: Subscriber<in String>) {
        subscriber.run {

            // The path is the same as for the init and slice requests, with "complete" as the
            // query flag and the base64 business attribute as ukey.
            val url = "https://$businessDomain/1372/$fileId?complete&ukey=$businessAttrB64"

            val requestBodyJson = JSONObject()
            requestBodyJson.put("partcount", sliceInfoList.size)
            val partsJsonArr = JSONArray()
            requestBodyJson.put("parts", partsJsonArr)

            // Parts follow the list's order. For a 20 MiB file the body is
            // {"partcount":3,"parts":[{"partnumber":1,"ETag":...},{"partnumber":2,...},{"partnumber":3,...}]}.
            sliceInfoList.forEach {
                val partJson = JSONObject()
                partsJsonArr.put(partJson)
                partJson.put("partnumber", it.partNumber)
                partJson.put("ETag", it.eTag)
            }
            QMLog.log(Log.INFO, TAG, "finishAllSliceUpload $requestBodyJson")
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
            // A failure carries the HTTP status as the exception code.
            if (response.isSuccessful) {
                QMLog.log(Log.INFO, TAG, "finishAllSliceUpload success $fileId")
                onNext(fileId)
                onCompleted()
            } else {
                QMLog.log(Log.ERROR, TAG, "finishAllSliceUpload Error ${response.code()}")
                onError(SendMailFileUploadException(response.code(),
                    WwUtil.APPLICATION_CONTEXT.getString(StringResourceIds.sendmail_upload_error)))
                onCompleted()
            }
        }
    }
}
