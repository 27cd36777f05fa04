/*
 * Fills a calendar event's meeting card with the meeting's state, join code, password, dial-in
 * numbers and a shortcut row that opens the external meeting app, and wires the card's click and
 * long-press actions. Each constructor calls initView, which inflates the layout. A caller then
 * calls setData with full meeting parameters, or setDataWithOnlyCode when only a join code is
 * known. Both style the card, set visibilities and install listeners that capture the passed
 * values. Every view lookup goes through findCachedView, and the fields expanded and hasJumpApp
 * carry state from setup into the status-row toggle.
 */
package com.tencent.wework.enterprise.todo.calEventDetail.views.meeting

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedLinearLayout
import com.tencent.wework.uitest.RoundedRelativeLayout
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import kotlin.text.Charsets
import unnamed.ActivityPresenter
import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.BaseDialogUtil
import unnamed.EnterpriseMgrProvider
import unnamed.ImageUtils
import unnamed.LayoutIds
import unnamed.MeetingManager
import unnamed.PackageReporter
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.StringRes9
import unnamed.StringUtil3
import unnamed.ToastUtil2
import unnamed.ViewIds10
import unnamed.ViewUtil
import unnamed.Logger3
import unnamed.MeetingDebugFlags

/**
 * Compound card view; its public setters assume initView has already inflated the layout, which
 * every constructor guarantees.
 */
class CalEventTencentMeetingView : RelativeLayout {

    /**
     * Memo of findViewById results keyed by view id; a null lookup is stored too but is retried on
     * the next call because findCachedView treats a null entry as a miss.
     */
    private val viewCache = HashMap<Int, View?>()
    private val logTag: String = "CalEventDetailMeetingView"
    /**
     * Constant passed to the meeting detail screen through getSourceType whenever the detail row
     * or an ended meeting's entry button is tapped.
     */
    private val sourceType: Int = 1

    /**
     * Expansion state of the detail section, flipped by each tap on the status row; it starts
     * collapsed and is not reset when setData or setDataWithOnlyCode is called again.
     */
    private var expanded = false
    /**
     * Becomes true once the app shortcut row is shown and is never set back to false in this
     * class; setData's expand handler reads it to decide whether to report.
     */
    private var hasJumpApp = false

    /**
     * Defaults to true until setEventCreatorOrAttend changes it; read only when the status row is
     * expanded.
     */
    private var eventCreatorOrAttend = true

    /**
     * Sets a full-width, 68dp-high LinearLayout.LayoutParams and inflates the card's children into
     * this view, so it must run before any findCachedView call.
     */
    fun initView() {
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, WwUtil.dip2px(68f))
        View.inflate(context, LayoutIds.calEventTencentMeetingView, this)
    }

    /**
     * Populates the card from full meeting parameters. It styles the header, icon, entry button
     * and status row by meetingState. It then sets the shortcut row, code, phone numbers and
     * password, shows the password only to involved users, and installs the toggle, detail, copy
     * and entry listeners. attendee and creatorVid may be omitted, in which case involvement
     * depends only on the meeting's host vids.
     */
    fun setData(
        txMeetingParam: CalendarCgi.ScheduleSourceInfo.TxMeetingParam,
        scheduleId: String,
        attendee: Array<CalendarCgi.Attendees>? = null,
        creatorVid: Long? = null
    ) {

        // Debug flags mutate the caller's parameter object in place, so the cleared phone info,
        // password or code also affects every later read, including the listeners installed below.
        if (AppConfig.isDebugBuild) {
            if (MeetingDebugFlags.clearPhoneInfo) {
                txMeetingParam.phoneInfo = null
            }
            if (MeetingDebugFlags.clearRoomPassword) {
                txMeetingParam.opt.roomPassword = ""
            }
            if (MeetingDebugFlags.clearCode) {
                txMeetingParam.code = ""
            }
        }
        Logger3.info(logTag, "meetingState", txMeetingParam.meetingState, "meetingId", txMeetingParam.meetingid)
        // State 3 uses the resources named for ended meetings: a tinted icon picked by dark mode,
        // narrower 16dp horizontal button padding, and a status row with its arrow drawable
        // removed.
        if (txMeetingParam.meetingState == 3) {
            (findCachedView(ViewIds10.meetingHeader) as RoundedRelativeLayout).setBackgroundColor(
                WwUtil.getColor(
                    ResourceIds10.meetingBackground
                )
            )
            (findCachedView(ViewIds10.meetingDetail) as RoundedRelativeLayout).setBackgroundColor(
                WwUtil.getColor(
                    ResourceIds10.meetingBackground
                )
            )
            (findCachedView(ViewIds10.meetingInfoWrap) as RoundedLinearLayout).setBackgroundColor(
                WwUtil.getColor(
                    ResourceIds10.meetingBackground
                )
            )

            (findCachedView(ViewIds10.meetingIcon) as ImageView).setImageDrawable(
                if (WwUtil.isDarkMode()) ImageUtils.tintDrawable(
                    WwUtil.getDrawable(ResourceIds12.endedMeetingIconAlt),
                    WwUtil.getColor(ResourceIds10.endedIconTint)
                ) else ImageUtils.tintDrawable(
                    WwUtil.getDrawable(ResourceIds12.endedMeetingIcon),
                    WwUtil.getColor(ResourceIds10.endedIconTint)
                )
            )
            (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setText(WwUtil.getString(StringRes9.endedEntryText))

            (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setBackground(WwUtil.getDrawable(ResourceIds12.entryButtonBackground))
            (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setTextColor(WwUtil.getColor(ResourceIds10.entryButtonText))
            ViewUtil.setPadding(
                findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView,
                WwUtil.dip2px(16f),
                WwUtil.dip2px(6f),
                WwUtil.dip2px(16f),
                WwUtil.dip2px(6f)
            )

            (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).setText(WwUtil.getString(StringRes9.endedStatusText))
            (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).setTextColor(WwUtil.getColor(ResourceIds10.endedStatusText))
            (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )

            // Runs after the generic ended text is set so that meetingType 1 overrides it with the
            // webinar variant; swapping the order would lose the override.
            if (isTxMeeting(txMeetingParam)) {
                (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setText(
                    WwUtil.getString(
                        StringRes9.webinarEndedEntryText
                    )
                )
            }

        } else if (txMeetingParam.meetingState == 2) {
            (findCachedView(ViewIds10.meetingHeader) as RoundedRelativeLayout).setBackgroundColor(WwUtil.getColor(ResourceIds10.ongoingHeaderBackground))
            (findCachedView(ViewIds10.meetingDetail) as RoundedRelativeLayout).setBackgroundColor(WwUtil.getColor(ResourceIds10.ongoingBackground))
            (findCachedView(ViewIds10.meetingInfoWrap) as RoundedLinearLayout).setBackgroundColor(WwUtil.getColor(ResourceIds10.ongoingBackground))
            (findCachedView(ViewIds10.meetingIcon) as ImageView).setImageDrawable(
                if (WwUtil.isDarkMode()) WwUtil.getDrawable(ResourceIds12.ongoingMeetingIconAlt) else WwUtil.getDrawable(ResourceIds12.ongoingMeetingIcon)

            )
            (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setText(WwUtil.getString(StringRes9.joinMeeting))

            (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setBackground(WwUtil.getDrawable(ResourceIds12.ongoingEntryButtonBackground))
            (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setTextColor(WwUtil.getColor(ResourceIds10.ongoingEntryButtonText))
            // State 2 gets its own header, background and button colors but the same 24dp by 6dp
            // padding as the default branch.
            ViewUtil.setPadding(
                findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView,
                WwUtil.dip2px(24f),
                WwUtil.dip2px(6f),
                WwUtil.dip2px(24f),
                WwUtil.dip2px(6f)
            )
            (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).setText(WwUtil.getString(StringRes9.moreJoinWays))
        } else {
            (findCachedView(ViewIds10.meetingHeader) as RoundedRelativeLayout).setBackgroundColor(WwUtil.getColor(ResourceIds10.meetingBackground))
            (findCachedView(ViewIds10.meetingDetail) as RoundedRelativeLayout).setBackgroundColor(WwUtil.getColor(ResourceIds10.meetingBackground))
            (findCachedView(ViewIds10.meetingInfoWrap) as RoundedLinearLayout).setBackgroundColor(WwUtil.getColor(ResourceIds10.meetingBackground))
            // Default styling for any meetingState other than 2 or 3; the icon variant depends
            // only on dark mode.
            if (WwUtil.isDarkMode()) {
                (findCachedView(ViewIds10.meetingIcon) as ImageView).setImageDrawable(
                    WwUtil.getDrawable(ResourceIds12.meetingIconAlt)
                )
            } else {
                (findCachedView(ViewIds10.meetingIcon) as ImageView).setImageDrawable(
                    WwUtil.getDrawable(ResourceIds12.meetingIcon)
                )
            }

            (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setText(WwUtil.getString(StringRes9.joinMeeting))

            (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setBackground(WwUtil.getDrawable(ResourceIds12.entryButtonBackground))
            (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setTextColor(WwUtil.getColor(ResourceIds10.entryButtonText))
            ViewUtil.setPadding(
                findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView,
                WwUtil.dip2px(24f),
                WwUtil.dip2px(6f),
                WwUtil.dip2px(24f),
                WwUtil.dip2px(6f)
            )
            (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).setText(WwUtil.getString(StringRes9.moreJoinWays))
        }
        // Shows the app shortcut row only when canJumpToTencentApp agrees, and records that in
        // hasJumpApp for the expand-time reporting; setJumpTencentMeetingAppItem repeats this same
        // logic for setDataWithOnlyCode.
        if (canJumpToTencentApp(txMeetingParam)) {
            hasJumpApp = true
            (findCachedView(ViewIds10.jump_tencent_meeting_layout) as RelativeLayout).visibility = View.VISIBLE
            (findCachedView(ViewIds10.jump_tencent_meeting_layout) as RelativeLayout).setOnClickListener { view ->
                openTencentMeetingApp(view.context)
            }
        } else {
            (findCachedView(ViewIds10.jump_tencent_meeting_layout) as RelativeLayout).visibility = View.GONE
        }

        (findCachedView(ViewIds10.meeting_number_content) as ConfigurableTextView).setText(
            formatMeetingCode(
                txMeetingParam.code
            )
        )
        // This only ever hides the number row and never makes it visible again, so a visible row
        // depends on the layout's inflated default.
        if (txMeetingParam.code.isNullOrEmpty()) {
            (findCachedView(ViewIds10.meeting_number_layer) as RelativeLayout).visibility = View.GONE
        }
        // Fills or hides the dial-in block before the password step; the two are independent.
        setPhoneNumber(txMeetingParam)
        // Stays empty unless the current user is involved, which hides the password row below.
        var pwd: String = ""

        if (isUserInvolved(txMeetingParam, attendee, creatorVid)) {
            // roomPassword holds Base64 text; its UTF-8 bytes are decoded and the result is read
            // back as a UTF-8 string for display.
            pwd = StringUtil3.utf8String(
                Application.getInstance().base64Decode(
                    txMeetingParam.opt?.roomPassword?.toByteArray(Charsets.UTF_8)
                )
            )
        }
        (findCachedView(ViewIds10.meeting_password_content) as ConfigurableTextView).setText(pwd)
        // As with the number row, the password row is only hidden here, never re-shown.
        if (pwd.isEmpty()) {
            (findCachedView(ViewIds10.meeting_password) as RelativeLayout).visibility = View.GONE
        }

        // The webinar tag is visible exactly when isTxMeeting is true, that is for meetingType 1.
        ViewUtil.setVisible(findCachedView(ViewIds10.meetingWebinarTag) as ConfigurableTextView, isTxMeeting(txMeetingParam))

        (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).visibility = if (!shouldShowStatus(txMeetingParam)) View.GONE else View.VISIBLE
        (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).setOnClickListener {
            // Each tap flips the state first, so the branch below runs for the new state; the
            // first tap expands.
            expanded = !expanded
            // Collapsed arrow by default, replaced only in the expand branch.
            var drawable: Drawable = WwUtil.getDrawable(ResourceIds12.arrowCollapsed)
            // Collapsing hides both lower sections and rounds all four header corners by 4dp so
            // the header stands alone.
            if (!expanded) {
                (findCachedView(ViewIds10.meetingInfoWrap) as RoundedLinearLayout).visibility = View.GONE
                (findCachedView(ViewIds10.meetingDetail) as RoundedRelativeLayout).visibility = View.GONE
                (findCachedView(ViewIds10.meetingHeader) as RoundedRelativeLayout).setCorners(
                    WwUtil.dip2pxFloat(4f),
                    WwUtil.dip2pxFloat(4f),
                    WwUtil.dip2pxFloat(4f),
                    WwUtil.dip2pxFloat(4f)
                )
            } else {
                // Expanding shows the info block and squares the header's bottom corners to 0 so
                // it joins the section below it.
                drawable = WwUtil.getDrawable(ResourceIds12.arrowExpanded)
                (findCachedView(ViewIds10.meetingInfoWrap) as RoundedLinearLayout).visibility = View.VISIBLE
                // Both branches hide the detail row; the flag only decides whether a log line is
                // written.
                if (!isEventCreatorOrAttend()) {
                    Logger3.info(logTag, "isEventCreatorOrAttend false")
                    (findCachedView(ViewIds10.meetingDetail) as RoundedRelativeLayout).visibility = View.GONE
                } else {
                    (findCachedView(ViewIds10.meetingDetail) as RoundedRelativeLayout).visibility = View.GONE
                }
                (findCachedView(ViewIds10.meetingHeader) as RoundedRelativeLayout).setCorners(
                    WwUtil.dip2pxFloat(4f),
                    WwUtil.dip2pxFloat(4f),
                    0f,
                    0f
                )

                // Reported only on expand and only if the shortcut row was shown during setup.
                if (hasJumpApp) {
                    SS.report(79506198, "calendar_txjoin_detail_moreway_click", 1)
                    SS.report(79506198, "nmeeting_txjoin_show", 1)
                }
            }
            (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
        }
        (findCachedView(ViewIds10.meetingDetail) as RoundedRelativeLayout).setOnClickListener {
            // Tapping the detail row opens the meeting detail screen for this meeting and
            // schedule.
            SS.eventReporter.report("meeting_enter_book_detail_cal")
            MeetingManager.get()
                .startMeetingDetailActivity(MeetingInfoDetailActivity_Param().apply {
                    meetingId = txMeetingParam.meetingid
                    fromWhere = 1
                    this.scheduleId = scheduleId
                    // Inside apply, sourceType is the parameter object's property and
                    // getSourceType returns this view's constant.
                    sourceType = getSourceType()
                })
        }
        (findCachedView(ViewIds10.meeting_number_content) as ConfigurableTextView).setOnLongClickListener {
            // Copies the raw code without the spaces added by formatMeetingCode; returning false
            // reports the long press as not consumed.
            showCopyDialog(txMeetingParam.code)
            false
        }
        (findCachedView(ViewIds10.meeting_password_content) as ConfigurableTextView).setOnLongClickListener {
            // Copies whatever text the password view currently shows, which is the decoded
            // password.
            showCopyDialog((findCachedView(ViewIds10.meeting_password_content) as ConfigurableTextView).text as String)
            false
        }
        (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setOnClickListener {
            // For state 3 the entry button opens the detail screen; for every other state it joins
            // the meeting or, for webinars, shows the webinar dialog.
            if (txMeetingParam.meetingState == 3) {
                SS.report(79503251, "dj_rcxq_hyjl", 1)
                SS.eventReporter.report("meeting_enter_book_detail_cal")
                MeetingManager.get()
                    .startMeetingDetailActivity(MeetingInfoDetailActivity_Param().apply {
                        meetingId = txMeetingParam.meetingid
                        fromWhere = 1
                        this.scheduleId = scheduleId
                        sourceType = getSourceType()
                    })
            } else {
                // Webinars return early, so they skip the join report, the share-info request and
                // enterMeeting.
                if (isTxMeeting(txMeetingParam)) {
                    showWebinarJoinDialog(txMeetingParam)
                    return@setOnClickListener
                }
                SS.report(79503251, "dj_rcxq_jrhy", 1)
                // The share-info request is sent only when the plugin service exists; when it is
                // null, joining still proceeds without it.
                val service = MeetingPluginService.getService()
                if (service != null) {
                    val req = TencentMeetingProtocol.ReportTxhyShareInfoReq()
                    req.scheduleid = scheduleId
                    service.ReportTxhyShareInfo(req)
                }
                // Joins with both the code and meeting id captured at setup, including any
                // debug-cleared code.
                MeetingManager.get().enterMeeting(context, txMeetingParam.code, txMeetingParam.meetingid)
                // Extra value is schedule id, underscore, code; for example schedule "s1" and code
                // "123456789" give "s1_123456789".
                SS.eventReporter.reportWithExtra("enter_meeting_room_cal", 0L, scheduleId + "_" + txMeetingParam.code)
            }

        }

    }

    /**
     * Shows a one-item list dialog whose only action copies copyText to the clipboard and shows a
     * toast; the tapped index is mapped back to the action by actionList.runItem.
     */
    private fun showCopyDialog(copyText: String) {
        val actionList = CustomDialog.ActionList()
        actionList.addAction(WwUtil.getString(StringRes9.copy), Runnable {
            WwUtil.copyToClipboard("message_text", copyText)
            ToastUtil2.show(StringRes9.copied, 1)
        })
        BaseDialogUtil.showListDialog(
            context,
            null,
            actionList.getLabels(),
            DialogInterface.OnClickListener { _, which -> actionList.runItem(which) }
        )
    }

    /**
     * The status row is shown for state 3 or when any join detail exists: a code, at least one
     * phone item or a password. The password check uses the raw encoded value, so the row can show
     * even when the password itself is hidden from an uninvolved user.
     */
    fun shouldShowStatus(txMeetingParam: CalendarCgi.ScheduleSourceInfo.TxMeetingParam): Boolean {
        if (txMeetingParam.meetingState == 3) {
            return true
        }
        if (!txMeetingParam.code.isNullOrEmpty()) {
            return true
        }
        if (txMeetingParam.phoneInfo?.items?.isNotEmpty() == true) {
            return true
        }
        if (!txMeetingParam.opt?.roomPassword.isNullOrEmpty()) {
            return true
        }

        return false
    }

    /**
     * A null parameter counts as not a webinar, which lets setDataWithOnlyCode pass its nullable
     * parameter directly.
     */
    private fun isTxMeeting(txMeetingParam: CalendarCgi.ScheduleSourceInfo.TxMeetingParam?): Boolean {
        return txMeetingParam != null && txMeetingParam.meetingType == 1
    }

    /**
     * 判断是否可以直接跳到腾讯会议
     */
    fun canJumpToTencentApp(txMeetingParam: CalendarCgi.ScheduleSourceInfo.TxMeetingParam?): Boolean {
        // Any exception during the check is logged and treated as false, so the shortcut row and
        // webinar app dialog stay off.
        try {
            if (txMeetingParam == null) {
                Logger3.info(logTag, "canJumpTencentMeetingApp", "txMeetingParam is null!")
                return false
            }
            Logger3.info(
                logTag,
                "canJumpTencentMeetingApp",
                "jumpTxhySchema",
                (txMeetingParam.jumpTxhySchema == null),
                "andriodShchema",
                (txMeetingParam.jumpTxhySchema?.andriodShchema ?: "")
            )
            // Requires both the package check and a non-blank andriodShchema; the schema string
            // itself is not used when launching, since openTencentMeetingApp uses the package's
            // launch intent.
            return PackageReporter.checkAndReport("com.tencent.wemeet.app") && txMeetingParam.jumpTxhySchema != null && txMeetingParam.jumpTxhySchema.andriodShchema.isNotBlank()
        } catch (ex: Exception) {
            Logger3.exception(logTag, "canJumpTencentMeetingApp", ex)
            return false
        }
    }

    /**
     * Returns the flag last set by setEventCreatorOrAttend, or true if it was never set.
     */
    fun isEventCreatorOrAttend(): Boolean {
        return this.eventCreatorOrAttend
    }

    /**
     * Hides the whole dial-in block when there are no items; otherwise it fills up to three fixed
     * slots from items 0, 1 and 2 and ignores any further items. Each slot shows
     * "shortTel(location)", for example "123(X)". A tap asks to dial the full tel, and a long
     * press copies the shown text. A null item yields empty strings, giving the text "()".
     */
    private fun setPhoneNumber(txMeetingParam: CalendarCgi.ScheduleSourceInfo.TxMeetingParam) {
        val phoneInfoItems = txMeetingParam.phoneInfo?.items

        if (phoneInfoItems.isNullOrEmpty()) {
            Logger3.info(logTag, "setPhoneNumber", "phoneInfoItems is empty")
            (findCachedView(ViewIds10.meeting_phone_join) as RelativeLayout).visibility = View.GONE
            return
        }
        (findCachedView(ViewIds10.meeting_phone_join) as RelativeLayout).visibility = View.VISIBLE
        if (phoneInfoItems.size > 0) {
            val tel = phoneInfoItems[0]?.tel ?: ""
            val shortTel = phoneInfoItems[0]?.shortTel ?: ""
            val location = phoneInfoItems[0]?.location ?: ""
            (findCachedView(ViewIds10.meeting_phone_join_CN) as ConfigurableTextView).setText("$shortTel($location)")

            (findCachedView(ViewIds10.meeting_phone_join_CN) as ConfigurableTextView).setOnClickListener {
                showDialNumberDialog(tel, location)
            }
            (findCachedView(ViewIds10.meeting_phone_join_CN) as ConfigurableTextView).setOnLongClickListener {
                showCopyDialog((findCachedView(ViewIds10.meeting_phone_join_CN) as ConfigurableTextView).text as String)
                false
            }
            // The slot is made visible only when it has a short number; a slot with an empty short
            // number keeps its inflated visibility.
            if (shortTel.isNotEmpty()) {
                (findCachedView(ViewIds10.meeting_phone_join_CN) as ConfigurableTextView).visibility = View.VISIBLE
            }
        }
        // Second item fills the second slot, using the same text, dial and copy rules as the
        // first.
        if (phoneInfoItems.size > 1) {
            val tel = phoneInfoItems[1]?.tel ?: ""
            val shortTel = phoneInfoItems[1]?.shortTel ?: ""
            val location = phoneInfoItems[1]?.location ?: ""
            (findCachedView(ViewIds10.meeting_phone_join_HK) as ConfigurableTextView).setText("$shortTel($location)")
            (findCachedView(ViewIds10.meeting_phone_join_HK) as ConfigurableTextView).setOnClickListener {
                showDialNumberDialog(tel, location)
            }
            (findCachedView(ViewIds10.meeting_phone_join_HK) as ConfigurableTextView).setOnLongClickListener {
                showCopyDialog((findCachedView(ViewIds10.meeting_phone_join_HK) as ConfigurableTextView).text as String)
                false
            }

            if (shortTel.isNotEmpty()) {
                (findCachedView(ViewIds10.meeting_phone_join_HK) as ConfigurableTextView).visibility = View.VISIBLE
            }
        }
        // Third item fills the third slot; items past index 2 are never shown.
        if (phoneInfoItems.size > 2) {
            val tel = phoneInfoItems[2]?.tel ?: ""
            val shortTel = phoneInfoItems[2]?.shortTel ?: ""
            val location = phoneInfoItems[2]?.location ?: ""
            (findCachedView(ViewIds10.meeting_phone_join_US) as ConfigurableTextView).setText("$shortTel($location)")
            (findCachedView(ViewIds10.meeting_phone_join_US) as ConfigurableTextView).setOnClickListener {
                showDialNumberDialog(tel, location)
            }
            (findCachedView(ViewIds10.meeting_phone_join_US) as ConfigurableTextView).setOnLongClickListener {
                showCopyDialog((findCachedView(ViewIds10.meeting_phone_join_US) as ConfigurableTextView).text as String)
                false
            }
            if (shortTel.isNotEmpty()) {
                (findCachedView(ViewIds10.meeting_phone_join_US) as ConfigurableTextView).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Asks for confirmation with the full number as the message and dials it only on the positive
     * button; cancelling does nothing.
     */
    private fun showDialNumberDialog(phoneNumber: String, location: String?) {
        BaseDialogUtil.showConfirmDialog(
            context,
            WwUtil.getString(StringRes9.dialNumberTitle),
            phoneNumber,
            WwUtil.getString(
                StringRes9.dialNumberConfirm
            ),
            WwUtil.getString(StringRes9.cancel),
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    val enterpriseMgr = EnterpriseMgrProvider.get()
                    // The current corp flag from the enterprise manager is passed through to the
                    // dialer unchanged.
                    ActivityPresenter.dialNumber(phoneNumber, enterpriseMgr.isCurrentCorpTencent)
                }
            }
        )
    }

    /**
     * Groups known code lengths with spaces: 9 characters become 3-3-3, so "123456789" shows as
     * "123 456 789", and 11 become 3-4-4, so "12345678901" shows as "123 4567 8901". Any other
     * length, including empty, is returned unchanged.
     */
    fun formatMeetingCode(meetingCode: String): String {
        if (meetingCode.length == 9) {
            return "${meetingCode.subSequence(0, 3)} ${
                meetingCode.subSequence(
                    3,
                    6
                )
            } ${meetingCode.subSequence(6, 9)}"
        } else if (meetingCode.length == 11) {
            return "${meetingCode.subSequence(0, 3)} ${
                meetingCode.subSequence(
                    3,
                    7
                )
            } ${meetingCode.subSequence(7, 11)}"
        } else
            return meetingCode
    }

    /**
     * True when the current account vid matches any host vid, the schedule creator's vid or any
     * attendee's vid. A null opt, host list, creator or attendee array counts as no match for that
     * part; for example, self 42 with host vids [7, 42] and no attendees gives true.
     */
    fun isUserInvolved(
        txMeetingParam: CalendarCgi.ScheduleSourceInfo.TxMeetingParam,
        attendees: Array<CalendarCgi.Attendees>?,
        creatorVid: Long?
    ): Boolean {
        val selfVid: Long = AccountProvider.get().currentVid

        val isHostVid =
            txMeetingParam.opt?.hostVid?.any { it == selfVid } ?: false

        val isScheduleCreator =
            creatorVid != null && creatorVid == selfVid

        val isAttendee =
            attendees?.any { it.vid == selfVid } ?: false

        return isHostVid || isScheduleCreator || isAttendee
    }

    /**
     * Same shortcut-row logic as in setData, used by setDataWithOnlyCode, where the parameter may
     * be null and the row is then hidden.
     */
    private fun setJumpTencentMeetingAppItem(txMeetingParam: CalendarCgi.ScheduleSourceInfo.TxMeetingParam?) {
        if (canJumpToTencentApp(txMeetingParam)) {
            hasJumpApp = true
            (findCachedView(ViewIds10.jump_tencent_meeting_layout) as RelativeLayout).visibility = View.VISIBLE
            (findCachedView(ViewIds10.jump_tencent_meeting_layout) as RelativeLayout).setOnClickListener { view ->
                openTencentMeetingApp(view.context)
            }
        } else {
            (findCachedView(ViewIds10.jump_tencent_meeting_layout) as RelativeLayout).visibility = View.GONE
        }
    }

    /**
     * Minimal card for a meeting known only by its code: always the default styling, with the
     * phone and password rows hidden, the status row always shown and the code displayed. A null
     * code logs an error and leaves the view untouched. Unlike setData, the expand handler here
     * reports nothing.
     */
    fun setDataWithOnlyCode(
        meetCode: String?,
        txMeetingParam: CalendarCgi.ScheduleSourceInfo.TxMeetingParam?
    ) {
        Logger3.info(logTag, "setDataWithOnlyCode", "meetcode $meetCode")
        if (meetCode == null) {
            Logger3.error(logTag, "setDataWithOnlyCode", "meetcode is null!")
            return
        }
        (findCachedView(ViewIds10.meetingHeader) as RoundedRelativeLayout).setBackgroundColor(WwUtil.getColor(ResourceIds10.meetingBackground))
        (findCachedView(ViewIds10.meetingDetail) as RoundedRelativeLayout).setBackgroundColor(WwUtil.getColor(ResourceIds10.meetingBackground))
        (findCachedView(ViewIds10.meetingInfoWrap) as RoundedLinearLayout).setBackgroundColor(WwUtil.getColor(ResourceIds10.meetingBackground))
        // Same dark-mode icon choice as setData's default branch.
        if (WwUtil.isDarkMode()) {
            (findCachedView(ViewIds10.meetingIcon) as ImageView).setImageDrawable(
                WwUtil.getDrawable(ResourceIds12.meetingIconAlt)
            )
        } else {
            (findCachedView(ViewIds10.meetingIcon) as ImageView).setImageDrawable(
                WwUtil.getDrawable(ResourceIds12.meetingIcon)
            )
        }
        (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setText(WwUtil.getString(StringRes9.joinMeeting))

        (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setBackground(WwUtil.getDrawable(ResourceIds12.entryButtonBackground))
        (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setTextColor(WwUtil.getColor(ResourceIds10.entryButtonText))
        ViewUtil.setPadding(
            findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView,
            WwUtil.dip2px(24f),
            WwUtil.dip2px(6f),
            WwUtil.dip2px(24f),
            WwUtil.dip2px(6f)
        )
        (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView?)?.visibility = View.VISIBLE
        (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).setText(WwUtil.getString(StringRes9.moreJoinWays))
        (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).visibility = View.VISIBLE
        (findCachedView(ViewIds10.meeting_phone_join) as RelativeLayout).visibility = View.GONE
        (findCachedView(ViewIds10.meeting_password) as RelativeLayout).visibility = View.GONE

        (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).setOnClickListener {
            // Same toggle as in setData and sharing the same expanded field, so switching between
            // the two setters keeps the current expansion state.
            expanded = !expanded
            var drawable: Drawable = WwUtil.getDrawable(ResourceIds12.arrowCollapsed)
            if (!expanded) {
                (findCachedView(ViewIds10.meetingInfoWrap) as RoundedLinearLayout).visibility = View.GONE
                (findCachedView(ViewIds10.meetingDetail) as RoundedRelativeLayout).visibility = View.GONE
                (findCachedView(ViewIds10.meetingHeader) as RoundedRelativeLayout).setCorners(
                    WwUtil.dip2pxFloat(4f),
                    WwUtil.dip2pxFloat(4f),
                    WwUtil.dip2pxFloat(4f),
                    WwUtil.dip2pxFloat(4f)
                )
            } else {
                drawable = WwUtil.getDrawable(ResourceIds12.arrowExpanded)
                (findCachedView(ViewIds10.meetingInfoWrap) as RoundedLinearLayout).visibility = View.VISIBLE
                // As in setData, the detail row is hidden on both paths; only the log differs.
                if (!isEventCreatorOrAttend()) {
                    Logger3.info(logTag, "isEventCreatorOrAttend false")
                    (findCachedView(ViewIds10.meetingDetail) as RoundedRelativeLayout).visibility = View.GONE
                } else {
                    (findCachedView(ViewIds10.meetingDetail) as RoundedRelativeLayout).visibility = View.GONE
                }
                (findCachedView(ViewIds10.meetingHeader) as RoundedRelativeLayout).setCorners(
                    WwUtil.dip2pxFloat(4f),
                    WwUtil.dip2pxFloat(4f),
                    0f,
                    0f
                )
            }
            (findCachedView(ViewIds10.meetingStatus) as ConfigurableTextView).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawable,
                null
            )
        }

        (findCachedView(ViewIds10.meeting_number_content) as ConfigurableTextView).setText(formatMeetingCode(meetCode))
        (findCachedView(ViewIds10.meeting_number_content) as ConfigurableTextView).setOnLongClickListener {
            // Copies the unformatted code; returning false leaves the long press unconsumed.
            showCopyDialog(meetCode)
            false
        }
        // Called after the code is set; a null txMeetingParam makes canJumpToTencentApp return
        // false, which hides the row.
        setJumpTencentMeetingAppItem(txMeetingParam = txMeetingParam)
        (findCachedView(ViewIds10.meetingEntryBtn) as ConfigurableTextView).setOnClickListener {
            // With only a code, webinar detection still relies on the optional parameter; if it is
            // null, the normal join path runs.
            if (isTxMeeting(txMeetingParam)) {
                showWebinarJoinDialog(txMeetingParam)
                return@setOnClickListener
            }
            // Meeting id 0 is passed because only the code is known here.
            MeetingManager.get().enterMeeting(context, meetCode, 0L)
        }
    }

    /**
     * Must be set before the user expands the status row to have any effect, because the flag is
     * read only in that handler.
     */
    fun setEventCreatorOrAttend(eventCreatorOrAttend: Boolean) {
        this.eventCreatorOrAttend = eventCreatorOrAttend
    }

    /**
     * Reports the webinar join tap first, then offers to open the external app if it can be
     * launched. Otherwise it shows an alert whose only button dismisses it.
     */
    private fun showWebinarJoinDialog(txMeetingParam: CalendarCgi.ScheduleSourceInfo.TxMeetingParam?) {
        SS.report(79506198, "nmeeting_webinar_calendar_join_click", 1)
        if (canJumpToTencentApp(txMeetingParam)) {
            BaseDialogUtil.showConfirmDialog(
                context, null,
                WwUtil.getString(StringRes9.webinarOpenAppMessage),
                WwUtil.getString(StringRes9.webinarOpenAppConfirm),
                WwUtil.getString(
                    StringRes9.cancel
                ),
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // Launches with the dialog's context rather than this view's.
                        openTencentMeetingApp((dialog as Dialog).context)
                    }
                }
            )
            return
        }
        // Empty title and null listener, so confirming only closes the alert.
        BaseDialogUtil.showAlertDialog(
            context,
            "",
            WwUtil.getString(StringRes9.webinarUnsupportedMessage),
            WwUtil.getString(
                StringRes9.confirm
            ),
            null
        )
    }

    /**
     * Returns the cached view for id, looking it up once via findViewById. Callers cast the result
     * to a concrete non-null type, so an id absent from the inflated layout throws at the cast.
     */
    private fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache[id] = view
        }
        return view
    }

    constructor(context: Context?) : super(context) {
        // Each constructor inflates immediately, so the setters can be called right after
        // construction.
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Reached from inside the apply blocks above, where the bare name sourceType resolves to the
     * parameter object's property.
     */
    private fun getSourceType(): Int {
        return sourceType
    }

}

/**
 * Opens the installed Tencent Meeting app, if it can be launched.
 */
private fun openTencentMeetingApp(context: Context) {
    // getLaunchIntentForPackage returns null when the package is not installed or has no launcher
    // activity, and the function then returns without doing anything.
    val intent = context.packageManager.getLaunchIntentForPackage("com.tencent.wemeet.app") ?: return
    context.startActivity(intent)
}
