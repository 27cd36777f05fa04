/*
 * Route table that maps wemeet page URIs to navigation targets. Four URIs name an activity to
 * open; the in-meeting info URI names a host activity taken from AppConfig and a fragment to show
 * inside it.
 */
package unnamed

import com.tencent.wemeet.module.invite.activity.AfterScheduleShareActivity
import com.tencent.wemeet.module.invite.activity.InviteListMeetingInfoActivity
import com.tencent.wemeet.module.invite.activity.MeetingSharingActivity
import com.tencent.wemeet.module.invite.activity.PSTNDialInviteActivity
import com.tencent.wemeet.module.invite.fragment.RichTextMeetingInfoFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object PageRouterMapping : RouterMapping() {
    /**
     * The map is built when this object is first initialised, so the in-meeting host class is
     * whatever AppConfig returns at that moment.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/pstninvite" to RouterActivityTarget(PSTNDialInviteActivity::class.java),
        "wemeet://page/share/meeting" to RouterActivityTarget(MeetingSharingActivity::class.java),
        "wemeet://page/inmeeting/meetinginfo" to RouterFragmentTarget(
            AppConfig.inMeetingActivityClass,
            RichTextMeetingInfoFragment::class.java
        ),
        "wemeet://page/share/after_schedule" to RouterActivityTarget(AfterScheduleShareActivity::class.java),
        "wemeet://page/meeting_info/invite_list" to RouterActivityTarget(InviteListMeetingInfoActivity::class.java),
    )
}
