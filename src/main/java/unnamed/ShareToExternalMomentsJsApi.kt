/*
 * A JS API that shares text, images, a video or a link to external moments by opening the moments
 * compose screen. execute checks permission, picks a host activity, shows progress and registers
 * result callbacks. It then hands the bundle to JsShareToExternalMomentsUtil, whose callback fills
 * composeParams. If a video needs cutting, the cut screen opens first. handleResult then builds
 * the video message and opens compose. The result arrives through one of two onActivityResult
 * overloads. The compose result ends in notifySuccess or notifyCancel on the stored callbackId.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.api.ActivityTransitionUtil
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.imgcache.ImageCache
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.api.FusionJsInterface
import com.tencent.wework.common.web.jsapi.JsShareToExternalMomentsUtil
import com.tencent.wework.common.web.jsapi.JsShareToExternalMoments_Msg
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.moments.api.MomentsComposeActivity_Params
import com.tencent.wework.msg.MediaSendData

class ShareToExternalMomentsJsApi @JvmOverloads constructor(jsApiContext: ActivityHost?, event: String = "shareToExternalMoments") :
    FusionJsInterface(jsApiContext, event),
    ActivityResultListener,
    ActivityTransitionUtil.IOnActivityResultCallback {

    override fun needAsyncPrepare(): Boolean {
        return true;
    }

    override fun needCheckJSAPIFreq(): Boolean {
        return true;
    }

    private var activity: Activity? = null

    /**
     * Both request codes route results through handleResult, which tells the cut step from the
     * compose step by this code.
     */
    private val CUT_VIDEO_REQUEST_CODE = 121
    private val SHARE_REQUEST_CODE = 122

    private var callbackId: String? = ""
    private var composeParams = MomentsComposeActivity_Params.Param()

    override fun execute(jsApiContext: JsApiContext?, callbackId: String?, bundle: Bundle?) {
        // Start time for the total-time debug log written once the attachments callback runs.
        val currentTimeMillis = System.currentTimeMillis()
        Logger5.info("JsShareToExternalMoments", "invoke run...")

        // Reporting runs before the permission check, so it counts calls that are later rejected.
        report()

        if (!MomentsApi.get().MomentsUtil_checkMomentsPermitAuth()) {
            notifyFail(callbackId, "no permission")
            return
        }

        this.callbackId = callbackId

        // The host UI wins when it is an Activity. The tracked current activity is used only when
        // no activity is held yet.
        if (api.ui is Activity) {
            activity = api.ui as Activity
        }
        if (activity == null) {
            activity = ActivityTracker.getCurrentActivity()
        }

        // With no activity the call returns here, before any dialog or callback registration.
        activity = activity ?: return
        DialogUtil.showProgressDialog(activity, "")
        // Callbacks are registered before any activity is launched, so the cut or compose result
        // can reach this object.
        registerActivityCallbacks()
        // A fresh Param for each call, so content, images or video from an earlier share do not
        // carry over.
        composeParams = MomentsComposeActivity_Params.Param()

        JsShareToExternalMomentsUtil.handleTextAndAttachments(bundle, object : JsShareToExternalMomentsUtil.ShareCallback {
            override fun onAttachmentsProcessed(code: Int, errMsgList: List<String>, msgList: List<JsShareToExternalMoments_Msg>) {
                Logger5.info("JsShareToExternalMoments", "handleTextAndAttachments callback")
                DialogUtil.dismissProgressDialog(activity)
                // Each error message is sent to the page as its own failure, and processing of the
                // messages still goes on.
                errMsgList.forEach { notifyFail(callbackId, it) }
                // Only a code other than 1 builds the compose screen. Code 1 just unregisters the
                // callbacks.
                if (code != 1) {
                    val imageList = arrayListOf<WwRichmessage.FileMessage>()
                    var needsCut = false
                    // Type 1 sets the text, type 2 adds an image, type 3 sets or cuts a video, and
                    // type 4 sets the link. Each branch also checks the payload class, so a
                    // mismatched payload is skipped. A later text, video or link replaces an
                    // earlier one.
                    msgList.forEach {
                        if (it.type == 1 && it.getData() is String) {
                            composeParams.content = it.getData() as String
                        } else if (it.type == 2 && it.getData() is WwRichmessage.FileMessage) {
                            imageList.add(it.getData() as WwRichmessage.FileMessage)
                        } else if (it.type == 3 && it.getData() is WwRichmessage.VideoMessage && !needsCut) {
                            if (it.needsVideoCut()) {
                                val videoPath = StringUtil2.utf8String((it.getData() as WwRichmessage.VideoMessage).localVideoPath)
                                Logger5.info("JsShareToExternalMoments", "cutvideo...", videoPath)
                                MomentsApi.get().cutVideo(activity as SuperActivity?, videoPath, CUT_VIDEO_REQUEST_CODE, null, 30000L)
                                // Later messages are still read, and compose is opened from
                                // handleResult once the cut finishes.
                                needsCut = true
                            } else {
                                composeParams.videoMsg = it.getData() as WwRichmessage.VideoMessage
                            }
                        } else if (it.type == 4 && it.getData() is LinkMessageProto.LinkMessage) {
                            composeParams.linkMsg = it.getData() as LinkMessageProto.LinkMessage
                        }
                    }
                    Logger5.debug("JsShareToExternalMoments", "jsapi total time=" + (System.currentTimeMillis() - currentTimeMillis) + "ms")
                    // The image array is set even when it is empty. Compose opens now only when no
                    // cut is pending. Otherwise handleResult opens it after the cut.
                    if (!msgList.isEmpty()) {
                        composeParams.imageList.fileMessageList = imageList.toTypedArray()
                        if (!needsCut) {
                            WwUtil.startActivityForResult(activity, SHARE_REQUEST_CODE, MomentsApi.get().obtainIntent_MomentsComposeActivity(activity, composeParams))
                        }
                    } else {
                        // Nothing to share, so the result listeners registered above are removed
                        // and no screen opens.
                        unregisterActivityCallbacks()
                    }
                } else {
                    unregisterActivityCallbacks()
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        Logger5.info("JsShareToExternalMoments", "onActivityResult_1")
        // Removed before handling, because handleResult registers again when it still has to open
        // compose after a cut.
        if (activity is ActivityObservable) {
            (activity as ActivityObservable).removeActivityCallbacks(this)
        }
        handleResult(requestCode, resultCode, data)
        return false
    }

    private fun handleResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Only a successful cut enters here. A failed or cancelled cut falls to the cancel branch.
        if (requestCode == CUT_VIDEO_REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            Logger5.info("JsShareToExternalMoments", "handleResult", "video need to cut!")
            if (data == null) return false

            // The cut screen returns its media as a serialized list under this extra key.
            val it = data.getSerializableExtra("album_extra_key_extra_data")
            val mediaList = it as List<MediaSendData>
            // An intent without media ends the cut path here, returning false before compose is
            // opened.
            if (mediaList.isEmpty()) return false

            val video = WwRichmessage.VideoMessage()

            // File size and thumbnail path are worked out off the main thread. Only the launch is
            // posted back to the main thread.
            ThreadUtil.runInBackground(Runnable {
                mediaList.forEach {
                    // Only type 2 items fill the video. If several match, the last one's path and
                    // thumbnail are used.
                    if (it.type == 2) {
                        Logger5.info("JsShareToExternalMoments", "onAddPics 1", it.contentPath, FileUtil.getFileSize(it.contentPath))
                        video.localVideoPath = it.contentPath
                        video.localPreviewImagePath =
                                FileSelector.getVideoThumbnailPath(ImageCache.hashKeyForDisk(it.contentPath), it.contentPath)
                    }
                }
                ThreadUtil.runOnMainThread(Runnable {
                    // Registered again because both result paths remove their callbacks before
                    // calling handleResult.
                    registerActivityCallbacks()
                    composeParams.videoMsg = video
                    WwUtil.startActivityForResult(activity, SHARE_REQUEST_CODE, MomentsApi.get().obtainIntent_MomentsComposeActivity(activity, composeParams))
                })
            })
        } else if (requestCode == SHARE_REQUEST_CODE && Activity.RESULT_OK == resultCode) {
            Logger5.info("JsShareToExternalMoments", "handleResult", "success!")
            // After a successful share the user is taken into moments, then the page is told of
            // success with an empty result map.
            val intent = MomentsApi.get().obtainEnterMomentsIntentWithCheck(activity)
            WwUtil.startActivity(activity, intent)
            notifySuccess(callbackId, emptyMap<String, Int>())
        } else {
            Logger5.info("JsShareToExternalMoments", "handleResult", "cancel!")
            // Any other request code, or a result that is not OK, reports cancel and returns
            // false.
            notifyCancel(callbackId)
            return false
        }

        return true
    }

    private fun registerActivityCallbacks() {
        // ActivityTransitionUtil hosts take a pending entry per request code. ActivityObservable
        // hosts take this object as a general listener.
        if (activity is ActivityTransitionUtil) {
            (activity as ActivityTransitionUtil).pendingActivityResult(CUT_VIDEO_REQUEST_CODE, this)
            (activity as ActivityTransitionUtil).pendingActivityResult(SHARE_REQUEST_CODE, this)
        } else if (activity is ActivityObservable) {
            (activity as ActivityObservable).addActivityCallbacks(this)
        }
    }

    private fun unregisterActivityCallbacks() {
        // Undoes registerActivityCallbacks for whichever host type the activity is.
        if (activity is ActivityTransitionUtil) {
            (activity as ActivityTransitionUtil).resolveActivityResult(this, CUT_VIDEO_REQUEST_CODE)
            (activity as ActivityTransitionUtil).resolveActivityResult(this, SHARE_REQUEST_CODE)
        } else if (activity is ActivityObservable) {
            (activity as ActivityObservable).removeActivityCallbacks(this)
        }
    }

    /**
     * The ActivityTransitionUtil path: both pending codes are resolved before handling, mirroring
     * the removal in the other overload.
     */
    override fun onActivityResult(it: ActivityTransitionUtil?, requestCode: Int, resultCode: Int, data: Intent?) {
        Logger5.info("JsShareToExternalMoments", "onActivityResult_2")
        it?.resolveActivityResult(this, CUT_VIDEO_REQUEST_CODE)
        it?.resolveActivityResult(this, SHARE_REQUEST_CODE)
        handleResult(requestCode, resultCode, data)
    }
}
