/*
 * Registers the router targets for the in-meeting member pages, keyed by their wemeet page URIs.
 * Three URIs open an activity directly, while the member list and the specified-host list open a
 * fragment hosted inside InMeetingActivity.
 */
package unnamed

import android.app.Activity
import com.tencent.wemeet.module.member.activity.HostKeyInputActivity
import com.tencent.wemeet.module.member.activity.SelectMembersActivity
import com.tencent.wemeet.module.member.activity.SelectedMembersActivity
import com.tencent.wemeet.module.member.view.SpecifiedHostFragment
import com.tencent.wemeet.module.member.view.UserListMeetingFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

object MemberRouterMapping : RouterMapping() {
    /**
     * InMeetingActivity is looked up by name when this object is first used, with an unchecked
     * cast; if the class can't be found, Class.forName throws and the object fails to initialize.
     * All five keys are distinct, so mapOf drops none of them.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
            "wemeet://page/inmeeting/member_list" to RouterFragmentTarget(
                Class.forName("com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity") as Class<Activity>,
                UserListMeetingFragment::class.java
            ),
            "wemeet://page/inmeeting/member/select_members" to RouterActivityTarget(
                SelectMembersActivity::class.java
            ),
            "wemeet://page/inmeeting/member/expand_selected_members" to RouterActivityTarget(
                SelectedMembersActivity::class.java
            ),
            "wemeet://page/inmeeting/member/host_key" to RouterActivityTarget(
                HostKeyInputActivity::class.java
            ),
            "wemeet://page/inmeeting/member/specified_host_list" to RouterFragmentTarget(
                Class.forName("com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity") as Class<Activity>,
                SpecifiedHostFragment::class.java
            )
        )
}
