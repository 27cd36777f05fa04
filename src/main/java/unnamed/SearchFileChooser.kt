/*
 * Validates the caller and parameters, lets the user pick one conversation, then opens a chooser
 * for files or media from it and settles the returned promise from the chooser's activity result.
 * handle creates the DeferredObject and returns it while pending; every later step receives that
 * same object and resolves, cancels or rejects it. createSelector fixes the chooser kind up front
 * as a ConversationHandler, so a bad type is rejected before any screen opens.
 * registerActivityCallback keeps a single ActivityResultCallback in activityCallback, and only
 * that callback reacts to a result.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import org.json.JSONObject
import java.lang.ref.WeakReference
import unnamed.ShareToolbarHost.Translator

class SearchFileChooser : BaseJsApi() {
    /**
     * The one callback currently waiting for a chooser result; replaced on each registration and
     * cleared once it handles a result, so an older callback ignores later results.
     */
    private var activityCallback: ActivityResultCallback? = null

    /**
     * Checks run in order and the first failure rejects with its message: a positive getcorpappid
     * (a null host counts as 0), a Translator from the host, count from 1 to 100, a known type,
     * and an Activity. For example count 0 or 101 rejects as invalid parameter.count, and a
     * missing type falls back to video_and_image.
     */
    override fun handle(activityHost: ActivityHost?, inputData: JSONObject): Promise<JsDataEvent, JsError, Void> {
        val deferred = DeferredObject<JsDataEvent, JsError, Void>()
        if ((activityHost?.getcorpappid() ?: 0L) <= 0L) {
            rejectWithMessage(deferred, "no permission")
            return deferred
        }

        val translator = activityHost?.getHost()?.getTranslator()
        if (translator == null) {
            rejectWithMessage(deferred, "error:can't convert to localId")
            return deferred
        }

        val count = inputData.optInt("count")
        if (count <= 0 || count > 100) {
            rejectWithMessage(deferred, "parameter error: invalid parameter.count")
            return deferred
        }

        // The translator is held weakly, so the waiting callbacks do not keep it alive; if it is
        // gone when the result arrives, the call rejects with can't convert to localId.
        val selector = createSelector(count, inputData.optString("type", "video_and_image"), WeakReference(translator))
        if (selector == null) {
            rejectWithMessage(deferred, "parameter error: invalid parameter.type")
            return deferred
        }

        // Falls back to the top activity when the host UI is not an Activity.
        val activity = (activityHost?.getUI() as? Activity)
                ?: WwUtil.getTopActivity()
        if (activity == null) {
            rejectWithMessage(deferred, "error: context is not activity")
            return deferred
        }

        openConversationSelect(activity, object : ContactSelectAdapter() {
            override fun isActive(): Boolean {
                // Reports active only while the promise is still pending.
                return deferred.isPending
            }

            // Returns true only when a chooser was started for the picked conversation; every
            // other path settles the promise and returns false. Only the first selected item is
            // used.
            override fun onSelectResult(preActivity: Activity?, cancelled: Boolean, wasSearch: Boolean, result: Array<IContactItem>?): Boolean {
                if (cancelled || result.isNullOrEmpty()) {
                    resolveCancel(deferred)
                    return false
                }

                val selectConversationActivity = preActivity as? SuperActivity
                if (selectConversationActivity == null) {
                    rejectWithMessage(deferred, "error: activity is invalid")
                    return false
                }

                val conversationItem = result.firstOrNull()?.payload as? ConversationItem2
                if (conversationItem == null) {
                    rejectWithMessage(deferred, "error: the selected conversation is invalid")
                    return false
                }

                selector.handle(selectConversationActivity, conversationItem, deferred)
                return true
            }
        })

        return deferred
    }

    /**
     * Registers the result callback under request code 1002 before starting the media file list,
     * so it is in place when the result comes back; type is the media code chosen by
     * createSelector.
     */
    fun startFileChooser(activity: SuperActivity, conversationItem: ConversationItem2, count: Int, deferred: DeferredObject<JsDataEvent, JsError, Void>, reference: WeakReference<Translator>, type: Int) {
        registerActivityCallback(activity, 1002, deferred, reference)
        val intent = FavoriteManager.getInstance().obtainIntent_CommonFileList(activity, conversationItem.remoteId, conversationItem.localId, 1, type, true, count, conversationItem.name)
        WwUtil.startActivityForResult(activity, 1002, intent)
    }

    /**
     * Maps the type string to a handler, or null for any unknown string, which handle turns into a
     * rejection. video_and_image, video and image pass 3, 2 and 1 to startFileChooser; file opens
     * a different chooser under request code 1001. Each handler captures count and the translator
     * reference.
     */
    fun createSelector(count: Int, type: String, reference: WeakReference<Translator>): ConversationHandler? {
        when (type) {
            "video_and_image" -> {
                return object : ConversationHandler {
                    override fun handle(selectConversationActivity: SuperActivity, conversationItem: ConversationItem2, deferred: DeferredObject<JsDataEvent, JsError, Void>) {
                        startFileChooser(selectConversationActivity, conversationItem, count, deferred, reference, 3)
                    }
                }
            }
            "video" -> {
                return object : ConversationHandler {
                    override fun handle(selectConversationActivity: SuperActivity, conversationItem: ConversationItem2, deferred: DeferredObject<JsDataEvent, JsError, Void>) {
                        startFileChooser(selectConversationActivity, conversationItem, count, deferred, reference, 2)
                    }
                }
            }
            "image" -> {
                return object : ConversationHandler {
                    override fun handle(selectConversationActivity: SuperActivity, conversationItem: ConversationItem2, deferred: DeferredObject<JsDataEvent, JsError, Void>) {
                        startFileChooser(selectConversationActivity, conversationItem, count, deferred, reference, 1)
                    }
                }
            }
            "file" -> {
                return object : ConversationHandler {
                    override fun handle(selectConversationActivity: SuperActivity, conversationItem: ConversationItem2, deferred: DeferredObject<JsDataEvent, JsError, Void>) {
                        // Same order as startFileChooser, callback before activity, here with the
                        // 1001 code that later marks every result as a plain file.
                        registerActivityCallback(selectConversationActivity, 1001, deferred, reference)
                        val intent = MessageManager.getInstance().obtainIntent_ChooseFileFragment(selectConversationActivity, conversationItem.localId, count)
                        WwUtil.startActivityForResult(selectConversationActivity, 1001, intent)
                    }
                }
            }
            else -> return null
        }
    }

    /**
     * Builds a callback bound to this activity, code, promise and translator, detaches the
     * previous one from this activity and records the new one, so only one callback is current at
     * a time.
     */
    fun registerActivityCallback(activity: SuperActivity, requestCode: Int, deferred: DeferredObject<JsDataEvent, JsError, Void>, reference: WeakReference<Translator>) {
        val callback = ActivityResultCallback(WeakReference(activity), requestCode, deferred, reference)
        val activityCallback = this.activityCallback
        if (activityCallback != null) {
            activity.removeActivityCallbacks(activityCallback)
        }
        this.activityCallback = callback
        activity.addActivityCallbacks(callback)
    }

    /**
     * Opens the conversation picker with request code 1003, separate from the 1001 and 1002
     * chooser codes; the picked conversation comes back through callback.
     */
    fun openConversationSelect(activity: Activity, callback: ActivityCallback) {
        ContactSelectRouter.getInstance().openOnlyConversationSelectForActivity(activity, false, WwUtil.getString(SelectStringRes.select_conversation_title), "", false, -1, false, -1, null, 131072, "", false, false, false, "", 1003, callback)
    }

    override fun getName(): String {
        return "chooseMessageFile"
    }

    /**
     * Holds the selection activity and translator weakly; the activity is finished once a result
     * is handled, except for result code 0.
     */
    inner class ActivityResultCallback(private val selectConversationActivityRef: WeakReference<SuperActivity>, private val requestCode: Int, private val deferred: DeferredObject<JsDataEvent, JsError, Void>, private val localFileManagerRef: WeakReference<Translator>) : ActivityResultListener {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
            // A result for another request code, or one arriving after a newer callback replaced
            // this one, is left to other listeners by returning false.
            if (activityCallback != this || requestCode != this.requestCode) {
                return false
            }

            // Clears itself before settling, so it handles at most one result.
            activityCallback = null
            val activity = selectConversationActivityRef.get()
            activity?.removeActivityCallbacks(this)

            // In Android terms -1 is RESULT_OK and 0 is RESULT_CANCELED.
            when (resultCode) {
                0 -> {
                    // Returns before finish, so on 0 the promise stays pending and the selection
                    // activity stays open.
                    return true
                }
                1 -> {
                    // Code 1 settles as a user cancel rather than an error.
                    resolveCancel(deferred)
                }
                -1 -> {
                    if (data == null) {
                        rejectWithMessage(deferred, "error:choose fail")
                    } else {
                        val localFileManager = localFileManagerRef.get()
                        if (localFileManager == null) {
                            rejectWithMessage(deferred, "error:can't convert to localId")
                        } else {
                            // Expects a HashMap whose values are Triples of time (a Number), path
                            // (a String) and name; a missing or wrong-typed extra gives null and
                            // rejects as an empty list.
                            val pathLists = data.getSerializableExtra("pathLists")?.let { it as? HashMap<*, *> }
                            if (pathLists.isNullOrEmpty()) {
                                rejectWithMessage(deferred, "error:file list is empty")
                            } else {
                                // Null values are skipped. For example Triple(12345, path, name)
                                // becomes time "12345", localId from translate(path), size as the
                                // file's size in text, plus name and type.
                                val tempFiles = pathLists.values.mapNotNull { item ->
                                    (item as Triple<*, *, *>?)?.let {
                                        // second and first are cast directly, so a non-String path
                                        // or a non-Number time throws here.
                                        val path = it.second as String
                                        val localId = localFileManager.translate(path)
                                        val time = (it.first as Number).toLong().toString()
                                        var name = it.third
                                        val size = FileUtil.getFileSize(path).toString()
                                        // Files from the 1001 chooser keep their own name and get
                                        // type "file". From the media chooser, images and videos
                                        // get a fixed localized name. A file FileUtil cannot
                                        // classify is checked with ImageUtils and counted as an
                                        // image if that finds a type.
                                        val type = when (requestCode) {
                                            1001 -> "file"
                                            else -> {
                                                when (FileUtil.getFileType(path)) {
                                                    FileUtil.FileType.image -> {
                                                        name = WwUtil.getString(MessageFileStringRes.choose_message_file_image)
                                                        "image"
                                                    }
                                                    FileUtil.FileType.video -> {
                                                        name = WwUtil.getString(MessageFileStringRes.choose_message_file_video)
                                                        "video"
                                                    }
                                                    else -> {
                                                        if (ImageUtils.getImageType(path).isNullOrEmpty()) {
                                                            "file"
                                                        } else {
                                                            name = WwUtil.getString(MessageFileStringRes.choose_message_file_image)
                                                            "image"
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        mapOf(
                                                "localId" to localId,
                                                "time" to time,
                                                "name" to name,
                                                "size" to size,
                                                "type" to type)
                                    }
                                }
                                // Resolves with a single tempFiles key holding the list of maps.
                                resolveWithData(deferred, hashMapOf(Pair("tempFiles", tempFiles)))
                            }
                        }
                    }
                }
                else -> {
                    // Any other result code rejects.
                    rejectWithMessage(deferred, "error:choose fail")
                }
            }
            // Finishes the conversation selection activity, if it still exists, after every
            // handled code except 0.
            activity?.finish()
            return true
        }
    }

    /**
     * Starts the chooser for the conversation picked in handle and leaves the given promise to be
     * settled by the result callback.
     */
    interface ConversationHandler {
        fun handle(selectConversationActivity: SuperActivity, conversationItem: ConversationItem2, deferred: DeferredObject<JsDataEvent, JsError, Void>)
    }
}
