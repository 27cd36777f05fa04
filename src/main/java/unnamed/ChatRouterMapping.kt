/*
 * Maps the chat module's page schemes to router targets and passes chat sheet show and dismiss
 * events on to UserListChattingFragment. SCHEME_MAP pairs each scheme with an activity target. The
 * in-meeting chat scheme instead gets a fragment target hosted in an activity loaded by class
 * name. Creating the object registers it with the default EventBus, so its two subscriber methods
 * receive events posted after the first access.
 */
package unnamed

import android.app.Activity
import com.tencent.wemeet.module.chat.activity.ChatFilePreviewActivity
import com.tencent.wemeet.module.chat.activity.ChatRecordActivity
import com.tencent.wemeet.module.chat.activity.ChatRecordDownloadActivity
import com.tencent.wemeet.module.chat.activity.ChattingSettingActivity
import com.tencent.wemeet.module.chat.activity.NoticeActivity
import com.tencent.wemeet.module.chat.activity.UserListChattingFragment
import com.tencent.wemeet.sdk.appcommon.modularization.RouterActivityTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterFragmentTarget
import com.tencent.wemeet.sdk.appcommon.modularization.RouterMapping
import com.tencent.wemeet.sdk.appcommon.modularization.RouterTarget
import com.tencent.wemeet.sdk.meeting.inmeeting.DismissUserChat
import com.tencent.wemeet.sdk.meeting.inmeeting.ShowUserChat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object ChatRouterMapping : RouterMapping() {
    /**
     * The in-meeting host activity is looked up with Class.forName while the object initializes,
     * so a missing class makes that initialization throw.
     */
    override val SCHEME_MAP: Map<String, RouterTarget> = mapOf(
        "wemeet://page/meeting_notice" to RouterActivityTarget(NoticeActivity::class.java),
        "wemeet://page/inmeeting/chat" to
                RouterFragmentTarget(Class.forName("com.tencent.wemeet.sdk.meeting.inmeeting.InMeetingActivity") as Class<Activity>, UserListChattingFragment::class.java),
        "wemeet://page/inmeeting/setting/chat" to RouterActivityTarget(ChattingSettingActivity::class.java),
        "wemeet://page/chatrecord" to RouterActivityTarget(ChatRecordActivity::class.java),
        "wemeet://page/chat_file_preview" to RouterActivityTarget(ChatFilePreviewActivity::class.java),
        "wemeet://page/chatrecord/chat_file_download" to RouterActivityTarget(ChatRecordDownloadActivity::class.java)
    )

    /**
     * An object initializes only once, so registration happens only once.
     */
    init {
        org.greenrobot.eventbus.EventBus.getDefault().register(this)
    }

    /**
     * ThreadMode.MAIN delivers on the main thread whatever thread posted the event, so the
     * fragment sheet calls run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissUserList(event: DismissUserChat) {
        UserListChattingFragment.dismissChattingSheet(event.host)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowUserChat(event: ShowUserChat) {
        UserListChattingFragment.showChattingSheet(event.host, event.params)
    }
}
