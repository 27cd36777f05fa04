/*
 * Single-method callback that takes a result code and a nullable response.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.VoipConference

/**
 * PV 控制请求的结果回调
 */
interface PVControlListener {
    fun onResult(code: Int, resp: VoipConference.PVControlResp?)
}
