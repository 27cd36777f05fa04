/*
 * Copies the string stored under the JSON key data to the clipboard and shows a success or failure
 * toast, after the base handler has run.
 */
package unnamed

import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.business.interaction.IInteractionDataHelper
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

/**
 * 复制数据到剪切板
 */
class CopyDataInteraction : BaseInteractionHandler() {
    private val copyDataLabel = "FUN_VIEW_COPY_DATA_LABEL"

    override fun handle(
        data: Any?,
        context: Context?,
        view: BaseFunView?,
        params: FunViewBusinessParams?,
        helper: IInteractionDataHelper?,
        callback: IInteractionCallback?
    ) {
        super.handle(data, context, view, params, helper, callback)
        (data as? JSONObject)?.optString("data")?.let {
          // An empty string becomes null, so it, a missing key or data that is not a JSONObject
          // all end at the failure toast below.
          if (!it.isNullOrEmpty()) it else null
        }?.also {
            // The copy call's own result decides which toast appears.
            if (WwUtil.copyText(copyDataLabel, it)) {
                ToastUtil.showSuccess(WwUtil.getString(R.string.copy_success))
            } else {
                ToastUtil.showError(WwUtil.getString(R.string.copy_fail))
            }
        } ?: ToastUtil.showError(WwUtil.getString(R.string.copy_fail))
    }

    /**
     * Reports every interaction as invalid, whatever it holds.
     */
    override fun isValidInteraction(interaction: JSONObject): Boolean {
        return false
    }
}
