/*
 * Builds share menus for a meeting record and carries out whichever action the user picks:
 * forwarding a card to a conversation, fetching share info and sending it as an SDK URL message,
 * copying invitation text to the clipboard, or opening a QR code. Each show*ShareSheet method
 * fills a DialogListItem list whose integer ids (1 conversation, 2 SDK share, 3 copy, 4 QR code)
 * are the keys the matching listener class switches on, so ids and cases must stay in step.
 * Copying first suspends on getUserByVid for the current account's display name, then requests
 * share info and builds the text with buildCopyText. Both copying and SDK sharing call
 * GetMeetingShareInfo and differ in scene value and in how they use the response.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.app.Activity
import android.text.SpannableStringBuilder
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.CalendarCgi.ScheduleSourceInfo
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTxhyMeetingShareInfoReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTxhyMeetingShareInfoRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingRecordItem
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.meeting.api.MeetingCopyLinkJsapi_Param
import com.tencent.wework.meeting.tencent_meeting.plugin.MeetingCardForwardHelper
import com.tencent.wework.statistics.SS
import com.tencent.wework.wxapi.WXSDKEngine
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.Base64Utils
import unnamed.BaseDialogUtil
import unnamed.DateUtil3 as DateFormatUtil
import unnamed.DateUtil2 as DateUtil
import unnamed.DialogListItem
import unnamed.Logger
import unnamed.MeetingCardForwardParam
import unnamed.MeetingPluginHelper
import unnamed.R
import unnamed.ShareCallback
import unnamed.StringUtils
import unnamed.ToastUtil
import unnamed.UserManagerProvider
import unnamed.toUnsignedStringOrFallback
import unnamed.toUtf8Bytes
import unnamed.toUtf8StringAlt
import unnamed.translate

/**
 * Holds no mutable state: its only fields are the instance alias and the log tag, so every method
 * works purely from its arguments.
 */
object TmMeetingShareUtil {
    /** The object, under the name Java callers (MeetingApiImpl) reach it by. */
    @JvmField
    val instance: TmMeetingShareUtil = this


    private const val TAG = "TmMeetingShareUtil"

    /**
     * SIMPLE puts only the password after the link; FULL adds the meeting code, the password and
     * both dial-in lists.
     */
    enum class CopyType {
        SIMPLE, FULL
    }

    /**
     * Launched on GlobalScope with the Main dispatcher, so the caller returns at once and the work
     * is not bound to any screen's lifecycle; a failed user lookup is caught below and nothing
     * gets copied.
     */
    fun copyMeetingUrl(meetingItem: TmMeetingRecordItem, copyType: CopyType = CopyType.FULL) {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The display name is fetched before the request so it is already available inside
                // onDone for the inviter line.
                val user = getUserByVid(IAccount.get().vid)
                // If getService() returns null, the safe-call chain skips the request and the
                // callbacks entirely.
                MeetingPluginService.getService()?.GetMeetingShareInfo(
                    GetTxhyMeetingShareInfoReq().apply {
                        meetingId = meetingItem.meetingId
                        url = meetingItem.accessUrl.translate()
                        // Scene value 1 here, whereas requestMeetingShareInfo sends 5; the
                        // response url, not the record's accessUrl, ends up in the copied text.
                        scenceType = 1
                    }
                )?.done(object : DoneCallback<GetTxhyMeetingShareInfoRsp> {
                    override fun onDone(response: GetTxhyMeetingShareInfoRsp) {
                        WwUtil.copyToClipboard(
                            "tencent_meeting_url", buildCopyText(
                                user.displayName,
                                meetingItem,
                                response.url,
                                copyType
                            )
                        )
                        ToastUtil.show(WwUtil.getString(R.string.tm_copy_success))
                    }
                })?.fail {
                }
            } catch (e: Exception) {
                Logger.logException(TAG, "copyMeetingUrl", e)
            }
        }
    }

    /**
     * Parses the bytes as TxMeetingPhoneInfo and writes one "tel(location)" line per item, each
     * ending in a newline; null bytes or no items yield an empty string. Example: items
     * ("123","A") and ("456", null location) give "123(A)\n456()\n".
     */
    private fun formatPhoneItems(phoneInfo: ByteArray?): String {
        return SpannableStringBuilder().apply {
            phoneInfo?.let {
                ScheduleSourceInfo.TxMeetingPhoneInfo.parseFrom(it).items?.forEach { it ->
                    append(it.tel)
                    append("(${it?.location ?: ""})")
                    append("\n")
                }
            }
        }.toString()
    }

    /**
     * Parses the same phoneInfo bytes a second time but reads locEnterInfo instead of items, using
     * the same per-line format and the same empty result for null input.
     */
    private fun formatLocEnterInfo(phoneInfo: ByteArray?): String {
        return SpannableStringBuilder().apply {
            phoneInfo?.let {
                val phoneParseInfo =
                    ScheduleSourceInfo.TxMeetingPhoneInfo.parseFrom(it)
                val locEnterInfo = phoneParseInfo.locEnterInfo
                locEnterInfo?.forEach {
                    append(it.tel)
                    append("(${it?.location ?: ""})")
                    append("\n")
                }
            }
        }.toString()
    }

    /**
     * Text order is inviter, subject, time, a blank line, then the link, followed by either the
     * SIMPLE password line or the FULL block.
     */
    private fun buildCopyText(
        username: String,
        item: TmMeetingRecordItem,
        accessUrl: String,
        copyType: CopyType
    ): String {
        // The room password is stored in Base64 and decoded to UTF-8 text; a blank result means no
        // password line in either mode.
        val password = Base64Utils.decode(item.roomPassword).toUtf8StringAlt()
        return SpannableStringBuilder().apply {
            append(WwUtil.formatString(R.string.tm_copy_inviter, username))
            append("\n")
            append(WwUtil.formatString(R.string.tm_copy_subject, item.subject.translate()))
            append("\n")

            // beginTime and endTime are in seconds and are multiplied by 1000 because the date
            // helpers take milliseconds.
            val startTime = DateUtil.formatShortDateTime(item.beginTime * 1000)
            // Same-day meetings show only the end time of day
            val finishTime = if (DateUtil.isSameDay(item.beginTime * 1000L, item.endTime * 1000L)) {
                DateFormatUtil.formatTime("HH:mm", item.endTime * 1000L)
            } else {
                DateUtil.formatShortDateTime(item.endTime * 1000)
            }
            // Example: a meeting running 09:00 to 10:30 on one day gives "<short start
            // date-time>-10:30"; if it spans two days, both ends use the short date-time format.
            append(WwUtil.formatString(R.string.tm_copy_time, "$startTime-$finishTime"))
            append("\n")
            append("\n")
            append(WwUtil.formatString(R.string.tm_copy_link, accessUrl))
            // In SIMPLE mode nothing else follows the password: no meeting code and no dial-in
            // numbers.
            if (copyType == CopyType.SIMPLE && !StringUtils.isBlankString(password)) {
                append("\n")
                append(WwUtil.formatString(R.string.tm_copy_password, password))
            }
            // The meeting code is passed through MeetingPluginHelper.formatMeetingCode with "-" as
            // its separator before being inserted.
            if (copyType == CopyType.FULL) {
                append("\n")
                append(WwUtil.formatString(R.string.tm_copy_meeting_code, MeetingPluginHelper.formatMeetingCode(item.meetingCode, "-")))

                if (!StringUtils.isBlankString(password)) {
                    append("\n")
                    append(WwUtil.formatString(R.string.tm_copy_password, password))
                }

                append("\n")
                append("\n")
                // The phone header is added only when at least one number exists; no newline
                // follows the items because each line already ends with one.
                formatPhoneItems(item.phoneInfo)?.takeIf { it.isNotBlank() }?.let {
                    append(WwUtil.getString(R.string.tm_copy_phone_dial_in))
                    append("\n")
                    append(it)
                }

                val enterInfo = formatLocEnterInfo(item.phoneInfo)
                // A newline precedes the local dial-in header, but the header and the first entry
                // are appended with no newline between them.
                enterInfo?.takeIf { it.isNotBlank() }?.let {
                    append("\n")
                    append(WwUtil.getString(R.string.tm_copy_local_dial_in))
                    append(it)
                }
            }
        }.toString()
    }

    /**
     * The history menu offers ids 1, 2 and 4 only; ShareMenuClickListener has no case for 3, so
     * copying is not available from here. The meeting id is reported via toString() here, unlike
     * the unsigned form used elsewhere.
     */
    fun showHistoryShareSheet(
        activity: Activity?,
        meetingItem: TmMeetingRecordItem
    ) {
        SS.reportWithExtra(79506198, "nmeeting_share_history_meeting", 1, meetingItem.meetingId.toString())
        val msgItems = arrayListOf<DialogListItem>()
        msgItems.add(DialogListItem(WwUtil.getString(R.string.tm_share_to_conversation), 1, R.drawable.ic_tm_share_conversation))
        msgItems.add(DialogListItem(WwUtil.getString(R.string.tm_share_to_wechat), 2, R.drawable.ic_tm_share_wechat))

        msgItems.add(
            DialogListItem(
                WwUtil.getString(R.string.tm_share_qr_code),
                4,
                R.drawable.ic_tm_share_qr_code
            ).apply { textColor = WwUtil.getColor(R.color.tm_share_qr_code_color) })
        BaseDialogUtil.showShareDialog(
            activity,
            msgItems,
            ShareMenuClickListener(meetingItem)
        )
    }

    /**
     * Offers all four ids; DetailShareClickListener handles each one, and id 3 copies using the
     * FULL text.
     */
    fun showDetailShareSheet(
        activity: Activity?,
        meetingItem: TmMeetingRecordItem
    ) {
        SS.report(79506198, "nmeeting_detail_share_click", 1)
        val msgItems = arrayListOf<DialogListItem>()
        msgItems.add(DialogListItem(WwUtil.getString(R.string.tm_share_to_conversation), 1, R.drawable.ic_tm_share_conversation))
        msgItems.add(DialogListItem(WwUtil.getString(R.string.tm_share_to_wechat), 2, R.drawable.ic_tm_share_wechat))
        msgItems.add(
            DialogListItem(
                WwUtil.getString(R.string.tm_share_copy_link),
                3,
                R.drawable.ic_tm_share_copy_link
            ).apply { textColor = WwUtil.getColor(R.color.tm_share_copy_link_color) })
        msgItems.add(
            DialogListItem(
                WwUtil.getString(R.string.tm_share_qr_code),
                4,
                R.drawable.ic_tm_share_qr_code
            ).apply { textColor = WwUtil.getColor(R.color.tm_share_qr_code_color) })

        BaseDialogUtil.showShareDialog(
            activity,
            msgItems,
            DetailShareClickListener(meetingItem)
        )
    }

    /**
     * Returns early if param or its record item is null. Entries are added only for the keys found
     * in shareButton, there is never a QR entry, and if no key matches the dialog is still shown
     * with an empty list.
     */
    fun showCopyLinkShareSheet(
        activity: Activity?,
        param: MeetingCopyLinkJsapi_Param?
    ) {
        param?.tmMeetingRecordItem ?: return
        val msgItems = arrayListOf<DialogListItem>()
        param?.shareButton?.takeIf {
            it.contains("shareMessage")
        }?.let {
            msgItems.add(DialogListItem(WwUtil.getString(R.string.tm_share_to_conversation), 1, R.drawable.ic_tm_share_conversation))
        }
        param?.shareButton?.takeIf {
            it.contains("shareWeChat")
        }?.let {
            msgItems.add(DialogListItem(WwUtil.getString(R.string.tm_share_to_wechat), 2, R.drawable.ic_tm_share_wechat))
        }
        param?.shareButton?.takeIf {
            it.contains("copy")
        }?.let {
            msgItems.add(
                DialogListItem(
                    WwUtil.getString(R.string.tm_share_copy_link),
                    3,
                    R.drawable.ic_tm_share_copy_link
                ).apply { textColor = WwUtil.getColor(R.color.tm_share_copy_link_color) })
        }
        BaseDialogUtil.showShareDialog(
            activity,
            msgItems,
            CopyLinkClickListener(param)
        )
    }

    /**
     * Turns the callback-based user lookup into a suspend call: it resumes with the user when
     * errorCode is 0 and the user is non-null, and otherwise throws RuntimeException at the
     * suspension point, which copyMeetingUrl catches.
     */
    suspend fun getUserByVid(vid: Long): User {
        return suspendCoroutine { con ->
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                vid,
                999,
                0,
                object : IGetUserCallback {
                    override fun onResult(errorCode: Int, obj: User?) {
                        if (errorCode == 0 && obj != null) {
                            con.safeResume(obj)
                        } else {
                            con.resumeWithException(RuntimeException("Fail: Vid2User"))
                        }
                    }
                })
        }
    }

    /**
     * Handles ids 1 to 3 to match showCopyLinkShareSheet. Id 2 takes its meeting id from param
     * itself but its url from the record item.
     */
    private class CopyLinkClickListener(var param: MeetingCopyLinkJsapi_Param?) : ShareCallback {
        override fun onItemClick(i: Int) {
            when (i) {
                1 -> {
                    shareToConversation(param?.tmMeetingRecordItem)
                }
                2 -> {
                    requestMeetingShareInfo(param!!.meetingId, param?.tmMeetingRecordItem?.accessUrl.translate())
                }
                3 -> {
                    param?.tmMeetingRecordItem?.let { copyMeetingUrl(it) }
                }
            }
        }

        override fun onCancel() {
        }

    }

    /**
     * Handles ids 1, 2 and 4 to match showHistoryShareSheet; any other id is ignored.
     */
    private class ShareMenuClickListener(var meetingItem: TmMeetingRecordItem) : ShareCallback {
        override fun onItemClick(i: Int) {
            when (i) {
                1 -> {
                    shareToConversation(meetingItem)
                }
                2 -> {
                    requestMeetingShareInfo(meetingItem.meetingId, meetingItem.accessUrl.translate())
                }
                4 -> {
                    // The QR page opens first, and then the meeting id is reported in its unsigned
                    // string form.
                    TencentMeetingPluginApi.openMeetingQrCode(meetingItem.meetingId)
                    SS.reportWithExtra(79506198, "nmeeting_detail_share_qrclick", 1, meetingItem.meetingId.toUnsignedStringOrFallback())
                }
            }
        }

        override fun onCancel() {
        }

    }

    /**
     * Handles all four ids produced by showDetailShareSheet. It is public, unlike the other two
     * listener classes.
     */
    class DetailShareClickListener(var meetingItem: TmMeetingRecordItem) : ShareCallback {
        override fun onItemClick(i: Int) {
            when (i) {
                1 -> {
                    shareToConversation(meetingItem)
                }
                2 -> {
                    requestMeetingShareInfo(meetingItem.meetingId, meetingItem.accessUrl.translate())
                }
                3 -> {
                    copyMeetingUrl(meetingItem)
                }
                4 -> {
                    TencentMeetingPluginApi.openMeetingQrCode(meetingItem.meetingId)
                    SS.reportWithExtra(79506198, "nmeeting_detail_share_qrclick", 1, meetingItem.meetingId.toUnsignedStringOrFallback())
                }
            }
        }

        override fun onCancel() {
        }

    }

    /**
     * A null record is logged and ignored. Otherwise the card is built from the meeting id in
     * unsigned string form, the code, the url, a fixed value of 2, the creator source and the
     * subject.
     */
    fun shareToConversation(item: TmMeetingRecordItem?) {
        if (item == null) {
            Logger.log(TAG, "shareToConversation NULL")
            return
        }
        MeetingCardForwardHelper.forwardCardToConversation(
            MeetingCardForwardParam(
                item.meetingId.toUnsignedStringOrFallback(),
                item.meetingCode,
                item.accessUrl.translate(),
                2,
                item.creatorSource,
                item.subject.translate()
            )
        )
    }

    /**
     * Turns a share-info response into a SendMsgToConvReq URL message using the caller's
     * contentType and sends it with sendWxSdkMessage; only a retcode of 0 leads to a statistics
     * report.
     */
    class ShareInfoDoneCallback(private val contentType: Int, private val meetingId: Long) : DoneCallback<GetTxhyMeetingShareInfoRsp> {
        override fun onDone(rsp: GetTxhyMeetingShareInfoRsp) {
            Logger.log(TAG, "GetMeetingShareInfo success,resp=$rsp")
            val inviteJumpMsg = com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.SendMsgToConvReq()
            inviteJumpMsg.contenType = contentType
            inviteJumpMsg.urlContent = com.tencent.wework.tencent_meeting.protocol.TencentMeetingProtocol.URLContent()
            inviteJumpMsg.urlContent.title = rsp.title
            inviteJumpMsg.urlContent.description = rsp.descript
            inviteJumpMsg.urlContent.url = rsp.url
            // thumbImage receives the UTF-8 bytes of the thumbnail URL string, not image data.
            inviteJumpMsg.urlContent.thumbImage = rsp.thumbUrl.toUtf8Bytes()
            MeetingCardForwardHelper.sendWxSdkMessage(
                inviteJumpMsg,
                object : WXSDKEngine.WxSdkRespCallback {
                    override fun onWxSdkRespCallback(retcode: Int, result: String?) {
                        if (retcode == 0) {
                            // Despite its name, forward_conv_id holds the meeting id as an
                            // unsigned string; if that conversion throws, an empty string is
                            // reported instead.
                            var forward_conv_id = ""
                            try {
                                forward_conv_id = meetingId.toUnsignedStringOrFallback()
                            } catch (e: Exception) {
                            }
                            SS.reportWithValue(
                                79506198,
                                "nmeeting_detail_wxshare", forward_conv_id, 1
                            )
                        }
                    }

                })
        }
    }

    /**
     * A single stateless object is shared by every request, and it only logs the error.
     */
    object ShareInfoFailCallback : FailCallback<CgiError> {
        override fun onFail(error: CgiError?) {
            Logger.log(TAG, "GetMeetingShareInfo fail:${error}")
        }
    }

    /**
     * 分享到微信
     */
    fun requestMeetingShareInfo(meetingId: Long, meeting_url: String, contentType: Int = 1) {
        // Sends scene value 5 and hands contentType (default 1) to the done callback; when the
        // service is null, nothing is sent and no callback runs.
        MeetingPluginService.getService()?.GetMeetingShareInfo(
            GetTxhyMeetingShareInfoReq().apply {
                this.meetingId = meetingId
                url = meeting_url
                scenceType = 5
            }
        )?.done(ShareInfoDoneCallback(contentType, meetingId))?.fail(ShareInfoFailCallback)
    }

}
