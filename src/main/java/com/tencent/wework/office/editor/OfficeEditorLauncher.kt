/*
 * Builds and launches intents that open a document URL in the office editor. Every path passes
 * through obtainIntent, which rewrites an old domain in the URL and then picks a target. When the
 * gray config is enabled, the target is a Flutter activity that receives the serialized parameters
 * as router bytes; otherwise it is OfficeEditorActivity, with the parameters in an extra. The
 * cookie variants first wait for TicketHelper.updateCookieAndUrl and continue in its callback with
 * the URL it returns.
 */
package com.tencent.wework.office.editor

import android.content.Context
import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.controller.SuperFlutterFragmentActivity
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk.TencentOfficeWebViewParam
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk.TencentOfficeWebViewParamExtraData
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.office.api.OpenTencentOfficeParam
import com.tencent.wework.office.flutter.TencentOfficeFlutterActivity
import com.tencent.wework.office.sdk.TicketHelper
import com.tencent.wework.tcntdoc2.proto.DocWiki
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import unnamed.IntentResultCallback
import unnamed.Logger3
import unnamed.OfficeGrayConfig
import unnamed.QyDiskProvider
import unnamed.TicketInfo
import unnamed.TimeProfiler

object OfficeEditorLauncher {
    fun obtainIntent(
        context: Context?,
        param: TencentOfficeWebViewParam,
        cookieSetVersion: Int? = null,
        ticket: TicketInfo? = null,
        updateCookie: Boolean = false,
    ): Intent {
        val oldUrl = param.url
        // Rewrites the caller's param object in place, so the caller also sees the new URL after
        // this call.
        param.url = TcntDocService2.getService().GetUrlReplaceOldDomain(oldUrl)
        Logger3.info("OfficeEditorLauncher", "obtainIntent oldUrl: $oldUrl, newUrl: ${param.url}")
        // A null context falls back to the application-wide context from WwUtil.
        val safeCtx = context ?: WwUtil.getContext()
        if (OfficeGrayConfig.isEnabled()) {
            // extraData is filled before the message is serialized, so the Flutter side receives
            // the feature flags inside the router bytes.
            fillExtraData(param)
            val builder =
                SuperFlutterFragmentActivity.Companion.newBuilder(TencentOfficeFlutterActivity::class.java)
            builder.setRoute(1300010)
            // Each launch on this path asks for a new Flutter engine instead of reusing one.
            builder.setForceNewEngine(true)
            builder.setRouterBytes(MessageNano.toByteArray(param))
            return builder.buildIntent(safeCtx)
        } else {
            val intent = Intent(safeCtx, OfficeEditorActivity::class.java)
            // The legacy activity gets the same protobuf bytes under "key_webview_param", but
            // without extraData being filled.
            intent.putExtra("key_webview_param", MessageNano.toByteArray(param))
            return intent
        }
    }


    fun buildIntentForUrl(context: Context, it: String): Intent {
        val param = TencentOfficeWebViewParam()
        param.url = it
        param.sceneType = 2
        return obtainIntent(context, param)
    }

    fun fillExtraData(param: TencentOfficeWebViewParam) {
        val extraData = TencentOfficeWebViewParamExtraData()
        extraData.isTencentOfficeEnabled = ITencentOffice.get().isTencentOfficeEnabled()
        extraData.isNewCoopTencentOfficeEnabled =
            ITencentOffice.get().isNewCoopTencentOfficeEnabled()
        val instance = QyDiskProvider.get()
        extraData.isWorkBranchDocEnabled = instance.isDocEnabled
        // Edit mode is set only when the URL contains all three markers. For example,
        // "...?newEmptyDoc=1&orientation=portrait&isEnterEdit=1" gives true, while dropping
        // isEnterEdit=1 gives false.
        extraData.isEnterWithEditMode = param.url.contains("newEmptyDoc=1") &&
                param.url.contains("orientation=portrait") &&
                param.url.contains("isEnterEdit=1")
        param.extraData = extraData
    }

    fun obtainIntentWithCookie(
        context: Context, param: TencentOfficeWebViewParam,
        callback: IntentResultCallback
    ) {
        TimeProfiler.logStep("wDebug", "updateCookieAndUrlStart")
        val oldUrl = param.url
        // The domain is rewritten before the cookie refresh, so the refresh sees the new domain.
        // obtainIntent then applies the rewrite once more to the URL the refresh returns.
        param.url = TcntDocService2.getService().GetUrlReplaceOldDomain(oldUrl)
        Logger3.info("OfficeEditorLauncher", "obtainIntentWithCookie oldUrl: $oldUrl, newUrl: ${param.url}")
        TicketHelper.updateCookieAndUrl(
            param.url,
        ) {
            TimeProfiler.logStep("wDebug", "updateCookieAndUrlEnd")
            param.url = it
            val intent: Intent = OfficeEditorLauncher.obtainIntent(context, param)
            // On this path the callback always reports success with an empty message, and only
            // after the cookie refresh has called back.
            callback.onIntentResult(true, "", intent)
        }
    }

    fun obtainIntentForWikiSpace(
        context: Context?, url: String?,
        cookieSetVersion: Int? = null,
        ticket: TicketInfo? = null,
        updateCookie: Boolean = false,
        wikiSpaceInfo: DocWiki.WikiSpaceInfo? = null
    ): Intent {
        val param = TencentOfficeWebViewParam()
        param.url = url
        param.sceneType = 2
        // The wiki space is attached only when one is given; otherwise the field keeps its
        // default.
        wikiSpaceInfo?.let {
            param.wikiSpaceInfo = MessageNano.toByteArray(it)
        }
        return obtainIntent(context, param, cookieSetVersion, ticket, updateCookie)
    }

    fun startForResult(
        context: Context?, url: String,
        cookieSetVersion: Int? = null,
        ticket: TicketInfo? = null,
        updateCookie: Boolean = false, requestCode: Int
    ) {
        // Launches with no wiki space info and delivers the result under requestCode.
        WwUtil.startActivityForResult(
            context,
            requestCode,
            obtainIntentForWikiSpace(context, url, cookieSetVersion, ticket, updateCookie)
        )
    }

    fun startWithCookie(
        context: Context,
        url: String,
    ) {
        TimeProfiler.logStep("wDebug", "updateCookieAndUrlStart")
        // The raw URL goes to the cookie refresh. The domain rewrite happens afterwards, inside
        // obtainIntent, when buildIntentForUrl runs.
        TicketHelper.updateCookieAndUrl(
            url
        ) {
            TimeProfiler.logStep("wDebug", "updateCookieAndUrlEnd")
            val intent: Intent = OfficeEditorLauncher.buildIntentForUrl(context, it)
            WwUtil.startActivity(context, intent)
        }
    }

    fun startWithOpenParam(context: Context, url: String, param: OpenTencentOfficeParam) {
        TicketHelper.updateCookieAndUrl(
            url
        ) {
            val intent = OfficeEditorLauncher.buildIntentForUrl(context, it)
            // OpenTencentOfficeParam supplies only the request code here; the intent is built from
            // the refreshed URL alone.
            WwUtil.startActivityForResult(context, param.requestCode, intent)
        }
    }
}
