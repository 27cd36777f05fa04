/*
 * Asks a check-update endpoint whether a newer offline package exists for a bid, downloads the
 * full package, and extracts it under basePath. updateOfflinePackage is the only public entry
 * point: it runs checkUpdate, passes that result to downloadUpdate, then passes the downloaded
 * file path to unzip, and turns each stage's failure into an UpdateResult error code. The network
 * calls use execute(), so they block the calling thread. Files go from basePath/download/tmp/<bid>
 * to basePath/offline_unzip/<bid>.
 */
package com.tencent.tdocsdk.offline

import androidx.annotation.Keep
import com.tencent.tdocsdk.OfflineSDK
import java.io.File
import java.io.FileOutputStream
import okhttp3.Request
import org.json.JSONObject
import unnamed.BaseOkHttpClientProvider
import unnamed.OfflineResponseHelper
import unnamed.getClassTag
import unnamed.toLogUrl

@Keep
class OfflinePackageDownloader(val basePath: String) {

    /**
     * These strings become UpdateResult.errorCode. NO_UPDATE stays inside the class:
     * updateOfflinePackage turns it into a result with no error code and updated false.
     */
    private val UNZIP_ERROR = "unzip_error"
    private val DOWNLOAD_ERROR = "download_error"
    private val NO_UPDATE = "no_update"
    private val NETWORK_ERROR = "network_error"
    private val CHECK_UPDATE_ERROR = "check_update_error"

    /**
     * Built once per downloader and shared by the check and download requests.
     */
    val client = BaseOkHttpClientProvider.getBaseClient().build()

    /**
     * Holds either an errorCode or the bid, url and version read from a successful response.
     */
    data class CheckUpdateResult(
        val bid: String? = null,
        val url: String? = null,
        val version: Int? = null,
        val errorCode: String? = null,
        val msg: String? = ""
    )

    data class DownloadResult(
        val path: String? = null,
        val errorCode: String? = null,
        val msg: String? = ""
    )

    data class UpdateResult(
        val bid: String? = null,
        val version: Int? = null,
        val updated: Boolean = false,
        val packagePath: String? = null,
        val errorCode: String? = null,
        val msg: String? = "",
        val newDownloadUrl: String? = null
    )

    /**
     * Returns an update only when the JSON has "r" equal to 0 and passes the type rule below.
     * Every other outcome is an error result, and nothing is thrown to the caller.
     */
    private fun checkUpdate(
        bid: String,
        version: String,
        uin: String,
        checkUpdateUrl: String,
        oldDownloadUrl: String = ""
    ): CheckUpdateResult {
        // The caller's version goes in as hver and uin as uin; the remaining parameters are fixed.
        val url =
            "${checkUpdateUrl}?biz=${bid}&hver=${version}&&uin=${uin}&pf=3&delta=1&bsdiff=1&comp_bsdiff=1"
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "checkUpdate ${url.toLogUrl()}")
        kotlin.runCatching {
            val response = client.newCall(Request.Builder().url(url).build()).execute()
            response.use {
                // Any status other than 200, redirects included once OkHttp has followed them,
                // becomes NETWORK_ERROR with the status in msg.
                if (response.code() != 200) {
                    OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "checkUpdate http error code ${response.code()}, bid $bid")
                    return CheckUpdateResult(errorCode = NETWORK_ERROR, msg = "check update failed with ${response.code()}")
                }
                // A null body returns NETWORK_ERROR through the elvis on the closing line.
                return response.body()?.use {
                    val json = JSONObject(it.string())
                    OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "checkUpdate response $json")
                    // getInt throws if "r" is missing or not numeric, and the outer runCatching
                    // then reports NETWORK_ERROR.
                    val code = json.getInt("r")
                    if (code != 0) {
                        CheckUpdateResult(errorCode = CHECK_UPDATE_ERROR, msg = "check update result code: $code")
                    } else if (json.optInt("type") == 0) {
                        val downloadUrl = json.optString("full_package_url")
                        if (oldDownloadUrl.isNotEmpty() && downloadUrl != oldDownloadUrl) {
                            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "checkUpdate oldDownloadUrl != newDownloadUrl, oldDownloadUrl: ${oldDownloadUrl.toLogUrl()}, newDownloadUrl: ${downloadUrl.toLogUrl()}")
                            CheckUpdateResult(
                                bid = json.optString("bid"),
                                url = json.optString("full_package_url"),
                                version = json.optInt("version")
                            )
                        } else {
                            CheckUpdateResult(errorCode = NO_UPDATE)
                        }
                    } else {
                        CheckUpdateResult(
                            bid = json.optString("bid"),
                            url = json.optString("full_package_url"),
                            version = json.optInt("version")
                        )
                    }
                } ?: return CheckUpdateResult(errorCode = NETWORK_ERROR)

            }
        }
            .onFailure {
                // Exceptions from the call, body read or JSON parsing all map to NETWORK_ERROR,
                // and the exception message is dropped.
                return CheckUpdateResult(errorCode = NETWORK_ERROR)
            }
        return CheckUpdateResult(errorCode = NETWORK_ERROR)
    }

    private fun getDownloadPath() = "$basePath/download/tmp"

    private fun getUnzipPath() = "$basePath/offline_unzip_tmp"

    private fun getDestPath() = "$basePath/offline_unzip"

    /**
     * result.url must be non-null; otherwise !! throws, and updateOfflinePackage catches that as
     * DOWNLOAD_ERROR.
     */
    private fun downloadUpdate(result: CheckUpdateResult): DownloadResult {
        val dir = File(getDownloadPath())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Downloaded bytes are written to a file named after the bid, which replaces any earlier
        // download for that bid.
        val destPath = dir.toString() + "/" + result.bid
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "downloadUpdate destPath: $destPath")
        val response =
            client.newCall(Request.Builder().url(result.url!!).build()).execute()
        response.use {
            if (response.code() != 200) {
                OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "downloadUpdate download failed, code ${response.code()}")
                return DownloadResult(errorCode = NETWORK_ERROR, msg = "download failed with code ${response.code()}")
            }
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "downloadUpdate success and write to file")
            return response.body()?.use {
                // bytes() holds the whole package in memory before the write.
                FileOutputStream(destPath).use { fos ->
                    fos.write(it.bytes())
                }
                DownloadResult(path = destPath)
            } ?: return DownloadResult(errorCode = NETWORK_ERROR, msg = "body is empty")
        }
    }

    /**
     * Exceptions from extraction propagate before either delete runs, so a failed unzip leaves the
     * downloaded file in place. updateOfflinePackage reports that failure as UNZIP_ERROR.
     */
    private fun unzip(bid: String, path: String): String {
        val targetPath = getDestPath() + "/" + bid
        OfflineResponseHelper.unzip(path, targetPath)
        File(getUnzipPath()).deleteRecursively()
        File(path).deleteRecursively()
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "unzip bid: $bid, success, targetPath: $targetPath")
        return targetPath
    }

    /**
     * On success, newDownloadUrl is the url that was downloaded. If it is passed back as
     * oldDownloadUrl later, a type 0 response with the same url gives no update.
     */
    fun updateOfflinePackage(
        bid: String,
        version: String,
        uin: String,
        checkUpdateUrl: String,
        oldDownloadUrl: String = ""
    ): UpdateResult {
        OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "updateOfflinePackage begin: bid: $bid, version: $version, uin: $uin, checkUpdate: ${checkUpdateUrl.toLogUrl()}")
        val checkUpdateResult: CheckUpdateResult =
            checkUpdate(bid, version, uin, checkUpdateUrl, oldDownloadUrl)
        if (checkUpdateResult.errorCode != null) {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "updateOfflinePackage checkUpdate ${checkUpdateResult.errorCode}")
            // "No update" is not an error: the result carries only the bid, with updated false.
            return if (checkUpdateResult.errorCode == NO_UPDATE) {
                UpdateResult(bid = bid)
            } else {
                UpdateResult(
                    bid = bid,
                    errorCode = checkUpdateResult.errorCode,
                    msg = checkUpdateResult.msg
                )
            }
        }
        // Exceptions thrown inside downloadUpdate, such as I/O failures or a null url, become
        // DOWNLOAD_ERROR with the exception's message.
        kotlin.runCatching {
            downloadUpdate(checkUpdateResult)
        }.onFailure {
            return UpdateResult(bid = bid, errorCode = DOWNLOAD_ERROR, msg = it.localizedMessage)
        }.onSuccess {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "updateOfflinePackage downloadUpdate result: path:${it.path}, code:${it.errorCode}")
            // This covers a non-200 download or an empty body, which arrive as a returned error
            // rather than an exception.
            if (it.path == null || it.errorCode != null) {
                return UpdateResult(bid = bid, errorCode = DOWNLOAD_ERROR, msg = it.msg)
            }
            kotlin.runCatching {
                unzip(bid, it.path)
            }.onFailure { e ->
                return UpdateResult(bid = bid, errorCode = UNZIP_ERROR, msg = e.localizedMessage)
            }.onSuccess { p ->
                return UpdateResult(
                    bid = bid,
                    version = checkUpdateResult.version,
                    updated = true,
                    packagePath = p,
                    newDownloadUrl = checkUpdateResult.url
                )
            }
        }
        return UpdateResult(bid = bid, errorCode = UNZIP_ERROR, msg = "updateOfflinePackage end, exception")
    }

}
