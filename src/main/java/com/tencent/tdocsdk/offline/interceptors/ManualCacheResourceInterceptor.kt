/*
 * Answers web requests from manually cached files on disk, each named by the MD5 of the full
 * request URL. The manual directory holds one folder per project, and each project folder holds
 * subfolders named after content types. process hashes the URL and takes the project from the
 * referer's doc id. It then searches that project's folder, or every project folder when no id is
 * found. findManualCacheFile returns a streamed response for the first matching file, or null.
 */
package com.tencent.tdocsdk.offline.interceptors

import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.tdocsdk.OfflineSDK
import com.tencent.tdocsdk.offline.OfflineResourceStorageManager
import com.tencent.tdocsdk.utils.FileUtils
import com.tencent.tdocsdk.web.DomainManager
import java.io.File
import java.io.FileInputStream
import unnamed.BaseWebResourceHandler
import unnamed.OfflineResponseHelper
import unnamed.getClassTag
import unnamed.toMediaTypeOrNull

class ManualCacheResourceInterceptor : BaseWebResourceHandler<WebResourceRequest, WebResourceResponse>() {
    /**
     * The url argument is the hash from process, matched exactly against file names in each type
     * subfolder of parentDir.
     */
    fun findManualCacheFile(url: String, parentDir: File): WebResourceResponse? {
        val defaultTypeName = "*"
        if (parentDir.exists() && parentDir.isDirectory) {
            parentDir.listFiles().forEach { dir ->
                if (dir.isDirectory) {
                    dir.listFiles().firstOrNull { it.name == url }?.let { file ->
                        // Directory names like "text_html" map to "text/html", others to "<name>/*"
                        val typeName = dir.name.takeIf { it.contains("_") }?.replace("_", "/")
                            ?: "${dir.name}/$defaultTypeName"
                        val mimeType = if (dir.name == "image") {
                            OfflineResourceStorageManager.instance.detectMimeType { FileInputStream(file) }
                        } else {
                            typeName
                        }
                        OfflineSDK.logger.i(
                            "tdocOfflineSdk_${getClassTag(this)}", "found file for manual cache ${file.name} for " +
                                    "${parentDir.name} with contentType $mimeType"
                        )
                        // The open stream is handed to the response rather than read into memory
                        // here.
                        val inputStream = FileInputStream(file).buffered()
                        return OfflineResponseHelper.createResponse(
                            inputStream, mimeType.toMediaTypeOrNull().toString()
                        )
                    }
                }
            }
        }
        return null
    }

    fun computeMd5(str: String): String? = FileUtils.getHash(str, "MD5")

    override fun process(seed: String?, request: WebResourceRequest?): WebResourceResponse? {
        // The request's own URL wins, and seed is used only when the request or its URL is absent.
        val url = request?.url?.toString() ?: seed ?: return null
        val dir = File(OfflineResourceStorageManager.instance.getManualDir())
        if (dir.exists().not()) return null
        val md5 = computeMd5(url)
        md5 ?: return null
        val referer = request?.requestHeaders?.get("referer")
        val project = DomainManager.getDocId(referer)
        // Without a project, each project folder is searched in listFiles order and the first
        // match is returned.
        if (project == null) {
            dir.listFiles().forEach {
                val res = findManualCacheFile(md5, it)
                if (res != null) {
                    return res
                }
            }
            return null
        }
        return findManualCacheFile(md5, File(dir.absolutePath, project))
    }

    override val priority: Int = 2
}
