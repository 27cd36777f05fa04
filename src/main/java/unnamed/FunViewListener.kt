/*
 * Routes clicks from a fun view to handlers. Long presses go to the optional long-press listener,
 * and all other action clicks go to FunViewHandlerHelper with the current params. Links open
 * through ChatTimeRecognizer, and person mentions open a contact detail screen.
 */
package unnamed

import android.content.Context
import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wework.msg.controller.funview.interaction.FunViewHandlerHelper
import com.tencent.wxfun.business.BusinessTreeListener
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

class FunViewListener(private var context: Context, private var params: FunViewBusinessParams,
                      private var callback: IInteractionCallback? = null, private var dataHelper: IInteractionDataHelper? = null,
                      private var longPressListener: FunViewCallback? = null) : BusinessTreeListener() {
    override fun onActionClicked(clickType: BusinessTreeListener.OnClickType, action: JSONObject, sender: BaseFunView) {
        if (clickType == BusinessTreeListener.OnClickType.LONG_PRESSED) {
            longPressListener?.onFunViewEvent(sender, action)
        } else {
            // Uses params as they stand at click time, so setParams changes how later clicks are
            // dispatched.
            FunViewHandlerHelper.dispatchAction(context, action, sender, params, dataHelper, callback)
        }
    }

    override fun onLinkClicked(clickType: BusinessTreeListener.OnClickType, url: String, sender: BaseFunView) {
        // An empty url is ignored, so nothing opens.
        val finalLink = if (url.isNotEmpty()) url else null
        if (finalLink != null) {
            ChatTimeRecognizer(null).openWebUrl(url)
        }
    }

    override fun onAtPersonClicked(clickType: BusinessTreeListener.OnClickType, vid: String, sender: BaseFunView) {
        if (TextUtils.isEmpty(vid)) {
            return
        }
        try {
            // A vid that is not a number throws NumberFormatException, which the empty catch
            // swallows, so no screen opens.
            ContactNavigator.get().startContactDetailActivity(WwUtil.getCurrentActivity(), 4, 0, vid.toLong())
        } catch (e: Exception) {
        }
    }

    fun setParams(newParams: FunViewBusinessParams) {
        params = newParams
    }
}
