/*
 * Shows a shared personal meeting message as a chat list row and opens the meeting's detail screen
 * when the row is tapped. bindData fills the notice text, the meeting description and an avatar.
 * The avatar is loaded from the entity's image URL, or set to a default drawable. On a tap,
 * onItemClick asks PvMergeService for the appointment by meeting id and provider type. It parses
 * the returned bytes and passes the fresh appointment to jumpToMeetingDetail, or toasts the error
 * message. Every child view is looked up through findCachedView, which subclasses may override to
 * use their own map.
 */
package com.tencent.wework.msg.model

import android.content.Context
import android.view.View
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.msg.views.MessageListCommonItemView
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.logic.PvMergeService
import unnamed.DrawableRes
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.ToastUtil
import unnamed.ViewIds
import unnamed.VoipMeetingJumpRouter
import unnamed.toUtf8String

/**
 * 消息列表_个人会议_基类 UI组件
 * <p>
 * 展示个人会议分享消息 [PersonalMeetingShareMessageItem]，点击后跳转会议详情页
 */
abstract class MessageListPersonalMeetingBaseItemView : MessageListCommonItemView<PersonalMeetingShareMessageItem> {
    private val logTag = "MessageListPersonalMeetingBaseItemView"
    /**
     * Created on first lookup and maps a view id to the view found for it; a null lookup result is
     * stored but searched again next time.
     */
    private var viewCache: java.util.HashMap<Int, View?>? = null

    constructor(context: Context) : super(context) {}

    override fun bindData(ci: ConversationItem?, mi: MessageItem<*>?) {
        super.bindData(ci, mi)

        // 展示信息
        val tvMeetingNotice =
            findCachedView(ViewIds.message_list_personal_meeting_text) as ConfigurableTextView

        // A null message item sets the text to null.
        tvMeetingNotice.text = mi?.content

        // 展示会议内容
        if (mi is PersonalMeetingShareMessageItem) {
            val tvMeetingContent =
                findCachedView(ViewIds.message_list_personal_meeting_desc_text) as ConfigurableTextView

            tvMeetingContent.text = mi.mMeetingDescContent
        }

        // 展示头像
        if (mi?.messageEntity is VoipConference.PFShowMeetingAppointMessage) {
            // The image URL bytes are decoded as UTF-8, and the same default drawable is handed to
            // the loader.
            ImageLoader.get().displayResized(
                context, (mi.messageEntity as VoipConference.PFShowMeetingAppointMessage).imagUrl.toUtf8String(),
                DrawableRes.d_m_personal_meeting_default,
                0, findCachedView(ViewIds.idMeetingAvatarImg) as PhotoImageView,

                null
            )
        } else {
            (findCachedView(ViewIds.idMeetingAvatarImg) as PhotoImageView).setImageResource(
                DrawableRes.d_m_personal_meeting_default
            )
        }
    }

    /**
     * 事件点击
     */
    override fun onItemClick() {
        // Nothing happens when no item is bound.
        val trimItem = getMessageItem() ?: return
        val data: VoipConference.PFShowMeetingAppointMessage? =
            trimItem.messageEntity as VoipConference.PFShowMeetingAppointMessage?
        val appointInfo = data?.meetingAppoint ?: return
        PvMergeService.getInstance()
            .getMeetingAppointInfo(appointInfo.meetingId, appointInfo.providerType, object : ICommonPbDataCallback {
                override fun onResult(errCode: Int, msg: String?, meetingInfo: ByteArray?) {
                    Logger.log(logTag, "onItemClick", "getMeetingAppointInfo", errCode)
                    // Success needs both a zero error code and a non-null payload.
                    if (errCode == 0 && meetingInfo != null) {
                        // A parse failure is printed and becomes null, so the return on the next
                        // line skips navigation.
                        val detailRsp: VoipConference.MeetingAppoint? = try {
                            VoipConference.StartMeetingAppointRsp.parseFrom(meetingInfo).appoint
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        // The return exits onResult only, so a missing appointment opens no
                        // screen.
                        jumpToMeetingDetail(detailRsp ?: return)
                    } else if (msg != null) {
                        // When the error message is null, the failure is only logged.
                        ToastUtil.show(msg, 1)
                    }
                }

            })
    }

    /**
     * Navigates with the id and provider type from the fetched appointment, not the copy in the
     * message.
     */
    private fun jumpToMeetingDetail(item: VoipConference.MeetingAppoint) {
        VoipMeetingJumpRouter.get().jumpToDetailActivity(
            activity,
            item.meetingId,
            item.providerType
        )
    }

    /**
     * Concrete rows return 178 or 179, matching PersonalMeetingShareMessageItem.getViewType.
     */
    abstract override fun getType(): Int

    open fun findCachedView(id: Int): View? {
        var map = viewCache
        if (map == null) {
            map = HashMap<Int, View?>()
            viewCache = map
        }
        var view = map[id]
        if (view == null) {
            view = findViewById(id)
            map[id] = view
        }
        return view
    }
}
