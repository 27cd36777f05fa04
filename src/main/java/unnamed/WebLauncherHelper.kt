/*
 * Builds an Intent for a web page from a JsWebLauncher.Param and starts it, unless the app router
 * takes the URL first. createIntent copies the param fields into extras, sets a process-wide
 * WebViewSettings flag as a side effect, and picks the target activity class. open asks the
 * router, applies a pending top-bar style carried on the calling activity's intent, then starts
 * the built intent for a result.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.google.protobuf.nano.MessageNano
import com.tencent.wework.api.API
import com.tencent.wework.api.config.AppRouter
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.JsWebLauncher

object WebLauncherHelper {
    fun createIntent(context: Context?, param: JsWebLauncher.Param): Intent {
        // The application context stands in for a null context; here it is used only to name the
        // target class.
        val baseContext = context ?: WwUtil.appContext
        val intent = Intent()
        intent.putExtra("extra_web_title", param.title)
        intent.putExtra("extra_web_url", param.url)
        intent.putExtra("extra_web_sub_title", param.subTitle)
        intent.putExtra("extra_web_hide_collect", param.hideCollect)
        intent.putExtra("extra_web_living_id", param.livingId)
        intent.putExtra("extra_web_space_id", param.spaceId)
        intent.putExtra("extra_web_father_id", param.fatherId)
        intent.putExtra("extra_auth_type", param.authType)
        intent.putExtra("extra_open_app_from", param.openAppFrom)
        intent.putExtra("extra_open_app_id", param.openAppId)
        intent.putExtra("extra_open_app_id_forrp", param.openAppIdForRp)
        intent.putExtra("extra_key_hide_more", param.hideMore)
        intent.putExtra("extra_key_external_vid", param.externalVid)
        intent.putExtra("extra_key_external_file_localid", param.externalFileLocalId)
        intent.putExtra("extra_key_external_file_name", param.externalFileName)
        intent.putExtra("extra_key_sender_vid", param.senderVid)
        intent.putExtra("extra_key_roomid", param.roomId)
        intent.putExtra("extra_key_conv_type", param.convType)
        intent.putExtra("extra_key_should_hide_topbar_when_landscape", param.hideTopBarWhenLandscape)
        intent.putExtra("extra_key_force_system_webview", param.forceSystemWebView)
        // The force-system-WebView choice is also written to the shared WebViewSettings, so
        // building an intent changes that setting even if the intent is never started.
        WebViewSettings.instance.setForceSystemWebView(param.forceSystemWebView)
        intent.putExtra("extra_key_is_wxroom", param.isWxRoom)
        intent.putExtra("extra_web_image_content_url", param.imageContentUrl)
        intent.putExtra("extra_key_is_group_send_web", param.isGroupSendWeb)
        intent.putExtra("extra_web_title_icon", param.titleIcon)
        intent.putExtra("extra_key_top_bar_style", param.topBarStyle)
        intent.putExtra("extra_key_scene", param.scene)
        intent.putExtra("extra_key_show_progress_bar", param.showProgressBar)
        intent.putExtra("extra_key_js_from_page", param.jsFromPage)
        intent.putExtra("extra_key_always_hold_when_out_back", param.alwaysHoldWhenOutBack)
        intent.putExtra("extra_key_enable_translate", param.enableTranslate)
        intent.putExtra("extra_is_work_log_preview", param.isWorkLogPreview)
        // A null workLogTemplate adds no extra, so the receiver sees the key absent; otherwise it
        // travels as MessageNano bytes.
        if (param.workLogTemplate != null) {
            intent.putExtra("extra_work_log_template", MessageNano.toByteArray(param.workLogTemplate))
        }
        intent.putExtra("extra_reqest_banner", param.requestBanner)
        intent.putExtra("extra_request_cookie", param.requestCookie)
        intent.putExtra("extra_key_translate_lang_type", param.translateLangType)
        intent.putExtra("extra_key_enable_refresh_title", param.enableRefreshTitle)
        intent.putExtra("extra_key_hide_more", param.hideMore)
        intent.putExtra("extra_white_top_bar_color", param.whiteTopBarColor)
        intent.putExtra("extra_gray_top_bar_color", param.grayTopBarColor)
        intent.putExtra("extra_reqest_session_key", param.requestSessionKey)
        intent.putExtra("extra_apply_type", param.applyType)
        intent.putExtra("extra_jump_url", param.jumpUrl)
        intent.putExtra("extra_web_bottom_select", param.webBottomSelect)
        intent.putExtra("extra_related_conv_id", param.relatedConvId)
        intent.putExtra("extra_web_app_id_from_bar_add", param.webAppIdFromBarAdd)
        intent.putExtra("extra_inject_native_ble", param.injectNativeBle)
        if (param.onWebFinish != null) {
            // The finish callback is put in through CallbackHolder.wrap, not as the callback
            // object itself.
            intent.putExtra("extra_key_on_web_finish", CallbackHolder.wrap(param.onWebFinish))
        }
        // intentParam writes its extras after all of the above, so it can overwrite any key
        // already set.
        if (param.intentParam != null) {
            param.intentParam.writeToIntent(intent)
        }
        // An explicit activityClassName wins. Otherwise a group-send page uses the translucent
        // activity, a URL in noMoreOperationUrls uses the activity without more operations, and
        // any other URL uses JsWebActivity; group send is checked first, so it wins even for a
        // listed URL.
        if (param.activityClassName.isNullOrEmpty()) {
            if (param.isGroupSendWeb) {
                intent.setClassName(baseContext, "com.tencent.wework.common.web.JsWebActivityTranslucent")
            } else if (WwUtil.isUrlInList(JsWebLauncher.noMoreOperationUrls, param.url)) {
                intent.setClassName(baseContext, "com.tencent.wework.common.web.JsWebActivityWhithoutMoreOperation")
            } else {
                intent.setClassName(baseContext, "com.tencent.wework.common.web.JsWebActivity")
            }
        } else {
            intent.setClassName(baseContext, param.activityClassName)
        }
        if (param.newTask) {
            intent.addFlags(268435456)
        }
        if (param.popupAnimation) {
            // The popupAnimation extra is only ever added as true; false leaves the key absent.
            intent.putExtra("popupAnimation", true)
        }
        return intent
    }

    /**
     * Unless skipRouter is set, AppRouter sees the URL first; when it routes it, nothing below
     * runs, including the chat tool type update and the top-bar style handoff.
     */
    fun open(context: Context?, param: JsWebLauncher.Param, requestCode: Int = -1, skipRouter: Boolean = false) {
        val routed = if (skipRouter)  false else  {
            API.getService(AppRouter::class.java).route(param.url)
        }
        if (!routed) {
            if (param.updateChatToolType) {
                // Sets the shared ChatToolType.currentType before the page starts.
                ChatToolType.currentType = ChatToolType.chatAttachment
            }
            // A style left on the caller's intent under the TEMP key overrides param.topBarStyle
            // once. The extra is removed after reading, so later opens from that activity keep the
            // param's own style. The caller's param object is changed before createIntent copies
            // it.
            if (context is Activity && context.getIntent().hasExtra("extra_key_top_bar_style_TEMP")) {
                param.topBarStyle = context.getIntent().getIntExtra("extra_key_top_bar_style_TEMP", 0)
                context.getIntent().removeExtra("extra_key_top_bar_style_TEMP")
            }
            // A requestCode of 0 or less becomes -1, for example 0 gives -1 and 5 stays 5.
            // createIntent gets the original nullable context and applies its own fallback.
            WwUtil.startActivityForResult(context ?: WwUtil.appContext, if (requestCode > 0) {
                requestCode
            } else {
                -1
            }, createIntent(context, param))
        }
    }
}
