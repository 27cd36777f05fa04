package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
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
        // params must be JSON with a string "vid" holding a decimal number. Otherwise the cast or
        // toLong throws before navigation.
        val vid=JSONObject(params).get("vid") as String
        ContactNavigator.getInstance().startContactDetailActivity(context, 4, 0, vid.toLong())
    }
}
