/*
 * Handles a "fileDownload" call from the page script. It reads a URL and an optional file type
 * from the JSON params, derives a file name, saves the download under the app's files Download
 * folder, and then forwards the saved file to the cloud disk. dispatch checks the input on the
 * calling thread and replies at once on errors. The download itself runs in DownloadRunnable on a
 * background thread, which posts its result back on the UI thread through the handler's callback:
 * 0 means success, -1 failure.
 */
package unnamed

import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.office.editor.outline.OfficeEditorHost

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

/**
 * 下载文件到 Download 目录并转发到云盘
 */

class FileDownloadHandler constructor(host: OfficeEditorHost) : OfficeJsModule(host) {

    /**
     * The name under which the script bridge routes calls to this handler.
     */
    override fun getFuncName() = "fileDownload"

    override fun dispatch(params: String, callbackName: String) {
        val jsonObj = JSONObject(params)
        val url = jsonObj.optString("url")
        var type = jsonObj.optString("type")
        Logger3.debug(tag, "fileUrl: ", url)
        if (url.isNotEmpty()) {
            val dirPath = FileUtil.getFilesDirPath() + "/Download/"
            //获取标题
            var title = (getDecorOrNull(host))?.getTitle()
            // A missing or empty title falls back to "export-" followed by the current epoch
            // milliseconds.
            if (title.isNullOrEmpty()) {
                title = "export-${System.currentTimeMillis()}"
            }
            // When type is absent, the document status picks the extension: 0 gives docx, 1 xlsx,
            // 3 pptx, and any other value, including a missing decor read as 0, gives docx.
            if (type.isEmpty()) {
                //根据文档类型设置下载类型后缀
                val docStatus = getDecorOrNull(host)?.getDocStatus() ?: 0
                type = when(docStatus) {
                    0 -> {"docx"}
                    1 -> {"xlsx"}
                    3 -> {"pptx"}
                    else -> {"docx"}
                }
            }
            val fileName = "$title.$type"
            // The title comes from the document and may contain path parts such as "../", so the
            // name is refused unless it resolves inside the Download folder.
            if (!isInsideDir(dirPath, fileName)) {
                Logger3.debug(tag, "InvalidFileName")
                callback(callbackName, -1, "invalid file name")
                return
            }
            // Network and disk work go to a background thread, so dispatch returns at once; the
            // reply comes later from DownloadRunnable.
            ThreadUtil.runInBackground(DownloadRunnable(url, dirPath, fileName, this, callbackName))
        } else {
            Logger3.debug(tag, "UrlIsNull")
            callback(callbackName, -1, "url is empty")
        }
    }

    /**
     * Both paths are resolved canonically, which expands ".." and links, and the target must start
     * with the base path plus a separator. For example, with base /files/Download, "a.docx"
     * passes, while "../a.docx" resolves to /files/a.docx and fails. Any error while resolving
     * counts as outside.
     */
    private fun isInsideDir(dirPath: String, fileName: String): Boolean {
        return try {
            val base = File(dirPath).canonicalFile
            val target = File(base, fileName).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    private class DownloadRunnable(
            private val url: String,
            private val dirPath: String,
            private val fileName: String,
            private val handler: FileDownloadHandler,
            private val callbackName: String
    ) : Runnable {
        /**
         * Starts as a wrapper over nothing, so input is never null when finally hands it to
         * IoUtils.closeInput, even if the request fails before a body is read.
         */
        private var input = BufferedInputStream(null)
        private var output: FileOutputStream? = null

        override fun run() {
            try {
                val request: Request = Request.Builder()
                        .url(url)
                        .build()
                val response: Response = OkHttpClientHolder.client.
                newCall(request).execute()
                Logger3.info(handler.tag, "code: ${response.code()}, success: ${response.isSuccessful}")
                // Only successful responses are written to disk; any other status reports its HTTP
                // code to the script and closes the response.
                if (response.isSuccessful) {
                    val inputStream: InputStream? = response.body()?.byteStream()
                    //创建保存文件的文件夹
                    if (!FileUtil.isDirectoryPath(dirPath)) {
                        FileUtil.makeDirectory(dirPath)
                    }
                    Logger3.debug(handler.tag, "filePath", dirPath)
                    input = BufferedInputStream(inputStream)
                    Logger3.debug(handler.tag, "Name: ",fileName)
                    val file = File(dirPath, fileName)
                    output = FileOutputStream(file)
                    // dirPath ends with "/", so the dirPath + fileName passed to forwarding below
                    // names the same file written here.
                    IoUtils.copyStream(input, output)

                    //转发到云盘
                    ThreadUtil.runOnUiThread(Runnable {
                        QyDiskProvider.getInstance().forwardToCloudDisk(handler.host, dirPath + fileName, "", true)
                        handler.callback(callbackName, 0)
                    })
                } else {
                    ThreadUtil.runOnUiThread(Runnable {
                        handler.callback(callbackName, -1,
                                "download http error: ${response.code()}")
                    })
                    response.close()
                }
            } catch (e: Exception) {
                Logger3.error(handler.tag, "downloadFileByOkHttp", e)
                ThreadUtil.runOnUiThread(Runnable {
                    handler.callback(callbackName, -1,
                            "download exception")
                })
            } finally {
                // Runs on every path; output is still null when the file was never opened.
                IoUtils.closeInput(input)
                IoUtils.closeOutput(output)
            }
        }
    }
}
