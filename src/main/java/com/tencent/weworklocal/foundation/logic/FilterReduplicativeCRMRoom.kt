/*
 * Sends a corporation deduplication request to the SaaS CRM room service after running it through
 * VidConverter. The service's error code, message and response reach the caller's callback through
 * an adapter object.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.weworklocal.foundation.utils.VidConverter

/**
 * The function is public and has an expression body, so it yields the value returned by
 * FilterReduplicativeCRMRoom.
 */
suspend fun filterReduplicativeCRMRoom(
        req: CrmRoomCgi.CorpDeduplicationReq,
        callback: CrmRoomService.ICorpDeduplicationRspCallback
) =
        CrmRoomService.getSaasService().FilterReduplicativeCRMRoom(
                VidConverter.convertVidToSaasForCorpDeduplicationReq(req),
                object : com.tencent.wework.foundation.logic.CrmRoomService.ICorpDeduplicationRspCallback {
                    override fun onResult(
                            errCode: Int,
                            errMsg: String?,
                            rsp: CrmRoomCgi.CorpDeduplicationRsp?
                    ) {
                        // The response is forwarded as is, with no vid conversion back to local
                        // form.
                        callback.onResult(errCode, errMsg, rsp)
                    }
                }
        )
