/*
 * Looks up both meeting services from the MK registry on every access. The !! throws a
 * NullPointerException if a service is not registered.
 */
package unnamed

import com.tencent.wecomponent.MK
import com.tencent.wework.local_tencent_meeting.api.ILocalTencentMeeting
import com.tencent.wework.tencent_meeting.api.ITencentMeeting

object MeetingServices {
    @JvmStatic
    val tencentMeeting: ITencentMeeting
        get() = MK.service(ITencentMeeting::class.java)!! as ITencentMeeting

    @JvmStatic
    val localTencentMeeting: ILocalTencentMeeting
        get() = MK.service(ILocalTencentMeeting::class.java)!! as ILocalTencentMeeting
}
