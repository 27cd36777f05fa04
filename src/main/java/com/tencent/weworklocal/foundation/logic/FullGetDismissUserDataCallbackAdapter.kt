/*
 * Localizes the platform's dismissed-member data response before the app callback sees it. Inside
 * service.launch, vids in resp are converted to local form, then each user's partylistName is
 * rewritten, and only then is the mutated resp forwarded with the original errCode and errMsg.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.utils.VidConverter

/**
 * 获取离职成员数据回调适配器，用于拦截原始回包并进行本地化转换
 */
class FullGetDismissUserDataCallbackAdapter(
    private val service: CustomerServiceToolService,
    private val req: CustomerCgi.GetDismissUserDataReq?,
    private val callback: CustomerServiceToolService.GetDismissUserDataCallback
) : com.tencent.wework.foundation.logic.CustomerServiceToolService.GetDismissUserDataCallback {

    override fun onResult(errCode: Int, errMsg: String?, resp: CustomerCgi.GetDismissUserDataRsp) {
        service.launch {
            VidConverter.convertVidToLocalForGetDismissUserDataRsp(resp)
            // If list or users is null, the rename is skipped, but resp is still forwarded.
            resp.list?.users?.forEach { user -> user.partylistName = service.convertPartylistNameIdBytesToStringBytes(user.partylistName) }

            callback.onResult(errCode, errMsg, resp)
        }
    }

}
