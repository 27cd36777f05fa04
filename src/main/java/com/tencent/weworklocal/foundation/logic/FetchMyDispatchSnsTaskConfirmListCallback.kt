/*
 * Takes the SaaS dispatch confirm list and converts its member data vids back to local ids in a
 * coroutine launched on the service. It then passes the list and the four sent and unsent totals
 * to an optional local callback.
 */
package com.tencent.weworklocal.foundation.logic

import com.tencent.wework.foundation.callback.IGetMyDispatchSnsTaskConfirmListCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.weworklocal.foundation.utils.VidConverter

class FetchMyDispatchSnsTaskConfirmListCallback(
        val service: WxTimelineService,
        val callback: com.tencent.weworklocal.foundation.callback.IGetMyDispatchSnsTaskConfirmListCallback?) : IGetMyDispatchSnsTaskConfirmListCallback {
    override fun onResult(errorCode: Int, memberDataList: MutableList<Wxtimeline.MemberData>?, sentMemberTotal: Int, sentCustomerTotal: Int, unSentMemberTotal: Int, unSentCustomerTotal: Int) {
        // Delivery happens inside the launched coroutine, not directly in onResult. A null
        // callback skips delivery, but the conversion still runs.
        service.launch {
            VidConverter.apply {
                // The returned value is not used and the same memberDataList is passed on, so the
                // conversion must act on that list itself.
                convertVidToLocalForWxtimelineMemberDataList(memberDataList)
            }
            callback?.onResult(errorCode,memberDataList,sentMemberTotal, sentCustomerTotal,unSentMemberTotal, unSentCustomerTotal)
        }
    }
}
