/*
 * Debug helpers for offline packages: they report installed package versions and preloaded
 * container state in a dialog, and can download, unpack and install a package zip under its bid.
 * Downloads run on one lazily started background thread. There OfflinePackageDownloader2 fetches
 * the url with OkHttp and writes the zip into a dev-specific directory. It unzips it twice, first
 * the outer archive into a temporary directory and then the inner bid zip into the bid directory,
 * and renames the result to the storage path for that bid. Version lookups read the stored config
 * json for a bid and fall back to 0.
 */
package com.tencent.tdocsdk.debug

import android.app.AlertDialog
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.HandlerThread
import android.widget.Toast
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.container.ContainerWebView
import com.tencent.tdocsdk.container.ContainerWebViewManager
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.offline.OfflineRoutingManager
import com.tencent.tdocsdk.utils.ThreadManager
import com.tencent.tdocsdk.web.DomainManager
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import unnamed.HttpClientHolder
import unnamed.OfflineResponseHelper
import unnamed.getClassTag
import unnamed.toLogUrl

object DebugUtils {

    /**
     * The HandlerThread starts on first use and is never quit, so every download posted here runs
     * one after another on the same thread.
     */
    private val networkHandler: Handler by lazy {
        val handlerThread = HandlerThread("tdocOfflineNetwork")
        handlerThread.start()
        val handler = Handler(handlerThread.looper)
        handler
    }

    fun downloadPackage(
        context: Context,
        url: String,
        callback: ((Boolean, String, String) -> Unit)?
    ) {
        // Returns at once; the callback runs later on the network thread, not the UI thread, with
        // (true, bid, version) on success or (false, "", "") on any failure.
        networkHandler.post(OfflinePackageDownloader2(url, context, callback))
    }

    fun getsheetInfo(): String {
        return "sheet: ${getOfflineVersionByBid("5002")}"
    }

    fun getDoc2Info(): String {
        return "doc2.0: ${getOfflineVersionByBid("4852")}"
    }

    fun getDoc3Info(): String {
        return "doc3.0: ${getOfflineVersionByBid("4883")}"
    }

    /**
     * With an empty url the dialog lists the three fixed bids; otherwise it resolves the url's bid
     * and shows only that version. The Context must be able to host a dialog, and the call must be
     * made on the UI thread.
     */
    fun showDebugDialog(context: Context, url: String = "") {
        val sb = StringBuilder()
        val preloadInfo = getContainerSummary()
        if (url.isEmpty()) {
            sb.append("离线包信息：\n")
            sb.append("${DebugUtils.getDoc2Info()}\n")
            sb.append("${DebugUtils.getDoc3Info()}\n")
            sb.append("${DebugUtils.getsheetInfo()}\n")
            sb.append("预热容器信息：\n")
            sb.append(preloadInfo)
        } else {
            sb.append("离线包信息：\n")
            sb.append("版本: ${DebugUtils.getOfflineVersion(url)}\n")
            sb.append("预热容器信息：\n")
            sb.append(preloadInfo)
        }
        AlertDialog.Builder(context)
            .setMessage(sb.toString())
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .create()
            .show()
    }

    private class OfflinePackageDownloader2(
        private val url: String,
        private val context: Context,
        private val callback: ((Boolean, String, String) -> Unit)?,
    ) : Runnable {

        override fun run() {
            try {
                val client = HttpClientHolder.getHttpClientBuilder().build()
                val req = Request.Builder()
                    .get()
                    .url(url)
                    .build()

                // A network failure is handled here so it can also show a toast through the UI
                // handler; failures later in run go to the outer catch, which reports through the
                // callback without a toast.
                val resp: Response = try {
                    client.newCall(req).execute()
                } catch (t: Throwable) {
                    // If the logger itself throws, fall back to printStackTrace. This path shows a
                    // toast and reports failure through the callback.
                    runCatching {
                        OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${DebugUtils.getClassTag()}", t, "download failed")
                    }.onFailure { t.printStackTrace() }
                    ThreadManager.getUiHandler().post {
                        Toast.makeText(context, "download failed", Toast.LENGTH_SHORT).show()
                    }
                    callback?.invoke(false, "", "")
                    return
                }

                val zipDir: String = getDevZipDir()
                val file = File(zipDir)
                if (!file.exists()) {
                    file.mkdirs()
                }
                val uri = Uri.parse(url)
                val segments = uri.pathSegments
                // the bid is the third path segment from the end of the package url
                val bid = uri.pathSegments[segments.size - 3]
                val uri1 = Uri.parse(url)
                val zipName = uri1.lastPathSegment
                // For example "name_12.zip" becomes "name_12" and then "12"; a name without "_"
                // keeps the whole part before the first dot.
                val version = zipName?.substringBefore(".")?.substringAfterLast("_") ?: ""
                val zipPath = zipDir + zipName
                val newZipFile = File(zipPath)
                // Both the bid directory and the zip file must resolve directly inside zipDir, so
                // segments such as ".." cannot place files elsewhere. A failed require throws into
                // the outer catch and reports failure.
                require(isDirectChild(file, File(zipDir, bid)) && isDirectChild(file, newZipFile)) {
                    "invalid package url"
                }
                if (newZipFile.exists()) {
                    newZipFile.delete()
                }
                newZipFile.createNewFile()

                val bidPath = "${zipDir}${bid}"

                if (resp.code() != HttpURLConnection.HTTP_OK) {
                    OfflineSDK.logger.e("tdocOfflineSdk_${DebugUtils.getClassTag()}", "download offline package failed with code:${resp.code()}")
                    resp.close()
                    callback?.invoke(false, "", "")
                    return
                }

                // The whole body is read into memory before writing; a null body leaves the empty
                // file created above.
                resp.body()?.bytes()?.let {
                    FileOutputStream(newZipFile).use { output ->
                        output.write(it)
                    }
                }

                OfflineSDK.logger.d("tdocOfflineSdk_${DebugUtils.getClassTag()}", "package downloaded for bid:$bid and version:$version")

                // The outer archive is expected to contain "<bid>.zip", which the second unzip
                // expands into the bid directory.
                OfflineResponseHelper.unzip(
                    newZipFile.absolutePath,
                    "${zipDir}${bid}_tmp"
                )

                OfflineResponseHelper.unzip(
                    "${zipDir}${bid}_tmp/${bid}.zip",
                    bidPath
                )
                newZipFile.delete()

                val removeFile = File("${zipDir}${bid}_tmp")
                removeFile.deleteRecursively()

                OfflineSDK.logger.d("tdocOfflineSdk_${DebugUtils.getClassTag()}", "unzipped for bid:$bid")

                val unzippedDirectory = File(bidPath)
                // Clears the stored package for this bid, passing "old", before the rename moves
                // the new directory to getPackagePath(bid).
                OfflineResourceStorageManager.deleteOfflinePackage(bid, "old")
                val moved = unzippedDirectory.renameTo(
                    File(
                        OfflineResourceStorageManager.getPackagePath(
                            bid
                        )
                    )
                )
                OfflineSDK.logger.w(
                    "tdocOfflineSdk_${DebugUtils.getClassTag()}",
                    "new package version is older for bid:$bid, remove new package"
                )
                // After a successful rename nothing remains at bidPath, so this only removes the
                // unpacked files when the move failed.
                unzippedDirectory.deleteRecursively()
                if (moved) {
                    callback?.invoke(true, bid, version)
                } else {
                    callback?.invoke(false, "", "")
                }
            } catch (t: Throwable) {
                runCatching {
                    OfflineSDK.logger.printErrStackTrace("tdocOfflineSdk_${DebugUtils.getClassTag()}", t, "download unzip offline package failed")
                }.onFailure { t.printStackTrace() }
                callback?.invoke(false, "", "")
            }
        }

        /**
         * Compares canonical paths, so symlinks and "." or ".." segments are resolved before the
         * parent is checked.
         */
        private fun isDirectChild(dir: File, child: File): Boolean =
            child.canonicalFile.parentFile == dir.canonicalFile

    }


    /**
     * Returns the config's "version" as an int, or 0 when there is no config or the key is missing
     * or not convertible.
     */
    fun getOfflineVersionByBid(bid: String): Int {
        val packageConfig = OfflineResourceStorageManager.readConfigJson(bid)

        if (packageConfig == null) {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "getOfflineVersionByUrl config == null")
            return 0
        }
        val offlineVersion = packageConfig.optInt("version", 0)
        return offlineVersion
    }

    fun getContainerSummary(): String {
        val manager = OfflineSDK.getManager(ContainerWebViewManager::class.java)
        val containers = manager.containers

        // Each container value is cast to ContainerWebView, and a value of another type throws
        // ClassCastException. Entries are joined with newlines, which gives an empty string when
        // there are no containers.
        return containers.map {
            val value = it.value as ContainerWebView
            "url:${value.webView.url} \n状态: ${value.getState()}"
        }.joinToString("\n")
    }

    fun getOfflineVersion(url: String): Int {
        // Maps the url to a doc id and then to a bid through the routing manager, then does the
        // same config lookup as getOfflineVersionByBid. A null or empty bid gives 0.
        val secretId = DomainManager.getDocId(url)
        val bid = OfflineSDK.getManager(OfflineRoutingManager::class.java)
            .getBidBySecretId(secretId)
        if (bid.isNullOrEmpty()) {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "getOfflineVersionByUrl url: ${url.toLogUrl()} bid isEmpty")
            return 0
        }
        val packageConfig = OfflineResourceStorageManager.readConfigJson(bid)

        if (packageConfig == null) {
            OfflineSDK.logger.d("tdocOfflineSdk_${getClassTag()}", "getOfflineVersionByUrl config == null")
            return 0
        }
        val offlineVersion = packageConfig.optInt("version", 0)
        return offlineVersion
    }


    /**
     * Ends with a separator, so file names can be appended directly, as in zipDir + zipName.
     */
    private fun getDevZipDir() =
        "${OfflineResourceStorageManager.getBasePath()}${File.separator}dev_specific_offline${File.separator}zip${File.separator}"


}
