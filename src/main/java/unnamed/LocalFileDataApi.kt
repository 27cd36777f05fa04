/*
 * JS API "getLocalFileData" that returns a local file's bytes as a Base64 string. handle checks,
 * on the calling thread, the corp app id, a translator, the localId parameter, the file's
 * existence and a size cap, rejecting the promise with a message at the first failure. Otherwise
 * ReadFileTask reads the file in the background and passes the encoded text to ReadFileCallback on
 * the main thread, which resolves or rejects the same DeferredObject that handle already returned.
 */
package unnamed

import com.tencent.wework.common.utils.FileUtil
import java.io.File
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.json.JSONObject

class LocalFileDataApi : BaseJsApi() {
    override fun handle(
        activity: ActivityHost?,
        inputData: JSONObject
    ): Promise<JsDataEvent, JsError, Void> {
        val deferred = DeferredObject<JsDataEvent, JsError, Void>()
        // A null activity counts as id 0, so it fails the permission check just like a
        // non-positive id.
        if ((activity?.getcorpappid() ?: 0L) <= 0L) {
            rejectWithMessage(deferred, "no permission")
            return deferred
        }
        val translator = activity?.getHost()?.translator
        if (translator == null) {
            rejectWithMessage(deferred, "error:can't convert localId")
            return deferred
        }
        val localId = inputData.optString(LOCAL_ID_FIELD)
        // optString returns an empty string for a missing key, so an absent and an empty localId
        // are both rejected here.
        if (localId.isNullOrEmpty()) {
            rejectWithMessage(deferred, "invalid parameter")
            return deferred
        }
        val path = translator.translateOrNull(localId)
        // Rejects ids that do not translate, and paths that exist but are directories.
        if (path.isNullOrEmpty() || !File(path).isFile) {
            rejectWithMessage(deferred, "no such file")
            return deferred
        }
        // The cap is 20 * 1024 * 1024 = 20971520 bytes; a file of exactly that size passes.
        if (FileUtil.getFileSize(path) > MAX_FILE_SIZE) {
            rejectWithMessage(deferred, "file exceed size limit")
            return deferred
        }
        ThreadUtil.runInBackground(ReadFileTask(this, path, deferred))
        return deferred
    }

    override fun getName(): String {
        return "getLocalFileData"
    }


    companion object {
        private const val MAX_FILE_SIZE = 20 * 1024 * 1024
        private const val LOCAL_ID_FIELD = "localId"
        private const val LOCAL_DATA_FIELD = "localData"
    }


    private class ReadFileTask(
        private val api: LocalFileDataApi,
        private val path: String,
        private val deferred: DeferredObject<JsDataEvent, JsError, Void>
    ) : Runnable {
        override fun run() {
            val data = FileUtil.readFileBytesOf(path)
            // Encoding runs on the background thread; a null read result stays null so the
            // callback can reject.
            ThreadUtil.runOnMainThread(ReadFileCallback(this, data?.let { Base64Utils.encode(it) }))
        }

        private class ReadFileCallback(
            private val task: ReadFileTask,
            private val data: String?
        ) : Runnable {
            override fun run() {
                // A failed read reports "no such file", the same message as a missing path.
                if (data == null) {
                    task.api.rejectWithMessage(task.deferred, "no such file")
                    return
                }
                // Resolves with the payload {"localData": <Base64 text>}.
                task.api.resolveWithData(task.deferred,
                    hashMapOf(Pair(LOCAL_DATA_FIELD, data))
                )
            }
        }
    }
}
