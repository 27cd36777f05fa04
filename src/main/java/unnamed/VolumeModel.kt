/*
 * Holds the per-user TRTC volume readings together with one total volume.
 */
package unnamed

import com.tencent.trtc.TRTCCloudDef

data class VolumeModel (
        val userVolumes:ArrayList<TRTCCloudDef.TRTCVolumeInfo>,
        val totalVolume:Int)
