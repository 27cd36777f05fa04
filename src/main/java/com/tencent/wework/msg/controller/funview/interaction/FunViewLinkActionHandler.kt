/*
 * Opens the link carried by a fun-view action, the handler FunViewHandlerHelper registers under
 * type 2002. handleAction reads data.url and data.schema_desc.mobile_schema_url. A non-empty
 * scheme URL launches the scheme activity with the url passed along; otherwise a non-empty url
 * goes to the app router through routeHttpUrl. The lookup and launch run inside safe.
 */
package com.tencent.wework.msg.controller.funview.interaction

import android.content.Context
import android.net.Uri
import com.tencent.wework.api.API
import com.tencent.wework.api.config.AppRouter
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.monitor.safe
import com.tencent.wxfun.platform.view.BaseFunView

import unnamed.ActivityStackManager2
import unnamed.ReportActionHandler

class FunViewLinkActionHandler : ReportActionHandler() {
    override fun handleAction(
        context: Context,
        action: JSONObject,
        view: BaseFunView,
        params: FunViewBusinessParams,
        callback: IInteractionCallback?
    ) {
        safe {
            var url: String? = null
            var schemaUrl: String? = null

            val contentObject: JSONObject? = action.optJSONObject("data")
            if (contentObject != null) {
                // Left null when there is no data object, so neither branch below runs.
                url = contentObject.optString("url")

                val schemaDescObject: JSONObject? = contentObject.optJSONObject("schema_desc")
                if (schemaDescObject != null) {
                    schemaUrl = schemaDescObject.optString("mobile_schema_url")
                }
            }

            // A mobile scheme wins over the plain url.
            if (!schemaUrl.isNullOrEmpty()) {
                WwUtil.startActivity(
                    ActivityStackManager2.getInstance().buildIntent_AppSchemeLaunchActivity(
                        Uri.parse(schemaUrl),
                        url
                    )
                )
            } else if (!url.isNullOrEmpty()) {
                // The router's boolean result is not used here.
                routeHttpUrl(url)
            }
        }
    }

    fun routeHttpUrl(str: String?): Boolean {
        if (str == null || !(str.startsWith("http") || str.startsWith("https"))) {
            return false
        }

        return API.getService(AppRouter::class.java).route(str)
    }
}
