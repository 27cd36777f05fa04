package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Context
import android.os.Bundle
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUnsignedLong
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.meeting.api.MeetingInfoDetailActivity_Param
import com.tencent.wework.statistics.SS
import com.tencent.wework.tencent_meeting.api.TencentMeetingParam
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import org.jdeferred.impl.DeferredObject
import unnamed.DeviceMeetingStatusCallback
import unnamed.BaseDialogUtil
import unnamed.R
import unnamed.ConfigManager2
import unnamed.EnterMeetingDialogCallback
import unnamed.Logger3
import com.tencent.wework.login.api.IAccount
import unnamed.CommonResult
import unnamed.Logger7
import unnamed.MeetingManager
import unnamed.MeetingServices
import com.google.protobuf.nano.MessageNano
import unnamed.ResultCallbackRegistry
import unnamed.StringRes12
import unnamed.StringUtils3
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.toUnsignedStringOrFallback
import android.app.Dialog
import android.text.InputType
import com.tencent.wework.common.views.dialog.CustomInputDialog
import com.tencent.wework.common.views.dialog.CustomListDialog
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import unnamed.Base64Utils
import unnamed.DialogListItem
import unnamed.MeetingCallback
import unnamed.ShowMeetingDetailFromDocRequest
import unnamed.JoinMeetingFromDocRequest
import unnamed.AddMeetingFromDocRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.toBytes
import unnamed.MeetingPatterns
import org.jdeferred.Promise
import android.net.Uri
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.weworklocal.foundation.model.Message

/**
 * 腾讯会议 helper。
 */
object TencentMeetingHelper {
    /** The object, under the name Java callers (MeetingApiImpl) reach it by. */
    @JvmField
    val instance: TencentMeetingHelper = this

    /**
     * The members of an ended meeting in the two sections of its member list: first those who
     * took part, second those who did not. The members are the invitees and the attendees who
     * came from the meeting app (fromTm), each vid once; taking part is being in the meeting's
     * attendance history.
     */
    fun countMeetingAttendees(record: TencentMeetingProtocol.TmMeetingRecordItem): Pair<Int, Int> {
        val attended = record.inprogressListHis.orEmpty().map { it.vid }.toHashSet()
        val members = LinkedHashSet<Long>()
        record.inviteList.orEmpty().forEach { members.add(it.vid) }
        record.inprogressListHis.orEmpty().filter { it.fromTm }.forEach { members.add(it.vid) }
        val attendedCount = members.count { it in attended }
        return Pair(attendedCount, members.size - attendedCount)
    }

    /**
     * Scene 3 selects schedule-specific wording. Any other value, including the 0 used when the
     * param or scene is null, gets the default text.
     */
    private const val ENUM_SCENE_ID_AFTER_CONFIRM_DETAIL = 3L

    private fun enterVoipButtonTextOf(meetingId: Long): String {
        return if (meetingId == ENUM_SCENE_ID_AFTER_CONFIRM_DETAIL) {
            // 说明是从日程那边来的而已。
            WwUtil.getString(StringRes12.enterVoipButtonFromSchedule)
        } else {
            WwUtil.getString(StringRes12.enterVoipButton)
        }
    }

    private fun switchConfirmTitleOf(scene: Long): String {
        return if (scene == ENUM_SCENE_ID_AFTER_CONFIRM_DETAIL) {
            // 说明是从日程那边来的而已。
            WwUtil.getString(StringRes12.switchConfirmTitleFromSchedule)
        } else {
            WwUtil.getString(StringRes12.switchConfirmTitle)
        }
    }

    private fun switchConfirmContentOf(scene: Long): String {
        return if (scene == ENUM_SCENE_ID_AFTER_CONFIRM_DETAIL) {
            // 说明是从日程那边来的。
            WwUtil.getString(StringRes12.switchConfirmContentFromSchedule)
        } else {
            WwUtil.getString(StringRes12.switchConfirmContent)
        }
    }

    private fun meetingConfirmTitleOf(scene: Long): String {
        return if (scene == ENUM_SCENE_ID_AFTER_CONFIRM_DETAIL) {
            // 说明是从日程那边来的而已。
            WwUtil.getString(StringRes12.meetingConfirmTitleFromSchedule)
        } else {
            WwUtil.getString(StringRes12.meetingConfirmTitle)
        }
    }

    private fun voipConfirmContentOf(meetingId: Long): String {
        return if (meetingId == ENUM_SCENE_ID_AFTER_CONFIRM_DETAIL) {
            // 说明是从日程那边来的而已。
            WwUtil.getString(StringRes12.voipConfirmContentFromSchedule)
        } else {
            WwUtil.getString(StringRes12.voipConfirmContent)
        }
    }

    private fun voipConfirmTitleOf(scene: Long): String {
        return if (scene == ENUM_SCENE_ID_AFTER_CONFIRM_DETAIL) {
            // 说明是从日程那边来的而已。
            WwUtil.getString(StringRes12.voipConfirmTitleFromSchedule)
        } else {
            WwUtil.getString(StringRes12.voipConfirmTitle)
        }
    }

    /**
     * The callback fires only after SDK initialisation finishes. With a null callback it only
     * initialises.
     */
    private fun initMeetingOpenApiStatic(callback: EnterMeetingDialogCallback?) {
        initTencentMeetingSdk {
            callback?.onDone()
        }
    }

    /** Readies the meeting SDK (its account and engine), then runs block, whether or not it came up. */
    private fun initTencentMeetingSdk(block: () -> Unit) {
        MeetingServices.tencentMeeting.preloadSDK<MessageNano>().always { _, _, _ -> block() }
    }

    /**
     * The step before a meeting is entered or started. While the SDK is in (or joining) a meeting, it is asked which
     * one and SwitchMeetingDialogCallback decides: the same meeting goes on at once unless alwaysShowDialog, another
     * one asks first to switch. Otherwise (and with ignoreShowDialog set) the SDK is readied and the callback runs.
     * The answer is true: the request was taken up (the callback runs now, or after the dialog's confirm).
     */
    fun tryPrepareMeetingSdk(
        context: Context,
        param: TencentMeetingParam?,
        alwaysShowDialog: Boolean,
        callback: EnterMeetingDialogCallback?
    ): Boolean {
        val sdk = MeetingServices.tencentMeeting
        if ((param?.ignoreShowDialog ?: 0) == 0 && (sdk.IsInMeeting() || sdk.isJoiningMeeting())) {
            sdk.getTmSdkInfo(SwitchMeetingDialogCallback(param, alwaysShowDialog, callback, context))
        } else {
            initMeetingOpenApiStatic(callback)
        }
        return true
    }

    /** Joins the meeting a meeting link names (SaasLoginCallback, once the SaaS sign-in is done): the SDK opens the link. */
    fun joinMeetingByUrl(meetingUrl: String) {
        Logger3.info("TencentMeetingHelper", "joinMeetingByUrl", meetingUrl)
        MeetingServices.tencentMeeting.OpenMeetingWithUrl(meetingUrl)
    }

    /** The meeting app is on for this corp (the setting service's meeting switch). */
    fun isMeetingEnabled(): Boolean = ConfigManager2.get().meetingEnabled()

    /**
     * True when the meeting app is on. Otherwise the "meeting disabled" notice is shown on the main thread and the
     * answer is false, so the caller enters no meeting.
     */
    fun checkMeetingEnableAndNotice(): Boolean {
        if (isMeetingEnabled()) {
            return true
        }
        ThreadUtil.runOnUiThread(ShowDisableNoticeTask)
        return false
    }

    /**
     * The step before a VoIP call is entered: while the meeting SDK is in (or joining) a meeting, the user is asked
     * first (SwitchVoipDialogCallback; the confirm readies the SDK and runs the callback). Otherwise, and with
     * ignoreShowDialog set, the SDK is readied and the callback runs.
     */
    fun showEnterVoipConfirmDialog(
        context: Context,
        meetingId: String?,
        callMsgID: Long,
        ignoreShowDialog: Boolean,
        callback: EnterMeetingDialogCallback?
    ) {
        Logger3.info("TencentMeetingHelper", "showEnterVoipConfirmDialog", meetingId ?: "", callMsgID)
        val sdk = MeetingServices.tencentMeeting
        if (!ignoreShowDialog && (sdk.IsInMeeting() || sdk.isJoiningMeeting())) {
            sdk.getTmSdkInfo(SwitchVoipDialogCallback(context, (meetingId ?: "0").toUnsignedLong(), callback, meetingId))
        } else {
            initMeetingOpenApiStatic(callback)
        }
    }

    /** A recognised text message that the meeting service shows as a meeting card. */
    fun isAlwaysRecognizeMeetingMessage(message: Message?): Boolean {
        if (message == null) return false
        return MeetingPluginService.getService()?.checkRecognizedTextMsgShowCardStyle(message) ?: false
    }

    /** The link that message texts put on a meeting code (MessageItem: "wwmeetcode://meetinginfo?code=<code>"). */
    fun isWwMeetCodeUrl(code: String?): Boolean {
        return code != null && code.startsWith(WW_MEET_CODE_URL_PREFIX, ignoreCase = true)
    }

    private const val WW_MEET_CODE_URL_PREFIX = "wwmeetcode://meetinginfo?code="

    /**
     * True when this corp uses the mini meeting (the setting service's switch): the meeting disabled notice is
     * shown on the main thread and the caller opens no meeting page.
     */
    fun checkMiniMeetingEnable(): Boolean {
        if (!ConfigManager2.get().miniMeetingEnable()) {
            return false
        }
        ThreadUtil.runOnUiThread(ShowDisableNoticeTask)
        return true
    }

    /** The meeting service decides, from the message's meeting card extension; false without one. */
    fun isShowEnterMeetingGuideWithExtraMeetingMsg(message: Message?): Boolean {
        val extraContent = message?.info?.extraContent ?: return false
        if (!extraContent.hasExtension(WwMessage.meetingCardMsg)) return false
        val extraMeetingMsg = extraContent.getExtension(WwMessage.meetingCardMsg) ?: return false
        return MeetingPluginService.getService()?.ShowEnterMeetingGuideWithExtraMeetingMsg(extraMeetingMsg) ?: false
    }

    /**
     * The sheet of a tapped meeting code: "enter meeting" enters the meeting that the link's code names, "copy
     * meeting code" copies the tapped text. code is the meeting code link (isWwMeetCodeUrl) or the plain code.
     */
    fun showActionSheetByTencentMeetingCode(code: String?, tap: String?) {
        val link = code ?: ""
        val meetingCode = if (isWwMeetCodeUrl(link)) Uri.parse(link).getQueryParameter("code") ?: "" else link
        val items = arrayListOf(
            DialogListItem(WwUtil.getString(StringRes12.enter_meeting), StringRes12.enter_meeting),
            DialogListItem(WwUtil.getString(StringRes12.copy_meeting_code), StringRes12.copy_meeting_code)
        )
        BaseDialogUtil.showListDialog(
            WwUtil.getCurrentActivity() ?: WwUtil.getTopActivity(),
            null,
            items,
            MeetingEnterCopyListener(meetingCode, if (tap.isNullOrEmpty()) meetingCode else tap)
        )
    }

    /**
     * Whether the meeting SDK is in this meeting now (JoinedMeetingCheckCallback: the same code, else the same
     * non-zero id); false when the SDK's meeting info cannot be had.
     */
    fun checkMeetingInProgress(meetingCode: String?, meetingId: Long): Promise<Boolean, Exception, Void> {
        val deferred = DeferredObject<Boolean, Exception, Void>()
        TencentMeetingPluginApi.getTmSdkInfo()
            .done(JoinedMeetingCheckCallback(meetingCode, meetingId, deferred))
            .fail(TmInfoFailCallback(deferred))
        return deferred
    }

    /**
     * The join state of a meeting for its card (SameMeetingResolver): 1 while the SDK is in it, else 0 when the
     * attending instance is this device, 2 when it is another one.
     */
    fun resolveMeetingStatus(
        attendInstance: TencentMeetingProtocol.AttendInstance?,
        meetingCode: String?,
        meetingId: Long
    ): Promise<Int, Void, Void> {
        val deferred = DeferredObject<Int, Void, Void>()
        if (attendInstance == null) {
            deferred.resolve(0)
            return deferred
        }
        checkMeetingInProgress(meetingCode, meetingId).done(SameMeetingResolver(deferred, attendInstance))
        return deferred
    }

    /** A web link to a meeting (MeetingPatterns.urlPattern), matched whole. */
    fun isOpenTxhyRecognizedUrl(url: String?): Boolean {
        return url != null && MeetingPatterns.urlPattern.matcher(url).matches()
    }

    /** A web link to a meeting whose path is the "dm" form. */
    fun isTencentMeetingDmUrl(url: String?): Boolean {
        if (url == null) return false
        val matcher = MeetingPatterns.urlPattern.matcher(url)
        return matcher.matches() && matcher.group(1) == "dm"
    }

    /** A link that is recognised as a meeting whatever the message: any web link to a meeting. */
    fun isAlwaysRecognizedMeetingUrl(url: String?): Boolean = isOpenTxhyRecognizedUrl(url)

    /**
     * A scanned link that the meeting part takes over (true), else false and the scanner opens it as a web page.
     * A schedule share link (SCHEDULE_SHARE_URL_PREFIX/<share code>) joins the schedule and opens its meeting's
     * detail (ScheduleDetailCallback); a web link to a meeting is opened by the meeting SDK. Nothing is taken
     * while the meeting app is off.
     */
    fun checkJumpToMeetingDetail(content: String?): Boolean {
        if (content.isNullOrEmpty() || !isMeetingEnabled()) {
            return false
        }
        if (content.startsWith(SCHEDULE_SHARE_URL_PREFIX)) {
            val shareCode = content.substring(SCHEDULE_SHARE_URL_PREFIX.length).trim('/').substringBefore('/').substringBefore('?')
            val calendarService = CalendarService.getService()
            if (shareCode.isEmpty() || calendarService == null) {
                return false
            }
            Logger3.info("TencentMeetingHelper", "checkJumpToMeetingDetail schedule", shareCode)
            calendarService.getAndJoinSchedule(
                CalendarCgi.GetAndJoinScheduleReq().apply { this.shareCode = shareCode.toByteArray() },
                ScheduleDetailCallback(content)
            )
            return true
        }
        if (isOpenTxhyRecognizedUrl(content)) {
            joinMeetingByUrl(content)
            return true
        }
        return false
    }

    /** The schedule share link that ScheduleDetailCallback answers for. */
    private const val SCHEDULE_SHARE_URL_PREFIX = "https://portal.example/webapp/ts"

    /**
     * The meeting state of a meeting-room device. No service of this build answers for a device (none takes a
     * device id), so the request is logged and the callback is not called.
     */
    fun getDeviceWxworkMeetingStatus(
        deviceID: String?,
        conversationId: String?,
        num: Long,
        callback: DeviceMeetingStatusCallback?
    ) {
        Logger3.error("TencentMeetingHelper", "getDeviceWxworkMeetingStatus: no device status service", deviceID ?: "", conversationId ?: "", num)
    }

    class SwitchMeetingDialogCallback(
        private val param: TencentMeetingParam?,
        private val alwaysShowDialog: Boolean,
        private val callback: EnterMeetingDialogCallback?,
        private val context: Context,
    ) : ResultCallbackRegistry.ResultListener {
        override fun onResult(resultCode: Int, data: Bundle?) {
            // Without current SDK meeting info there is nothing to compare, so entry proceeds
            // without a confirmation dialog.
            if (resultCode != 0 || data == null) {
                callback?.onDone() // 回调参数告知，进入本会议应该是可以放行的。
                return
            }
            Logger3.info("TencentMeetingHelper", "showEnterVoipConfirmDialog getTmSdkInfo info: $data")

            val tencentMeetingParam = param
            var joinSameMeeting = false

            val meetingCode = data.getString("meeting_code", "")
            // A missing meeting_id defaults to "0", which the match below treats as unknown.
            val meetingId = data.getString("meeting_id", "0").toUnsignedLong()
            // Blank codes and zero ids never count as a match. Two meetings that both lack a code
            // or id are not treated as the same one.
            if ((meetingCode.isNotBlank() && meetingCode == tencentMeetingParam?.meetingCode)
                || (meetingId != 0L && tencentMeetingParam != null && meetingId == tencentMeetingParam.meetingId)
            ) {
                // 说明是同一个会议。
                joinSameMeeting = true
            } else {
                // 说明不是同一个会议。
                joinSameMeeting = false
            }

            val instance = TencentMeetingHelper
            // The same meeting with no forced dialog proceeds silently. Any other case asks before
            // switching, including the same meeting when alwaysShowDialog is set.
            if (joinSameMeeting && !alwaysShowDialog) {
                // 如果是同一个会议，而且不需要显示弹窗，那么就直接回调。
                callback?.onDone()
                return
            }
            BaseDialogUtil.showMessageDialog(
                context,
                instance.meetingConfirmTitleOf(param?.dialogScene ?: 0L),
                instance.switchConfirmContentOf(param?.dialogScene ?: 0L),
                instance.switchConfirmTitleOf(param?.dialogScene ?: 0L),
                WwUtil.getString(StringRes12.cancel),
                { _, i ->
                    if (-1 == i) {
                        // 说明点击了确定按钮。
                        instance.initMeetingOpenApiStatic(callback)
                        // The extra is "<current>_<target>", for example "123_456".
                        SS.reportWithExtra(
                            79506198,
                            "switch_meeting_click",
                            1L,
                            "${meetingId.toUnsignedStringOrFallback()}_${(param?.meetingId ?: 0L).toUnsignedStringOrFallback()}"
                        )
                    } else {
                        SS.report(79506198, "switch_meeting_cancel", 1)
                    }
                }
            )
            // Exposure is reported once per dialog shown, with the scene as the value. It is sent
            // right after the dialog is requested, not after a click.
            SS.reportWithExtra(
                79506198,
                "switch_meeting_exposure",
                param?.dialogScene ?: 0L,
                "${meetingId.toUnsignedStringOrFallback()}_${(param?.meetingId ?: 0L).toUnsignedStringOrFallback()}"
            )
        }
    }

    class SwitchVoipDialogCallback(
        private val context: Context,
        val meetingId: Long?,
        val callback: EnterMeetingDialogCallback?,
        private val meetingCode: String?
    ) : ResultCallbackRegistry.ResultListener {
        /**
         * Unlike SwitchMeetingDialogCallback, this has no same-meeting check. The dialog always
         * shows when SDK info is present.
         */
        override fun onResult(resultCode: Int, data: Bundle?) {
            if (resultCode != 0 || data == null) {
                callback?.onDone()
                return
            }
            Logger3.info("TencentMeetingHelper", "showEnterVoipConfirmDialog getTmSdkInfo info: $data")

            val meetingIdStr = data.getString("meeting_id", "0")
            val currentMeetingId = meetingIdStr.toUnsignedLong()
            val instance = TencentMeetingHelper
            BaseDialogUtil.showMessageDialog(
                context,
                instance.voipConfirmTitleOf(meetingId ?: 0L),
                instance.voipConfirmContentOf(meetingId ?: 0L),
                instance.enterVoipButtonTextOf(meetingId ?: 0L),
                WwUtil.getString(StringRes12.cancel),
                { _, i ->
                    if (-1 == i) {
                        // 说明点击了确定按钮。
                        instance.initMeetingOpenApiStatic(callback)
                        SS.reportWithExtra(
                            79506198,
                            "switch_voip_click",
                            1L,
                            "${currentMeetingId.toUnsignedStringOrFallback()}_${meetingCode ?: "0"}"
                        )
                    } else {
                        SS.report(79506198, "switch_voip_cancel", 1)
                    }
                }
            )
            SS.reportWithExtra(
                79506198,
                "switch_voip_exposure",
                meetingId ?: 0L,
                "${currentMeetingId.toUnsignedStringOrFallback()}_${meetingCode ?: "0"}"
            )
        }
    }

    class InviteCodeFailCallback : FailCallback<CgiError> {
        override fun onFail(data: CgiError?) {
            // data must be a CgiError. Any other type, or null, throws ClassCastException.
            val error = data as CgiError
            Logger7.error(
                "TencentMeetingHelper",
                "GetMeetingIdByInviteCode failed",
                error.errcode,
                error.errmsg
            )
        }
    }

    class InviteInfoCallback(private val syncFlag: String, private val service: MeetingPluginService) : DoneCallback<TencentMeetingProtocol.GetInviteInfoRsp> {
        override fun onDone(data: TencentMeetingProtocol.GetInviteInfoRsp?) {
            // Null data or any null nested field leaves meetingId and meetingCode null.
            val inviteCode = data as TencentMeetingProtocol.GetInviteInfoRsp?
            val meetingId = inviteCode?.inviteInfo?.tmmeetingInviteInfo?.meetingid
            val meetingCode = inviteCode?.inviteInfo?.tmmeetingInviteInfo?.meetingCode
            val accessUrl = inviteCode?.inviteInfo?.tmmeetingInviteInfo?.accessUrl?.toUtf8String() ?: ""
            // syncFlag "1" with a code enters the meeting directly and returns. That skips both
            // the detail page and the share report below.
            if ((meetingCode != null) && StringUtils3.isEqual(syncFlag, "1")) {
                MeetingManager.getInstance()
                    .enterMeeting(WwUtil.appContext, meetingCode.toUtf8String(), 0L)
                SS.report(79506198, "nmeeting_synclink_enter_suc", 1)
                return
            }

            // Without an id no page opens, but the share info is still reported.
            if (meetingId != null) {
                MeetingManager.getInstance()
                    .startMeetingDetailActivity(
                        MeetingInfoDetailActivity_Param().also {
                            it.meetingId = meetingId
                            it.fromWhere = 0
                            it.scheduleId = ""
                            it.sourceType = 0
                            it.authMeetingUrl = accessUrl
                            it.queryScene = 10
                        }
                    )
            }

            val param = TencentMeetingProtocol.ReportTxhyShareInfoReq().also {
                it.code = inviteCode?.inviteCode.toUtf8String()
            }
            service.ReportTxhyShareInfo(param)
        }
    }

    class ScheduleDetailCallback(
        private val url: String
    ) : ICommonPbParsedDataCallback<CalendarCgi.GetAndJoinScheduleRsp> {
        override fun onResult(resultCode: Int, errMsg: String?, data: CalendarCgi.GetAndJoinScheduleRsp?) {
            val scheduleDetailRsp = data
            val meetingID = scheduleDetailRsp?.detail?.sourceInfo?.txmeeting?.meetingid ?: 0L
            // Branch order matters. For portal URLs a missing meeting shows the not-found tip
            // whatever the resultCode. Elsewhere a failure or zero id shows the generic error.
            when {
                url.startsWith("https://portal.example/webapp/ts") && meetingID == 0L -> {
                    ToastUtil2.showToast(WwUtil.getString(StringRes12.meetingNotFoundTip))
                }

                resultCode == 0 && meetingID != 0L -> {
                    MeetingManager.getInstance()
                        .startMeetingDetailActivity(
                            MeetingInfoDetailActivity_Param().also {
                                it.meetingId = meetingID
                                it.fromWhere = 0
                                it.scheduleId = ""
                                it.sourceType = 0
                            }
                        )
                }

                else -> {
                    ToastUtil2.showErrorToast(WwUtil.getString(StringRes12.getMeetingFailedTip))
                }
            }
        }
    }

    /**
     * Reports cancel or confirm, then passes the possibly encoded password to onConfirm.
     */
    private class PasswordInputListener(
        private val encodePassword: Boolean,
        private val dialogRef: Ref.ObjectRef<Dialog>,
        private val onConfirm: Function2<String, Dialog?, Unit>
    ) : CustomInputDialog.OnInputFinishListener {
        override fun onInputFinish(isCancel: Boolean, password: String?): Boolean {
            if (isCancel) {
                SS.reportById(
                    79506198,
                    "nmeeting_add_password_cancel",
                    1
                )
                return true // 点击取消、关闭
            }

            // Null or empty input is ignored. Nothing is reported, the callback is not called, and
            // the result matches the confirm path.
            if (password.isNullOrEmpty()) return false

            SS.reportById(
                79506198,
                "nmeeting_add_password_click",
                1
            )

            var encodedPwd: String = password
            // With encoding on, the callback gets Base64 text rather than the raw password; for
            // ASCII input "abc" this is "YWJj". Anything that reads it must decode it first.
            if (encodePassword) encodedPwd = Base64Utils.encode(encodedPwd.toBytes())
            // The dialog reference may still hold null, so the callback must accept a null dialog.
            onConfirm(encodedPwd, dialogRef.element)
            return false
        }
    }

    private class MeetingEnterCopyListener(
        private val meetingCode: String,
        private val copyCode: String
    ) : CustomListDialog.ListItemClickListener {
        override fun onListItemClick(listItem: DialogListItem?) {
            if (listItem == null) return
            // Item ids other than these two are ignored.
            when (listItem.itemId) {
                StringRes12.enter_meeting -> {
                    if (TencentMeetingHelper.checkMeetingEnableAndNotice()) {
                        MeetingManager.getMeeting().enterMeeting(
                            WwUtil.getCurrentActivity() ?: WwUtil.appContext,
                            meetingCode, /*meetingCode*/
                            0L,
                            8L
                        )
                    }
                    // This is reported even when the enable check fails and no meeting is entered.
                    SS.reporter.reportWithValue("nmeeting_num_enterroom_click", 0L, meetingCode)
                }
                // This copies copyCode, which can differ from the meetingCode used to enter.
                StringRes12.copy_meeting_code -> {
                    WwUtil.copyToClipboard(
                        "tencent_meeting_code", /*label*/
                        copyCode /*text*/
                    )
                    SS.reporter.report("nmeeting_num_copy")
                }
            }
        }
    }

    private class MeetingRingEnterListener(
        private val meetingCode: String
    ) : CustomListDialog.ListItemClickListener {
        override fun onListItemClick(listItem: DialogListItem?) {
            if (listItem == null) return
            when (listItem.itemId) {
                StringRes12.enter_meeting -> {
                    if (TencentMeetingHelper.checkMeetingEnableAndNotice()) {
                        // The ring event is sent before entering, and only when the enable check
                        // passes.
                        WwUtil.getEventCenter().notifyEvent(
                            "EVENT_TOPIC_TENCENT_MEETING_RING", /*topic*/
                            1003,
                            0,
                            0,
                            null
                        )
                        MeetingManager.getMeeting().enterMeeting(
                            WwUtil.getCurrentActivity() ?: WwUtil.appContext,
                            meetingCode, /*meetingCode*/
                            0L
                        )
                    }
                }
                StringRes12.copy_meeting_code -> {
                    WwUtil.copyToClipboard(
                        "tencent_meeting_code", /*label*/
                        meetingCode /*text*/
                    )
                    SS.reporter.report("nmeeting_num_copy")
                }
            }
        }
    }

    /**
     * The meeting password prompt, shown at once: confirm hands the typed password and the dialog to
     * onSubmit (which closes it when it is done), cancel closes it; cancelable lets back close it.
     */
    fun createMeetingPasswordDialog(context: Context, onSubmit: (String, Dialog?) -> Unit, cancelable: Boolean): Dialog {
        var dialog: Dialog? = null
        // BaseDialogUtil's first button answers (true, "") and its second (false, the input).
        dialog = BaseDialogUtil.showInputDialog(
            context,
            WwUtil.getString(R.string.meeting_password_input_title),
            null,
            WwUtil.getString(StringRes12.cancel),
            WwUtil.getString(StringRes12.confirm),
            null,
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        ) { isCancel, password ->
            if (!isCancel) {
                onSubmit(password, dialog)
            }
            isCancel
        }
        dialog.setCancelable(cancelable)
        return dialog
    }

    /** Opens the detail page of a meeting named in a document, once its record is fetched. */
    fun startMeetingDetailActivityForTencentDoc(request: ShowMeetingDetailFromDocRequest, callback: MeetingCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            fetchMeetingDetailWithCheck(true, callback, request.meetingId, null, request.docId, request.shareKey,
                MeetingDetailRecordCallback(request, callback))
        }
    }

    /** Enters a meeting named in a document, once its record is fetched. */
    fun enterMeetingForTencentDoc(context: Context, request: JoinMeetingFromDocRequest, callback: MeetingCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            fetchMeetingDetailWithCheck(true, callback, request.meetingId, null, null, null,
                EnterMeetingForTencentDocCallback(context))
        }
    }

    /**
     * Adds the current user to a meeting shared in a document (modify command 3 with the user's
     * vid), handing on the meeting's link, the document's share key, the creator's source and,
     * when the meeting asks for one, the password. onSuccess / onFail run first (the password
     * dialog closes on both), then the caller's callback gets the result.
     */
    fun modifyTxhyMeetingDirect(
        meetingId: Long,
        subMeetingId: String?,
        meetingUrl: String,
        shareKey: String?,
        docId: String?,
        creatorSource: Int,
        password: String? = null,
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {},
        callback: MeetingCallback
    ) {
        Logger3.info("TencentMeetingHelper", "modifyTxhyMeetingDirect", meetingId, "docId", docId ?: "")
        val service = MeetingPluginService.getService()
        if (service == null) {
            onFail()
            callback.onError(CommonResult().apply { code = -1L; errorCode = -1 })
            return
        }
        val req = TencentMeetingProtocol.ModifyTxhyMeetingReq()
        req.cmd = 3
        req.meetingid = meetingId
        req.subMeetingId = subMeetingId ?: ""
        req.modVids = TencentMeetingProtocol.ModifyMeetingVids().apply {
            addVids = longArrayOf(IAccount.get().currentVid)
        }
        req.meetingUrl = meetingUrl
        req.shareId = shareKey ?: ""
        req.creatorSource = creatorSource
        req.password = password ?: ""
        service.ModifyMeetingWithCmd(req)
            ?.done(object : DoneCallback<TencentMeetingProtocol.ModifyTxhyMeetingRsp> {
                override fun onDone(data: TencentMeetingProtocol.ModifyTxhyMeetingRsp?) {
                    onSuccess()
                    callback.onCallback(CommonResult())
                }
            })
            ?.fail(object : FailCallback<CgiError> {
                override fun onFail(error: CgiError) {
                    Logger3.warn("TencentMeetingHelper", "modifyTxhyMeetingDirect", error.errcode, error.errmsg ?: "")
                    onFail()
                    callback.onError(CommonResult().apply {
                        code = error.errcode.toLong()
                        errorCode = error.errcode
                        message = error.errmsg ?: ""
                    })
                }
            })
    }

    /** Joins a meeting named in a document (with its password when the record asks for one). */
    fun joinMeetingForTencentDoc(context: Context, request: AddMeetingFromDocRequest, callback: MeetingCallback) {
        GlobalScope.launch(Dispatchers.Main) {
            fetchMeetingDetailWithCheck(true, callback, request.meetingId, null, request.docId, request.shareKey,
                JoinMeetingForTencentDocHandler(context, request, callback))
        }
    }

    private class MeetingDetailRecordCallback(
        private val request: ShowMeetingDetailFromDocRequest,
        private val callback: MeetingCallback
    ) : Function1<TencentMeetingProtocol.TmMeetingRecordItem, Unit> {
        /**
         * Opens meeting details from a record, keeping the document id and share key from the
         * request.
         */
        override fun invoke(meeting: TencentMeetingProtocol.TmMeetingRecordItem) {
            TencentMeetingPluginApi.startMeetingDetailActivity(MeetingInfoDetailActivity_Param().apply {
                meetingId = meeting.meetingId
                subMeetingId = meeting.currentSubMeetingId
                queryScene = 13
                docId = request.docId
                shareKey = request.shareKey
                tmMeetingRecordItem = meeting
            }, callback)
        }
    }

    /**
     * Asks the calendar service whether a document's meeting share key holds. A failed request
     * hands its code to onCgiError and answers false (-1 when there is no calendar service, as
     * modifyTxhyMeetingDirect reports a missing service); a request that answers without an error
     * means the key holds.
     */
    suspend fun awaitCheckMeetingShareKey(
        req: CalendarCgi.CheckMeetingShareKeyReq,
        onCgiError: (Int) -> Unit
    ): Boolean = suspendCoroutine { continuation ->
        val service = com.tencent.wework.foundation.logic.CalendarService.getService()
        if (service == null) {
            onCgiError(-1)
            continuation.resume(false)
            return@suspendCoroutine
        }
        service.CheckMeetingSharekeyInDoc(req) { errCode, _, rsp ->
            if (errCode != 0) {
                onCgiError(errCode)
            }
            continuation.resume(errCode == 0 && rsp != null)
        }
    }
}
