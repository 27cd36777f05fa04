/*
 * Builds TRTC video encoder settings for a live stream from a server-supplied parameter. It falls
 * back to orientation-based defaults when that parameter is null or conversion throws. Any
 * resolution outside a fixed allowed list is replaced. It also gives a scale factor for each
 * resolution code.
 */
package unnamed

import com.tencent.trtc.TRTCCloudDef
import com.tencent.wework.foundation.model.pb.GroupliveCgi

object LiveParamUtil {
    @JvmField
    val TAG: String = "LiveParamUtil"
    private val validLiveTrtcParam: List<Int> = listOf(
        3, 1, 3, 5, 7,
        50, 52, 54, 56, 58, 60, 62, 64,
        100, 102, 104, 106, 108, 110, 112
    )

    /**
     * Same as convertToTrtcParamWithDefault with isHd set to true.
     */
    fun convertToTrtcParam(
        pb: GroupliveCgi.LiveTRTCEncodeParam?,
        isLandscape: Boolean
    ): TRTCCloudDef.TRTCVideoEncParam {
        return convertToTrtcParamWithDefault(pb, isLandscape, true)
    }

    fun convertToTrtcParamWithDefault(
        pb: GroupliveCgi.LiveTRTCEncodeParam?,
        isLandscape: Boolean,
        isHd: Boolean
    ): TRTCCloudDef.TRTCVideoEncParam {
        Logger2.info(TAG, "convert2TrtcParam", isLandscape, isHd)
        val defaultParam = if (isLandscape) {
            VideoEncodeParams.landscapeParam(isHd)
        } else {
            VideoEncodeParams.portraitParam(isHd)
        }
        if (pb == null) {
            return defaultParam
        }
        try {
            val trtcParam = TRTCCloudDef.TRTCVideoEncParam()
            trtcParam.enableAdjustRes = pb.enableAdjustRes
            trtcParam.videoBitrate = pb.videoBitrate
            trtcParam.videoFps = pb.videoFps
            trtcParam.videoResolution = pb.videoResolution
            val resolution = trtcParam.videoResolution
            // The resolution mode follows isHd, not any server value.
            trtcParam.videoResolutionMode = if (isHd) 1 else 0
            // Example: a server resolution of 0 is not in the list. A landscape stream then gets
            // resolution 112 at bitrate 1600, and a portrait stream gets 5 at 200. Fps and
            // enableAdjustRes are still taken from the server.
            if (!validLiveTrtcParam.contains(resolution)) {
                Logger2.info(TAG, "setServerVideoConfig, param invalid")
                if (isLandscape) {
                    trtcParam.videoResolution = 112
                    trtcParam.videoBitrate = 1600
                } else {
                    trtcParam.videoResolution = 5
                    trtcParam.videoBitrate = 200
                }
            }
            return trtcParam
        } catch (t: Exception) {
            Logger2.error(TAG, t)
            return defaultParam
        }
    }

    /**
     * Codes not listed give 1, and that includes 1, 3, 5 and 7 from the allowed list. For example,
     * 112 gives 0.5625.
     */
    fun getVideoScaleForResolution(resolution: Int): Float {
        return when (resolution) {
            50 -> 1.375f
            52 -> 0.75f
            54 -> 0.7777778f
            56 -> 0.75f
            58 -> 0.76f
            60 -> 0.76666665f
            62, 64 -> 0.75f
            100 -> 0.54545456f
            102 -> 0.5625f
            104 -> 0.5714286f
            106 -> 0.56666666f
            108 -> 0.575f
            110 -> 0.56666666f
            112 -> 0.5625f
            else -> 1f
        }
    }
}
