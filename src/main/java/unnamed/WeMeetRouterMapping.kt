package unnamed

import com.tencent.wemeet.module.joinmeeting.activity.MeetingEnrollAccountCardActivity
import com.tencent.wemeet.module.joinmeeting.activity.RecognitionMeetingActivity
import com.tencent.wemeet.module.joinmeeting.activity.WwJoinActivity
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget

/**
 * @description: 路由映射
 */
object WeMeetRouterMapping : RouterMapping() {

    /**
     * Keys are complete URI strings, each wrapped in a RouterActivityTarget for its activity
     * class. The map is built once, when the object is first initialized.
     */
    private val schemeMap: Map<String, RouterTarget> = mapOf(
            "wemeet://page/premeeting/join" to RouterActivityTarget(WwJoinActivity::class.java),
            "wemeet://page/meeting_card" to RouterActivityTarget(RecognitionMeetingActivity::class.java),
            "wemeet://page/meeting_web_activity_card" to RouterActivityTarget(MeetingEnrollAccountCardActivity::class.java),
    )
   
    /**
     * The getter returns the same prebuilt map on every access instead of building a new one.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> get() = schemeMap
}
