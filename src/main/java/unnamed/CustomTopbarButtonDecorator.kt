/*
 * Answers the editor's getCustomTopbarButton query with a JSON object saying whether a custom
 * top-bar button applies and, if it does, its text. The result always goes back through the named
 * callback with code 0.
 */
package unnamed

import com.tencent.rdgz.decorator.base.DecoratorException
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.wedoc.R
import org.json.JSONException
import org.json.JSONObject

class CustomTopbarButtonDecorator(host: OfficeEditorHost) :
    OfficeJsModule(host) {
    override fun getFuncName(): String {
        return "getCustomTopbarButton"
    }

    @Throws(DecoratorException::class, JSONException::class)
    override fun dispatch(
        params: String,
        callbackName: String
    ) {
        val docInfoProvider = host.getDecor<DocInfoProvider>()
        // The button counts as custom only when a document info provider exists and reports the
        // document editable; with no provider the reply is custom=false and has no text key.
        val isCustom = docInfoProvider != null && docInfoProvider.isEditable()
        val retObj = JSONObject()
        retObj.put("custom", isCustom)
        // 未设置自定义按钮标题时使用默认的发送文字
        if (isCustom) {
            // The provider is looked up again here, and a missing office param also gives null, so
            // it falls back to the default text as well.
            var buttonText = host.getDecor<DocInfoProvider>()?.getOfficeParam()?.customButtonTitleForSingleSelecterScene
            retObj.put("text", if (buttonText.isNullOrEmpty()) WwUtil.getString(R.string.common_send) else buttonText)
        }
        callback(callbackName, 0, result = retObj)
    }
}
