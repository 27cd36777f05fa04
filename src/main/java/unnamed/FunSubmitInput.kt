package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wxfun.platform.utils.FunViewUtils
import com.tencent.wxfun.platform.view.BaseFunView

class FunSubmitInput : BaseInteractionHandler() {

    /**
     * Returns null when the view, its root view, inputValueMap or the JSON conversion is null.
     * Otherwise returns the input map serialized as JSON.
     */
    override fun getInputJson(view: BaseFunView?): String? {
        val rootView = view?.let { findRootView(it) }
        val inputObj = rootView?.inputValueMap?.let {
            val json = FunViewUtils.convertMapToJson(it)
            json?.toString()
        }
        return inputObj
    }

    override fun getSuccessText(): String {
        return WwUtil.getString(R.string.common_submit_yet)
    }

    /**
     * After a successful submit, a toast shows the common_submit_yet text.
     */
    override fun shouldShowSuccessToast(): Boolean {
        return true
    }
}
