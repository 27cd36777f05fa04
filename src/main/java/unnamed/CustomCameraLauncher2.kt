/*
 * Starts two capture screens for a result: a video-cutting screen for an existing file and a
 * custom camera screen. Each method fills a CustomCameraActivity_Param, asks MessageManager for
 * the matching intent, and starts it on the host activity with the caller's request code. The
 * result then arrives in that activity's onActivityResult.
 */
package unnamed

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.launch.CustomCameraActivity_Param
import com.tencent.wework.moments.controller.MomentsComposeActivity

class CustomCameraLauncher2 {
    companion object {
        /**
         * “切片视频”页面
         * @param context 宿主activity
         * @param inputPath 输入视频文件的路径
         * @param requestCode 请求码
         * @param storePath 结果视频文件存储路径，默认为null
         * @param maxRecordTimeMs 结果视频的最长时长
         */
        fun startCutVideo(
            context: SuperActivity,
            inputPath: String,
            requestCode: Int,
            storePath: String? = null,
            maxRecordTimeMs: Long = MomentsComposeActivity.getMaxRecordTimeMs()
        ) {
            // Only video cutting is enabled here. Photo capture, photo editing and shooting are
            // all turned off, so the screen works only on the file at inputPath.
            val cameraParam = CustomCameraActivity_Param().apply {
                needTakePhoto = false
                needEditPhoto = false
                needShootingVideo = false
                needCustomResultMedia = false
                needCorpVideo = true
                this.videoPath = inputPath
                this.storePath = storePath
                this.maxRecordTimeMs = maxRecordTimeMs
                videoSizeLimit = -1 // 不限制大小
            }
            context.startActivityForResult(
                MessageManager.getInstance().obtainIntent_CutVideoActivity(context, cameraParam),
                requestCode
            )
        }

        /**
         * “自定义相机”页面
         * @param context 宿主activity
         * @param requestCode 请求码
         * @param needShootingVideo 是否需要录制视频，默认为true
         * @param storePath 结果视频文件存储路径，默认为null
         * @param maxRecordTimeMs 结果视频的最长录制时长
         */
        fun startCustomCamera(
            context: SuperActivity,
            requestCode: Int,
            needShootingVideo: Boolean = true,
            needCorpVideo: Boolean = true,
            storePath: String? = null,
            maxRecordTimeMs: Long = MomentsComposeActivity.getMaxRecordTimeMs()
        ) {
            // Photo capture is always enabled here, while video shooting and cutting follow the
            // arguments; a null storePath is passed through unchanged.
            val cameraParam = CustomCameraActivity_Param().apply {
                this.needCorpVideo = needCorpVideo
                this.maxRecordTimeMs = maxRecordTimeMs
                this.needShootingVideo = needShootingVideo
                needTakePhoto = true
                needEditPhoto = false
                needCustomResultMedia = false
                this.storePath = storePath
                videoSizeLimit = -1 // 不限制大小
            }

            // The request code is passed back unchanged so the caller can tell this result apart
            // from others.
            context.startActivityForResult(
                MessageManager.getInstance()
                    .obtainIntent_CustomCameraActivity(context, cameraParam), requestCode
            )
        }
    }
}
