/*
 * Handles a tap on a message link card. It reads a url and an optional app scheme from a JSON
 * payload and tries to launch the scheme first. When there is no scheme, it opens the plain link
 * instead. For http(s) links, the app router gets the first chance. If the router declines, the
 * link goes to ChatTimeRecognizer.openWebUrl. Approval-detail links also kill the approval
 * mini-program process before they are routed.
 */
package com.tencent.wework.msg.controller.msgInteration

import android.content.Context
import android.net.Uri
import com.tencent.luggage.sdk.processes.LuggageMiniProgramProcessManager
import com.tencent.mm.api.AppBrandPreInstall
import com.tencent.wework.api.API
import com.tencent.wework.api.config.AppRouter
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.monitor.safe
import com.tencent.wxfun.platform.view.BaseFunView
import unnamed.ActivityStackManager2
import unnamed.BaseInteractionHandler
import unnamed.ChatTimeRecognizer
import unnamed.FunViewRefreshManager
import java.util.Locale

class MessageLinkInteractionHandler : BaseInteractionHandler() {

    /**
     * The base handler runs first, and the rest runs inside safe. Any payload that is not a
     * JSONObject is ignored.
     */
    override fun handle(
        jsonObj: Any?,
        context: Context?,
        view: BaseFunView?,
        bizParams: FunViewBusinessParams?,
        helper: IInteractionDataHelper?,
        callback: IInteractionCallback?,
    ) {
        super.handle(jsonObj, context, view, bizParams, helper, callback)
        safe {
            if (jsonObj is JSONObject) {
                val link = jsonObj.optString("url")
                val schemeUrl = jsonObj.optJSONObject("schema_desc")?.optString("mobile_schema_url")
                val minVersion = jsonObj.optJSONObject("schema_desc")?.optString("min_version_ios")
                // When a scheme is present, the link is not opened here. It is passed into the
                // scheme launch intent instead.
                if (launchAppScheme(schemeUrl, minVersion, link, helper)) {
                    // dispatch app scheme
                } else {
                    openLink(link)
                }
            }
        }
    }

    fun isApprovalDetailUrl(url: String): Boolean {
        val lowerUrl = url.lowercase(Locale.getDefault())
        if (lowerUrl.contains("/wework_admin/shenpi_openapi_router")) {
            return false
        }
        val regex = "((http)|(https))(://)(((apptest.office)|(app.office))" +
                "(.example/wework_admin/)(shenpi_mobile_detail).*(msg_card))"
        val pattern = Regex(regex)
        return pattern.matches(lowerUrl)
    }

    /**
     * A null or empty url does nothing. The web opener runs only when routeUrl returns false.
     */
    fun openLink(url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }
        if (routeUrl(url)) {
            return
        }
        ChatTimeRecognizer(null).openWebUrl(url)
    }

    /**
     * Returns false only for a null or empty scheme. Otherwise it appends the refresh key for
     * helper, starts the launch activity and returns true.
     */
    fun launchAppScheme(schemeUrl: String?, minVersion: String?, link: String?, helper: IInteractionDataHelper?): Boolean {
        if (schemeUrl.isNullOrEmpty()) {
            return false
        }
        val scheme = FunViewRefreshManager.appendRefreshKey(schemeUrl, helper)
        val uri = Uri.parse(scheme)
        val intent = ActivityStackManager2.getInstance().buildIntent_AppSchemeLaunchActivity(uri, link)
        WwUtil.startActivity(intent)
        return true
    }

    /**
     * Any string beginning with "http" passes this check, and that includes https. Other schemes
     * return false without reaching the router.
     */
    fun routeUrl(url: String?): Boolean {
        if (url == null || (!url.startsWith("http") && !url.startsWith("https"))) {
            return false
        }
        if (isApprovalDetailUrl(url)) {
            // The process is killed by app id before routing, so the routed url does not land in a
            // process that is already running.
            LuggageMiniProgramProcessManager.INSTANCE.killByAppId(AppBrandPreInstall.WWBIZ_APPROVAL.appid, -1)
        }
        return API.getService(AppRouter::class.java).route(url)
    }
}
