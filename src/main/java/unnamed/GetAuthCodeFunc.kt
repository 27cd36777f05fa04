/*
 * Implements the "getAuthCode" JS API. It builds an OAuth2 authorize URL from the web host's app
 * id, the current page URL, the requested response type and scope, and the configured agent id. It
 * passes that URL to OpenApiManager for checking and answers the JS callback from the redirect URL
 * in the response. The code comes from the redirect's query through getQueryParam; without one,
 * the redirect's err_code is sent as a failure. When an agent config is required and no agent id
 * is set, the call fails before any request.
 */
package unnamed

import android.net.Uri
import android.os.Bundle

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.web.AgentConfigManager
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.callback.CheckUriOAuth2Callback2

class GetAuthCodeFunc(api: ActivityHost, val agentConfigManager : AgentConfigManager?): JsApiBase(api, "getAuthCode"){

    fun getQueryParam(url: String, key: String): String? {
        val url2ParamMap = HashMap<String, String>()
        val terms = url.split("?")
        for (one in terms) {
            for (one2 in one.split("&")) {
                if (one2.contains("=")) {
                    url2ParamMap.put(one2.split("=")[0], one2.split("=")[1])
                }
            }
        }
        return url2ParamMap[key]
    }

    override fun run(
        obj: ActivityHost?,
        callbackName: String?,
        jsonObj: Bundle?
    ) {
        val reportTimeStart = System.currentTimeMillis()
        // A null manager and an unset id both become 0, which is treated as missing below.
        var agentId = agentConfigManager?.configAgentId ?: 0
        if(needAgentConfig() && agentId == 0){
            notifyFail(callbackName, "need_agent_config")
            // The failure is reported with code 1 and the start time, so the report covers the
            // time spent before this early exit.
            report(configAppId, reportTimeStart, 1)
            return
        }
        var host: JsWebHandler? = api as? JsWebHandler
        // The page URL is encoded so that its own "?" and "&" stay inside redirect_uri. The bundle
        // defaults are "code" and "snsapi_base" when those keys are absent, and state is the fixed
        // text "STATE".
        var currentUrl = "https://wwlocal.qq.com/connect/oauth2/authorize?"+
                "appid=" + host?.thirdWebAppid +
                "&redirect_uri=" + Uri.encode(host?.webview?.url) +
                "&response_type=" + jsonObj?.getString("response_type", "code") +
                "&scope=" + jsonObj?.getString("scope", "snsapi_base") +
                "&agentid=" + agentId +
                "&skip_code_check=" + host?.isCurrentIsOfflineApp +
                "&state=" + "STATE" +
                (WwUtil.convertString("#wechat_redirect") ?: "")
        OpenApiManager.get().CheckOAuth2URL(
            currentUrl,
            object: CheckUriOAuth2Callback2{
                // The error code is only logged; the outcome depends solely on the parsed redirect
                // URL.
                override fun onResult(error: Int, byteArray: ByteArray?) {
                    LogUtil.log("JsFuncGetAuthCode", "CheckOAuth2URL errorCode", error)
                    try {
                        var rsp = WwOpenapi.CheckOAuthRsp.parseFrom(byteArray)
                        var redirectUrl = StringUtils3.utf8String(rsp?.redirecturl)
                        LogUtil.log("JsFuncGetAuthCode", "CheckOAuthForProxyCode redirectUrl", redirectUrl)
                        if(redirectUrl.isNotEmpty()){
                            val proxyCode = getQueryParam(redirectUrl, "code") ?: ""
                            LogUtil.log("JsFuncGetAuthCode", "CheckOAuthForProxyCode got code --->", proxyCode)
                            if(proxyCode.isNotEmpty()){
                                notifySuccess(callbackName, hashMapOf<String, Any>("code" to proxyCode))
                            }else{
                                var errorCode =  getQueryParam(redirectUrl, "err_code") ?: ""
                                notifyFail(callbackName, hashMapOf<String, Any>("err_code" to errorCode))
                            }
                        }else{
                            notifyFail(callbackName, "getAuthCode fail and check params" )
                        }
                    } catch (e: Throwable) {
                        // Any throwable, including a parse failure on null or bad bytes, ends as a
                        // failure carrying the exception text.
                        notifyFail(callbackName, "" + e)
                    }
                }

            }
        )
    }
}
