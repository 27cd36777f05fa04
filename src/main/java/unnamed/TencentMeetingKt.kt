/*
 * Looks up the ITencentMeeting service from MK, through a function and a property.
 */
package unnamed

import com.tencent.wecomponent.MK
import com.tencent.wework.tencent_meeting.api.ITencentMeeting

fun getTencentMeeting(): ITencentMeeting {

    // Throws NullPointerException if the lookup returns null.
    return MK.service(ITencentMeeting::class.java)!!

}

/**
 * Java sees this getter as tencentMeetingService(), and each access repeats the lookup.
 */
@get:JvmName("tencentMeetingService")
val tencentMeeting: ITencentMeeting
    get() = getTencentMeeting()
