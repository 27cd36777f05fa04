/*
 * Handles every web bridge action in the same way. It ignores the function name, parameters,
 * callback id, view, URL and context, and only asks the listener to refresh.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.views.WwWebView

/**
 * 默认的H5扩展方法执行类
 */
class DefaultWebBridgeHandler : WebActionHandler {

    /**
     * @param context 宿主上下文
     * @param listener 辅助接口，接口方法refresh
     */
    override fun handleWebAction(
        func: String,
        params: String,
        callbackId: String,
        listener: Refreshable,
        view: WwWebView,
        url: String,
        context: Activity
    ) {

        listener.refresh()

    }
}
