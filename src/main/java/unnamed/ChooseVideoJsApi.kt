/*
 * Handles a script request to pick a video. It rejects the call while a VoIP check reports true,
 * then parses optional compression options from the request bundle. It then opens the camera, the
 * album, or a menu offering both. recordWithCamera and chooseFromAlbum both launch with request
 * code 1104 and pass on the same five compression values. Status 1 is reported for a rejection, an
 * invalid argument or an exception, and 0 otherwise. The callback id is saved in the activity
 * bundle only when run reaches its end without an early return.
 */
package unnamed

import android.app.Activity
import android.os.Bundle

import com.tencent.wework.common.launch.CustomCameraActivity_Param
import com.tencent.wework.common.utils.WwUtil

class ChooseVideoJsApi(api: ActivityHost, event: String, private val activity: Activity, private val bundle: Bundle) :
    JsApiBase(api, event) {
    /**
     * Bitrate used when a given bitrate is negative or not numeric: 1,600,000.
     */
    private val defaultBitrate = 1600 * 1000
    /**
     * Frame rate used when a given fps is negative or not numeric.
     */
    private val defaultFps = 25
    override fun run(api: ActivityHost?, callbackId: String?, data: Bundle?) {
        val reportTime = System.currentTimeMillis()
        // When checkVoip(true) returns true, the request fails at once with status 1 and the
        // callback id is not saved.
        if (VoipManager.getInstance().checkVoip(true)) {
            notifyFail(callbackId)
            report(configAppId, reportTime, 1)
            return
        }
        try {
            val sourceType = data?.getStringArray("sourceType")
            // These defaults stay in effect when the data has no compressed key: compression on,
            // empty quality, and zero bitrate, fps and resolution.
            var isCompressed: Boolean? = true
            var quality: String? = ""
            var bitrate: Int? = 0
            var fps: Int? = 0
            var resolution: Float? = 0f
            // Yields an error message for an invalid argument, or null, and fills the compression
            // variables as side effects.
            val errMsg: String? = data?.run {
                if (!containsKey("compressed")) return@run null
                // Only the strings "1" and "true" turn compression on. Any other value turns it
                // off, and a null string leaves isCompressed null, so no options below are parsed.
                isCompressed = getString("compressed")?.let { it == "1" || it == "true" }
                if (isCompressed == true) {
                    //如果没有规定压缩级别，那么规定码率帧率分辨率，如果有则是传入级别，这三个值无效
                    if (!containsKey("quality")) {
                        try {
                            // Parsed through Double, so "1200.7" becomes 1200. A missing key
                            // leaves bitrate null, which is later sent as 0.
                            bitrate = getString("bitrate")?.toDouble()?.toInt()
                            // A negative value such as "-5" is replaced by defaultBitrate, as is
                            // any non-numeric string through the catch.
                            if (bitrate != null && bitrate!! < 0) {
                                bitrate = defaultBitrate
                            }
                        } catch (e: NumberFormatException) {
                            bitrate = defaultBitrate
                        }
                        try {
                            // Same handling as bitrate, with defaultFps as the fallback.
                            fps = getString("fps")?.toDouble()?.toInt()
                            if (fps != null && fps!! < 0) {
                                fps = defaultFps
                            }
                        } catch (e: NumberFormatException) {
                            fps = defaultFps
                        }
                        try {
                            resolution = getString("resolution")?.toFloat()
                            // A missing resolution stays null and ends the block with no error.
                            resolution ?: return@run null
                            // Values outside 0 to 1 become 1; for example 1.5 becomes 1f.
                            if (resolution!! > 1 || resolution!! < 0) {
                                resolution = 1f
                            }
                            return@run null
                        } catch (e: NumberFormatException) {
                            resolution = 1f
                            return@run null
                        }

                    } else {
                        quality = getString("quality")
                        // A missing or empty quality becomes "medium". Any value other than low,
                        // medium or high is the only case that yields an error message.
                        if (quality.isNullOrEmpty()) {
                            quality = "medium"
                        } else if (quality != "low" && quality != "medium" && quality != "high") {
                            return@run "choossevideo:fail_error argument 'quality'"
                        }
                    }
                }
                return@run null
            }
            if (errMsg != null) {
                notifyFail(callbackId, errMsg)
                report(configAppId, reportTime, 1)
                return
            } else {
                // With no source type nothing is opened, the caller is notified of the failure, and
                // the call is still reported as status 0.
                if (sourceType == null || sourceType.isEmpty()) {
                    notifyFail(callbackId)
                    report(configAppId, reportTime, 0)
                    return
                } else if (sourceType.contains("camera") && sourceType.contains("album")) {
                    // With both sources a menu lets the user choose, and cancelling it notifies
                    // cancel. The status 0 report below is sent as soon as the menu is shown,
                    // before any choice.
                    DialogUtil.showMenuDialog(activity, "", ConfirmDialogBuilder().apply {
                        addItem(
                            WwUtil.getString(StringRes10.take_video),
                            Runnable { recordWithCamera(isCompressed, quality, bitrate, fps, resolution) })
                        addItem(
                            WwUtil.getString(StringRes10.choose_from_album),
                            Runnable { chooseFromAlbum(isCompressed, quality, bitrate, fps, resolution) })
                    }).setOnCancelListener {
                        notifyCancel(callbackId)
                    }
                } else if (sourceType.contains("camera")) {
                    recordWithCamera(isCompressed, quality, bitrate, fps, resolution)
                } else if (sourceType.contains("album")) {
                    chooseFromAlbum(isCompressed, quality, bitrate, fps, resolution)
                } else {
                    // Source types naming neither camera nor album fail, yet are still reported as
                    // status 0.
                    notifyFail(callbackId)
                }
                report(configAppId, reportTime, 0)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            notifyFail(callbackId)
            report(configAppId, reportTime, 1)
        }
        bundle.putString("save_key_callback_id", callbackId)
    }

    private fun chooseFromAlbum(
        isCompressed: Boolean?,
        quality: String?,
        bitrate: Int?,
        fps: Int?,
        resolution: Float?
    ) {
        // Opens the media picker for videos with the camera option enabled and a 100 MB limit.
        // Null compression values are written to the extras as 0 or 0f.
        MediaPathUtil.start(activity, 1104, MediaPathUtil.Options().apply {
            chooseVideo = true
            supportCamera = true
            compressed = isCompressed == true
            // 100MB
            maxSize = 100L * 1024 * 1024
            extras.run {
                putString("extra_key_video_compress_quality", quality)
                putInt("extra_key_video_compress_bitrate", bitrate ?: 0)
                putInt("extra_key_video_compress_fps", fps ?: 0)
                putFloat("extra_key_video_compress_resolution", resolution ?: 0f)
            }
        })
    }

    private fun recordWithCamera(
        isCompressed: Boolean?,
        quality: String?,
        bitrate: Int?,
        fps: Int?,
        resolution: Float?
    ) {
        // Builds a camera intent for video recording only, marked as coming from the script API.
        // Null compression values become false, 0 or 0f.
        val cameraIntent = MessageManager.getInstance().obtainIntentCustomCameraActivity(
            activity,
            CustomCameraActivity_Param().apply {
                this.needTakePhoto = false
                this.needShootingVideo = true
                this.isFromJsapi = true
            },
            isCompressed ?: false,
            quality,
            bitrate ?: 0,
            fps ?: 0,
            resolution ?: 0f
        )
        activity.startActivityForResult(cameraIntent, 1104)
    }
}
