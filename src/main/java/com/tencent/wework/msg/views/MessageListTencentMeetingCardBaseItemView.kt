package com.tencent.wework.msg.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TxhyMeetingNativeCard
import com.tencent.wework.msg.model.TencentMeetingCardMessageItem
import com.tencent.wework.statistics.SS
import com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.TxhyCardMeetingMember

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import unnamed.DrawableRes2
import unnamed.MeetingManager
import unnamed.ResourceIds11
import unnamed.ThreadUtil
import unnamed.ToastUtil2

abstract class MessageListTencentMeetingCardBaseItemView : MessageListBaseItemView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    // Shows the user's avatar URL, or the default head when the user has none
    class HeadImageUserCallback(private val parentView: MessageListTencentMeetingCardBaseItemView,
                                private val photoView: PhotoImageView, private val defHead: Drawable?)
        : IGetUserByIdCallback {

        // Only the first user is used. A non-zero errCode, a null array or a null first entry
        // leaves the photo unchanged.
        override fun onResult(errCode: Int, users: Array<User?>?) {
            if (errCode == 0 && users != null && users[0] != null) {
                val knowUser = users[0]
                val headUrl = knowUser!!.headUrl
                if (!headUrl.isNullOrBlank()) {
                    // A usable URL is applied through a posted task, while the default head is set
                    // directly inside this callback.
                    ThreadUtil.post(HeadUrlSetContactTask(headUrl, this))
                } else {
                    // Without a supplied default head, the shared default avatar is used.
                    photoView.setImageDrawable(defHead ?: WwUtil.getDrawable(DrawableRes2.defaultAvatar))
                }
            }
        }

        internal class HeadUrlSetContactTask(private val contact: String?,
                                             private val callback: HeadImageUserCallback) : Runnable {
            override fun run() {
                callback.photoView.contact = contact
            }
        }
    }


    private class ContactSetTask(private val _contact: String?, parentView: MessageListTencentMeetingCardBaseItemView?,
                                 private val _photoView: PhotoImageView, defHead: Drawable?) : Runnable {
        override fun run() {
            _photoView.contact = _contact
        }
    }

    internal class AddViewClickListener(private val view: MessageListTencentMeetingCardBaseItemView?) : View.OnClickListener {

        override fun onClick(v: View) {
            // Runs on the main dispatcher, so the toast and the invite call both happen on the UI
            // thread.
            GlobalScope.launch(Dispatchers.Main) {
                if (view!!.isMeetingLocked()) {
                    ToastUtil2.show(WwUtil.getString(ResourceIds11.meetingLockedTip))
                } else {
                    MeetingManager.getMeeting().doInviteMember(view.totalMemberCount)
                }
                // Reported on every click, whether the meeting was locked or an invite was
                // started.
                SS.reportWithExtra(79506198, "nmeeting_txcard_add_click", view.reportMeetingStrOf, 1)
            }


        }
    }

    internal class ReCallMemberClickListener(private val member: TxhyCardMeetingMember?) : View.OnClickListener {

        override fun onClick(v: View) {
            val meeting = MeetingManager.getMeeting()
            // A null member passes a null index straight through.
            meeting.reCallMemberByIndex(member?.userIndex)
            SS.report(79506198, "dj_kshykp_cxhj", 1)
        }
    }

    //    查询腾讯会议状态
    class MeetingStateChecker(private val owner: MessageListTencentMeetingCardBaseItemView?) : Runnable {
        override fun run() {
            // owner must be non-null, or this throws before any check runs.
            val cardMessageItem = owner!!.messageItem as TencentMeetingCardMessageItem?
            val nativeCard = cardMessageItem?.messageEntity as TxhyMeetingNativeCard?
            val isMeetingEnd = (nativeCard?.meetingState ?: 3) == 3
            if (!isMeetingEnd) {
                owner.refreshMeetingCardInfo()
            }
        }
    }
}
