/*
 * Renders one member row in the link-mic list and drives its invite or cancel button.
 * onBindViewHolder first raises the shared LinkMicWindow state to the member's apply time. It then
 * shows the avatar and the display name, with a tag chosen from member type, work type and corp.
 * Last, bindActionButton sets the button's text, look and click action from micStatus. Clicks go
 * through the activity's LinkMicViewModel, and ControlResultCallback toasts any error; a
 * successful invite also notifies listener. diffId, which is the member id as a string, identifies
 * the row across list updates.
 */
package unnamed

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentActivity
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getDimensionPixelSizeRes
import com.tencent.wework.common.utils.getDrawableRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.common.views.MiddleEllipsizeTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi.ControlMICRsp
import com.tencent.wework.foundation.model.pb.GroupliveCgi.MICMember
import com.tencent.wework.trtc.LinkMicWindow
import com.tencent.wework.trtc.TRTCVideoRoomActivity
import com.tencent.wework.trtc.viewmodel.LinkMicViewModel

class LinkMicMemberItem(data: MICMember, conversationId: Long, val livingId: Long, val activity: FragmentActivity)
    : BaseCell<MICMember>(data), DiffIdProvider {

    /**
     * Set by whoever owns the list, and called with the member only after an invite returns
     * errCode 0. If it is null, nobody is notified.
     */
    var listener: LinkMicWindow.ApproveClickListener? = null

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(R.layout.link_mic_member_item, parent)
    }

    private fun bindNameAndTag(it: MICMember, name: String, itemView: View) {
        // Any nonzero personalWorkType marks the member for the personal-work tag, and a null
        // profile counts as type 0.
        val isWaiguanWorkers = (it.profile?.personalWorkType ?: 0) != 0

        val isUnknownCorp = it.profile.corpid > 0 && it.profile.corpid < AccountProvider.get().corpId

        val isCurrentPersonalModeCorp = EnterpriseMgrProvider.get().isCurrentPersonalModeCorp
        val tag = if (isCurrentPersonalModeCorp) {
            // the corp name part is always empty here, so no tag is shown in personal mode
            if (!isWaiguanWorkers && "".isNotEmpty()) TextUtils.concat(
                getStringRes(R.string.name_tag_prefix), ""
            ).toString() else ""
        } else {
            // Outside personal mode the work tag wins. Failing that, a member whose corpid differs
            // from the signed-in corp gets a tag made of the prefix alone, and a same-corp member
            // gets no tag.
            if (isWaiguanWorkers) {
                TextUtils.concat(getStringRes(R.string.name_tag_prefix), getStringRes(R.string.personal_work_tag)).toString()
            } else {
                if (it.profile.corpid != AccountProvider.get().corpId) {
                    TextUtils.concat(getStringRes(R.string.name_tag_prefix), "").toString()
                } else ""
            }
        }

        // With an empty tag the name is shown alone; otherwise the tag goes to the right of the
        // name in name_tag_color.
        if (tag.isEmpty()) {
            itemView.findViewById<CommonExternalContactDisplayView>(R.id.name)
                .setText(name)
        } else {
            itemView.findViewById<CommonExternalContactDisplayView>(R.id.name)
                .setText(name, tag)

            itemView.findViewById<MiddleEllipsizeTextView>(R.id.name)
                .setRightTextColor(WwUtil.getColor(R.color.name_tag_color))
        }
    }

    override val diffId: String get() {
        return data.id.toString()
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        // Raises the shared link-mic state whenever this member applied later, so after binding it
        // holds the latest apply time seen. For example, a state of 100 and an applyTime of 150
        // set it to 150, while an applyTime of 90 leaves it at 100. The time is stored truncated
        // to Int.
        if (data.applyTime > LinkMicWindow.getLinkMicState()) LinkMicWindow.setLinkMicState(
            data.applyTime.toInt())
        val itemView = viewHolder.itemView
        val userCover =
            itemView.findViewById<PhotoImageView>(R.id.avatar) as PhotoImageView
        userCover.setContact(toUtf8String(data.profile.iconurl))

        // When realName has zero size, the name field is used instead, and the chosen value is
        // converted with toUtf8String.
        val userRealName =
            toUtf8String(if (data.profile.realName.size == 0) data.profile.name else data.profile.realName)

        // The plain name is set first, and the branches below overwrite it whenever a tag applies.
        itemView.findViewById<CommonExternalContactDisplayView>(R.id.name)
            .setText(userRealName)
        // Type 2 members always get the mic member type tag in its own color, bypassing the
        // work-type and corp rules in bindNameAndTag.
        if (data.type == 2) {
            val tag = TextUtils.concat(
                WwUtil.getString(R.string.name_tag_prefix),
                WwUtil.getString(R.string.mic_member_type_tag)
            )
            itemView.findViewById<CommonExternalContactDisplayView>(R.id.name)
                .setText(userRealName, tag)

            itemView.findViewById<MiddleEllipsizeTextView>(R.id.name)
                .setRightTextColor(WwUtil.getColor(R.color.mic_member_type_tag_color))
        } else {
            bindNameAndTag(data, userRealName, itemView)
        }

        // The button and the status text are both driven by the member's micStatus, and groupId is
        // the livingId passed to this item.
        bindActionButton(
            itemView.findViewById(R.id.connectTxt),
            itemView.findViewById<EmojiconTextView>(R.id.detailTxt),
            data,
            livingId
        )
    }

    private fun bindActionButton(approveTv: TextView, statusTv: TextView, member: MICMember, groupId: Long) {
        // micStatus 3 and 4 show a disabled invite button at 60% opacity with no new click action.
        // Status 5 shows a cancel button, and every other value shows an active invite button.
        when (data.micStatus) {
            3, 4 -> {
                approveTv.text = getStringRes(R.string.link_mic_invite_disabled)
                approveTv.setTextColor(Color.WHITE)
                approveTv.alpha = 0.6f
                approveTv.minWidth = getDimensionPixelSizeRes(R.dimen.link_mic_btn_min_width)
                ViewCompat.setBackground(approveTv, getDrawableRes(R.drawable.link_mic_btn_bg))
                approveTv.isEnabled = false
                statusTv.text = getStringRes(R.string.link_mic_invite_disabled_detail)
            }
            5 -> {
                approveTv.text = getStringRes(R.string.link_mic_cancel)
                approveTv.setTextColor(Color.WHITE)
                approveTv.alpha = 1.0f
                approveTv.minWidth = getDimensionPixelSizeRes(R.dimen.link_mic_btn_min_width)
                ViewCompat.setBackground(approveTv, getDrawableRes(R.drawable.link_mic_cancel_btn_bg))
                approveTv.isEnabled = true
                statusTv.text = getStringRes(R.string.link_mic_cancel_detail)
                approveTv.setOnClickListener {
                    // Records the user being cancelled in LinkMicWindow before sending the
                    // request. The result goes only to ControlResultCallback, so listener is not
                    // told about cancels.
                    LinkMicWindow.setLinkMicUserId(data.id)
                    LinkMicViewModel.getInstance(activity).cancelMic(member, groupId, ControlResultCallback)
                }
            }
            else -> {
                approveTv.text = getStringRes(R.string.link_mic_invite)
                approveTv.setTextColor(Color.WHITE)
                approveTv.alpha = 1.0f
                approveTv.minWidth = getDimensionPixelSizeRes(R.dimen.link_mic_btn_min_width)
                ViewCompat.setBackground(approveTv, getDrawableRes(R.drawable.link_mic_btn_bg))
                approveTv.isEnabled = true
                statusTv.text = getStringRes(R.string.link_mic_invite_detail)
                approveTv.setOnClickListener {
                    // A callback of its own lets a success (errCode 0) reach listener first, after
                    // which the shared callback toasts any error.
                    LinkMicViewModel.getInstance(activity).inviteMic(member, groupId, object: GroupLiveService.IControlMICRspCallback {
                        override fun onResult(errCode: Int, seq: Int, errMsg: String?, rsp: ControlMICRsp?) {
                            if (errCode == 0) listener?.onApprove(member)
                            ControlResultCallback.onResult(errCode, seq, errMsg, rsp)
                        }
                    })
                    // Makes the link-mic window visible as soon as the request is sent, without
                    // waiting for the result, and only when the host is a TRTCVideoRoomActivity.
                    if (activity is TRTCVideoRoomActivity) activity.linkMicWindow.setWindowVisible()
                }
            }
        }

    }
}
