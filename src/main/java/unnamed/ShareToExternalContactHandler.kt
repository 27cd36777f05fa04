/*
 * Handles a web page's shareToExternalContact call by opening a customer mass-message composer and
 * then reporting the outcome under the stored callback id. run checks three conditions in order:
 * the customer service tool is enabled, an agent config exists when one is needed, and a SaaS
 * login is present. If any check fails, it answers cancel or fail. Otherwise it registers for
 * activity results and parses the shared messages. A non-empty list opens the combine mass-message
 * screen; an empty one falls back to a single link message built from extras or the web view.
 * onActivityResult, for request code 100, unregisters and reports success or cancel.
 */
package unnamed

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.web.AgentConfigManager
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.customerservice.api.CreateSendCombineMassMsgActivity_Param
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Msg
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

class ShareToExternalContactHandler(api1: ActivityHost, act: SuperActivity, agentConfig: AgentConfigManager?) : JsApiBase(api1, "shareToExternalContact"), ActivityResultListener {
    val api1: ActivityHost = api1
    val activity: SuperActivity = act
    val agentConfig: AgentConfigManager? = agentConfig
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // 100 is the request code that both composer launches in run use; any other code is left
        // unhandled by returning false.
        if (requestCode == 100) {
            // Unregistered before answering, so each launch produces one answer.
            activity.removeActivityCallbacks(this)
            if (RESULT_OK == resultCode) {
                // Success is reported with an empty result map.
                val result: MutableMap<String, Any?> = HashMap()
                SS.report(79503294, "jsapi_h5_customer_mass_send_success", 1)
                notifySuccess(callbackId, result)
            } else {
                notifyCancel(callbackId)
            }
            return true
        }
        return false
    }

    /**
     * Holds the id from the latest run so that onActivityResult can answer it; a second run before
     * the result comes back overwrites it.
     */
    var callbackId: String? = ""
    override fun run(host: ActivityHost?, callbackId: String?, extras: Bundle?) {
        if (!CustomerServiceToolService.getService().IsCustomerServiceEnabled()) {
            notifyCancel(callbackId)
            return
        }
        // A null agentConfig counts as agent id 0.
        val agentId = if (agentConfig != null) agentConfig.configAgentId else 0
        if (needAgentConfig() && agentId == 0) {
            notifyFail(callbackId, "need_agent_config")
            return
        }
        if (!SaasLoginManager.getInstance().isSaasRealLogin()) {
            // Starts the login flow but still fails this call, so the page has to call again after
            // logging in.
            SaasLoginManager.getInstance().checkSaasLoginWithSence(activity, 1600, null)
            notifyFail(callbackId, "need_saas_login")
            return
        }
        SS.report(79503294, "jsapi_h5_customer_mass_send", 1)
        val corpid = api.getcorpappid()
        // The check's result goes to SelfCreateH5AppCallback; run does not wait for it before
        // continuing.
        OpenApiManager.getInstance().isSelfCreateH5App(corpid, SelfCreateH5AppCallback(corpid))
        // Registered before any composer launch so that its result reaches onActivityResult.
        activity.addActivityCallbacks(this)
        this.callbackId = callbackId
        BaseDialogUtil.updateProgressMessageDelayed(activity, "", 1000)
        JsShareHelper.parseShareMessages(extras, false, object : JsShareHelper.MessageListCallback {
            override fun onResult(errCode: Int, list: List<CustomerServiceCreateGroupSendMsgActivity_Msg>) {
                // Progress is dismissed before either branch, whatever errCode holds.
                BaseDialogUtil.dismissProgress(activity)
                if (!list.isEmpty()) {
                    val msg = CustomerServiceCreateGroupSendMsgActivity_Param()
                    msg.type = 2
                    msg.createFromType = 8
                    msg.multiMsg = list
                    val param = CreateSendCombineMassMsgActivity_Param()
                    param.selectType = 1
                    param.sendType = 2
                    CustomerServiceApi.getInstance().start_CreateSendCombineMassMsgActivity(activity, 100, param, msg)
                } else {
                    var title: String? = null
                    var desc: String? = null
                    var link: String? = null
                    var img: String? = null
                    if (extras != null) {
                        title = extras.getString("title")
                        desc = extras.getString("desc")
                        link = extras.getString("link")
                        img = extras.getString("imgUrl")
                    }
                    // A missing link falls back to the web view's current URL. It becomes an empty
                    // string when the host is not a JsWebHandler or has no page or URL.
                    if (TextUtils.isEmpty(link)) {
                        link = if (api1 is JsWebHandler) {
                            if (api1.getWebview() != null && api1.getWebview()!!.url != null) api1.getWebview()!!.url else ""
                        } else {
                            ""
                        }
                    }
                    // A missing title falls back to the page title in the same way, with an empty
                    // string when none is available.
                    if (TextUtils.isEmpty(title)) {
                        title = if (api1 is JsWebHandler) {
                            if (api1.getWebview() != null) api1.getWebview()!!.title ?: "" else ""
                        } else ""
                    }
                    val linkMsg = LinkMessageProto.LinkMessage()
                    // desc and img stay null when extras lack them and are passed to
                    // toUtf8BytesOrNull as they are.
                    linkMsg.title = StringUtils3.toUtf8BytesOrNull(title)
                    linkMsg.description = StringUtils3.toUtf8BytesOrNull(desc)
                    linkMsg.linkUrl = StringUtils3.toUtf8BytesOrNull(link)
                    linkMsg.imageUrl = StringUtils3.toUtf8BytesOrNull(img)
                    CustomerServiceApi.getInstance().startCreateSendCombineMassMsgActivity(activity, linkMsg, true, 100)
                }
            }
        })
    }
}
