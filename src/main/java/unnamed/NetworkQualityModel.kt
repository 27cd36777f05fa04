/*
 * Pairs the local TRTC network quality with a list of remote member qualities.
 */
package unnamed

import com.tencent.trtc.TRTCCloudDef

internal data class NetworkQualityModel(val localQuality: TRTCCloudDef.TRTCQuality,
                                        val remoteQuality: ArrayList<TRTCCloudDef.TRTCQuality>)
