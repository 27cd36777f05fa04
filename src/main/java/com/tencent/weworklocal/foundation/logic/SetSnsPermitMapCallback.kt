/*
 * Runs once vid mapping for a permit request is done. It first reorders the request's vids with
 * the received map, then syncs the request's party ids to SaaS. Only when that sync returns 0 does
 * it send the converted permit request through the service's SaaS client. Every outcome shown
 * reports to callBack: either the SaaS result passed through unchanged, or the sync's nonzero code
 * with a fixed failure message and null data.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.utils.VidConverter
import unnamed.Logger7

class SetSnsPermitMapCallback(
    private val service: WxTimelineService,
    private val req: Wxtimeline.SetSnsPermitReq?,
    private val callBack: ICommonPbDataCallback
) : Callback1<Map<Long, Long>> {

    override fun onResult(vidMap: Map<Long, Long>) {
        // When req is null, getSortedArray receives a null vid, and the safe-call assignment on
        // the next line is skipped.
        val sortedArray = VidConverter.getSortedArray(req?.vid, vidMap)
        req?.vid = sortedArray
        // The permit call is nested inside the party-sync callback, so SetSnsPermit is never sent
        // before the sync reports success.
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
            .GetDepartmentService()
            .SyncPartiesToSaas(
                req?.partyid, object : ICommonResultCallback {
                    override fun onResult(ret: Int) {
                        Logger7.log("LocalCustomerServiceToolService", "SyncPartiesToSaas ret = $ret")
                        if (ret == 0) {
                            // The request is converted to SaaS vids only here, after the
                            // reordering above has already been written back into req.
                            service.launch {
                                service.saasService.SetSnsPermit(
                                    VidConverter.convertVidToSaasForSetSnsPermitReq(req),
                                    object : com.tencent.wework.foundation.callback.ICommonPbDataCallback {
                                        override fun onResult(code: Int, message: String?, data: ByteArray?) {
                                            callBack.onResult(code, message, data)
                                        }
                                    }
                                )
                            }
                        } else {
                            // The sync code itself becomes the result code: for example, ret 5
                            // reaches callBack as code 5 with null data, and SetSnsPermit is never
                            // called.
                            callBack.onResult(ret, "SyncPartiesToSaas failed!", null)
                        }
                    }
                }
            )

    }
}
