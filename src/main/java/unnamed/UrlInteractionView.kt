/*
 * Handles a fun-view interaction by passing it to the base reporter, with result toasts turned
 * off, and then reading the "url" field from JSON data.
 */
package unnamed

import android.content.Context
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

class UrlInteractionView : BaseInteractionReporter() {
    override fun shouldShowResultToast(): Boolean {
        return false
    }

    override fun handle(
        interactionData: Any?,
        context: Context?,
        contentView: BaseFunView?,
        params: FunViewBusinessParams?,
        dataHelper: IInteractionDataHelper?,
        callback: IInteractionCallback?
    ) {
        // The caller's callback is not passed on; null goes to the base handler instead.
        super.handle(interactionData, context, contentView, params, dataHelper, null)
        checkUrl(interactionData)
    }

    fun checkUrl(interactionData: Any?) {
        // Returns early for data that is not a JSON object and for one without a "url" key, so
        // getString is only reached when the key exists.
        if (interactionData !is JSONObject || !interactionData.has("url")) {
            return
        }
        val url = interactionData.getString("url")
        url?.length
    }

}
