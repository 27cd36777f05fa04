/*
 * Hosts a preloaded web page for a collection table and connects it to native code. The fragment
 * preloads one of two fixed pages chosen by a flag. setData then stores a url/json pair and pushes
 * it into the page through window.bridge.pushData. The page can read the same pair back through
 * getCurrentBridgeData, so both paths share the webData field. JS APIs registered in
 * initCommonPrivateJsApi let the page close itself, generate a room chat ticket and share to
 * WeChat, while WeDocUrlHandler intercepts document links and opens them natively.
 */
package com.tencent.wework.wedoc.web

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import com.shsrmzf.ssbzwy.wxapi.WXEntryActivity
import com.tencent.wework.common.web.JsWebFragment
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.api.IWeDoc

import org.json.JSONObject

import unnamed.WxShareHelper
import unnamed.ActivityHost
import unnamed.GenRoomChatTicketJsApi
import unnamed.InterruptMenuHost
import unnamed.ItemHolder
import unnamed.JsApiBase
import unnamed.Logger3
import unnamed.Logger7
import unnamed.SchemeHandler
import unnamed.ShareMenuJsApi
import unnamed.StringUtils3
import unnamed.TopBarAdjustable
import unnamed.ValueCallback5
import unnamed.WebViewMenuBuilder

class WeDocCollectWebFragment : BasePreloadFragment() {

    init {
        // Added at construction, before any page loads, so every link is offered to
        // WeDocUrlHandler.handleUrl from the first navigation.
        this.mWebSchemeHandlers.add(WeDocUrlHandler())
    }

    /**
     * Holds the last value passed to setData and stays null until then; getCurrentBridgeData fails
     * for as long as it is null.
     */
    private var webData: CollectWebData? = null

    override fun getPreloadUrl(): String {
        // isNewFormsURLEnabled picks the page: true gives PRELOAD_URL_NEW and false gives
        // PRELOAD_URL.
        return if (isNewFormsURLEnabled) {
            PRELOAD_URL_NEW
        } else {
            PRELOAD_URL
        }
    }

    override fun useNewMode(): Boolean {
        return super.useNewMode()
    }

    /**
     * Runs the base back handling first, then calls SS.p with the hide key; the closeWebView JS
     * API also ends up here, so a close started by the page takes the same path.
     */
    override fun handleBack() {
        super.handleBack()
        // 关闭收集表
        SS.p(79505456, "collect_fragment_hide", 1)
    }

    override fun adjustTopBarMargin() {
        val activity = this.activity
        if (activity is TopBarAdjustable) {
        }
    }

    override fun onTPFEvent(event: ItemHolder) {
        super.onTPFEvent(event)
    }

    /**
     * Each addJsInterface call binds a name the page can call to a handler; the first three are
     * built on the passed jsApiHandler, while the share API is built on and added to the
     * fragment's own mJsApiHandler.
     */
    override fun initCommonPrivateJsApi(jsApiHandler: ActivityHost) {
        super.initCommonPrivateJsApi(jsApiHandler)

        jsApiHandler.addJsInterface(
            "wwapp.doc.collectionTable.closeWebView",
            JsCloseWebViewJsApi(jsApiHandler)
        )

        jsApiHandler.addJsInterface(
            "wwapp.doc.collectionTable.genRoomChatTicket",
            GenRoomChatTicketJsApi(jsApiHandler)
        )

        val getCurrentBridgeData = JsGetCurrentBridgeData(jsApiHandler)
        jsApiHandler.addJsInterface(
            "wwapp.doc.collectionTable.getCurrentBridgeData",
            getCurrentBridgeData
        )

        // 分享到微信
        val shareJsApi = object : ShareMenuJsApi(
            this.mJsApiHandler,
            "shareWechat",
            this.mMenuBuilder,
            "menu:share:wechat"
        ) {
            override fun onInterruptMenuItemClick(
                menu: InterruptMenuHost?,
                i: Int
            ): Boolean {
                Logger3.log("I3rdJsInterface", "onInterruptMenuItemClick: ", i)
                SS.g(78502671, "JSAPI_onMenuShareWechat", 1);
                // The checkRegister interface is removed before sendEvent runs, and true is
                // returned after that.
                this@WeDocCollectWebFragment.mJsApiHandler.removeJsInterface("checkRegister")
                sendEvent()
                return true
            }

            override fun onMenuItemClick(
                handler: ActivityHost,
                callbackId: String,
                paramsData: Bundle,
                builder: WebViewMenuBuilder
            ) {
                val imgUrl = this.imgUrl
                // Falls back to mIcon when the share's imgUrl is null or empty; for example, an
                // empty imgUrl shares with mIcon as the image.
                val url = if (TextUtils.isEmpty(imgUrl)) mIcon else imgUrl
                link = JsWebFragment.getUnSupportUrl(link)
                // The callback maps each outcome to exactly one notify call on callbackId: cancel
                // goes to notifyCancel, fail goes to notifyFail with a not-installed message, and
                // success goes to notifySuccess with no data.
                WxShareHelper.shareToWechat(
                    this@WeDocCollectWebFragment.myActivity(),
                    link,
                    title,
                    desc,
                    url,
                    mPageReceivedIcon,
                    false,
                    object : WxShareHelper.ShareCallback() {
                        override fun onCancel() {
                            notifyCancel(callbackId)
                        }

                        override fun onFail() {
                            notifyFail(callbackId, "wechat not installed")
                        }

                        override fun onSuccess() {
                            notifySuccess(callbackId, null)
                        }
                    })
                WXEntryActivity.isSuccessFlag = -2
            }
        }
        this.mJsApiHandler.addJsInterface(shareJsApi)
    }

    fun setData(data: CollectWebData) {
        val newData = data
        this.webData = newData
        // JSONObject.quote turns the url into a quoted, escaped JS string, but json is spliced in
        // raw and must already be a valid JS expression; for example, url a"b with json {} gives
        // window.bridge.pushData("a\"b", {}).
        val js = "window.bridge.pushData(" + JSONObject.quote(newData.url) + ", " + newData.json + ")"
        super.evaluateJavascript(js, object : ValueCallback5<String> {
            override fun onReceiveValue(value: String) {
                Logger7.d(WeDocCollectWebFragment.TAG, "evaluateJavascript[pushData] result: ", value)
                // Only the exact result string true counts as a successful push; any other value
                // is only logged.
                if (value == "true") {
                    // 注入收集表数据成功
                    SS.p(79505456, "collect_fragment_push_data", 1)
                }
            }
        })
        adjustTopBarMargin()
    }

    override fun shouldShowTopBarMenu(): Boolean {
        return false
    }

    private inner class JsCloseWebViewJsApi constructor(jsWebHandler: ActivityHost) :
        JsApiBase(jsWebHandler, "wwapp.doc.collectionTable.closeWebView") {
        override fun run(handler: ActivityHost, data: String?, bundle: Bundle?) {
            handleBack()
        }
    }

    private inner class JsGetCurrentBridgeData constructor(jsWebHandler: ActivityHost) :
        JsApiBase(jsWebHandler, "wwapp.doc.collectionTable.getCurrentBridgeData") {
        override fun run(handler: ActivityHost, data: String?, bundle: Bundle?) {
            // data carries the callback id. Without a prior setData the call fails; otherwise the
            // page gets the same url and json that pushData sent, under the keys url and
            // jsonString.
            if (webData == null) {
                notifyFail(data)
            } else {
                val resultData = HashMap<String, Any?>()
                resultData["url"] = webData?.url
                resultData["jsonString"] = webData?.json
                SS.p(79505456, "collect_fragment_get_data", 1)
                notifySuccess(data, resultData)
            }
        }
    }

    data class CollectWebData(
        val url: String,
        val json: String
    )

    inner class WeDocUrlHandler : SchemeHandler {
        override fun name(): String {
            return "we-doc"
        }

        override fun handleUrl(url: String): Boolean {
            // Only URLs accepted by one of the two checks are handled here. The start time is
            // recorded before openDoc is called.
            if (IWeDoc.get().tnctDocUtil.isMailDocUrl(url) || ITencentOffice.get().isTencentOfficeUrl(url)) {
                IWeDoc.get().setStartTime(System.currentTimeMillis())
                // 如果传了 createsrc=template，则打开之后直接关闭当前的收集表
                val createsrc = Uri.parse(url).getQueryParameter("createsrc")

                // 找到 convid 字段，传给 openDoc
                val convid = Uri.parse(url).getQueryParameter("convid")
                // A convid that is null, empty or the literal text null takes the else branch. A
                // non-numeric convid still takes this branch but reaches openDoc as 0; for
                // example, convid=abc gives 0L.
                if (convid != null && !StringUtils3.isNullOrEmpty(convid) && !convid.equals("null", ignoreCase = true)) {
                    IWeDoc.get()
                        .openDoc(url, convid.toLongOrNull() ?: 0L, true, this@WeDocCollectWebFragment.activity)
                    if (createsrc != null && createsrc == "template") {
                        this@WeDocCollectWebFragment.finish()
                    }
                } else {
                    IWeDoc.get().openDoc(url, 0L, this@WeDocCollectWebFragment.activity)
                    if (createsrc != null && createsrc == "template") {
                        this@WeDocCollectWebFragment.finish()
                    }
                }
                // Either openDoc branch ends here, so a matched document link returns true
                // whatever createsrc holds.
                return true
            }
            return false
        }
    }

    companion object {
        private const val TAG = "WeDocCollectWebFragment"

        const val PRELOAD_URL = "https://doc.weixin.qq.com/formcol/get_template?t=home";
        const val PRELOAD_URL_NEW = "https://doc.weixin.qq.com/forms/0?page=99";
    }
}
