/*
 * Handles an interaction that opens a scheme URL in the app.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

class SchemeInteractionHandler : BaseInteractionHandler() {

    override fun handle(
        interaction: Any?,
        context: Context?,
        view: BaseFunView?,
        params: FunViewBusinessParams?,
        dataHelper: IInteractionDataHelper?,
        callback: IInteractionCallback?
    ) {
        // The base handling runs first, even when the interaction is not usable here.
        super.handle(interaction, context, view, params, dataHelper, callback)
        // Anything that is not a JSONObject ends the call after the base handling.
        val interactionCopy = interaction as? JSONObject ?: return
        if (interactionCopy.has("url")) {
            // A null URL becomes an empty string, so parsing still gets a non-null input.
            val url = interactionCopy.getString("url") ?: ""
            // The refresh key from dataHelper is appended before parsing, so the launched URI can
            // differ from the logged url.
            val uri = Uri.parse(FunViewRefreshManager.appendRefreshKey(url, dataHelper))
            WwUtil.startActivity(
                ActivityStackManager2.getService().buildIntent_AppSchemeLaunchActivity(
                    uri
                )
            )
            // Logs the URL as it was before the refresh key was added.
            Logger7.log("SchemeInteractionHandler", "route", url)
        }
    }

}
