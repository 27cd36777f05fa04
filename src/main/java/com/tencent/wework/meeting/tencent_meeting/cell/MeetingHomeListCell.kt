/*
 * Renders one meeting record as a card in the meeting home list and handles the actions on it:
 * opening the detail page, joining, and cancelling or deleting from a long-press menu.
 * onBindViewHolder stores the holder in currentViewHolder and runs the bind steps in a fixed
 * order. Most of those steps read the derived status and isDeleteMode properties, which are
 * computed from the record's meetingState, weworkMeetingStatus and creator. Cancel and delete
 * first mark the item deleted in the list view model and send an event, then call the plugin
 * service; on failure the callbacks call resetSequence on the marked item and toast the server
 * message. The join area is filled in a later async callback, guarded by a view tag so a recycled
 * view is not written by a cell that no longer owns it.
 */
package com.tencent.wework.meeting.tencent_meeting.cell

import android.content.Context
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import android.graphics.drawable.AnimationDrawable

import com.tencent.wework.common.utils.PopWindowDialogUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.SingleSelectItem
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.CancleTmMeetingReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.CancleTmMeetingResp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.DeleteTmMeetingReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.DeleteTmMeetingResp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingRecordItem
import com.tencent.wework.meeting.api.IMeeting
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.meeting.tencent_meeting.model.MeetingHomeCellDateType
import com.tencent.wework.meeting.tencent_meeting.util.MeetingDetailUtil
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingHelper
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingPluginApi
import com.tencent.wework.meeting.tencent_meeting.view.MeetingItemLocationView
import com.tencent.wework.meeting.tencent_meeting.view.MeetingItemNotifyView
import com.tencent.wework.meeting.tencent_meeting.viewmodel.MeetingHomeListViewModel
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.MeetingPluginService

import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.BaseCell
import unnamed.ActivityTracker
import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.ColorRes
import unnamed.ColorUtil
import unnamed.DateUtil2
import unnamed.Logger
import unnamed.DiffIdProvider
import unnamed.DrawableRes
import unnamed.EnterpriseProvider
import unnamed.LayoutRes
import unnamed.ListCellTypes
import unnamed.LogUtil
import unnamed.MeetingHomeListCellData
import unnamed.MeetingId
import unnamed.MeetingManager
import unnamed.MeetingPluginHelper
import unnamed.MeetingRecordItem
import unnamed.MeetingHomeListVmUtils
import unnamed.RoundedTagSpan
import unnamed.StringHelper
import unnamed.StringUtils3
import unnamed.StringRes
import unnamed.TPFEventConstants
import unnamed.TextEllipsizeHelper
import unnamed.ToastUtil
import unnamed.ViewCacheHolder
import unnamed.ViewIds
import unnamed.ViewUtil
import unnamed.cellActivity
import unnamed.setOnThrottleClickListener
import unnamed.toUnsignedStringOrFallback
import unnamed.translate

/**
 * Implements View.OnClickListener so that this one listener serves both the card and the join
 * button. It implements DiffIdProvider so the list can match this cell across data refreshes
 * through diffId.
 */
class MeetingHomeListCell(cellData: MeetingHomeListCellData) : BaseCell<MeetingHomeListCellData>(cellData), View.OnClickListener, DiffIdProvider {
    /**
     * Holder last bound by onBindViewHolder. setHighlighted uses it to redraw the card outside a
     * bind pass and only changes the flag while it is still null.
     */
    @JvmField
    var currentViewHolder: ViewCacheHolder? = null
    /**
     * True while the long-press popup is open; updateCardBackground reads it to pick the pressed
     * background drawable over the normal one.
     */
    @JvmField
    var isHighlighted = false
    /**
     * Applies the cancel locally before the request is sent: the view model marks the meeting
     * deleted, and the value markDeleted returns goes to the fail callback so it can call
     * resetSequence if the server rejects the request. An empty subMeetingId is what
     * showDeleteConfirm passes when the whole recurring series is chosen.
     */
    fun cancelMeeting(meetingId: Long, meetingType: Int, subMeetingId: String) {
        val holder = viewHolder
        // The view model is reached through the holder, so a cell with no holder gets null here.
        // The local mark is then skipped, r is null and the fail callback has nothing to reset.
        val model: MeetingHomeListViewModel? = if (holder != null) MeetingHomeListVmUtils.getMeetingHomeListViewModel(holder) else null

        //更新本地UI
        val r = model?.markDeleted(MeetingId(meetingId, subMeetingId), true)
        // Broadcasts the cancel with codeOne; deleteMeeting sends the same event with codeTwo
        // instead.
        WwUtil.getEventCenter().sendEvent(TPFEventConstants.className, TPFEventConstants.typeOne, TPFEventConstants.codeOne, 0, MeetingId(meetingId, subMeetingId))
        val meetingPluginService = MeetingPluginService.getService()

        // When there is no plugin service, no request is sent, but the local mark and event above
        // have already happened. The done callback is a shared stateless instance, while the fail
        // callback is built per call because it carries r.
        meetingPluginService?.CancleTmMeeting(
                CancleTmMeetingReq().apply {
                    this.meetingId = meetingId
                    this.meetingType = meetingType
                    this.subMeetingId = subMeetingId
                })?.done(CancelMeetingDoneCallback.instance)?.fail(CancelMeetingFailCallback(r))
    }

    /**
     * Same local-first flow as cancelMeeting, but it issues DeleteTmMeeting and forwards
     * scheduleId and forbidEdit from the caller into the request.
     */
    fun deleteMeeting(meetingId: Long, subMeetingId: String, scheduleId: String, forbidEdit: Boolean) {
        val holder = viewHolder
        val model: MeetingHomeListViewModel? = if (holder != null) MeetingHomeListVmUtils.getMeetingHomeListViewModel(holder) else null

        //更新本地UI
        val r = model?.markDeleted(MeetingId(meetingId, subMeetingId), true)
        WwUtil.getEventCenter().sendEvent(TPFEventConstants.className, TPFEventConstants.typeOne, TPFEventConstants.codeTwo, 0, MeetingId(meetingId, subMeetingId))
        val meetingPluginService = MeetingPluginService.getService()

        meetingPluginService?.DeleteTmMeeting(
                DeleteTmMeetingReq().apply {
                    this.meetingId = meetingId
                    this.subMeetingId = subMeetingId
                    this.scheduleId = scheduleId
                    this.forbidEdit = forbidEdit
                })?.done(DeleteMeetingDoneCallback.instance)?.fail(DeleteMeetingFailCallback(r))
    }

    /**
     * Chooses between the cancel and delete flows. The cancel flow is taken only when the current
     * user created the meeting, it is not Finish and isDeleteMode is false. Every other case gets
     * the delete message dialog. The title and confirm text also come from isDeleteMode.
     */
    fun showDeleteConfirm() {
        val title: String = getDeleteOrCancelTitle()
        val okText: String
        okText = if (isDeleteMode) {
            WwUtil.getString(StringRes.common_delete)
        } else {
            WwUtil.getString(StringRes.cancel_meet_positive_creator)
        }
        if (MeetingDetailUtil.isCreatedByCurrentUser(meetingRecord) && status !== MeetingStatus.Finish && !isDeleteMode) {
            if (meetingRecord.meetingType == 1) { //周期性会议，要多弹一个窗
                LogUtil.logI("MeetingHomeListCell", "MeetingRecurring")
                // The single-select dialog gets exactly one option. Its selection is read back
                // through BaseDialogUtil.getCustomDialogType when the positive button is pressed.
                val items: MutableList<SingleSelectItem> = ArrayList()
                val item = SingleSelectItem()
                item.setmTitle(WwUtil.getString(StringRes.cancel_all_recurring_meetings))
                item.setmMaxLines(2) //最大两行
                items.add(item)
                BaseDialogUtil.showSingleSelectDialog(cellActivity(), title, items, 1, okText, WwUtil.getString(StringRes.cancel_meet_negative), DialogInterface.OnClickListener { di, i ->
                    if (i == DialogInterface.BUTTON_POSITIVE) {
                        // Type 0 cancels with an empty subMeetingId. Any other value cancels with
                        // currentSubMeetingId, the occurrence this record points at.
                        val type: Int = BaseDialogUtil.getCustomDialogType()
                        LogUtil.logI("MeetingHomeListCell", "selected", type)
                        if (type == 0) {
                            this@MeetingHomeListCell.cancelMeeting(meetingRecord.meetingId, meetingRecord.meetingType, "")
                        } else {
                            this@MeetingHomeListCell.cancelMeeting(meetingRecord.meetingId, meetingRecord.meetingType, meetingRecord.currentSubMeetingId)
                        }
                    } else if (i == DialogInterface.BUTTON_NEGATIVE) {
                        di.dismiss()
                    }
                }, SingleChoiceItemListener.instance, null, true)
            } else {
                val content: String
                // When MeetingDetailUtil.isCreatedByAppUser holds, the dialog body uses the
                // app-created message instead of the general one. The title and both buttons stay
                // the same.
                content = if (MeetingDetailUtil.isCreatedByAppUser(meetingRecord)) {
                    getStringRes(StringRes.cancel_meet_content_app_created)
                } else {
                    getStringRes(StringRes.cancel_meet_content)
                }
                BaseDialogUtil.showMessageDialog(
                        cellActivity(), title, content, okText, WwUtil.getString(StringRes.cancel_meet_negative), DialogInterface.OnClickListener { dialog, which -> if (DialogInterface.BUTTON_POSITIVE == which) {
                    this@MeetingHomeListCell.cancelMeeting(meetingRecord.meetingId, meetingRecord.meetingType, meetingRecord.currentSubMeetingId)
                }
                })
            }
        } else {
            // Reached when the current user is not the creator, when status is Finish, or when
            // isDeleteMode is true. Only the positive button triggers deleteMeeting; any other
            // button does nothing in this listener.
            BaseDialogUtil.showMessageDialog(
                    cellActivity(), title, WwUtil.getString(StringRes.delete_meet_content), okText, WwUtil.getString(StringRes.delete_meet_negative), DialogInterface.OnClickListener { dialog, which -> if (DialogInterface.BUTTON_POSITIVE == which) {
                this@MeetingHomeListCell.deleteMeeting(meetingRecord.meetingId, meetingRecord.currentSubMeetingId, meetingRecord.scheduleId, meetingRecord.forbidEdit)
            }
            })
        }
    }

    /**
     * Records for which isBinaryMeeting holds get the webinar join dialog instead of direct entry;
     * all others enter by meeting code with enterFrom 3. When the view is null, the context falls
     * back to the application context in the first branch and to the top activity in the second.
     * Each branch reports its own statistic.
     */
    fun joinMeeting(view: View?) {
        if (MeetingPluginHelper.isBinaryMeeting(meetingRecord)) {
            var context: Context = view?.context ?: WwUtil.appContext
            MeetingDetailUtil.showWebinarJoinDialog(context, meetingRecord)
            SS.reportCount(79506198, "nmeeting_webinar_timeline_join_click", 1)
        } else {
            var context: Context = view?.context ?: WwUtil.getTopActivity()
            TencentMeetingPluginApi.enterMeetingByCode(context,
                    meetingRecord.meetingCode, meetingRecord.meetingId,
                    enterFrom = 3L)
            SS.eventReporter.report("nmeeting_timeline_enter")
        }
    }

    /**
     * Same routing as joinMeeting, used by the switch-device button. Only the non-webinar report
     * differs: it sends meetingReportState, which bindJoinButton sets to 1, 2 or 3 for join
     * statuses 2, 3 and 4, together with the unsigned meeting id.
     */
    fun joinMeetingWithReport(view: View?, meetingReportState: Long) {
        if (MeetingPluginHelper.isBinaryMeeting(meetingRecord)) {
            var context: Context = view?.context ?: WwUtil.appContext
            MeetingDetailUtil.showWebinarJoinDialog(context, meetingRecord)
            SS.reportCount(79506198, "nmeeting_webinar_timeline_join_click", 1)
        } else {
            var context: Context = view?.context ?: WwUtil.getTopActivity()
            TencentMeetingPluginApi.enterMeetingByCode(context,
                    meetingRecord.meetingCode, meetingRecord.meetingId,
                    enterFrom = 3L)
            SS.reportValue(79506198, "nmeeting_list_switch_device", meetingReportState, meetingRecord.meetingId.toUnsignedStringOrFallback())
        }
    }

    /**
     * One title source for both the long-press menu item and the confirm dialog, so the two agree
     * on delete versus cancel wording.
     */
    fun getDeleteOrCancelTitle(): String {
        val title: String
        title = if (isDeleteMode) {
            WwUtil.getString(StringRes.meeting_delete_meet_title)
        } else {
            WwUtil.getString(StringRes.cancel_meet_title_creator)
        }
        return title
    }

    /**
     * Display state derived in the status getter. None covers every record that matches no other
     * rule, and bindStatus hides the status row for it unless another rule applies.
     */
    enum class MeetingStatus {
        Cancel, Started, Finish, Ready, None
    }

    /**
     * The getters below read through data on each call, so they follow the cell's current data
     * rather than a copy taken at bind time.
     */
    val meetingRecord: TmMeetingRecordItem
        get() = data.itemData.record
    /**
     * Returns the search keyword, or an empty string when there is none. It is passed to the
     * location view and used as the highlight term in TitleEllipsizeTask.
     */
    val locationText: String
        get() {
            val keyword: String? = data.keyword
            return keyword ?: ""
        }

    /**
     * Rules are checked in order, so meetingState wins over weworkMeetingStatus: state 1 gives
     * Cancel and state 2 gives Started even if weworkMeetingStatus is 3. Ready needs
     * weworkMeetingStatus other than 3, state 0, 4 or 6, no attendee entered since start, and a
     * begin time today; beginTime is in seconds and is scaled by 1000 for the check. Example:
     * state 0, weworkMeetingStatus 1, no attendee and a begin time today gives Ready; the same
     * record starting tomorrow gives None.
     */
    val status: MeetingStatus
        get() {
            if (meetingRecord.meetingState == 1) {
                return MeetingStatus.Cancel
            } else if (meetingRecord.meetingState == 2) {
                return MeetingStatus.Started
            } else if (meetingRecord.weworkMeetingStatus == 3
                && meetingRecord.meetingState != 1
                && meetingRecord.meetingState != 2) {
                return MeetingStatus.Finish
            } else if (meetingRecord.weworkMeetingStatus != 3
                && (meetingRecord.meetingState == 0 ||
                        meetingRecord.meetingState == 6 ||
                        meetingRecord.meetingState == 4)
                && !meetingRecord.attendeeEnteredSinceStart && DateUtil2.isTodayMillis((meetingRecord.beginTime * 1000).toLong())) {
                return MeetingStatus.Ready
            }
            return MeetingStatus.None
        }
    /**
     * Non-empty only for records where isBinaryMeeting holds; the whole tag text then gets one
     * RoundedTagSpan with the stroke color at 0.7 alpha. Other records get an empty builder
     * without a span, and TitleEllipsizeTask passes it to the ellipsize helper either way.
     */
    val webinarTag: SpannableStringBuilder
        get() {
            val tagString: String
            val strokeColor: Int
            val textColor: Int
            if (MeetingPluginHelper.isBinaryMeeting(meetingRecord)) {
                tagString = WwUtil.getString(StringRes.meeting_home_webinar1)
                strokeColor = ColorUtil.applyAlpha(WwUtil.getColor(ColorRes.webinar_tag_stroke), 0.7f)
                textColor = WwUtil.getColor(ColorRes.webinar_tag_text)
            } else {
                tagString = ""
                strokeColor = 0
                textColor = 0
            }
            val spannable = SpannableStringBuilder(tagString)
            // Returns before setSpan so that no span is attached over a zero-length range.
            if (tagString.isEmpty()) {
                return spannable
            }
            val tagSpan = RoundedTagSpan(strokeColor, textColor, 4, 12)
            spannable.setSpan(tagSpan, 0, tagString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            return spannable
        }
    /**
     * beginTime and endTime are in seconds and are both scaled to milliseconds before formatting.
     */
    val timeText: String
        get() = EnterpriseProvider.get().getFormatTimeNoStartMonthDay(meetingRecord.beginTime * 1000, meetingRecord.endTime * 1000)
    /**
     * meetingType 2 is treated as live here; a card click on it shows the cannot-enter dialog
     * instead of opening details. meetingType 1 is the recurring case checked elsewhere.
     */
    val isLiveMeeting: Boolean
        get() = meetingRecord.meetingType == 2
    val isSearchResult: Boolean
        get() = data.isSearchMode
    /**
     * True when any one condition holds, so a non-creator always gets the delete wording. Only the
     * creator of a meeting with state other than 1 and 6, no forbidEdit and weworkMeetingStatus
     * other than 3 sees the cancel wording.
     */
    val isDeleteMode: Boolean
        get() = (!MeetingDetailUtil.isCreatedByCurrentUser(meetingRecord)
                || meetingRecord.meetingState == 6
                || meetingRecord.meetingState == 1 || meetingRecord.forbidEdit
                || meetingRecord.weworkMeetingStatus == 3)

    /**
     * forbidEdit records get no menu at all. The card is highlighted before the popup opens, and
     * popupDismissListener clears it, so the pressed background stays until the popup is
     * dismissed. The notify item is always added, the cancel/delete item depends on canCancel, and
     * non-release builds also get a debug dump item.
     */
    fun showLongClickMenu(v: View) {
        if (meetingRecord.forbidEdit) {
            return
        }
        // Without an activity nothing is shown and the highlight is left as it was.
        val act = cellActivity()
        if (act != null) {
            setHighlighted(true)
            val items: MutableList<PopWindowDialogUtil.ActionItem> = ArrayList()
            items.add(PopWindowDialogUtil.ActionItem(WwUtil.getString(StringRes.meeting_cell_long_click_notify), notifyRunnable))
            if (canCancel()) {
                items.add(PopWindowDialogUtil.ActionItem(getDeleteOrCancelTitle(), deleteRunnable))
            }
            if (!AppConfig.isReleaseBuild()) {
                items.add(PopWindowDialogUtil.ActionItem("debugInfo", Runnable { data.dumpDebugInfo() }))
            }
            PopWindowDialogUtil.showWithDismissListener(act, v, popupDismissListener, items)
        }
    }

    /**
     * 长按菜单中是否显示取消/删除选项
     */
    fun canCancel(): Boolean {
        // Hides the option for createType 1 unless weworkMeetingStatus is 3, and for meetingState
        // 2 in every case. Example: createType 1 with weworkMeetingStatus 3 and meetingState 0
        // returns true; meetingState 2 alone returns false.
        if (meetingRecord.createType == 1
                && meetingRecord.weworkMeetingStatus != 3) {
            return false
        }
        return if (meetingRecord.meetingState == 2) {
            false
        } else true
    }

    /**
     * Redraws only the background and the join area, not the whole cell. bindJoinButton starts a
     * new async status lookup each time this runs.
     */
    fun setHighlighted(highlighted: Boolean) {
        isHighlighted = highlighted
        val holder = currentViewHolder
        if (holder != null) {
            updateCardBackground(holder)
            bindJoinButton(holder)
        }
    }

    /**
     * Resolves the join state asynchronously and rewrites the join area in the callback, so these
     * views can change after onBindViewHolder has returned. Status 1 shows the plain join button,
     * except for meetingSource 1 as in updateCardBackground.
     * Statuses 2, 3 and 4 hide it and show the switch-device layout with a tip and icon for that
     * state. Null or any other value hides the layout and re-runs updateCardBackground and
     * bindStatus.
     */
    fun bindJoinButton(viewHolder: ViewCacheHolder) {
        val instanceType = meetingRecord.instanceType
        // Tags the root view with this cell so that the callback below can tell whether the view
        // has since been rebound to another cell, and can drop its result if so.
        viewHolder.itemView.setTag(ViewIds.rl_join_layout, this)
        TencentMeetingHelper.resolveMeetingStatus(instanceType, meetingRecord.meetingCode, meetingRecord.meetingId).done(object : DoneCallback<Int?> {
            override fun onDone(status: Int?) {
                if (viewHolder.itemView.getTag(ViewIds.rl_join_layout) !== this@MeetingHomeListCell) {
                    return
                }
                // The nested checks act as a switch on status. Value 1 goes to the outer else,
                // values 2, 3 and 4 go to the matching inner else, and anything else, including
                // null, goes to the innermost branch.
                if (status == null || status != 1) {
                    if (status == null || status != 2) {
                        if (status == null || status != 3) {
                            if (status == null || status != 4) {
                                val joinLayout = viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_join_layout)
                                joinLayout?.visibility = View.GONE
                                // This fallback reruns updateCardBackground and bindStatus, which
                                // restores the btn_join visibility and status row from
                                // meetingSource and status.
                                updateCardBackground(viewHolder)
                                bindStatus(viewHolder)
                            } else {
                                val btnJoin = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_join)
                                btnJoin?.visibility = View.GONE
                                //显示加入布局
                                val joinLayout = viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_join_layout)
                                joinLayout?.visibility = View.VISIBLE
                                val tv = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_join_tip)
                                if (tv != null) {
                                    tv.text = WwUtil.getString(StringRes.instance_tip_state_four)
                                }
                                //图标
                                val iv = viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_join_icon)
                                if (iv != null) {
                                    iv.setImageDrawable(WwUtil.getDrawable(DrawableRes.join_icon_state_four))
                                }
                                val joinButton = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_switch_join)
                                if (joinButton != null) {
                                    joinButton.text = WwUtil.getString(StringRes.switch_device_button)
                                    // Status 4 reports state 3 to joinMeetingWithReport; statuses
                                    // 3 and 2 below report 2 and 1, so the reported value is the
                                    // status minus one.
                                    joinButton.setOnThrottleClickListener(View.OnClickListener { view -> joinMeetingWithReport(view, 3) })
                                }
                            }
                        } else {
                            val btnJoin = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_join)
                            btnJoin?.visibility = View.GONE
                            //显示加入布局
                            val joinLayout = viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_join_layout)
                            joinLayout?.visibility = View.VISIBLE
                            val tv = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_join_tip)
                            if (tv != null) {
                                tv.text = WwUtil.getString(StringRes.instance_tip_state_three)
                            }
                            //图标
                            val iv = viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_join_icon)
                            if (iv != null) {
                                iv.setImageDrawable(WwUtil.getDrawable(DrawableRes.join_icon_state_three))
                            }
                            val joinButton = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_switch_join)
                            if (joinButton != null) {
                                joinButton.text = WwUtil.getString(StringRes.switch_device_button)
                                joinButton.setOnThrottleClickListener(View.OnClickListener { view -> joinMeetingWithReport(view, 2) })
                            }
                        }
                    } else {
                        val btnJoin = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_join)
                        btnJoin?.visibility = View.GONE
                        //显示加入布局
                        val joinLayout = viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_join_layout)
                        joinLayout?.visibility = View.VISIBLE
                        val tv = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_join_tip)
                        if (tv != null) {
                            tv.text = WwUtil.getString(StringRes.instance_tip_state_two)
                        }
                        //图标
                        val iv = viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_join_icon)
                        if (iv != null) {
                            iv.setImageDrawable(WwUtil.getDrawable(DrawableRes.join_icon_state_two))
                        }
                        val joinButton = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_switch_join)
                        if (joinButton != null) {
                            joinButton.text = WwUtil.getString(StringRes.switch_device_button)
                            joinButton.setOnThrottleClickListener(View.OnClickListener { view -> joinMeetingWithReport(view, 1) })
                        }
                    }
                } else {
                    val btnJoin = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_join)
                    if (btnJoin != null) {
                        // meetingSource 1 keeps the join button hidden, matching the rule in
                        // updateCardBackground.
                        btnJoin.visibility = if (meetingRecord.meetingSource == 1) View.GONE else View.VISIBLE
                        btnJoin.text = WwUtil.getString(StringRes.join_button_text)
                        btnJoin.setTextColor(WwUtil.getColor(ColorRes.secondary_text))
                        btnJoin.background = WwUtil.getDrawable(DrawableRes.join_button_bg)
                        val joinLayout = viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_join_layout)
                        joinLayout?.visibility = View.GONE
                        // Searched under btnJoin rather than the item view. When nothing is found,
                        // the safe call sets no listener and the one from onBindViewHolder on
                        // btn_join remains.
                        val joinButton = btnJoin.findViewById<ConfigurableTextView>(ViewIds.btn_switch_join)
                        joinButton?.setOnThrottleClickListener(View.OnClickListener { view -> this@MeetingHomeListCell.joinMeeting(view) })
                    }
                }
            }
        })
    }

    /**
     * Picks the card drawable from two inputs: Started chooses the started pair and any other
     * status the normal pair, and isHighlighted chooses pressed over normal within the pair.
     * btn_join is first set from meetingSource, then forced to GONE for any status except Started.
     * The recurring icon follows meetingType 1.
     */
    fun updateCardBackground(viewHolder: ViewCacheHolder) {
        LogUtil.logI("MeetingHomeListCell", "data.itemData.isNotify", data.itemData.hasUnreadLast())
        if (meetingRecord.meetingSource == 1) {
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_join).visibility = View.GONE
        } else {
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_join).visibility = View.VISIBLE
        }
        if (status === MeetingStatus.Started) {
            if (isHighlighted) {
                viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_card).background = WwUtil.getDrawable(DrawableRes.card_started_pressed)
            } else {
                viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_card).background = WwUtil.getDrawable(DrawableRes.card_started_normal)
            }
            viewHolder.itemView.findViewById<View>(ViewIds.blue_bar).background = null
            viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_card_content).background = null
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_join).visibility = if (meetingRecord.meetingSource == 1) View.GONE else View.VISIBLE
        } else {
            if (isHighlighted) {
                viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_card).background = WwUtil.getDrawable(DrawableRes.card_pressed)
            } else {
                viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_card).background = WwUtil.getDrawable(DrawableRes.card_normal)
            }
            viewHolder.itemView.findViewById<View>(ViewIds.blue_bar).background = null
            viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_card_content).background = null
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_join).visibility = View.GONE
        }
        // Runs after the status branches, so the unread marker replaces the null background they
        // just set on blue_bar.
        if (data.itemData.hasUnreadLast()) {
            viewHolder.itemView.findViewById<View>(ViewIds.blue_bar).background = WwUtil.getDrawable(DrawableRes.blue_bar_bg)
        } else {
            viewHolder.itemView.findViewById<View>(ViewIds.blue_bar).background = null
        }
        //周期性会议图标
        if (meetingRecord.meetingType == 1) {
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.iv_recycle).visibility = View.VISIBLE
        } else {
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.iv_recycle).visibility = View.GONE
        }
    }

    /**
     * DATE shows one combined label. MONTHDAY and OUTYEAR show separate month and day labels, with
     * the day padded to two digits. Any other type hides all three. OUTYEAR also uses a smaller
     * day size, 21 instead of 28, and a larger month size, 17 instead of 15.
     */
    fun bindDate(viewHolder: ViewCacheHolder) {
        if (data.dateType == MeetingHomeCellDateType.DATE) {
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_date).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_month).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_day).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_date).text = data.date
        } else if (data.dateType == MeetingHomeCellDateType.MONTHDAY || data.dateType == MeetingHomeCellDateType.OUTYEAR) {
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_date).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_month).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_day).visibility = View.VISIBLE
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_month).text = data.month
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_day).text = padTwoDigits(data.day)
        } else {
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_date).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_month).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_day).visibility = View.GONE
        }
        if (data.dateType == MeetingHomeCellDateType.OUTYEAR) {
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_month).textSize = 17F
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_day).textSize = 21F
        } else {
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_month).textSize = 15F
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_day).textSize = 28F
        }
    }

    /**
     * The title text is set in a posted task because the ellipsizing reads tv_card_title's width,
     * which a view that has not been laid out yet reports as 0.
     */
    fun bindLocation(viewHolder: ViewCacheHolder) {
        val title = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_card_title)
        title.post(TitleEllipsizeTask(viewHolder.itemView, this))
        val time = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_card_date)
        time.text = timeText
        viewHolder.itemView.findViewById<MeetingItemLocationView>(ViewIds.member_location_view).visibility = View.VISIBLE
        viewHolder.itemView.findViewById<MeetingItemLocationView>(ViewIds.member_location_view).setMeetingItem(meetingRecord, locationText, isSearchResult)
    }

    /**
     * Finish and the default case share the title and date color and differ only in the location
     * text color. Cancel uses the cancelled color for all three views.
     */
    fun bindTitleColor(viewHolder: ViewCacheHolder) {
        LogUtil.logI("MeetingHomeListCell", "itemData.weworkMeetingStatus", meetingRecord.weworkMeetingStatus)
        if (status === MeetingStatus.Finish) {
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_card_title).setTextColor(WwUtil.getColor(ColorRes.title_text))
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_card_date).setTextColor(WwUtil.getColor(ColorRes.title_text))
            viewHolder.itemView.findViewById<MeetingItemLocationView>(ViewIds.member_location_view).setTextColor(WwUtil.getColor(ColorRes.location_finished_text))
        } else if (status === MeetingStatus.Cancel) {
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_card_title).setTextColor(WwUtil.getColor(ColorRes.cancelled_text))
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_card_date).setTextColor(WwUtil.getColor(ColorRes.cancelled_text))
            viewHolder.itemView.findViewById<MeetingItemLocationView>(ViewIds.member_location_view).setTextColor(WwUtil.getColor(ColorRes.cancelled_text))
        } else {
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_card_title).setTextColor(WwUtil.getColor(ColorRes.title_text))
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_card_date).setTextColor(WwUtil.getColor(ColorRes.title_text))
            viewHolder.itemView.findViewById<MeetingItemLocationView>(ViewIds.member_location_view).setTextColor(WwUtil.getColor(ColorRes.secondary_text))
        }
    }

    /**
     * Started hides the whole icon row. Otherwise the recording icon follows mediaInfo alone,
     * while the document and attachment icons also require a status other than Finish and a record
     * for which isBinaryMeeting is false.
     */
    fun bindIcons(viewHolder: ViewCacheHolder) {
        if (status === MeetingStatus.Started) {
            viewHolder.itemView.findViewById<LinearLayout>(ViewIds.ll_icon).visibility = View.GONE
        } else {
            viewHolder.itemView.findViewById<LinearLayout>(ViewIds.ll_icon).visibility = View.VISIBLE
            if (!WwUtil.isEmpty(meetingRecord.mediaInfo)) {
                viewHolder.itemView.findViewById<View>(ViewIds.iv_record).visibility = View.VISIBLE
            } else {
                viewHolder.itemView.findViewById<View>(ViewIds.iv_record).visibility = View.GONE
            }
            if (meetingRecord.content != null
                    && !meetingRecord.content.isBlank()
                    && status !== MeetingStatus.Finish && !MeetingPluginHelper.isBinaryMeeting(meetingRecord)) {
                viewHolder.itemView.findViewById<View>(ViewIds.iv_document).visibility = View.VISIBLE
            } else {
                viewHolder.itemView.findViewById<View>(ViewIds.iv_document).visibility = View.GONE
            }
            if (!WwUtil.isEmpty(meetingRecord.attach)
                    && status !== MeetingStatus.Finish && !MeetingPluginHelper.isBinaryMeeting(meetingRecord)) {
                viewHolder.itemView.findViewById<View>(ViewIds.iv_paperclip).visibility = View.VISIBLE
            } else {
                viewHolder.itemView.findViewById<View>(ViewIds.iv_paperclip).visibility = View.GONE
            }
        }
    }

    /**
     * Shown only when there are unread items and the cell is not a search result. The findViewById
     * calls on notifyView with its own id return notifyView itself, because a view matches its own
     * id.
     */
    fun bindNotify(viewHolder: ViewCacheHolder) {
        val notifyView = viewHolder.itemView.findViewById<MeetingItemNotifyView>(ViewIds.notifyView)
        if (data.itemData.hasUnreadLast() && !isSearchResult) {
            val view = notifyView.findViewById<MeetingItemNotifyView>(ViewIds.notifyView)
            view.visibility = View.VISIBLE
            notifyView.findViewById<MeetingItemNotifyView>(ViewIds.notifyView).show(data.itemData)
        } else {
            notifyView.findViewById<MeetingItemNotifyView>(ViewIds.notifyView).visibility = View.GONE
        }
    }

    /**
     * First shows the status row and sets the title's right margin to 0. The final else hides the
     * row and gives the title a 20 dp right margin. Finish gets a label only when there are unread
     * items; otherwise it takes the final else.
     */
    fun bindStatus(viewHolder: ViewCacheHolder) {
        viewHolder.itemView.findViewById<LinearLayout>(ViewIds.ll_status).visibility = View.VISIBLE
        ViewUtil.setMarginRight(viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_card_title), 0)
        if (status === MeetingStatus.Ready) {
            viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_stared).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_status).text = WwUtil.getString(StringRes.status_ready)
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_status).setTextColor(WwUtil.getColor(ColorRes.status_ready_text))
        } else if (status === MeetingStatus.Started) {
            val statusImage = viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_stared)
            statusImage.visibility = View.VISIBLE
            // Starting the animation is posted instead of done inline. AnimationStartTask does
            // nothing when the drawable is not an AnimationDrawable or is already running.
            viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_stared).post(AnimationStartTask(viewHolder.itemView))
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_status).text = WwUtil.getString(StringRes.status_started)
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_status).setTextColor(WwUtil.getColor(ColorRes.status_started_text))
        } else if (status === MeetingStatus.Cancel) {
            viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_stared).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_status).text = WwUtil.getString(StringRes.status_cancelled)
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_status).setTextColor(WwUtil.getColor(ColorRes.cancelled_text))
        } else if (status === MeetingStatus.Finish && data.itemData.hasUnreadLast()) {
            viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_stared).visibility = View.GONE
            viewHolder.itemView.findViewById<TextView>(ViewIds.tv_status).text = WwUtil.getString(StringRes.status_finished)
            viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_status).setTextColor(WwUtil.getColor(ColorRes.cancelled_text))
        } else {
            viewHolder.itemView.findViewById<ImageView>(ViewIds.iv_stared).visibility = View.GONE
            viewHolder.itemView.findViewById<LinearLayout>(ViewIds.ll_status).visibility = View.GONE
            ViewUtil.setMarginRight(viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.tv_card_title), 20.dpToPx())
        }
    }

    /**
     * Shows a message dialog with a single confirm button and no listener. Without an activity
     * nothing appears.
     */
    fun showCannotEnterToast() {
        val activity = cellActivity()
        if (activity != null) {
            BaseDialogUtil.showSimpleMessageDialog(activity, null, WwUtil.getString(StringRes.live_meeting_cannot_enter), WwUtil.getString(StringRes.live_meeting_dialog_confirm), null)
        }
    }

    /**
     * Cells of another type fall back to the base comparison; otherwise the cell data's
     * isContentEqual decides.
     */
    override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
        return if (other !is MeetingHomeListCell) {
            super.areContentsTheSame(other)
        } else data.isContentEqual(other.data as? MeetingHomeListCellData)
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(LayoutRes.meeting_home_list_cell, parent)
    }

    /**
     * Concatenates the unsigned meeting id, sub-meeting id, date, month and day with no separator,
     * with nulls as empty strings. Example: if the id renders as "123", the sub id is "", date is
     * null, month is "5" and day is "1", the result is "12351". The same meeting under two date
     * headers therefore gets two different ids.
     */
    override val diffId: String get() {
        return meetingRecord.meetingId.toUnsignedStringOrFallback() +
                (meetingRecord.currentSubMeetingId
                        ?: "") + (data.date
                ?: "") + (data.month
                ?: "") + (data.day
                ?: "")
    }

    override fun getType(): Int {
        return ListCellTypes.listCellId
    }

    /**
     * Order matters. currentViewHolder is set first so that later setHighlighted calls reach this
     * holder. updateCardBackground and bindStatus run before bindJoinButton, whose async result
     * may rewrite the join area and rerun both of them.
     */
    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        Logger.d("MeetingHomeListCell", "meetingCode", meetingRecord.meetingCode
                , "meetingId", meetingRecord.meetingId.toUnsignedStringOrFallback()
                , "currentSubMeetingId", meetingRecord.currentSubMeetingId
                , "subject", StringHelper.leftSubsequence(meetingRecord.subject.translate(), 5)
                , "beginTime", meetingRecord.beginTime
                , "endTime", meetingRecord.endTime
                , "meetingType", meetingRecord.meetingType
                , "meetingState", meetingRecord.meetingState
                , "instanceType", meetingRecord.instanceType)
        currentViewHolder = viewHolder
        bindDate(viewHolder)
        updateCardBackground(viewHolder)
        bindStatus(viewHolder)
        bindJoinButton(viewHolder)
        bindLocation(viewHolder)
        bindTitleColor(viewHolder)
        bindIcons(viewHolder)
        bindNotify(viewHolder)
        // Both views use this cell as their listener, and onClick routes by view id. The card
        // passes 1000 as the throttle argument, while btn_join uses the default.
        viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_card_layout).setOnThrottleClickListener(this, 1000)
        viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.btn_join).setOnThrottleClickListener(this)
        //绑定长按弹窗
        viewHolder.itemView.findViewById<RelativeLayout>(ViewIds.rl_card_layout).setOnLongClickListener { v ->
            showLongClickMenu(v)
            // Returning true consumes the long press, so no click is delivered for the same touch.
            true
        }
    }

    /**
     * A card click does something only for meetingSource 0: live meetings get the cannot-enter
     * dialog, and all others open the detail page. Clicks on btn_join join directly, whatever the
     * source.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.rl_card_layout -> {
                if (meetingRecord.meetingSource == 0) {
                    if (isLiveMeeting) {
                        showCannotEnterToast()
                    } else {
                        val mm: IMeeting = MeetingManager.get()//查看会议详情
                        mm.startMeetingDetailActivity(MeetingInfoDetailActivity_Param().apply {
                            meetingId = meetingRecord.meetingId
                            subMeetingId = meetingRecord.currentSubMeetingId
                            // The anchor falls back to meetingConvid only when there are no unread
                            // items and readAnchorDetail is 0; notifyRunnable applies the same
                            // rule.
                            readedAnchor = if (data.itemData.hasUnreadLast()) {
                                data.itemData.readAnchorDetail
                            } else {
                                if (data.itemData.readAnchorDetail == 0L) {
                                    meetingRecord.meetingConvid
                                } else {
                                    data.itemData.readAnchorDetail
                                }
                            }
                            tmMeetingRecordItem = meetingRecord
                            fromWhere = if (isSearchResult) 3 else 0 //搜索进入还是列表进入
                            scheduleId = ""
                            sourceType = 0
                            isShowNotificationPortal = 1
                            //搜索时需要额外上报一个queryScene:3,客户端查询时上报queryScene:1

                            if (isSearchResult) {
                                queryScene = 3
                            } else {
                                // accessUrl is forwarded as authMeetingUrl only from the list
                                // path; search results leave it unset.
                                authMeetingUrl = meetingRecord.accessUrl
                                queryScene = 1
                            }

                        })
                        SS.reportCount(79506198, "meeting_enter_book_detail_app", 1)
                        if (isSearchResult) SS.reportExtra(79506198, "nmeeting_search_info", meetingRecord.meetingId.toUnsignedStringOrFallback(), 1)
                    }
                }
            }
            ViewIds.btn_join -> joinMeeting(v)
        }
    }

    /**
     * Prepends one zero to strings shorter than two characters: "7" becomes "07", while "12" and
     * "123" are returned unchanged. A null input counts as length 0 and goes through the same
     * format call.
     */
    fun padTwoDigits(str: String?): String? {
        var str = str
        if ((str?.length ?: 0) < 2) {
            str = String.format("0%s", str)
        }
        return str
    }

    /**
     * Opens the meeting message box for meetingConvid with the translated subject, starting at the
     * anchor chosen by the same rule onClick uses. The debug dump runs after navigation has
     * started, and any Throwable it raises is caught and dropped.
     */
    val notifyRunnable: Runnable = object : Runnable {
        override fun run() {
            LogUtil.logI("MeetingHomeListCell", "data.itemData.readedAnchor", data.itemData.readAnchorDetail)
            val anchor = if (data.itemData.hasUnreadLast()) {
                data.itemData.readAnchorDetail
            } else {
                if (data.itemData.readAnchorDetail == 0L) {
                    meetingRecord.meetingConvid
                } else {
                    data.itemData.readAnchorDetail
                }
            }
            LogUtil.logI("MeetingHomeListCell", "readedAnchor", anchor)

            EnterpriseProvider.get().startCalendarMeetingMsgBoxListView(ActivityTracker.getCurrentActivity(), meetingRecord.meetingConvid,
                    meetingRecord.subject.translate(), anchor)

            try {
                LogUtil.logIDump("MeetingHomeListCell", "gotoNotifyRunnable, dump:", data.itemData.toDebugString())
            } catch (e: Throwable) {
            }
        }
    }
    /**
     * Built once per cell, so the same objects are handed to the popup every time it opens. The
     * dismiss listener clears the highlight that showLongClickMenu set.
     */
    val deleteRunnable: Runnable = Runnable { showDeleteConfirm() }
    val popupDismissListener: PopupWindow.OnDismissListener = PopupWindow.OnDismissListener { setHighlighted(false) }

    /**
     * Stateless, so one shared instance serves every request. On success it only broadcasts a
     * typeThree event and leaves the view model's deleted mark in place.
     */
    class CancelMeetingDoneCallback : DoneCallback<CancleTmMeetingResp?> {
        override fun onDone(resp: CancleTmMeetingResp?) {
            WwUtil.getEventCenter().sendEvent(TPFEventConstants.className, TPFEventConstants.typeThree, 0, 0, null)
        }

        companion object {
            val instance = CancelMeetingDoneCallback()
        }
    }

    /**
     * Holds the item returned by markDeleted, which may be null. On failure it calls resetSequence
     * on that item when present, toasts errmsg when it is not empty, and logs the error code and
     * message.
     */
    class CancelMeetingFailCallback(private val recordItem: MeetingRecordItem?) : FailCallback<CgiError> {
        override fun onFail(e: CgiError) {
            recordItem?.resetSequence()
            if (!TextUtils.isEmpty(e.errmsg)) {
                ToastUtil.show(e.errmsg)
            }
            LogUtil.logE("MeetingHomeListCell", "CancleTmMeeting fail", e.errcode, e.errmsg)
        }
    }

    /**
     * Same success handling as CancelMeetingDoneCallback, applied to the delete response.
     */
    class DeleteMeetingDoneCallback : DoneCallback<DeleteTmMeetingResp?> {
        override fun onDone(resp: DeleteTmMeetingResp?) {
            WwUtil.getEventCenter().sendEvent(TPFEventConstants.className, TPFEventConstants.typeThree, 0, 0, null)
        }

        companion object {
            val instance = DeleteMeetingDoneCallback()
        }
    }

    /**
     * Same failure handling as CancelMeetingFailCallback, applied to delete requests.
     */
    class DeleteMeetingFailCallback(private val recordItem: MeetingRecordItem?) : FailCallback<CgiError> {
        override fun onFail(e: CgiError) {
            recordItem?.resetSequence()
            if (!TextUtils.isEmpty(e.errmsg)) {
                ToastUtil.show(e.errmsg)
            }
            LogUtil.logE("MeetingHomeListCell", "DeleteTmMeeting fail", e.errcode, e.errmsg)
        }
    }

    /**
     * Toggles the radio button inside the clicked row itself. It passes position to
     * setCustomDialogTitleRes when the button becomes checked and position + 1 when it becomes
     * unchecked. With the one-item list from showDeleteConfirm, this stores 0 or 1.
     */
    class SingleChoiceItemListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            LogUtil.logI("MeetingHomeListCell", "showSingleChoiceDialog position", position)
            val checkBox = view?.findViewById<RadioButton>(ViewIds.rb_select)
            if (checkBox != null) {
                LogUtil.logI("MeetingHomeListCell", "checkBox.isChecked", checkBox.isChecked)
                checkBox.isChecked = !checkBox.isChecked
                if (checkBox.isChecked) {
                    BaseDialogUtil.setCustomDialogTitleRes(position)
                } else {
                    BaseDialogUtil.setCustomDialogTitleRes(position + 1)
                }
            }
        }

        companion object {
            val instance = SingleChoiceItemListener()
        }
    }

    /**
     * Ellipsizes the translated subject against tv_card_title's width at run time, passing 2, an
     * ellipsis character and webinarTag to TextEllipsizeHelper, then highlights locationText in
     * the result. The task holds the item view and the cell, so it reads the cell's data when it
     * runs, not when it was posted.
     */
    class TitleEllipsizeTask(private val view: View, private val cell: MeetingHomeListCell) : Runnable {
        override fun run() {
            val source: CharSequence = SpannableString(cell.meetingRecord.subject.translate())
            var meetingText = TextEllipsizeHelper.ellipsize(source, view.findViewById<ConfigurableTextView>(ViewIds.tv_card_title).width
                    , view.findViewById<ConfigurableTextView>(ViewIds.tv_card_title).paint,
                    2, "…", cell.webinarTag, null)
            view.findViewById<ConfigurableTextView>(ViewIds.tv_card_title).text = StringUtils3.highlight(WwUtil.getColor(ColorRes.keyword_highlight), meetingText,
                    cell.locationText)
        }

    }

    /**
     * Looks the image up again when it runs and starts the drawable only if it is an
     * AnimationDrawable that is not already running, so repeated binds do not restart it.
     */
    class AnimationStartTask(private val view: View) : Runnable {
        override fun run() {
            val statusImage = view.findViewById<ImageView>(ViewIds.iv_stared)
            val imageDrawable = statusImage?.drawable
            val animationDrawable = imageDrawable as? AnimationDrawable
            if (animationDrawable != null && !animationDrawable.isRunning) {
                animationDrawable.start()
            }
        }
    }
}
