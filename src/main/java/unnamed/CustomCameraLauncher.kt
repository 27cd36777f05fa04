/*
 * Launches the custom camera screen for a result: the caller's options are copied into a
 * CustomCameraActivity_Param, MessageManager builds the intent, and the activity starts with the
 * given request code.
 */
package unnamed

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.launch.CustomCameraActivity_Param

class CustomCameraLauncher {
    companion object {
        /**
         * 启动自定义相机活动
         *
         * @param context Activity上下文
         * @param requestCode 请求码，用于onActivityResult回调
         * @param needShootingVideo 是否需要录制视频，默认为true
         * @param needCorpVideo 是否需要裁剪视频，默认为true
         * @param storePath 文件存储路径，默认为null
         * @param maxRecordTimeMs 最大录制时间（毫秒），默认15秒
         * @param videoSizeLimit 视频大小限制（字节），默认20MB
         */
        fun startCustomCamera(
            context: SuperActivity,
            requestCode: Int,
            needShootingVideo: Boolean = true,
            needCorpVideo: Boolean = true,
            storePath: String? = null,
            maxRecordTimeMs: Long = 15000,
            videoSizeLimit: Long = 20L * 1024 * 1024
        ) {
            val param = CustomCameraActivity_Param().apply {
                this.needCorpVideo = needCorpVideo
                this.maxRecordTimeMs = maxRecordTimeMs
                this.needShootingVideo = needShootingVideo
                // Photo capture is always on, while photo editing and custom result media are
                // always off; only the remaining options come from the caller.
                this.needTakePhoto = true
                this.needEditPhoto = false
                this.needCustomResultMedia = false
                this.storePath = storePath
                // The default limit works out to 20 × 1024 × 1024 = 20,971,520 bytes.
                this.videoSizeLimit = videoSizeLimit
            }
            val i = MessageManager.getInstance().obtainIntent_CustomCameraActivity(context, param)
            context.startActivityForResult(i, requestCode)
        }
    }
}
