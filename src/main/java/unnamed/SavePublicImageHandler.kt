/*
 * Handles the "savePublicImg" call from the editor's JS bridge by saving an image into the photo
 * album. dispatch checks storage permission, reads the JSON "content" field, and hands a data URI
 * to a Base64 decoding task or anything else to a download task; both run in the background. Each
 * task writes an Image<millis> file whose extension comes from a content type, registers it with
 * the album, and reports back on the main thread through callback. The report is keyed by the id
 * passed as the second argument.
 */
package unnamed

import android.util.Base64

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.wedoc.R

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

import okhttp3.Request

import org.json.JSONObject

class SavePublicImageHandler(host: OfficeEditorHost) : OfficeJsModule(host) {
    override fun getFuncName(): String = "savePublicImg"

    override fun dispatch(param: String, param2: String) {
        // Without storage permission the user sees a toast and the caller gets -1 with "no
        // permission"; nothing is parsed.
        if (!PermissionHelper.hasStoragePermission(host)) {
            ToastUtil2.showToast(WwUtil.getString(R.string.fail_save_to_album_no_permission), 1)
            callback(param2, -1, "no permission")
            return
        }

        // optString yields an empty string when content is missing, which falls through to the -1
        // callback below.
        val optString = JSONObject(param).optString("content")
        if (optString.isNotEmpty()) {
            // A "data:image/" prefix marks inline Base64 data; any other value is treated as a URL
            // to download.
            if (optString.startsWith("data:image/")) {
                ThreadUtil.runInBackground(SaveBase64ImageTask(optString, this, param2))
            } else {
                ThreadUtil.runInBackground(SaveUrlImageTask(optString, BufferedInputStream(null), null, this, param2))
            }
            return
        }

        Logger3.logMessage(tag, "contentIsNull")
        callback(param2, -1)
    }

    private class SaveBase64ImageTask(
        private val mImage: String,
        private val mHandler: SavePublicImageHandler,
        private val mCallback: String,
    ) : Runnable {
        override fun run() {
            // Decodes only the part after the data URI header's comma.
            val byteArray = Base64.decode(mImage.split(",")[1], 0)
            val byteArrayInputStream = ByteArrayInputStream(byteArray)
            // The type is sniffed from the decoded bytes, not read from the header; for example
            // "image/png" gives the extension "png".
            val guessContentTypeFromStream = HttpURLConnection.guessContentTypeFromStream(byteArrayInputStream)
            val fileType = guessContentTypeFromStream.split("/")[1]
            Logger3.logMessage(mHandler.tag, "fileType: $fileType")

            val pathDirectory = TakePhotoUtil.getSaveDirectory()
            val bufferedInputStream = BufferedInputStream(byteArrayInputStream)
            val imgName = "Image" + System.currentTimeMillis() + "." + fileType
            val destinationFile = File(pathDirectory, imgName)
            val fileOutputStream = FileOutputStream(destinationFile)
            // Both streams are closed even if the copy throws.
            try {
                IoUtils.copyStream(bufferedInputStream, fileOutputStream)
            } finally {
                IoUtils.closeInput(bufferedInputStream)
                IoUtils.closeOutput(fileOutputStream)
            }

            TakePhotoUtil.addToAlbum(destinationFile.path, WwUtil.appContext)
            ThreadUtil.runOnMainThread(
                Runnable {
                    mHandler.callback(mCallback, 0)
                },
            )
        }
    }

    /**
     * The streams are kept in fields so the finally block can close whichever ones were opened
     * before a failure.
     */
    private class SaveUrlImageTask(
        private val url: String,
        private var mInputStream: BufferedInputStream?,
        private var mOutputStream: FileOutputStream?,
        private val mHandler: SavePublicImageHandler,
        private val mCallback: String,
    ) : Runnable {
        override fun run() {
            try {
                val request = Request.Builder()
                    .url(url)
                    .build()
                val response = HttpClientProvider.instance.getClient().newCall(request).execute()

                Logger3.logValues(mHandler.tag, "code: " + response.code() + ", success: " + response.isSuccessful)

                if (response.isSuccessful) {
                    val inputStream = response.body()?.byteStream()
                    val pathDirectory = TakePhotoUtil.getSaveDirectory()
                    mInputStream = BufferedInputStream(inputStream)
                    val imageUrl = URL(url)

                    // The extension comes from the content type of a separate connection to the
                    // same URL; for example "image/jpeg" gives "jpeg".
                    val contentType = imageUrl.openConnection().contentType
                    val fileType = contentType.split("/")[1]
                    Logger3.logMessage(mHandler.tag, "fileType: $fileType")

                    val imgName = "Image" + System.currentTimeMillis() + "." + fileType
                    val file = File(pathDirectory, imgName)
                    mOutputStream = FileOutputStream(file)

                    IoUtils.copyStream(mInputStream, mOutputStream)
                    TakePhotoUtil.addToAlbum(file.path, WwUtil.appContext)
                    ThreadUtil.runOnMainThread(
                        Runnable {
                            mHandler.callback(mCallback, 0)
                        },
                    )
                } else {
                    // A non-success status closes the response and reports -1 with the code, for
                    // example "download image error: 404".
                    response.close()
                    ThreadUtil.runOnMainThread(
                        Runnable {
                            mHandler.callback(mCallback, -1, "download image error: " + response.code())
                        },
                    )
                }
            } catch (e: Exception) {
                // Any exception, from the network or the file write, is logged and reported as -1
                // "download exception".
                Logger3.logException(mHandler.tag, "downloadFileByOkHttp", e)
                ThreadUtil.runOnMainThread(
                    Runnable {
                        mHandler.callback(mCallback, -1, "download exception")
                    },
                )
            } finally {
                IoUtils.closeInput(mInputStream)
                IoUtils.closeOutput(mOutputStream)
            }
        }
    }
}
