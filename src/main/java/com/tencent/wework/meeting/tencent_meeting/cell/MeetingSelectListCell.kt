/*
 * Shows one meeting record as a list row (subject, time range with repeat suffix, tag and creator)
 * and turns a confirmed tap into a MeetingSelectEvent for the activity callback. Binding reads the
 * record through meetingRecordItem. The creator name is filled in later by an async user lookup,
 * guarded by the view's tag. On confirmation a MainScope coroutine calls the suspend fetch
 * functions in order: schedule id, share key, then schedule detail for scheduled meetings. Each of
 * these wraps a callback API. Any failure is reported with errorCode 1, and every path ends by
 * finishing the activity.
 */
package com.tencent.wework.meeting.tencent_meeting.cell

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getDrawableRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.common.utils.toUnsignedString
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.callback.ICommonResultDataCallback
import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.tencent_meeting.model.MeetingSelectListCellDataType
import com.tencent.wework.meeting.tencent_meeting.util.MeetingInfoParseUtil
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingHelper
import com.tencent.wework.meeting.tencent_meeting.view.MeetingSelectConfirmDialog
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.ActivityCallback
import unnamed.BaseCell
import unnamed.Base64Utils
import unnamed.CalendarRepeatHelper
import unnamed.Colors
import unnamed.CommonResult
import unnamed.Drawables
import unnamed.EnterpriseProvider
import unnamed.Layouts
import unnamed.Logger
import unnamed.MeetingPluginHelper
import unnamed.MeetingSelectEvent
import unnamed.MeetingSelectListCellData
import unnamed.MeetingSelectResult
import unnamed.StringUtil
import unnamed.Strings
import unnamed.TextUtil
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewIds
import unnamed.toUtf8StringAlt
import unnamed.translate

/**
 * The cell is its own click listener. When callback is null no event is delivered, but the
 * activity is still finished.
 */
class MeetingSelectListCell(cellData: MeetingSelectListCellData, val callback: ActivityCallback?) : BaseCell<MeetingSelectListCellData>(cellData), View.OnClickListener {
    /**
     * A getter rather than a stored value, so each access reads the record from the cell's current
     * data.
     */
    private val meetingRecordItem get() = data.cellData.itemData.record

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.meetingTitle).text = meetingRecordItem.subject.translate()
        bindMeetingTime(viewHolder)
        setMeetingTag(viewHolder)
        setMeetingCreator(viewHolder)
        // The bottom divider shows only for NORMAL_CELL_WITH_DIVIDER. Every other data type hides
        // it.
        viewHolder.itemView.findViewById<View>(ViewIds.meetingCellBottomDivider).visibility = if (data.dataType == MeetingSelectListCellDataType.NORMAL_CELL_WITH_DIVIDER) View.VISIBLE else View.GONE
        viewHolder.itemView.setOnClickListener(this@MeetingSelectListCell)
    }

    override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
        return inflateLayout(Layouts.meetingSelectListCell, parent)
    }

    private fun setMeetingCreator(vh: ViewCacheHolder) {
        val hostView = vh.itemView.findViewById<ConfigurableTextView>(ViewIds.meetingHost)
        val boundRecord = meetingRecordItem
        // Tags the host view with the record captured now, so the async user callback can tell
        // whether the view still shows this record.
        hostView.tag = boundRecord
        UserManagerProvider.getUserManager().getUserByIdWithScene(meetingRecordItem.creatorVid, 999, 0, object : IGetUserCallback {
            override fun onResult(errorCode: Int, user: User?) {
                // The callback's thread is not fixed here, so the view update is posted to the
                // main dispatcher.
                GlobalScope.launch(Dispatchers.Main) {
                    // Reference comparison: if the view was rebound to another record before the
                    // lookup returned, the result is dropped rather than overwriting the newer
                    // creator text.
                    if (hostView.tag !== boundRecord) return@launch
                    val builder = SpannableStringBuilder()
                    if (user == null) {
                        // When no user is found, falls back to the stored creator name: bytes to
                        // string, Base64-decode, then bytes to string again. A blank result leaves
                        // the builder empty.
                        val displayName = TextUtil.bytesToString(Base64Utils.decode(TextUtil.bytesToString(meetingRecordItem.txhyCreatorName)))
                        if (displayName.isNotBlank()) {
                            builder.append(WwUtil.getString(Strings.meetingCreatorPrefix))
                            builder.append(displayName)
                        }
                    } else {
                        // App accounts get a different prefix from ordinary users. The name itself
                        // comes from getMeetingUserName, which receives the search keyword, or ""
                        // when it is null.
                        if (com.tencent.wework.foundation.model.User.isAppUser(user.remoteId)) {
                            builder.append(getStringRes(Strings.appCreatorPrefix))
                        } else {
                            builder.append(getStringRes(Strings.meetingCreatorPrefix))
                        }
                        builder.append(MeetingInfoParseUtil.getMeetingUserName(user, data.cellData.keyword ?: ""))
                    }
                    // Assigned even when the builder is empty, which clears any text left from an
                    // earlier binding.
                    vh.itemView.findViewById<ConfigurableTextView>(ViewIds.meetingHost).text = builder
                }
            }
        })
    }

    private fun bindMeetingTime(vh: ViewCacheHolder) {
        // An empty repeat detail means the record has no usable recurrence, so only the formatted
        // range is shown.
        val repeatText = CalendarRepeatHelper.getRepeatDetail(meetingRecordItem.recurringRule)
        val time = if (repeatText.isNotEmpty()) {
            // Begin and end are multiplied by 1000 before formatting; for example, 90 becomes
            // 90000.
            EnterpriseProvider.getEnterprise().getMeetingSelectListFormatTime(meetingRecordItem.beginTime * 1000, meetingRecordItem.endTime * 1000) +
                    WwUtil.getStringWithArg(Strings.meetingRepeatSuffix, repeatText)
        } else {
            EnterpriseProvider.getEnterprise().getMeetingSelectListFormatTime(meetingRecordItem.beginTime * 1000, meetingRecordItem.endTime * 1000)
        }
        vh.itemView.findViewById<ConfigurableTextView>(ViewIds.meetingTime).text = time
    }

    private fun setMeetingTag(vh: ViewCacheHolder) {
        // Checked before meetingType, so a binary meeting with meetingType 2 gets the binary tag,
        // not the type tag.
        if (MeetingPluginHelper.isBinaryMeeting(meetingRecordItem)) {
            vh.itemView.findViewById<ConfigurableTextView>(ViewIds.meetingTag).apply {
                visibility = View.VISIBLE
                text = getStringRes(Strings.binaryMeetingTag)
                setTextColor(getColorRes(Colors.binaryMeetingTagText))
                background = getDrawableRes(Drawables.binaryMeetingTagBackground)
            }
            // A dimmed row matches the case that onClick ignores, so the lower alpha marks rows
            // that cannot be selected.
            vh.itemView.alpha = 0.6f

        } else if (meetingRecordItem.meetingType == 2) {
            vh.itemView.findViewById<ConfigurableTextView>(ViewIds.meetingTag).apply {
                visibility = View.VISIBLE
                text = getStringRes(Strings.meetingTypeTag)
                setTextColor(getColorRes(Colors.meetingTypeTagText))
                background = getDrawableRes(Drawables.meetingTypeTagBackground)
            }
            vh.itemView.alpha = 0.6f
        } else {
            // Visibility and alpha are set explicitly here too, so a tag or dimming from an
            // earlier binding of this view does not remain.
            vh.itemView.findViewById<ConfigurableTextView>(ViewIds.meetingTag).apply {
                visibility = View.GONE
            }
            vh.itemView.alpha = 1f
        }

    }

    override fun onClick(v: View?) {
        // The same two conditions that dim the row make it ignore taps.
        if (v == null || MeetingPluginHelper.isBinaryMeeting(meetingRecordItem) || meetingRecordItem.meetingType == 2) {
            return
        }
        val context = v.context
        val dialog = MeetingSelectConfirmDialog(context)
        // Titles are copied from the bound text views. The host text is empty if the async creator
        // lookup has not finished yet.
        dialog.mainTitle = viewHolder?.itemView?.findViewById<ConfigurableTextView>(ViewIds.meetingTitle)?.text
        dialog.subTitle = viewHolder?.itemView?.findViewById<ConfigurableTextView>(ViewIds.meetingHost)?.text
        dialog.iconResId = Drawables.meetingSelectIcon
        // Only the positive button starts the selection. Any other button does nothing here.
        dialog.listener { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                onMeetingItemSelected(v.context)
            }
        }
        dialog.show()

    }

    /**
     * True when there is no schedule id, when identifyScheduleId is non-empty, or when
     * creatorSource is 1. For example, an empty scheduleId gives true whatever the other fields
     * hold.
     */
    private fun isWithoutSchedule(recordItem: TencentMeetingProtocol.TmMeetingRecordItem): Boolean {
        return recordItem.scheduleId.isNullOrEmpty() || recordItem.identifyScheduleId?.isNotEmpty() == true || recordItem.creatorSource == 1
    }

    private fun onMeetingItemSelected(context: Context) {
        // Runs on the main thread, so the suspend fetches run one after another and the callback
        // and finish happen on the main thread.
        MainScope().launch {
            try {
                val result = MeetingSelectEvent()
                // When meetings are disabled, nothing is fetched and errorCode 6 is reported.
                if (!TencentMeetingHelper.isMeetingEnabled()) {
                    result.result = CommonResult().also {
                        it.errorCode = 6
                    }
                    result.selectResult = MeetingSelectResult().also { select ->
                        select.sourceType = "1"
                    }
                    callback?.onCallback(context as Activity?, result)
                    (context as Activity?)?.finish()
                } else {
                    // Each fetch throws on failure, which skips straight to the catch block. The
                    // schedule id is always fetched, but it is used beyond logging only in the
                    // scheduled branch.
                    val schedule = fetchScheduleId(meetingRecordItem.meetingId, meetingRecordItem.accessUrl)
                    // A null docId is sent as an empty string.
                    val shareKey = fetchShareKey(meetingRecordItem.meetingId, meetingRecordItem.meetingCode, data.docId ?: "", meetingRecordItem.accessUrl, meetingRecordItem.creatorSource)
                    Logger.info("MeetingSelectListCell", "onMeetingItemSelected", "scheduleId", schedule, "meetingId", meetingRecordItem.meetingId.toUnsignedString(), "docId", data.docId, "shareKey", shareKey)
                    val isMeetingWithoutSchedule = isWithoutSchedule(meetingRecordItem)
                    Logger.info("MeetingSelectListCell", "isMeetingWithoutSchedule", isMeetingWithoutSchedule)
                    result.apply {
                        this.shareKey = shareKey
                        selectResult = MeetingSelectResult().also {
                            it.sourceType = "1"
                            it.meetingIdText = meetingRecordItem.meetingId.toUnsignedString()
                            it.subMeetingId = meetingRecordItem.currentSubMeetingId
                            it.meetingCode = meetingRecordItem.meetingCode
                            // Unlike result.shareKey fetched above, this value is derived locally
                            // from accessUrl: Base64-decode, then encode back to a string. A null
                            // accessUrl becomes "".
                            it.shareKey = StringUtil.encodeToString(Base64Utils.decode(meetingRecordItem.accessUrl ?: ""))
                            it.creatorSourceText = meetingRecordItem.creatorSource.toString()
                            it.repeatText = CalendarRepeatHelper.getRepeatText(meetingRecordItem.recurringRule, false)
                            // Meetings without a schedule carry the raw record. Others need a
                            // third request, whose failure also ends in the catch block.
                            if (isMeetingWithoutSchedule) {
                                it.isWithoutSchedule = true
                                it.meetingRecordItem = meetingRecordItem
                            } else {
                                it.scheduleDetail = fetchScheduleDetail(schedule)
                            }
                        }
                    }
                    // Success is set only after every fetch in this branch has returned.
                    result.result = CommonResult().also {
                        it.errorCode = 0
                    }
                    callback?.onCallback(context as Activity?, result)
                    (context as Activity?)?.finish()
                }

            } catch (exception: Exception) {
                // Any exception, including a failed fetch, produces errorCode 1 with only the
                // source type set.
                Logger.error("MeetingSelectListCell", "onMeetingItemSelected Exception", exception)
                val result = MeetingSelectEvent()
                result.result = CommonResult().also {
                    it.errorCode = 1
                }
                result.selectResult = MeetingSelectResult().also {
                    it.sourceType = "1"
                }
                callback?.onCallback(context as Activity?, result)
                (context as Activity?)?.finish()
            }
        }
    }

    /**
     * Adapts the plugin request to a suspend call. done resumes with the schedule id and fail
     * resumes with an exception. When getService() returns null, the coroutine is resumed with an
     * exception immediately.
     */
    private suspend fun fetchScheduleId(meetingId: Long, accessUrl: String): String = suspendCoroutine { continuation ->
        MeetingPluginService.getService()?.GetMeetingSchedule(TencentMeetingProtocol.GetTxhyMeetingSchduleidReq().also {
            it.meetingid = meetingId
            it.accessUrl = accessUrl
        })?.done {
            Logger.info("MeetingSelectListCell", "GetMeetingSchedule", "Success", "GetMeetingSchedule", it.schduleid)
            continuation.resume(it.schduleid)
        }?.fail {
            continuation.resumeWithException(RuntimeException(it.toString()))
        } ?: continuation.resumeWithException(RuntimeException("GetMeetingSchedule: no service"))
    }

    private suspend fun fetchScheduleDetail(scheduleId: String): CalendarCgi.ScheduleDetail = suspendCoroutine { continuation ->
        CalendarService.getService().fetchEvent(scheduleId, object : ICommonResultDataCallback {
            override fun onResult(errorCode: Int, data: ByteArray?) {
                Logger.info("MeetingSelectListCell", "FetchEvent", errorCode)
                // Success needs both errorCode 0 and non-empty data. Anything else resumes with
                // the error code in the exception message.
                if (errorCode == 0 && !WwUtil.isEmptyBytes(data)) {
                    continuation.safeResume(CalendarCgi.ScheduleDetail.parseFrom(data))
                } else {
                    continuation.resumeWithException(RuntimeException("ErrorCode: $errorCode"))
                }
            }
        })
    }

    private suspend fun fetchShareKey(meetingId: Long, meetingCode: String, docId: String, accessUrl: String, creatorSource: Int): String = suspendCoroutine { continuation ->
        CalendarService.getService().GetSharKeyOfMeetingInDoc(CalendarCgi.GetMeetingShareKeyReq().also {
            it.docId = docId
            it.meetingId = meetingId
            it.accessUrl = accessUrl
            it.creatorSource = creatorSource
            it.meetingCode = meetingCode
        }, object : CalendarService.GetSharKeyOfMeetingInDocCallback {
            override fun onResult(errorCode: Int, errorMsg: String?, rsp: CalendarCgi.GetMeetingShareKeyRsp?) {
                // A null response counts as failure even when errorCode is 0. The exception
                // message carries both the code and the message.
                if (errorCode == 0 && rsp != null) {
                    continuation.safeResume(rsp.shareKey)
                } else {
                    continuation.resumeWithException(RuntimeException("GetSharKeyOfMeetingInDoc ErrorCode: $errorCode，$errorMsg"))
                }
            }
        })
    }
}
