/*
 * Uploads a local file over HTTPS and exposes each upload as an RxJava 1 Observable that emits the
 * file id. uploadFile picks a single PUT for small files or a sliced upload for larger ones. The
 * sliced upload runs in a fixed order: splitFile cuts the file into 8 MiB parts with end offsets
 * and running hashes, InitUpload announces the parts, uploadSlice PUTs them one by one and stores
 * their ETags in the shared FileSliceInfo objects, and CompleteUpload sends those ETags. All
 * requests are blocking calls on one lazily built OkHttpClient.
 */
package com.tencent.qqmail.fileupload

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.URLConnection
import kotlin.jvm.JvmStatic
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import rx.Observable
import unnamed.AppBuildInfo
import unnamed.BaseOssClient
import unnamed.FileSliceInfo
import unnamed.QMSchedulers
import unnamed.StringResourceIds
import unnamed.StringUtil2

object FileUploadManager {

    /**
     * Built once, from the app version name, the client info and the system http.agent property.
     * It is sent as User-Agent on the simple and slice PUTs but not on the init and complete
     * POSTs.
     */
    private val agentHeader = StringUtil2.toHeaderValue("MailPlugin/Android/" + AppBuildInfo.getVersionName() +
            " ${BaseOssClient.getClientInfo()} ${System.getProperty("http.agent")}")

    @JvmStatic
    fun guessMediaType(fileName: String): MediaType? {
        // All '#' characters are removed from the name before the lookup. When the platform map
        // has no type for the name, the generic binary type is returned.
        val contentType = URLConnection.getFileNameMap().getContentTypeFor(fileName.replace("#", ""))
        if (contentType != null) {
            return MediaType.parse(contentType)
        }
        return MediaType.parse("application/octet-stream")
    }

    /**
     * 常规上传接口，支持普通上传以及分片上传
     */
    @JvmStatic
    fun uploadFile(
        url: String,
        key: String,
        fileId: String,
        sha: String,
        filePath: String
    ): Observable<String> {
        val fileSize = File(filePath).length()
        // The threshold is 8 MiB (8388608 bytes): a file of exactly that size uses the single PUT,
        // and one byte more makes it sliced. A missing file has length 0, so it takes the simple
        // path.
        return if (fileSize > 1024 * 1024 * 8) {
            uploadChunked(url, key, fileId, sha, filePath)
        } else {
            uploadFileSimple(url, key, fileId, sha, filePath)
        }
    }

    /**
     * 分片上传
     */
    @JvmStatic
    fun uploadChunked(
        url: String,
        key: String,
        fileId: String,
        sha: String,
        filePath: String
    ): Observable<String>  {
        // splitFile reads the whole file to hash it, so it also runs on the io scheduler. A
        // missing or empty file yields no slices and ends the chain with an error of code -1.
        return Observable.unsafeCreate<List<FileSliceInfo>> { subscriber ->
            val sliceInfoList = splitFile(filePath)
            if (null == sliceInfoList || sliceInfoList.isEmpty()) {
                QMLog.log(Log.ERROR, "FileUploadManager", "uploadFile sliceInfoList empty")
                subscriber.onError(SendMailFileUploadException(-1,
                        WwUtil.appContext.getString(StringResourceIds.sendmail_upload_error)))
                subscriber.onCompleted()
            } else {
                subscriber.onNext(sliceInfoList)
                subscriber.onCompleted()
            }
        }.subscribeOn(QMSchedulers.io())
            .flatMap { sliceInfoList -> initUpload(url, key, fileId, sliceInfoList) }
            .flatMap { sliceInfoList ->
                for (sliceInfo in sliceInfoList) {
                    val triple = uploadSlice(url, key, fileId, filePath, sliceInfo)
                    if (triple.second == null) {
                        return@flatMap Observable.error<List<FileSliceInfo>>(SendMailFileUploadException(triple.first,
                                WwUtil.appContext.getString(StringResourceIds.sendmail_upload_error)))
                    }
                }
                return@flatMap Observable.just(sliceInfoList)
            }.flatMap { sliceInfoList ->
                finishUpload(url, key, fileId, sliceInfoList)
            }
    }

    @JvmStatic
    fun uploadFileSimple(
        url: String,
        key: String,
        fileId: String,
        sha: String,
        filePath: String
    ): Observable<String> {
        // The whole file is the body of one PUT. On a 2xx status the Observable emits fileId;
        // otherwise it emits an error carrying that status.
        return Observable.unsafeCreate<String> { subscriber ->
            val file = File(filePath)
            val requestUrl = "https://$url/1372/$fileId?ukey=$key"
            QMLog.log(Log.INFO, "FileUploadManager", "uploadFileSimple requestUrl = https://$url/1372/$fileId")

            val request = Request.Builder().url(requestUrl)
                    .addHeader("User-Agent", agentHeader)
                    .put(createFileBody(file)).build()

            val response = getOkHttpClient().newCall(request).execute()
            response.close()
            if (response.isSuccessful) {
                QMLog.log(Log.INFO, "FileUploadManager", "uploadFileSimple success $filePath")
                subscriber.onNext(fileId)
                subscriber.onCompleted()
            } else {
                QMLog.log(Log.ERROR, "FileUploadManager", "uploadFileSimple Error ${response.code()}")
                subscriber.onError(SendMailFileUploadException(response.code(),
                        WwUtil.appContext.getString(StringResourceIds.sendmail_upload_error)))
                subscriber.onCompleted()
            }
        }.subscribeOn(QMSchedulers.io())
    }

    /**
     * 上传分片：返回分片的 etag，如果 etag == null，说明上传异常
     */
    private fun uploadSlice(
        businessDomain: String,
        businessAttrB64: String,
        fileId: String,
        localFilePath: String,
        sliceInfo: FileSliceInfo
    ): Triple<Int, String?, String?> {
        val url = "https://$businessDomain/1372/$fileId?ukey=$businessAttrB64&partnumber=${sliceInfo.partNumber}"

        val request = Request.Builder().url(url)
                .addHeader("User-Agent", agentHeader)
                .put(createSliceBody(localFilePath, sliceInfo))
                .build()
        val response = getOkHttpClient().newCall(request).execute()
        response.close()
        if (response.isSuccessful) {
            // The returned triple holds the status code, the raw ETag header and an error message.
            // Only the copy stored on sliceInfo has its double quotes removed, so "\"abc\""
            // becomes abc.
            val eTag = response.headers().get("ETag")
            QMLog.log(Log.INFO, "FileUploadManager", "uploadSlice success eTag = $eTag")
            if (null != eTag && eTag.isNotEmpty()) {
                sliceInfo.eTag = eTag.replace("\"", "")
                QMLog.log(Log.INFO, "FileUploadManager", "uploadSlice success sliceInfo.eTag = ${sliceInfo.eTag}")
            }
            return Triple(response.code(), eTag, null)
        }
        QMLog.log(Log.ERROR, "FileUploadManager", "uploadSlice Error ${response.code()}")
        return Triple(response.code(), null,
                WwUtil.appContext.getString(StringResourceIds.sendmail_upload_error))
    }


    private fun splitFile(localFilePath: String): List<FileSliceInfo>? {
        val file = File(localFilePath)
        if (!file.exists()) {
            return null
        }
        val fileLength = file.length()
        // For a 20 MiB file this gives 3 parts, of 8, 8 and 4 MiB.
        val partNum = ((fileLength + 1024 * 1024 * 8L - 1) / (1024 * 1024 * 8L)).toInt()
        val sliceInfoList = ArrayList<FileSliceInfo>()
        var offset: Long = 0
        for (i in 1..partNum) {
            val size = if (i == partNum) {
                fileLength - offset
            } else {
                1024 * 1024 * 8L
            }

            // fileOffset stores the end of each part, not its start, because offset is advanced
            // before it is stored. The 20 MiB example gets 8388608, 16777216 and 20971520, and
            // SliceRequestBody subtracts size to find each start.
            offset += size
            sliceInfoList.add(FileSliceInfo(
                    partNumber = i,
                    fileOffset = offset,
                    size = size,
                    sha = ""
            ))
        }

        var inputStream: FileInputStream? = null
        val shaComputeHelper = ShaComputeHelper()
        try {
            inputStream = FileInputStream(file)
            val buf = ByteArray(1024 * 8)
            var totalReadSize = 0
            var readSize: Int
            // A single pass feeds every byte into the hash helper. Once it has read up to a part's
            // end offset (or end of file), the part gets cumulativeSha(); the last part gets
            // finalSha() instead.
            sliceInfoList.forEachIndexed { index, sliceInfo ->
                while (totalReadSize < sliceInfo.fileOffset) {
                    readSize = inputStream.read(buf)
                    if (readSize <= 0) {
                        break
                    }
                    shaComputeHelper.update(buf, readSize)
                    totalReadSize += readSize
                }
                sliceInfo.sha = if (index == sliceInfoList.size - 1) {
                    shaComputeHelper.finalSha()
                } else {
                    shaComputeHelper.cumulativeSha()
                }
            }
        } catch (e: Exception) {
            QMLog.log(Log.ERROR, "FileUploadManager", Log.getStackTraceString(e))
            throw e
        } finally {
            // The helper is released and the stream is closed on every path. A failure to close is
            // only logged, so the original exception still propagates.
            shaComputeHelper.release()
            inputStream?.run {
                try {
                    close()
                } catch (e: IOException) {
                    QMLog.log(Log.ERROR, "FileUploadManager", Log.getStackTraceString(e))
                }
            }
        }
        return sliceInfoList
    }


    fun getOkHttpClient(): OkHttpClient = okHttpClient.value

    /**
     * Created on the first call to getOkHttpClient and then shared by the simple, slice, init and
     * complete requests.
     */
    private val okHttpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder().build()
    }

    private fun finishUpload(
        businessDomain: String,
        businessAttrB64: String,
        fileId: String,
        sliceInfoList: List<FileSliceInfo>
    ): Observable<String> {
        // There is no subscribeOn here, so the complete request runs on the thread that emits the
        // slice list, which is the io thread from upstream.
        return Observable.unsafeCreate(CompleteUpload(businessDomain, fileId, businessAttrB64, sliceInfoList))
    }

    private fun createFileBody(file: File): RequestBody {
        val name = file.name
        return RequestBody.create(guessMediaType(name), file)
    }

    private fun createSliceBody(localFilePath: String, sliceInfo: FileSliceInfo): RequestBody {
        val file = File(localFilePath)
        return SliceRequestBody(sliceInfo, file)
    }

    private fun initUpload(
        businessDomain: String,
        businessAttrB64: String,
        fileId: String,
        sliceInfoList: List<FileSliceInfo>
    ): Observable<List<FileSliceInfo>> {
        return Observable.unsafeCreate(InitUpload(sliceInfoList, businessDomain, fileId, businessAttrB64))
                .subscribeOn(QMSchedulers.io())
    }
}
