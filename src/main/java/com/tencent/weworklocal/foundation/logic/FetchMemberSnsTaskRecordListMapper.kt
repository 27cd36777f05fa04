/*
 * Takes a map from local to SaaS vids and swaps the request's member vid filter for the SaaS ids.
 * It then fetches member SNS task records from the SaaS service and forwards the code, records and
 * message to the local callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IFetchMemberSnsTaskRecordListCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.weworklocal.foundation.callback.Callback1

import unnamed.Logger

class FetchMemberSnsTaskRecordListMapper<T>(
    val service: WxTimelineService,
    val req: Wxtimeline.GetMemberSnsTaskRecordReq,
    val callback: com.tencent.weworklocal.foundation.callback.IFetchMemberSnsTaskRecordListCallback
) : Callback1<T> {
    override fun onResult(localToSaasMap: T) {
        (localToSaasMap as Map<Long, Long>).apply {
            // Logs both sizes, so a gap between the requested local vids and the converted SaaS
            // vids shows up in the log.
            Logger.log(
                "LocalWxTimelineService",
                "FetchMemberSnsTaskRecordList vid converter local id size=${req.filter.memberVid.size}, saas is size=${this.values.size} "
            )
            // replace the local member vids with their SaaS counterparts before querying
            req.filter.memberVid = this.values.toLongArray()
            // req was changed above, so the shared request object carries SaaS vids from this
            // point on.
            service.saasService.FetchMemberSnsTaskRecordList(
                req,
                object : IFetchMemberSnsTaskRecordListCallback {
                    override fun onResult(errCode: Int, records: List<Wxtimeline.MemberTaskRecord>?, errMsg: String?) {
                        callback.onResult(errCode, records, errMsg)
                    }

                })
        }
    }

}
