package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import org.json.JSONException
import org.json.JSONObject

class ContactDetailJsBridge : WebActionHandler {

    override fun handleWebAction(
        func: String,
        params: String,
        callbackId: String,
        listener: Refreshable,
        view: WwWebView,
        url: String,
        context: Activity
    ) {
        WwUtil.prepareActivity(context)
        // params must be JSON with a string "vid" holding a decimal number. Otherwise the action
        // is ignored without navigation.
        val vid=(try { JSONObject(params).opt("vid") } catch (e: JSONException) { null }) as? String ?: return
        val id=vid.toLongOrNull() ?: return
        ContactNavigator.getInstance().startContactDetailActivity(context, 4, 0, id)
    }
}
