/*
 * Receives the SaaS service-room page result and hands errCode, errMsg and resp, unconverted, to
 * the callback held by its FullGetServiceRoomConverter.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.WwCrmRoom

/**
 * 获取服务群结果回调，将云端结果转发给原回调
 */
class FullGetServiceRoomInnerCallback(
    private val converter: FullGetServiceRoomConverter<*>
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.FullGetServiceRoomCallback {

    override fun onResult(errCode: Int, errMsg: String?, resp: WwCrmRoom.GetServiceRoomByPageRsp) {
        converter.callback.onResult(errCode, errMsg, resp)
    }
}
