/*
 * Implements an asynchronous mini-program JS API that shares a page into a customer-service
 * group-send screen and reports ok, cancel or failure back to the calling script. invoke rewrites
 * the script's JSON into share fields, then an IntentTransform object carries it across.
 * onCreateInClientProc packs the JSON into a Bundle, and onCreateFutureResultInMainProc checks
 * permission and login, requests session info and builds messages. It then opens the send activity
 * with request code 1000 and settles a FutureReuslt. onActivityResultInClientProc turns the final
 * result code into the callback for callbackId.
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
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Msg
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.OpenApiService

import org.json.JSONObject

import unnamed.ChatToolType
import unnamed.CustomerServiceProvider
import unnamed.BaseDialogUtil
import unnamed.JsShareHelper
import unnamed.Logger2
import unnamed.SaasLoginManager
import unnamed.StringUtil
import unnamed.toUtf8StringAlt

/**
 * Registered through CTRL_INDEX and NAME in the companion object; each call runs one share flow
 * and answers its callbackId exactly once per path shown.
 */
class JsApiShareToExternalChat : AppBrandAsyncJsApiCompat() {
    /**
     * Fails at once when there is no JSON or no page context, because the transform needs both the
     * payload and a context to start from.
     */
    override fun invoke(service: AppBrandService?, data: JSONObject?, callbackId: Int) {
        if (data == null) {
            service?.callback(callbackId, this.makeReturnJson("fail"))
            return
        }

        val pageContext = service?.pageContext
        if (pageContext == null) {
            service?.callback(callbackId, this.makeReturnJson("fail"))
            return
        }

        // optString returns an empty string for absent keys, so a missing title, imgUrl or page
        // becomes "" rather than null.
        val title = data.optString("title")
        val imgUrl = data.optString("imgUrl")
        val page = data.optString("page")

        // Written before fillShareMessageJson runs, so the JSON it receives already has imageUrl.
        // The three puts after it overwrite any same-named keys it sets. For example,
        // {"title":"A","imgUrl":"u","page":"p"} ends with imageUrl "u", pagePath "p", nickname "A"
        // and pkgType 0.
        data.put("imageUrl", imgUrl)
        JsApiShareAppParcelUtil.fillShareMessageJson(service, data)

        data.put("pagePath", page)
        data.put("nickname", title)
        data.put("pkgType", 0)

        // Captured by onCreateInClientProc below; the local jsData declared inside
        // onCreateFutureResultInMainProc is a different String that shadows it.
        val jsData = data

        object : IntentTransform() {
            /**
             * Settles reuslt exactly once per path: it rejects on missing permission, missing
             * login, bad data or a failed session request, and otherwise defers to the activity
             * result callback registered below.
             */
            override fun onCreateFutureResultInMainProc(
                activity: ActivityTransitionUtil,
                intent: Bundle
            ): FutureReuslt {
                val reuslt = FutureReuslt()

                val customerService = CustomerServiceProvider.getCustomerService()

                if (!customerService.isEnterpriseCustomerServiceEnabled()) {
                    reuslt.reject(CgiError.makeExcept(2, "no permission"))
                    return reuslt
                }

                // The rejection is issued right after starting the login check, so this attempt
                // reports failure whatever the login outcome is.
                if (!SaasLoginManager.getInstance().isSaasRealLogin()) {
                    SaasLoginManager.getInstance().checkSaasLoginWithSence(activity, 1600, null)
                    reuslt.reject(CgiError.makeExcept(2, "need_saas_login"))
                    return reuslt
                }

                // Reads the same keys that onCreateInClientProc puts into its Bundle;
                // isExperienceMode defaults to false when absent.
                val jsData = intent.getString("jsData")
                val isExperienceMode = intent.getBoolean("isExperienceMode", false)

                if (StringUtil.isEmpty(jsData)) {
                    reuslt.reject(CgiError.makeExcept(1, "data error"))
                    return reuslt
                }

                // Malformed JSON is rejected with the same code 1 as empty data, so the script
                // sees a plain "fail" for both.
                val jsonObject = try {
                    JSONObject(jsData)
                } catch (e: Exception) {
                    reuslt.reject(CgiError.makeExcept(1, "data error"))
                    return reuslt
                }

                val xcxKV = MMKV.mmkvWithID("InterProcessKV", 2)
                // Falls back to ChatToolType.normal when the shared store holds no state for this
                // key.
                val state = xcxKV.decodeString(
                    "key_applet_context_state",
                    ChatToolType.normal
                )

                val parcel = JsApiShareAppParcelUtil.Builder().build(jsonObject)

                // The API name passed here is the same string as NAME in the companion object.
                val serviceResult = OpenApiService.getService().GetXCXSessionInfo(
                    isExperienceMode, "qy__shareToExternalChat", parcel.appId, state
                )

                serviceResult
                    .done {
                        SS.p(79503294, "jsapi_minipro_group_mass_send", 1)

                        val processor = JsShareHelper.processor
                        val shareMessageData = processor.toBundle(jsonObject)

                        // Shows an empty progress message after 1000 ms while the message list is
                        // built; it is dismissed first thing in onResult.
                        BaseDialogUtil.updateProgressMessageDelayed(activity, "", 1000L)

                        processor.buildMessageList(
                            shareMessageData,
                            false,
                            object : JsShareHelper.MessageListCallback {
                                override fun onResult(
                                    errorCode: Int,
                                    list: List<CustomerServiceCreateGroupSendMsgActivity_Msg>
                                ) {
                                    BaseDialogUtil.dismissProgress(activity)

                                    // Registered before any send activity starts, so the result of
                                    // either branch below, both using request code 1000, reaches
                                    // this callback.
                                    activity.pendingActivityResult(
                                        1000,
                                        object : ActivityTransitionUtil.IOnActivityResultCallback {
                                            override fun onActivityResult(
                                                activity: ActivityTransitionUtil,
                                                requestCode: Int,
                                                resultCode: Int,
                                                data: Intent?
                                            ) {
                                                // Hands the callback back before inspecting the
                                                // result, and any requestCode other than 1000 leaves
                                                // reuslt unsettled here.
                                                activity.resolveActivityResult(this)

                                                if (requestCode == 1000) {
                                                    if (resultCode == Activity.RESULT_OK) {
                                                        SS.p(
                                                            79503294,
                                                            "jsapi_minipro_group_mass_send_success",
                                                            1
                                                        )
                                                        reuslt.resolve(Bundle())
                                                    } else {
                                                        // Any non-OK result, including a user backing out,
                                                        // rejects with code 1000, which the client side maps
                                                        // to "cancel".
                                                        reuslt.reject(
                                                            CgiError.makeReturn(
                                                                1000,
                                                                ""
                                                            )
                                                        )
                                                    }
                                                }
                                            }
                                        })
                                    // A non-empty list is sent as a multi-message parameter. An
                                    // empty list falls back to building one share card from the
                                    // parcel for otherAppId.
                                    if (!list.isEmpty()) {
                                        val param =
                                            CustomerServiceCreateGroupSendMsgActivity_Param()
                                        param.type = 2
                                        param.createFromType = 8
                                        param.multiMsg = list
                                        CustomerServiceProvider.getCustomerService().startGroupManagementCreatePersonalGroupSendMsgActivity(
                                            activity,
                                            param,
                                            1000
                                        )
                                    } else {
                                        // The parcel is retargeted to otherAppId before its icon,
                                        // nickname and userName are refreshed from GetXCXInfo.
                                        parcel.appId = parcel.otherAppId
                                        OpenApiService.getService().GetXCXInfo(
                                            true,
                                            parcel.otherAppId,
                                            object : ICommonResultDataCallback {
                                                override fun onResult(
                                                    errorCode: Int,
                                                    bytes: ByteArray?
                                                ) {
                                                    Logger2.info(
                                                        TAG,
                                                        "getXCXInfo onResult errorCode",
                                                        errorCode
                                                    )
                                                    // On a non-zero errorCode or a parse exception, the
                                                    // parcel keeps the values set by the Builder, and
                                                    // the card is still built and the activity still
                                                    // started.
                                                    if (errorCode == 0) {
                                                        try {
                                                            val rsp =
                                                                WwOpenapi.GetMiniAppAttrRsp.parseFrom(
                                                                    bytes
                                                                )
                                                            Logger2.info(
                                                                TAG,
                                                                "getXCXInfo onResult errorCode",
                                                                errorCode,
                                                                "data",
                                                                rsp
                                                            )
                                                            parcel.iconUrl =
                                                                rsp.icon.toUtf8StringAlt()
                                                            parcel.nickname =
                                                                rsp.name.toUtf8StringAlt()
                                                            parcel.userName =
                                                                rsp.userName.toUtf8StringAlt()
                                                        } catch (e: Exception) {
                                                            Logger2.error(
                                                                TAG,
                                                                "getXCXInfo e",
                                                                e
                                                            )
                                                        }
                                                    }

                                                    val share = JsApiShareAppParcelUtil.build(parcel)
                                                    val msg =
                                                        JsApiShareAppParcelUtil.buildMessageItem(
                                                            share.content,
                                                            share.thumbData
                                                        )

                                                    val customerService =
                                                        CustomerServiceProvider.getCustomerService()
                                                    customerService.startGroupManagementCreatePersonalGroupSendMsgActivity(
                                                        activity, msg,
                                                        4,
                                                        1000
                                                    )
                                                }
                                            })
                                    }
                                }
                            })
                    }
                    .fail {
                        // Every failure of the session request is reported as code 2, so the
                        // script always sees "fail no permission" here, whatever the cause.
                        reuslt.reject(CgiError.makeExcept(2, "no permission"))
                    }

                return reuslt
            }

            /**
             * The Bundle returned here carries the outer JSON as a string plus an isExperienceMode
             * flag for onCreateFutureResultInMainProc to read.
             */
            override fun onCreateInClientProc(activity: Activity): Bundle {
                val bundle = Bundle()
                bundle.putString("jsData", jsData.toString())
                if (service?.runtime?.initConfig != null) {
                    val shareName = AppBrandLaunchContext.shareName(
                        service!!.runtime.initConfig
                    )
                    // The flag is set only when shareName equals the literal "isExperienceMode";
                    // otherwise the key is absent and the reader's default of false applies.
                    if (StringUtil.isEqual(shareName, "isExperienceMode")) {
                        bundle.putBoolean("isExperienceMode", true)
                    }
                }
                return bundle
            }

            override fun onActivityResultInClientProc(
                requestCode: Int,
                resultCode: Int,
                data: Bundle?
            ) {
                // The branches use the same numbers passed to resolve and reject in
                // onCreateFutureResultInMainProc. Code 0 gives "ok" with an empty map, 1000 gives
                // "cancel" and 2 gives "fail no permission". Any other code, such as 1 for bad
                // data, gives "fail".
                if (resultCode == 0) {
                    val ret: MutableMap<String, Any> = hashMapOf()
                    service?.callback(callbackId, this@JsApiShareToExternalChat.makeReturnJson("ok", ret))
                } else if (1000 == resultCode) {
                    service?.callback(callbackId, this@JsApiShareToExternalChat.makeReturnJson("cancel"))
                } else if (2 == resultCode) {
                    // no permission
                    service?.callback(callbackId, this@JsApiShareToExternalChat.makeReturnJson("fail no permission"))
                } else {
                    service?.callback(callbackId, this@JsApiShareToExternalChat.makeReturnJson("fail"))
                }
            }

            /**
             * Does nothing; the outcome is carried by the resolve and reject calls on the
             * FutureReuslt instead.
             */
            override fun onActivityResultInMainProc(
                activity: ActivityTransitionUtil,
                futureReuslt: FutureReuslt,
                intent: Bundle
            ) {
            }
        }.startActivity(pageContext)
    }

    companion object {
        /**
         * Log tag used by the GetXCXInfo logging above.
         */
        const val TAG = "JsApiShareToExternalChat"
        /**
         * Index derived from this class by AppBrandJsApiCtrl, exposed as a static field for Java
         * callers.
         */
        @JvmStatic
        val CTRL_INDEX = AppBrandJsApiCtrl.genCtrlIndex(
            JsApiShareToExternalChat::class.java
        )
        /**
         * Script-facing API name, also passed as the API argument to GetXCXSessionInfo.
         */
        const val NAME = "qy__shareToExternalChat"
    }
}
