/*
 * Renders one pending request from a meeting member to use the microphone, the camera or both, and
 * sends the user's accept or refuse decision for it. onBindViewHolder fills the avatar, name,
 * organisation label and request text, then wires four buttons. The main pair acts on the whole
 * request, and the sub pair acts on the camera part once a tap on the row has split it. Each
 * decision goes through the current session's sendPvControl; on success the request is removed or
 * narrowed in the session, and the listener receives the new count. subApplyExpanded and
 * lastSubtype are the state that binding, clicks and areContentsTheSame share.
 */
package com.tencent.wework.multitalk.controller.meeting.cells

import android.app.Activity
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.callback.ICommonStringIntCallback
import com.tencent.wework.multitalk.controller.meeting.MeetingApplyMemberListFragment
import com.tencent.wework.multitalk.controller.meeting.MeetingCtrlActivity
import com.tencent.wework.statistics.StatisticsReporter

import org.jdeferred.DoneCallback
import org.jdeferred.Promise

import unnamed.ActivityStackManager2
import unnamed.ApplyMember
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.CallSessionManager
import unnamed.ColorRes19
import unnamed.LayoutIds2
import unnamed.Logger3
import unnamed.MeetingUtil
import unnamed.ResourceIds30
import unnamed.StringRes2
import unnamed.ToastUtil2
import unnamed.AccountManager
import unnamed.ViewCacheHolder
import unnamed.ViewIds17
import unnamed.MeetingVoipApi

class MeetingApplyMemberCell(data: ApplyMember, private val listener: MeetingApplyMemberListFragment.MemberChangeListener) : BaseCell<ApplyMember>(data) {
    // Set once the combined request is split into separate mic and camera decisions
    private var subApplyExpanded = false
    /**
     * The session is fetched on first access and kept for the cell's lifetime; the getter casts it
     * on every read and throws if it is not a MeetingVoipApi.
     */
    private val meetingLazy = lazy { CallSessionManager.getCurrentSession() }
    val meetingController: MeetingVoipApi get() = meetingLazy.value as MeetingVoipApi
    /**
     * Subtype as of the last bind, which areContentsTheSame compares against the session's current
     * request.
     */
    private var lastSubtype = 0
    /**
     * Used when the avatar URL is not yet resolved; on resolve it ignores the URL and calls
     * updateData(data) instead of touching a view holder that may since have been rebound.
     */
    private val headUrlCallback = object : DoneCallback<String> {
        private fun refreshData(url: String?) {
            updateData(data)
        }

        override fun onDone(url: String?) {
            refreshData(url)
        }
    }

    /**
     * Once the row is split, the sub row's text becomes the prefix plus the highlighted camera
     * label.
     */
    private fun setCameraLabel(viewHolder: ViewCacheHolder) {
        val sb = SpannableStringBuilder.valueOf(WwUtil.getString(StringRes2.voip_meeting_apply_prefix))
        appendColoredText(sb, WwUtil.getString(StringRes2.voip_meeting_camera))
        viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds17.subApplyText)
                ?.text = sb
    }

    /**
     * Only the subtype is compared, and it is read live from the session rather than from the
     * other cell, so a change in the request's subtype forces a rebind.
     */
    override fun areContentsTheSame(cell: BaseCell<*>?): Boolean {
        if (cell is MeetingApplyMemberCell) {
            val vid = data.member.member.vid
            val applyMember = meetingController.getApplyMsg(vid)
            val currentSubType = applyMember?.applyMsg?.subtype ?: 0
            // Despite its name, this is true when the subtype has changed; the split state is then
            // reset, so the row comes back collapsed.
            val equals = lastSubtype != currentSubType
            if (equals) {
                subApplyExpanded = false
            }
            return !equals
        }
        return super.areContentsTheSame(cell)
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(LayoutIds2.meeting_apply_member_cell, parent)
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        bindMemberInfo(viewHolder)
        bindClickListeners(viewHolder)
    }

    /**
     * The span covers only the appended text; for example, a 5-character prefix plus 3 characters
     * gives a span from 5 to 8, so the prefix keeps its default colour.
     */
    private fun appendColoredText(sb: SpannableStringBuilder, text: String) {
        val start = sb.length
        sb.append(text)
        sb.setSpan(ForegroundColorSpan(WwUtil.getColor(ColorRes19.meeting_apply_highlight)), start, start + text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    private fun bindClickListeners(viewHolder: ViewCacheHolder) {
        val vid = data.member.member.vid
        viewHolder.itemView.findViewById<TextView>(ViewIds17.acceptBtn).setOnClickListener(View.OnClickListener {
            // When the row is split, the main button accepts only the microphone part (subtype 1);
            // otherwise it accepts the stored subtype as it is, e.g. 3 for both.
            if (subApplyExpanded) {
                val id = meetingController.meetingId
                StatisticsReporter.instance.report("meeting_justagree_mic", id.toString())
                sendAcceptControl(viewHolder, vid, 1)
            } else {
                if (data.applyMsg.subtype == 3) {
                    StatisticsReporter.instance.report("meeting_agree_both", meetingController.meetingId.toString())
                }
                sendAcceptControl(viewHolder, vid, data.applyMsg.subtype)
            }
        })
        // Reads the subtype from the session at click time, but uses it only when the row is not
        // split.
        viewHolder.itemView.findViewById<TextView>(ViewIds17.refuseBtn).setOnClickListener(View.OnClickListener {
            val applyMember = meetingController.getApplyMsg(vid)
            val subType = applyMember?.applyMsg?.subtype ?: 0
            if (subApplyExpanded) {
                sendRejectControl(vid, 1)
            } else {
                if (data.applyMsg.subtype == 3) {
                    StatisticsReporter.instance.report("meeting_refuse_both", meetingController.meetingId.toString())
                }
                sendRejectControl(vid, subType)
            }
        })
        // The sub buttons exist only in the split state and always act on the camera part (subtype
        // 2).
        viewHolder.itemView.findViewById<TextView>(ViewIds17.subAcceptBtn).setOnClickListener(View.OnClickListener {
            StatisticsReporter.instance.report("meeting_justagree_video", meetingController.meetingId.toString())
            sendAcceptControl(viewHolder, vid, 2)
        })
        viewHolder.itemView.findViewById<TextView>(ViewIds17.subRefuseBtn).setOnClickListener(View.OnClickListener {
            sendRejectControl(vid, 2)
        })

    }

    private fun bindMemberInfo(viewHolder: ViewCacheHolder) {
        // Binds the avatar directly if the URL is already known; otherwise headUrlCallback
        // triggers a later refresh.
        val promise = data.member.headUrlAsync
        resolveHeadUrl(promise, object : DoneCallback<String> {
            override fun onDone(headUrl: String?) {
                viewHolder.itemView.findViewById<PhotoImageView>(ViewIds17.avatar)?.setContact(headUrl ?: "", ResourceIds30.default_avatar)
                viewHolder.itemView.findViewById<PhotoImageView>(ViewIds17.avatar)?.setOnClickListener(View.OnClickListener { v ->
                    MeetingUtil.openProfileForUser(v.context, data.member)
                })
            }
        })
        // Recorded here so that areContentsTheSame can detect when the session's request changes
        // under this cell.
        lastSubtype = data.applyMsg.subtype
        bindStatusIcons(viewHolder, data.applyMsg.subtype.toLong())

        val name = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds17.userName)
        val corpName = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds17.userCorp)
        val showSubImg = viewHolder.itemView.findViewById<ImageView>(ViewIds17.showSubImg)
        val contentView = viewHolder.itemView.findViewById<View>(ViewIds17.subDivider)
        // The sub row and divider are hidden on every bind, so a freshly bound row always starts
        // collapsed even if the view was split before.
        contentView.visibility = View.GONE
        val optIconRoot = viewHolder.itemView.findViewById<RelativeLayout>(ViewIds17.subApplyLayout)
        optIconRoot.visibility = View.GONE
        val subtypeSwitch = viewHolder.itemView.findViewById<LinearLayout>(ViewIds17.applyLayout)
        // Tapping the row splits a request: the main text is rewritten to the microphone only and
        // the sub row shows the camera. For subtype 3, the main buttons then send 1 and the sub
        // buttons send 2.
        subtypeSwitch?.setOnClickListener(View.OnClickListener {
            subApplyExpanded = true
            showSubImg.visibility = View.GONE
            contentView.visibility = View.VISIBLE
            optIconRoot.visibility = View.VISIBLE
            bindStatusIcons(viewHolder, 1L)
            setCameraLabel(viewHolder)
        })
        name?.text = data.member.displayName
        // External users get their label in one colour, members of another organisation get it in
        // another colour, and members of the account's own organisation get no label.
        if (corpName != null) {
            if (MeetingUtil.isExternalWeixinUser(data.member)) {
                corpName.text = data.member.corpLabel
                corpName.visibility = View.VISIBLE
                corpName.setTextColor(WwUtil.getColor(ColorRes19.external_member_color))
            } else {
                if (AccountManager.getCorpId() == data.member.member.corpid) {
                    corpName.text = ""
                    corpName.visibility = View.GONE
                } else {
                    corpName.text = data.member.corpLabel
                    corpName.visibility = View.VISIBLE
                    corpName.setTextColor(WwUtil.getColor(ColorRes19.other_corp_color))
                }
            }
        }
    }

    private fun sendAcceptControl(viewHolder: ViewCacheHolder, c: Long, d: Int) {
        // The apply type comes from the session's current record for this member, falling back to
        // 0 if there is none.
        val applyMember = meetingController.getApplyMsg(c)
        val b = applyMember?.applyMsg?.applyType ?: 0
        meetingController.sendPvControl(b, d, 0, 14, longArrayOf(c), object : ICommonStringIntCallback {
            override fun onResult(ret: Int, ret2: String, result: Int) {
                Logger3.log("MeetingApplyMemberCell", "handleMeetingApplyControl accept [$b] ret=$ret")
                // In split state a success cancels only the decided part (d), so the other part
                // stays pending; otherwise the whole request is removed. Either way the listener
                // gets the remaining request count.
                if (ret == 0 && result == 1) {
                    ToastUtil2.show(WwUtil.getString(StringRes2.voip_meeting_apply_accepted), 0)
                    if (subApplyExpanded) {
                        meetingController.cancelApply(c, d)
                    } else {
                        meetingController.removeApply(c)
                    }
                    listener.onMemberChange(meetingController.listApplies().size)
                }
                // Checked independently of ret, so a zero result shows the failure dialog, with
                // wording that depends on whether the user is host.
                if (result == 0) {
                    val content = if (meetingController.isHost()) {
                        WwUtil.getString(StringRes2.voip_meeting_apply_fail_host)
                    } else {
                        WwUtil.getString(StringRes2.voip_meeting_apply_fail_member)
                    }
                    BaseDialogUtil.showMessageDialog(ActivityStackManager2.get().topActivity, null, content, WwUtil.getString(StringRes2.voip_meeting_apply_fail_confirm), WwUtil.getString(StringRes2.voip_meeting_apply_fail_cancel), DialogInterface.OnClickListener { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            // The positive button opens MeetingCtrlActivity and finishes the
                            // current screen, but only when the row's context is an Activity.
                            if (viewHolder.itemView.context is Activity) {
                                val activity = viewHolder.itemView.context as Activity
                                MeetingCtrlActivity.start(activity)
                                activity.finish()
                            }
                        }
                    })
                }
            }
        })
    }

    private fun sendRejectControl(c: Long, d: Int) {
        // Unlike accept, the type sent is fixed rather than read from the session; success
        // handling mirrors accept, but there is no failure dialog.
        meetingController.sendPvControl(13, d, 0, 13, longArrayOf(c), object : ICommonStringIntCallback {
            override fun onResult(ret: Int, ret2: String, result: Int) {
                Logger3.log("MeetingApplyMemberCell", "handleMeetingApplyControl reject [" + 13 + "] ret=" + ret, result)
                if (ret == 0 && result == 1) {
                    ToastUtil2.show(WwUtil.getString(StringRes2.voip_meeting_apply_refused), 0)
                    if (subApplyExpanded) {
                        meetingController.cancelApply(c, d)
                    } else {
                        meetingController.removeApply(c)
                    }
                    listener.onMemberChange(meetingController.listApplies().size)
                }
            }
        })
    }

    private fun resolveHeadUrl(promise: Promise<String, Void, Void>, doneCallback: DoneCallback<String>) {
        // A resolved promise runs the callback at once, binding this view holder; an unresolved
        // one defers to the shared refresh callback.
        if (promise.isResolved) {
            promise.done(doneCallback)
        } else {
            promise.done(headUrlCallback)
        }
    }

    // Flag 1 is the microphone, flag 2 the camera
    private fun bindStatusIcons(viewHolder: ViewCacheHolder, statusFlag: Long) {
        val showSubImg = viewHolder.itemView.findViewById<ImageView>(ViewIds17.showSubImg)
        val sb = SpannableStringBuilder.valueOf(WwUtil.getString(StringRes2.voip_meeting_apply_prefix))
        // Both flags show the combined label and the expand image; a single flag hides the image.
        // With neither flag only the prefix is shown and the image keeps its previous visibility.
        if (WwUtil.hasFlag(statusFlag, 1L) && WwUtil.hasFlag(statusFlag, 2L)) {
            appendColoredText(sb, WwUtil.getString(StringRes2.voip_meeting_mic_and_camera))
            showSubImg?.visibility = View.VISIBLE
        } else if (WwUtil.hasFlag(statusFlag, 2L)) {
            appendColoredText(sb, WwUtil.getString(StringRes2.voip_meeting_camera))
            showSubImg?.visibility = View.GONE
        } else if (WwUtil.hasFlag(statusFlag, 1L)) {
            appendColoredText(sb, WwUtil.getString(StringRes2.voip_meeting_mic))
            showSubImg?.visibility = View.GONE
        }
        viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds17.applyText)
                ?.text = sb
    }
}
