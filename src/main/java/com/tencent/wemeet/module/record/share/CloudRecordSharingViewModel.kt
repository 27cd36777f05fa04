/*
 * A view model that sends share requests for a cloud recording to the record module runtime and
 * then carries out the share the runtime describes. Each public share method first stores what the
 * reply will need (a callback, the sub type or the trigger source) and then calls handle(46029921,
 * …) with a route code. Replies come back through the bound stateful map, which leads to
 * doSharing, or through props 60409, 60406 and 60405, which run a mini-app share, an email compose
 * and an SMS compose. The email and SMS paths do nothing unless actionSheetItem has been set
 * first.
 */
package com.tencent.wemeet.module.record.share

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.net.Uri
import android.text.TextUtils
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.LocalStatefulViewModel
import com.tencent.wemeet.sdk.appcommon.StatefulViewModel
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.base.WechatSdk
import com.tencent.wemeet.sdk.fileprovider.WeMeetFileProvider
import com.tencent.wemeet.sdk.sharing.Sharing
import com.tencent.wemeet.sdk.sharing.SharingParams
import com.tencent.wemeet.sdk.sharing.impl.WechatPrivateMeetingSharingMiniApp
import com.tencent.wemeet.sdk.sharing.thumb.Thumb
import com.tencent.wemeet.sdk.uikit.toast.WmToast
import com.tencent.wemeet.sdk.util.ClipboardUtil
import com.tencent.wemeet.sdk.util.EmailUtil
import com.tencent.wemeet.sdk.util.FileUtil
import com.tencent.wemeet.sdk.util.MsgUtil
import com.tencent.wemeet.sdk.util.PackageUtil
import com.tencent.wemeet.sdk.util.RemoteThumbLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.webview.ShareActionSheetItem
import java.io.File
import unnamed.AppConfig
import unnamed.ShareStrings
import unnamed.SharingFactory
import unnamed.getRecordRuntime

/**
 * The constructor's context is captured by every handler below and later supplies the package
 * name, the app name string and the file provider URIs.
 */
class CloudRecordSharingViewModel(context: Context): LocalStatefulViewModel(ModuleRuntime.getRecordRuntime(), 34418307){

    init {
        // Reacts only when the state value is 1; any other state is logged and ignored, so no
        // callback fires for it.
        bindStateful(object : StatefulViewModel.MapPropChangedHandler {
            override fun handlePropChanged(newValue: Variant.Map, oldValue: Variant.Map) {
                val state = newValue["state"].asInt()
                val data = newValue["data"].asMap()
                LoggerHolder.log(6, LogTag.DEFAULT.name, "handlePropChanged: $newValue", null, "unknown_file", "unknown_method", 0)
                if (state == 1) {
                    doSharing(context,data)
                }
            }
        })
        // Prop 60409 shares only after the remote icon downloads: on a failed load it just logs,
        // so nothing is sent and no toast appears.
        bindProp(
            60409,
            object : StatefulViewModel.MapPropChangedHandler {
                override fun handlePropChanged(
                    newValue: Variant.Map,
                    oldValue: Variant.Map
                ) {
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp: $newValue", null, "unknown_file", "unknown_method", 0)

                    val subject = newValue.getString("subject")
                    val description = newValue.getString("summary")
                    // activity_id is optional and falls back to "" when the key is absent.
                    val activityId = if(newValue.has("activity_id")) newValue.getString("activity_id") else ""
                    val meetingCode = newValue.getString("meeting_code")
                    val isWechatSdkPreview = newValue.getBoolean("is_wechat_sdk_preview")
                    val remoteThumbURL = newValue.getString("icon_url")
                    val webPageURL = newValue.getString("url")
                    val miniAppURL = newValue.getString("mp_url")

                    RemoteThumbLoader.load(RemoteThumbLoader.ThumbRequest(remoteThumbURL), object : RemoteThumbLoader.Callback() {
                        override fun onLoadFailed(thumbRequest: RemoteThumbLoader.ThumbRequest, ex: Exception) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp, share with remote thumb download thumb fail", null, "unknown_file", "unknown_method", 0)
                        }
                        override fun onLoadSuccess(thumbRequest: RemoteThumbLoader.ThumbRequest, bitmap: Bitmap) {
                            LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp ,share with remote thumb download thumb success", null, "unknown_file", "unknown_method", 0)
                            // compressBitmap can return an empty array when no size fits, and the
                            // share still goes ahead with that thumb.
                            val thumbData = compressBitmap(bitmap)
                            val thumb = Thumb(thumbData)
                            val sharingParams = SharingParams(subject, description, webPageURL, thumb, context.packageName, context.getString(
                                AppConfig.appNameRes
                            ), miniAppURL, "")
                            WechatPrivateMeetingSharingMiniApp(activityId,meetingCode,sharingParams, isWechatSdkPreview, false).send { errCode: Int, msg: String? ->
                                when (errCode) {
                                    WechatSdk.ErrCode.ERR_OK -> LogTag.DEFAULT
                                    WechatSdk.ErrCode.ERR_USER_CANCEL -> LogTag.DEFAULT
                                    4 -> {
                                        LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp,  msg：$msg", null, "unknown_file", "unknown_method", 0)
                                        WmToast.makeText(
                                            AppGlobals.getApplication(), ShareStrings.shareFailedTipCode4, 0
                                        ).show()
                                    }
                                    else -> {
                                        LoggerHolder.log(6, LogTag.DEFAULT.name, "ShareToWhatsapp , code：$errCode msg：$msg", null, "unknown_file", "unknown_method", 0)
                                        if (errCode == 3){
                                            WmToast.makeText(
                                                AppGlobals.getApplication(), ShareStrings.shareFailedTipCode3, 0
                                            ).show()
                                        } else {
                                            WmToast.makeText(
                                                AppGlobals.getApplication(), ShareStrings.shareFailedTip, 0
                                            ).show()
                                        }
                                    }
                                }
                            }
                        }
                    })
                }
            })
        // Prop 60406 (email) is dropped while actionSheetItem is null; without that item there is
        // no target package or app name to parse.
        bindProp(
            60406,
            object : StatefulViewModel.MapPropChangedHandler {
                override fun handlePropChanged(
                    newValue: Variant.Map,
                    oldValue: Variant.Map
                ) {
                    actionSheetItem ?: return
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_email: $newValue", null, "unknown_file", "unknown_method", 0)

                    val body = newValue.getString("message")
                    val subject = newValue.getString("subject")
                    val icsFilePath = newValue.getString("ics_file_path")

                    val receives = receivers
                    var uri: Uri? = null
                    // The .ics file is attached only when FileUtil accepts the path; otherwise the
                    // email goes out with a null attachment.
                    if(FileUtil.isValidFile(icsFilePath)){
                        uri = WeMeetFileProvider.getUriForFile(context, File(icsFilePath))
                    }
                    // 25: share by email
                    sendShare(context, subject, body, receives, 25,uri)
                }
            })
        // Prop 60405 (SMS) uses only the message; subject, receivers and attachment keep
        // sendShare's defaults.
        bindProp(
            60405,
            object : StatefulViewModel.MapPropChangedHandler {
                override fun handlePropChanged(
                    newValue: Variant.Map,
                    oldValue: Variant.Map
                ) {
                    actionSheetItem ?: return
                    LoggerHolder.log(6, LogTag.DEFAULT.name, "share_to_sms: $newValue", null, "unknown_file", "unknown_method", 0)

                    val body = newValue.getString("message")

                    // 26: share by SMS
                    sendShare(context, message = body, type = 26)
                }
            })
    }

    /**
     * Set by the caller before an email or SMS reply arrives; its args string must hold at least
     * "package,appName" split by a comma.
     */
    var actionSheetItem: ShareActionSheetItem? = null
    private var receivers: Array<String>? = null

    /**
     * Starts at 1 and is replaced only by shareBySharing; every share map carries its current
     * value, so a later intent, email or SMS request reuses the last one.
     */
    private var subType = 1
    /**
     * Single use: doSharing clears it after one call, so a repeated state-1 update without a new
     * shareBySharing call falls through to the message branch.
     */
    private var sharingCallback: SharingCallback? = null

    private var finishCallback: FinishCallback? = null

    /**
     * Starts at "2" and is replaced by shareByEmail or shareBySms; the new value then stays for
     * later reports until one of them sets it again.
     */
    private var triggerFrom: String = "2"


    /**
     * The first branch needs a pending sharingCallback and a sub_type whose Variant type code is
     * 4. Otherwise a message of type code 2 is copied to the clipboard when it is not empty, and
     * finishCallback fires. Content matching neither branch does nothing and fires no callback.
     */
    private fun doSharing(context: Context, content: Variant.Map) {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "doSharing: content = $content, type = $subType,context = $context", null, "unknown_file", "unknown_method", 0)

        if (sharingCallback != null && (content["sub_type"].type() == 4)) {
            val subject = content.getString("subject")
            val desc = content.getString("summary")
            val thumbKey = "logo"
            val iconUrl = content.getString("icon_url")
            val thumb = Thumb(thumbKey, 0, iconUrl, "")
            val url = content.getString("url")
            val resPkg = context.packageName
            val resAppName = context.getString(AppConfig.appNameRes)
            // text is optional and defaults to "", like activity_id above.
            val text = if(content.has("text")) content.getString("text") else ""
            val param = SharingParams(subject, desc, url, thumb, resPkg, resAppName, "",text)
          // The sub_type value chooses which Sharing implementation SharingFactory builds for
          // these params.
          val sharingType = content["sub_type"].asInt()

            sharingCallback?.onShared(
                SharingFactory.createSharing(sharingType, param),
                param
            )

            sharingCallback = null
        } else if (content["message"].type() == 2) {
            val item = content["message"].asString()
            if (item.isNotEmpty()) {
                ClipboardUtil.copyTextToClipboard(context, item)
            }
            finishCallback?.onFinished()
        }
    }

    interface FinishCallback {
        fun onFinished()
    }

    // Scales the bitmap down until its encoded size is below the thumb limit.
    private fun compressBitmap(bitmap: Bitmap): ByteArray {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        var ratio = 0.75
        var newBitmap = bitmap
        while (ratio > 0.1) {
            val thumbData = WechatSdk.bmpToByteArray(newBitmap, true)
            if (thumbData.size < 131072) {
                return thumbData
            }
            LoggerHolder.log(3, LogTag.DEFAULT.name, "${thumbData.size} is too long", null, "unknown_file", "unknown_method", 0)
            val width = (bitmap.width * ratio).toInt()
            val height = (bitmap.height * ratio).toInt()
            // Stretches the whole source rectangle into the smaller ARGB_8888 bitmap, using the
            // anti-aliased paint for smoother scaling.
            newBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            canvas.drawBitmap(
                bitmap, Rect(0, 0, bitmap.width, bitmap.height), Rect(
                    0, 0, newBitmap.width, newBitmap.height
                ), paint
            )
            ratio *= 0.75
        }
        LoggerHolder.log(1, LogTag.DEFAULT.name, "no suitable size", null, "unknown_file", "unknown_method", 0)
        return ByteArray(0)
    }

    interface SharingCallback {
        fun onShared(sharing: Sharing, sharingParams: SharingParams)
    }

    /**
     * The route codes used by the callers are 1 (Sharing), 2 (intent), 4 (SMS) and 5 (email); the
     * map also carries the shared item and the current subType.
     */
    private fun createShareMap(type: Int, shareData: Variant.Map?): Variant.Map {
        return Variant.ofMap(
            "type" to type,
            "cloud_record_share_item" to shareData,
            "sub_type" to subType
        )
    }
    fun handleShareData(shareData: Variant.Map) {
    }


    /**
     * When actionSheetItem is present, its args are split on commas, and both of the first two
     * parts must be non-empty. For example, "com.example.mail,Mail" gives the package and the
     * name. Missing parts make the method return early with no compose and no finishCallback. With
     * a null item, the package and name stay "" and the method goes on.
     */
    private fun sendShare(
        context: Context,
        subject: String = "",
        message: String = "",
        receivers: Array<String>? = null,
        type: Int = 0,
        attachment: Uri? = null
    ) {
        val item = actionSheetItem
        var appPackage = ""
        var appName = ""
        if (item != null) {
            val array = item.args?.split(",") ?: emptyList()

            if (array.size > 1 && !TextUtils.isEmpty(array[0]) && !TextUtils.isEmpty(array[1])) {
                appPackage = array[0]
                appName = array[1]
            } else {
                return
            }
        }
        LoggerHolder.log(6, LogTag.DEFAULT.name, "context = [$context], subject = [$subject], message = [$message], receivers = [$receivers], type = [$type], attachment = [$attachment]", null, "unknown_file", "unknown_method", 0)

        // Any type other than 25 or 26 dispatches nothing but still reaches finishCallback below.
        when (type) {
            25 -> {
                sendEmailOrSms(context, subject, message, receivers, appPackage, appName, attachment)
            }

            26 -> {
                MsgUtil.composeMsg(context, message, appPackage, appName, receivers)
                // This report uses shareApp 4, so buildAppNameMap adds only trigger_from and no
                // app name.
                handle(812173163, buildAppNameMap(context, 4, appPackage,triggerFrom))
            }
        }

        // Fires whether or not composing succeeded, once the args check has passed.
        finishCallback?.onFinished()
    }



    /**
     * Only code 5 (mail) and code 6 (calendar) add an app name looked up from the package; any
     * other code gives a map holding only trigger_from.
     */
    private fun buildAppNameMap(context: Context, shareApp: Int, appPackage:String,triggerFrom: String): Variant.Map {
        return when (shareApp) {
            5 -> {
                Variant.ofMap(
                    "mail_app_name" to PackageUtil.getAppName(context, appPackage, appPackage), "trigger_from" to triggerFrom)
            }
            6 -> {
                Variant.ofMap(
                    "calendar_app_name" to PackageUtil.getAppName(context, appPackage, appPackage), "trigger_from" to triggerFrom)
            }
            else -> {
               Variant.ofMap("trigger_from" to triggerFrom)
            }
        }
    }


    private fun sendEmailOrSms(
        context: Context,
        subject: String,
        message: String,
        receivers: Array<String>?,
        appPackage: String,
        appName: String,
        attachment: Uri?){
        // When the email compose returns false, the method falls back to an SMS that carries the
        // subject as its text. It reports 5 or 4 depending on which compose succeeded, and reports
        // nothing if both fail.
        if (EmailUtil.composeEmail(context, receivers, subject, message, appPackage, appName, attachment)) {
            handle(812173163, buildAppNameMap(context, 5, appPackage,triggerFrom))
        } else if (MsgUtil.composeMsg(context, subject, appPackage, appName, receivers)) {
            handle(812173163, buildAppNameMap(context, 4, appPackage,triggerFrom))
        }
    }

    /**
     * subType must be assigned before createShareMap reads it, and the callback must be stored
     * before handle runs, so both are in place when the runtime's state-1 reply arrives.
     */
    fun shareBySharing(type: Int, shareData: Variant.Map?, callback: SharingCallback) {
        subType = type
        sharingCallback = callback
        handle(46029921, createShareMap(1, shareData))
    }

    /**
     * Route 2 keeps the last subType and triggerFrom; the clipboard branch of doSharing uses
     * finishCallback.
     */
    fun shareByIntent(shareData: Variant.Map?, callback: FinishCallback) {
        finishCallback = callback
        handle(46029921, createShareMap(2, shareData))
    }

    /**
     * Route 5; the email reply comes back on prop 60406, and triggerFrom is stored for the
     * app-name report.
     */
    fun shareByEmail(shareData: Variant.Map?, callback: FinishCallback,triggerFrom: String = "2") {
        this.triggerFrom = triggerFrom
        finishCallback = callback
        handle(46029921, createShareMap(5, shareData))
    }

    /**
     * Route 4; the SMS reply comes back on prop 60405.
     */
    fun shareBySms(shareData: Variant.Map?, callback: FinishCallback,triggerFrom: String = "2") {
        this.triggerFrom = triggerFrom
        finishCallback = callback
        handle(46029921, createShareMap(4, shareData))
    }
}
