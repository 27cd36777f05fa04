/*
 * Handles a mini-program request to share a card to external contacts through a group-send screen.
 * invoke rewrites the JS arguments into share-message JSON and hands them to an IntentTransform
 * that crosses processes. The client side packs the JSON and an experience-mode flag into a
 * Bundle. The main side checks permission and login, fetches session info, builds the messages and
 * opens a send activity with request code 1000, then settles a FutureReuslt from that activity's
 * result. The client-side result handler turns the final result code into the reply sent to
 * callbackId.
 */
package com.tencent.mm.plugin.appbrand.jsapi.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.tencent.mm.api.ActivityTransitionUtil
import com.tencent.mm.api.IntentTransform
import com.tencent.mm.plugin.appbrand.AppBrandService
import com.tencent.mm.plugin.appbrand.config.AppBrandLaunchContext
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandAsyncJsApiCompat
import com.tencent.mm.plugin.appbrand.jsapi.AppBrandJsApiCtrl
import com.tencent.mm.plugin.appbrand.jsapi.extension.share.JsApiShareAppParcelUtil
import com.tencent.mmkv.MMKV
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Msg
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.OpenApiService

import org.jdeferred.DoneCallback
import org.jdeferred.FailCallback
import unnamed.BaseDialogUtil
import unnamed.CustomerServiceProvider
import unnamed.JsShareHelper
import unnamed.LoginSaasManager2 as LoginSaasManager
import unnamed.Logger
import unnamed.StringUtil
import unnamed.toUtf8StringAlt
import unnamed.ChatToolType

import org.json.JSONObject

/**
 * Asynchronous JS API that answers through went.callback with the callbackId it was given; NAME in
 * the companion is the name the JS side calls.
 */
class JsApiShareToExternalContact : AppBrandAsyncJsApiCompat() {
    override fun invoke(went: AppBrandService?, argsJson: JSONObject?, callbackId: Int) {
        // Null arguments or a missing page context end the call with "fail"; when went itself is
        // null the safe calls skip the reply entirely.
        if (argsJson == null) {
            went?.callback(callbackId, makeReturnJson("fail"))
            return
        }
        val pageContext = went?.pageContext
        if (pageContext == null) {
            went?.callback(callbackId, makeReturnJson("fail"))
            return
        }
        // optString returns an empty string for absent keys, so a missing imgUrl, page or title
        // becomes "" rather than null.
        val imgUrl = argsJson.optString("imgUrl")
        val page = argsJson.optString("page")
        val title = argsJson.optString("title")
        // The JS keys imgUrl, page and title are copied to imageUrl, pagePath and nickname;
        // pagePath and nickname are written after fillShareMessageJson, so they replace anything
        // it stored under those keys.
        argsJson.put("imageUrl", imgUrl)
        JsApiShareAppParcelUtil.fillShareMessageJson(went, argsJson)
        argsJson.put("pagePath", page)
        argsJson.put("nickname", title)
        argsJson.put("pkgType", 0)
        object : IntentTransform() {
            // Runs in the mini-program process; the JSON is passed as a string and parsed again on
            // the main side.
            override fun onCreateInClientProc(activity: Activity): Bundle {
                val intent = Bundle()
                intent.putString("jsData", argsJson.toString())
                var isEx = false
                if (went != null) {
                    val runtime = went.runtime
                    // The flag is set only when runtime and initConfig both exist and shareName
                    // equals "isExperienceMode"; otherwise the key is left out and the main side
                    // reads false.
                    if (runtime != null && runtime.initConfig != null && StringUtil.isEqual(AppBrandLaunchContext.shareName(runtime.initConfig), "isExperienceMode")) {
                        isEx = true
                    }
                }
                if (isEx) {
                    intent.putBoolean("isExperienceMode", true)
                }
                return intent
            }

            // Returns res at once and settles it later from callbacks; each early exit rejects it
            // first. The checks run in order: customer service enabled, else code 2 "no
            // permission"; real SaaS login, else a login check with scene 1600 and
            // "need_saas_login"; then the data, else code 1.
            override fun onCreateFutureResultInMainProc(activity: ActivityTransitionUtil, clientData: Bundle): IntentTransform.FutureReuslt {
                val res = IntentTransform.FutureReuslt()
                val customerService = CustomerServiceProvider.getCustomerService()
                if (!customerService.isEnterpriseCustomerServiceEnabled) {
                    val exception = CgiError.makeExcept(2, "no permission")
                    res.reject(exception)
                    return res
                } else if (!LoginSaasManager.getInstance().isSaasRealLogin) {
                    LoginSaasManager.getInstance().checkSaasLoginWithSence(activity, 1600, null)
                    val exception2 = CgiError.makeExcept(2, "need_saas_login")
                    res.reject(exception2)
                    return res
                } else {
                    val jsonContent = clientData.getString("jsData")
                    val isExperienceMode = clientData.getBoolean("isExperienceMode", false)
                    // Empty or unparsable jsData is rejected with code 1 "data error" before any
                    // service call.
                    if (StringUtil.isEmpty(jsonContent)) {
                        val exception3 = CgiError.makeExcept(1, "data error")
                        res.reject(exception3)
                        return res
                    }
                    var obj: JSONObject
                    try {
                        obj = JSONObject(jsonContent)
                    } catch (e: Exception) {
                        val exception4 = CgiError.makeExcept(1, "data error")
                        res.reject(exception4)
                        return res
                    }

                    // s is mutable; the empty-message branch below rewrites its appId and display
                    // fields before building the card.
                    val s = JsApiShareAppParcelUtil.Builder().build(obj)

                    // Reads the context state from a shared key-value store and falls back to
                    // normal when the key is unset.
                    val contextState = MMKV.U("InterProcessKV", 2).s("key_applet_context_state", ChatToolType.Companion.normal)
                    // Messages are built only after session info succeeds; any failure is reported
                    // as code 2 "no permission", whatever the actual CgiError was.
                    OpenApiService.getService().GetXCXSessionInfo(isExperienceMode, NAME, s.appId, contextState).done(object : DoneCallback<Array<Long>> {
                        override fun onDone(result: Array<Long>) {
                            SS.p(79503294, "jsapi_minipro_customer_mass_send", 1)
                            val helper = JsShareHelper.processor
                            val data = helper.toBundle(obj)
                            BaseDialogUtil.updateProgressMessageDelayed(activity, "", 1000L)
                            // The progress message set above is dismissed as soon as the message
                            // list arrives.
                            helper.buildMessageList(data, false, object : JsShareHelper.MessageListCallback {
                                override fun onResult(i: Int, messages: List<CustomerServiceCreateGroupSendMsgActivity_Msg>) {
                                    BaseDialogUtil.dismissProgressDialog(activity)
                                    // The result listener is registered before either send
                                    // activity starts, so both branches below settle res through
                                    // it.
                                    activity.pendingActivityResult(1000, object : ActivityTransitionUtil.IOnActivityResultCallback {
                                        override fun onActivityResult(activity: ActivityTransitionUtil, requestCode: Int, resultCode: Int, data: Intent?) {
                                            activity.resolveActivityResult(this)
                                            // Only request 1000 settles res: -1
                                            // (Activity.RESULT_OK) resolves it with an empty
                                            // Bundle, and any other code, such as 0 when the user
                                            // backs out, rejects it with code 1000.
                                            if (requestCode == 1000) {
                                                if (resultCode == -1) {
                                                    SS.p(79503294, "jsapi_minipro_customer_mass_send_success", 1)
                                                    res.resolve(Bundle())
                                                } else {
                                                    val exception5 = CgiError.makeReturn(1000, "")
                                                    res.reject(exception5)
                                                }
                                            }
                                        }
                                    })
                                    // With no built messages, the share falls back to a single
                                    // card for otherAppId: appId is switched to it and the app's
                                    // icon, name and user name are fetched.
                                    if (messages.isEmpty()) {
                                        s.appId = s.otherAppId
                                        OpenApiService.getService().GetXCXInfo(true, s.otherAppId, object : ICommonResultDataCallback{
                                            override fun onResult(i: Int, data: ByteArray?) {
                                                Logger.info("JsApiShareToExternalChat", "getXCXInfo onResult errorCode", i)
                                                // On a non-zero error code or a parse failure, the
                                                // fields keep their earlier values and the card is
                                                // still sent.
                                                if (i == 0){
                                                    try {
                                                        val myData = WwOpenapi.GetMiniAppAttrRsp.parseFrom(data)
                                                        Logger.info("JsApiShareToExternalChat", "getXCXInfo onResult errorCode", i, "data", myData)
                                                        s.iconUrl = toUtf8StringAlt(myData.icon)
                                                        s.nickname = toUtf8StringAlt(myData.name)
                                                        s.userName = toUtf8StringAlt(myData.userName)
                                                    }catch (e: Exception){
                                                        Logger.error("JsApiShareToExternalChat", "getXCXInfo e", e)
                                                    }
                                                }
                                                var msg = JsApiShareAppParcelUtil.build(s)
                                                var content = JsApiShareAppParcelUtil.buildMessageItem(msg.content, msg.thumbData)
                                                CustomerServiceProvider.getCustomerService().startCustomerServiceCreatePersonalGroupSendMsgActivityFromWeAppMessage(activity, content, 1000)
                                            }

                                        })
                                        // Leaves before the multi-message path below, so only one
                                        // send activity is started.
                                        return
                                    }
                                    // The multi-message path passes the helper's list unchanged to
                                    // the group-send activity under the same request code 1000.
                                    val msgParam = CustomerServiceCreateGroupSendMsgActivity_Param()
                                    msgParam.type = 2
                                    msgParam.createFromType = 8
                                    msgParam.multiMsg = messages
                                    CustomerServiceProvider.getCustomerService().start_CustomerServiceCreatePersonalGroupSendMsgActivity(activity, 1000, msgParam)
                                }
                            })
                        }
                    }).fail(object : FailCallback<CgiError> {
                        override fun onFail(e: CgiError) {
                            res.reject(CgiError.makeExcept(2, "no permission"))
                        }
                    })

                    // res is still pending here; it is settled by the session, message-list and
                    // activity-result callbacks above.
                    return res
                }
            }

            // Maps the final code to the JS reply: 0 gives "ok" with an empty body, 1000 "cancel",
            // 2 "fail no permission", and any other code plain "fail".
            override fun onActivityResultInClientProc(requestCode: Int, resultCode: Int, data: Bundle?) {
                if (resultCode == 0) {
                    val body = hashMapOf<String, Any>()
                    went?.callback(callbackId, makeReturnJson("ok", body))
                } else if (1000 == resultCode) {
                    went?.callback(callbackId, makeReturnJson("cancel"))
                } else if (2 == resultCode) {
                    went?.callback(callbackId, makeReturnJson("fail no permission"))
                } else {
                    went?.callback(callbackId, makeReturnJson("fail"))
                }
            }

            // Nothing to do in the main process; results go back to the client process.
            override fun onActivityResultInMainProc(activity: ActivityTransitionUtil, futureReuslt: IntentTransform.FutureReuslt, intent: Bundle) {
            }
        }.startActivity(pageContext)
    }

    /**
     * CTRL_INDEX is computed from this class when the companion object is first initialized.
     */
    companion object {
        const val NAME = "qy__shareToExternalContact"
        const val TAG = "JsApiShareToExternalContact"
        @JvmStatic
        val CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(JsApiShareToExternalContact::class.java)
    }
}
