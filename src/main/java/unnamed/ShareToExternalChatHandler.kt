/*
 * Handles the shareToExternalChat JS API. After feature, agent-config and login checks pass, it
 * opens the customer group mass-send screen. That screen gets either the messages collected from
 * the call's bundle or, when none are collected, a link card built from the bundle's fields. The
 * screen's result comes back through onActivityResult, which reports success or cancel to the
 * stored callback id.
 */
package unnamed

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

class ShareToExternalChatHandler(api1: ActivityHost, activity: SuperActivity, agentConfig: AgentConfigManager ?) : JsApiBase(api1, "shareToExternalChat"), ActivityCallbacks {
    /**
     * Set by run only once all checks pass, and read by onActivityResult to answer the JS call.
     */
    var callbackId: String? = ""
    val activity = activity
    val api1 = api1
    val agentConfigManager = agentConfig

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // 100 is the request code both launches in run use. Any other result returns false so
        // other callbacks can handle it.
        if (requestCode == 100) {
            activity!!.removeActivityCallbacks(this)
            // -1 is Android's RESULT_OK. Any other result code is reported as a cancel.
            if (-1 == resultCode) {
                val jsonObject = HashMap<String, Any?>()
                SS.report(79503294, "jsapi_h5_group_mass_send_success", 1)
                notifySuccess(callbackId, jsonObject)
            } else {
                notifyCancel(callbackId)
            }
            return true
        }
        return false
    }

    override fun run(activityHost: ActivityHost?, callbackId: String?, b: Bundle?) {
        // The checks run in order, and each ends the call with its own notification. It sends
        // cancel when customer service is off. It sends fail when an agent config is needed but
        // its id is 0, which includes having no manager. It sends fail after starting the login
        // flow when not logged in.
        if (!CustomerServiceToolService.getService().IsCustomerServiceEnabled()) {
            notifyCancel(callbackId)
            return
        }
        var configAgentId = agentConfigManager?.configAgentId ?:0
        if (needAgentConfig() && configAgentId == 0) {
            notifyFail(callbackId, "need_agent_config")
            return
        }
        if (!SaasLoginManager.getInstance().isSaasRealLogin()) {
            SaasLoginManager.getInstance().checkSaasLoginWithSence(activity, 1600, null)
            notifyFail(callbackId, "need_saas_login")
            return
        }

        SS.report(79503294, "jsapi_h5_group_mass_send", 1);
        val corpappid = api.getcorpappid()
        // The answer to this check is only reported through SelfCreateH5AppCallback and does not
        // affect the rest of run.
        OpenApiManager.getInstance().isSelfCreateH5App(corpappid, SelfCreateH5AppCallback(corpappid))

        // Registered before anything is launched, so the screen's result reaches onActivityResult,
        // which then unregisters.
        activity.addActivityCallbacks(this)
        this.callbackId = callbackId
        // The progress indicator is dismissed as soon as message collection returns.
        BaseDialogUtil.updateProgressMessageDelayed(activity, "", 1000L);
        JsShareHelper.processor.collectMessages(b, false, object : JsShareHelper.MessageListCallback {
            override fun onResult(errorCode: Int, datas: List<CustomerServiceCreateGroupSendMsgActivity_Msg>) {
                BaseDialogUtil.dismissProgress(activity)
                if(datas.size > 0) { //存在消息内容直接跳群发页面
                    val param2 = CustomerServiceCreateGroupSendMsgActivity_Param()
                    param2.type = 2
                    param2.createFromType = 8
                    param2.multiMsg = datas

                    val param3 = CreateSendCombineMassMsgActivity_Param()
                    param3.selectType = 2
                    param3.sendType = 2
                    CustomerServiceProvider.getCustomerService().startCreateGroupSendCombineMassMsgActivity(activity, param2, param3, 100)
                } else {
                    //无消息内容根据文章卡片分享
                    var title = b?.getString("title")
                    val desc = b?.getString("desc")
                    var link = b?.getString("link")
                    val imgurl = b?.getString("imgUrl")
                    // An empty link or title falls back to the web view's URL or title when the
                    // host is a JsWebHandler, and otherwise to "". Description and image URL have
                    // no fallback.
                    if (TextUtils.isEmpty(link)) {
                        link = if (api1 is JsWebHandler) {
                            val webview = api1.getWebview()
                            webview?.getUrl() ?: ""
                        } else {
                            ""
                        }
                    }
                    if (TextUtils.isEmpty(title)) {
                        title = if (api1 is JsWebHandler) {
                            val webview = api1.getWebview()
                            webview?.getTitle() ?: ""
                        } else {
                            ""
                        }
                    }
                    var cardMsg = LinkMessageProto.LinkMessage().apply {
                        this.title = StringCodec.encode(title)
                        this.description = StringCodec.encode(desc)
                        this.linkUrl = StringCodec.encode(link)
                        this.imageUrl = StringCodec.encode(imgurl)
                    }
                    CustomerServiceProvider.getCustomerService().startCreateGroupSendCombineMassMsgActivity(activity, cardMsg, 2, 100)
                }
            }
        })
    }
}
