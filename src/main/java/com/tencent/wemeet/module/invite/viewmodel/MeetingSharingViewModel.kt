/*
 * Runs meeting-invite sharing on top of a local stateful model: the public start and shareTypeN
 * methods send a request through action 1217505392, and the model answers through the stateful
 * binding, where handleShareContent either builds a Sharing for the waiting callback or, when no
 * callback is set, copies the invite link to the clipboard. Separate props carry email, SMS and
 * calendar content; these reach performShare only while shareItem is set, and its args name the
 * target package and class. Each compose attempt is reported back through action 145023867 with
 * the current from value. A calendar-permission prop is answered through action 507839960 with a
 * granted flag.
 */
package com.tencent.wemeet.module.invite.viewmodel

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel.MapPropChangedHandler
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.BaseActivity
import com.tencent.wemeet.sdk.base.WeworkSdk
import com.tencent.wemeet.sdk.fileprovider.WeMeetFileProvider
import com.tencent.wemeet.sdk.meeting.settings.calendar.CalendarManager
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.CalendarUtil
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.EmailUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.MsgUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import java.io.File
import unnamed.InviteDrawables
import unnamed.InviteStringRes
import unnamed.MeetingPatterns
import unnamed.AppConfig
import unnamed.NotificationStrings
import unnamed.SharingFactory
import unnamed.getInviteRuntime

/**
 * mCaller 3 switches the copy-link request to sub type 3 and its record to a calendar label;
 * mWwCalId and sourceType are read only by CopyLinkCallback when it builds that record.
 */
class MeetingSharingViewModel(context: Context, private val mCaller: Int, private val mWwCalId: String = "", private val sourceType: Int = 2) :
    LocalStatefulViewModel(ModuleRuntime.getInviteRuntime(), 955886653) {
    /**
     * Written by startShare and startSummaryShare and placed as sub_type in every request payload;
     * handleShareContent's local subType is a separate value.
     */
    private var subType = 1
    /**
     * Sent as trigger_from with every compose trigger; shareType4, 5, 6, 10 and 11 overwrite it,
     * defaulting to "2".
     */
    var from = "2" //分享入口

    /**
     * While null, the email, SMS and calendar props are ignored; when set, its args must hold
     * "package,class" or performShare returns early.
     */
    var shareItem: ShareActionSheetItem? = null
    /**
     * Used once: handleShareContent clears it after onShareReady, so a later reply without a new
     * start falls into copy-link mode.
     */
    private var callback: ShareCallback? = null
    /**
     * Passed on only by the email prop; the SMS and calendar props leave receivers at null in
     * performShare.
     */
    var receivers: Array<String>? = null

    interface ShareCallback {
        fun onShareReady(sharing: Sharing, isInMeeting: Boolean)
    }

    init {

        bindStateful(MapPropChangedHandler { newValue, oldValue ->
            val triggerEvent = newValue.get("state").asInt()
            val content = newValue.get("data").asMap()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "handlePropChanged: $newValue", null, "unknown_file", "unknown_method", 0)
            if (triggerEvent == 1) {
                handleShareContent(context, content)
            }
        })

        bindProp(60406, MapPropChangedHandler { newValue, oldValue ->
            if (shareItem != null) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_email: $newValue", null, "unknown_file", "unknown_method", 0)
                val subject = newValue.getString("subject")
                val body = newValue.getString("message")
                val icsFilePath = newValue.getString("ics_file_path")
                var attachment: Uri? = null
                // The .ics attachment is added only for a valid file, exposed as a file-provider
                // Uri so the mail app can read it.
                if (FileUtil.isValidFile(icsFilePath)) {
                    attachment = WeMeetFileProvider.getUriForFile(context, File(icsFilePath))
                }
                // Type 25 makes performShare try email first and fall back to SMS.
                performShare(context, subject = subject, message = body, receivers = this.receivers, type = 25, attachment = attachment)
            }
        })

        bindProp(60405, MapPropChangedHandler { newValue, oldValue ->
            if (shareItem != null) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_sms: $newValue", null, "unknown_file", "unknown_method", 0)
                val body = newValue.getString("message")
                // Type 26 composes an SMS with the message only; subject, receivers and attachment
                // stay at defaults.
                performShare(context, message = body, type = 26)
            }
        })

        bindProp(60407, MapPropChangedHandler { newValue, oldValue ->
            if (shareItem != null) {
                LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_calendar: $newValue", null, "unknown_file", "unknown_method", 0)
                // The model sends seconds and the calendar intent takes milliseconds, so
                // begin_time 3600 becomes 3,600,000.
                val beginTime = newValue.getInteger("begin_time") * 1000L
                val endTime = newValue.getInteger("end_time") * 1000L
                val description = newValue.getString("notes")
                val title = newValue.getString("subject")
                val recurringRule = newValue.getString("recurring_rule")
                // Type 24 opens the calendar; if that fails, performShare falls back to email or
                // SMS.
                performShare(
                    context, subject = title, begin = beginTime,
                    end = endTime, message = description,
                    type = 24,
                    recurringRule = recurringRule
                )
            }
        })

        // Both 60408 and 60410 are bound to handlers whose bodies are empty, so their changes are
        // received and dropped.
        bindProp(60408, NoOpPropHandler())

        bindProp(60410, EmptyPropHandler())

        // Closing is delegated to CloseActivityHandler, which detaches this model before finishing
        // the activity.
        bindProp(60419, CloseActivityHandler(context, this))

        bindProp(60420, MapPropChangedHandler { newValue, oldValue ->
            var newData = newValue.copy()
            val api = CalendarManager
            val hasPermission = api.checkHasCalendarPermission()
            // Three outcomes: already granted replies true at once; a BaseActivity context asks
            // the user and replies from the callback with the result; any other context replies
            // false.
            if (hasPermission) {
                // 有权限，不弹框，直接回显true
                newData.set("granted", true)
                handle(507839960, newData)
            } else {
                (context as? BaseActivity)?.let {
                    // The rationale and settings texts are filled with the app name; the reply
                    // happens only when the callback runs.
                    api.requestCalendarPermission(
                        it, it.getString(InviteStringRes.calendarPermissionRationale, PackageUtil.getAppName(it)), it.getString(InviteStringRes.calendarPermissionSetting)
                    ) {
                        newData.set("granted", it)
                        handle(507839960, newData)
                    }
                } ?: apply {
                    newData.set("granted", false)
                    handle(507839960, newData)
                }
            }
        })
    }

    fun startShare(
        subType: Int,
        meetingItem: Variant.Map?,
        callback: ShareCallback
    ) {
        // subType and callback must be stored before handle, since the reply arrives through the
        // stateful binding and handleShareContent reads both.
        this.subType = subType
        this.callback = callback
        val shareParams = buildSharePayload(1, meetingItem)
        handle(1217505392, shareParams)
    }

    fun startSummaryShare(subType: Int, meetingItem: Variant.Map, callback: ShareCallback, defaultShareType: Int) {
        this.subType = subType
        this.callback = callback
        // With defaultShareType other than 1 the payload is an empty map, which is still sent.
        val payload = buildSummaryPayload(1, meetingItem, defaultShareType)
        handle(1217505392, payload)
    }

    private fun buildSharePayload(shareType: Int, meetingItem: Variant.Map?): Variant.Map {
        // Three payload shapes: no item gives only type, sub_type and share_caller; a live share
        // forwards its nested meeting_item under live_item; any other item goes whole under
        // meeting_item.
        return if (meetingItem == null) {
            Variant.ofMap(Pair("type", shareType), Pair("sub_type", subType), Pair("share_caller", mCaller))
        } else {
            if (meetingItem.has("is_live_share") && meetingItem.get("is_live_share").asBoolean()) {
                Variant.ofMap(
                    Pair("type", shareType), Pair("live_item", meetingItem.get("meeting_item").asMap()), Pair("sub_type", subType),
                    Pair("share_caller", mCaller)
                )
            } else {
                Variant.ofMap(Pair("type", shareType), Pair("meeting_item", meetingItem), Pair("sub_type", subType), Pair("share_caller", mCaller))
            }
        }
    }

    private fun buildSummaryPayload(shareType: Int, meetingItem: Variant.Map, defaultShareType: Int): Variant.Map {
        if (defaultShareType == 1) {
            return Variant.ofMap(Pair("type", shareType), Pair("sub_type", subType), Pair("meeting_summary_item", meetingItem), Pair("share_caller", mCaller))
        }
        return Variant.newMap()
    }

    /**
     * None of the shareTypeN methods set callback, so a reply handled while callback is null goes
     * to copy-link mode.
     */
    fun shareType11(meetingItem: Variant.Map?, from: String = "2") {
        this.from = from
        val shareParams = buildSharePayload(11, meetingItem)
        handle(1217505392, shareParams)
    }

    fun shareType12(meetingItem: Variant.Map?) {
        val shareParams = buildSharePayload(12, meetingItem)
        handle(1217505392, shareParams)
    }

    fun shareType2(meetingItem: Variant.Map?) {
        val shareParams = buildSharePayload(2, meetingItem)
        handle(1217505392, shareParams)
    }

    fun shareType3(meetingItem: Variant.Map?) {
        val shareParams = buildSharePayload(3, meetingItem)
        handle(1217505392, shareParams)
    }

    fun shareType4(meetingItem: Variant.Map?, from: String = "2") {
        this.from = from
        val shareParams = buildSharePayload(4, meetingItem)
        handle(1217505392, shareParams)
    }

    fun shareType5(meetingItem: Variant.Map?, from: String = "2") {
        this.from = from
        val shareParams = buildSharePayload(5, meetingItem)
        handle(1217505392, shareParams)
    }

    fun shareType6(meetingItem: Variant.Map?, from: String = "2") {
        this.from = from
        val shareParams = buildSharePayload(6, meetingItem)
        handle(1217505392, shareParams)
    }

    fun shareType9(meetingItem: Variant.Map?, ) {
        val shareParams = buildSharePayload(9, meetingItem)
        handle(1217505392, shareParams)
    }


    fun shareType10(meetingItem: Variant.Map?, from: String = "2") {
        this.from = from
        val shareParams = buildSharePayload(10, meetingItem)
        handle(1217505392, shareParams)
    }

    fun notifyFrom(from: String) {
        // Sends the source string to the model only; the from field is not changed here.
        handle(375780210, Variant.ofString(from))
    }

    private fun buildTriggerParams(context: Context, type: Int, appName: String, source: String): Variant.Map {
        // Type 5 adds mail_app_name and 6 adds calendar_app_name, both resolved by
        // PackageUtil.getAppName from the package name; type 4 and any other type carry only
        // trigger_from.
        return if (type == 5) {
            Variant.ofMap(Pair("mail_app_name", PackageUtil.getAppName(context, appName, appName)), Pair("trigger_from", source))
        } else if (type == 6) {
            Variant.ofMap(Pair("calendar_app_name", PackageUtil.getAppName(context, appName, appName)), Pair("trigger_from", source))
        } else Variant.ofMap(Pair("trigger_from", source))
    }

    private fun handleShareContent(context: Context, content: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "[share_info]:  content = $content, type = $subType, callback = $callback, context = $context", null, "unknown_file", "unknown_method", 0)
        // With a callback, the content becomes a Sharing handed to it; without one, the run block
        // copies the link.
        callback?.let {
            val logoResId: Any
            // A non-empty logo_path whose file exists gives a Thumb from that file, with the app
            // logo also passed; otherwise webinar is checked before period, so content marked as
            // both gets the app logo.
            if (content.has("logo_path") && !TextUtils.isEmpty(content.getString("logo_path"))) {
                val icon = content.getString("logo_path")
                val fileIcon = File(icon)
                val isImgExisted = fileIcon.exists()
                if (isImgExisted) {
                    logoResId = Thumb(content.getString("logo_file_name"), AppConfig.appLogoRes, "remote_url", content.getString("logo_path"))
                } else {
                    logoResId = if (content.has("is_webinar") && content.getBoolean("is_webinar")) {
                        Thumb("logo", AppConfig.appLogoRes)
                    } else if (content.has("is_period") && content.getBoolean("is_period")) {
                        Thumb("logo", InviteDrawables.periodLogo)
                    } else {
                        Thumb("logo", AppConfig.appLogoRes)
                    }
                }
            } else {
                if (content.has("is_webinar") && content.getBoolean("is_webinar")) {
                    logoResId = Thumb("logo", AppConfig.appLogoRes)
                } else if (content.has("is_period") && content.getBoolean("is_period")) {
                    logoResId = Thumb("logo", InviteDrawables.periodLogo)
                } else {
                    logoResId = Thumb("logo", AppConfig.appLogoRes)
                }
            }
            // Arguments are positional: subject, summary, url, thumb, package name, app name,
            // mp_url and message, the last falling back to an empty string when absent.
            val params = SharingParams(
                content.getString("subject"),
                content.getString("summary"),
                content.getString("url"),
                logoResId as Thumb,
                context.getPackageName(),
                context.getString(AppConfig.appNameRes),
                content.getString("mp_url"),
                if (content.has("message")) content.getString("message") else ""
            )

            // An empty or missing message is replaced by "text" when that key exists.
            if (params.message.isEmpty() && content.has("text")) {
                params.message = content.getString("text")
            }

            // The Sharing kind comes from the reply's sub_type, not the field; sub type 7 replaces
            // any chosen logo with the summary logo.
            val shareType = content.get("sub_type").asInt()
            if (shareType == 7) {
                params.thumb = Thumb("logo", InviteDrawables.summaryLogo)
            }
            var isInMeeting  = false
            // is_in_meeting is read only when its type() is 1; any other type leaves it false.
            if (content.has("is_in_meeting") && content.get("is_in_meeting").type() == 1) {
                isInMeeting = content.getBoolean("is_in_meeting")
            }
            it.onShareReady(SharingFactory.createSharing(shareType, params), isInMeeting)
            // Clearing here makes each callback receive at most one Sharing.
            callback = null
        } ?: run {
            // 如果sharing为空，则进入纯粹的复制链接模式
            val inviteMessage = content.get("message").asString()
            // An empty message skips copy-link mode entirely; a missing meeting_item gives an
            // empty map read with getInteger and getString.
            if (inviteMessage.isNotEmpty()) {
                try {
                    val meetingInfo = if (content.has("meeting_item")) content.get("meeting_item").asMap() else Variant.newMap()
                    val id = meetingInfo.getInteger("meeting_id")
                    // Shadows the field: the share-info request uses 3 for caller 3 and 1 for
                    // every other caller.
                    var subType = 1
                    if (mCaller == 3) {
                        subType = 3
                    }
                    // The clipboard write happens later in CopyLinkCallback.onSuccess, once the
                    // SDK returns the share URL.
                    WeworkSdk.getMeetingShareInfo(meetingInfo.getString("meeting_url"), meetingInfo.getInteger("meeting_id"), subType, CopyLinkCallback(inviteMessage, context, this, id))
                } catch (e: Exception) {
                    // Any exception while reading the meeting item is logged only; no toast or
                    // copy follows.
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "copy link read meeting item failed: $e", null, "unknown_file", "unknown_method", 0)
                }
            }
        }
    }

    class NoOpPropHandler : MapPropChangedHandler {
        override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
        }
    }

    class EmptyPropHandler : MapPropChangedHandler {
        override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {}
    }

    class CloseActivityHandler(private val context: Context, private val model: MeetingSharingViewModel) : MapPropChangedHandler {
        /**
         * Acts only for a BaseActivity that is not already finishing, so repeated prop changes do
         * not finish it twice.
         */
        override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
            (context as? BaseActivity)?.let {
                if (!it.isFinishing) {
                    model.thisMethodIsOnlyForLegacyCodeDetachedAndDestroy()
                    it.finish()
                }
            }
        }
    }

    /**
     * Email compose is tried first; its success records trigger type 5, otherwise SMS compose is
     * tried and records type 4 on success; if both fail, no trigger is sent.
     */
    private fun shareByEmailOrMsg(
        context: Context,
        subject: String,
        message: String,
        receivers: Array<String>?,
        packageName: String,
        className: String,
        attachment: Uri?
    ){
        // 邮箱和短信都可以继续使用发件箱的方式
        if (EmailUtil.composeEmail(context, receivers, subject, message,
                packageName, className, attachment)
        ) {
            handle(145023867, buildTriggerParams(context, 5, packageName, from))
        } else if (MsgUtil.composeMsg(context, message, packageName, className, receivers)) {
            handle(145023867, buildTriggerParams(context, 4, packageName, from))
        }
    }
    /**
     * 分享到第三方应用。包含email、sms、calendar
     */
    private fun performShare(
        context: Context,
        subject: String = "",
        location: String = "",
        begin: Long = 0,
        end: Long = 0,
        message: String = "",
        receivers: Array<String>? = null,
        type: Int = 0,
        attachment: Uri? = null,
        recurringRule: String = ""
    ) {
        val packageName: String
        val className: String
        val item = shareItem
        if (item != null) {
            // args like "com.example.mail,com.example.mail.Compose" split into package and class;
            // fewer than two parts or an empty part aborts the share without a trigger.
            val args = item.args?.split(",") ?: emptyList()
            if (args.size > 1 && !TextUtils.isEmpty(args[0]) && !TextUtils.isEmpty(args[1])) {
                packageName = args[0]
                className = args[1]
            } else {
                return
            }
        } else {
            // With no shareItem, the compose helpers get empty package and class names.
            packageName = ""
            className = ""
        }

        LoggerHolder.log(6, LogTag.DEFAULT.name, "context = [$context], subject = [$subject], location = [$location], begin = [$begin]" +
                ", end = [$end], message = [$message], receivers = [$receivers], " + "type = [$type], attachment = [$attachment]", null, "unknown_file", "unknown_method", 0)
        // Any type other than 24, 25 or 26 does nothing after logging.
        when(type) {
            25 ->{
                shareByEmailOrMsg(context, subject, message, receivers, packageName, className, attachment)
            }
            26 -> {
                MsgUtil.composeMsg(context,message, packageName, className, receivers)
                // The SMS trigger is sent whatever composeMsg returns.
                handle(145023867, buildTriggerParams(context, 4, packageName, from))

            }
            24 ->{
                val isCalendarInvite = CalendarUtil.addEventByIntent(context, subject, location, begin, end, message, packageName, className, receivers, recurringRule)
                // The calendar trigger is sent even when the intent fails, so the fallback below
                // may send a second trigger for the same share.
                handle(145023867, buildTriggerParams(context, 6, packageName, from))
                if (!isCalendarInvite) {
                    shareByEmailOrMsg(context, subject, message, receivers, packageName, className, attachment)
                }
            }
        }

    }

    /**
     * Holds the invite text and meeting id until the SDK answers, then builds the copied text and
     * the usage record.
     */
    private class CopyLinkCallback constructor(private val template: String, val context: Context, val viewModel: MeetingSharingViewModel, val meetingID: Long) :
        WeworkSdk.WeworkGetMeetingShareInfoCallback {

        override fun onSuccess(qrCode: ByteArray, url: String, title: String, desc: String, thumb: ByteArray) {
            val matcher = MeetingPatterns.urlPattern.matcher(template)
            // Only the first match of the URL pattern in the invite text is replaced with the
            // returned url; a text with no match is copied unchanged.
            val copy = matcher.replaceFirst(url)
            ClipboardUtil.copyTextToClipboard(context, copy)
            WmToast.makeText(context.applicationContext, NotificationStrings.copyLinkSuccess, 0).show()
            // Caller 3 records "meeting_details_linkcopy" with sourceType and a label joining
            // mWwCalId and the id, e.g. "abc_42"; every other caller records "nmeeting_copylink"
            // with 0 and the id alone.
            if (viewModel.mCaller != 3) {
                WeworkSdk.addCommonRecordById(
                    79506198,
                    "nmeeting_copylink",
                    0L,
                    "$meetingID"
                )
            } else {
                WeworkSdk.addCommonRecordById(
                    79506198,
                    "meeting_details_linkcopy",
                    viewModel.sourceType.toLong(),
                    "${viewModel.mWwCalId}_$meetingID"
                )
            }
        }

        override fun onFailed(code: Int, msg: String) {
        }
    }


}
