/*
 * Forwards a living id and optional config to the host activity to enter the room; the host must
 * be a TRTCVideoRoomActivity or the cast throws.
 */
package com.tencent.wework.trtc.fragment

import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.trtc.TRTCVideoRoomActivity

open class BaseLivePreviewFragment : SuperFragment() {

    fun applyLivingConfig(livingId: Long, livingConfig: GroupliveCgi.LivingConfig?) {
        (activity as TRTCVideoRoomActivity).doEnterRoom(livingId, livingConfig)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
