/*
 * Serves JavaScript bridge requests from a document preview web view. Each handler does its native
 * work and usually answers the page by building a payload with JsApiUtils.handleJsCallBack and
 * running it in the WwWebView through JsApiUtils.executeJavaScript. The session handlers ask
 * ITcntDocService for the current account's document session and send its ids and keys back as
 * JSON. openDocLink picks a native preview screen or a web page for a link, and onSelectPerson
 * opens a contact picker and returns the chosen people. Results arrive in asynchronous callbacks,
 * so the callbackId passed with each request is what ties a reply to its caller.
 */
package com.tencent.wework.wedoc.utils

import android.app.Activity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.WwWebView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params
import com.tencent.wework.enterprise.api.ToDoCreateFragment_ToDoCreateParam
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.wedoc.controller.DocPreviewActivity
import com.tencent.wework.wedoc.model.api.DocPreviewActivity_Params
import com.tencent.wework.wedoc.model.api.IDocUtil
import com.tencent.wework.wedoc.model.api.OnUrlReady
import com.tencent.wework.wedoc.tcntdoc2.TcntDocPreviewActivity
import com.tencent.wework.wedoc.views.DocPreviewView
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AccountProvider
import unnamed.ContactSelectCallback2
import unnamed.ContactSelectRouter
import unnamed.ITcntDocService
import unnamed.Logger3
import unnamed.StringUtil
import unnamed.StringUtil3
import unnamed.ThreadUtil
import unnamed.UserManagerProvider

/**
 * A Kotlin object, so there is a single instance; the handlers keep nothing between calls and take
 * the web view, callback id and services as arguments.
 */
object PreviewViewListenerHelper {
    /**
     * Log tag passed to every Logger3 call in this object.
     */
    const val TAG = "PreviewViewListenerHelper"

    /**
     * 获取客户端的doc cookies
     */
    fun getClientCookies(param: String, callbackId: String, webView: WwWebView, context: Activity, service: ITcntDocService) {
        Logger3.info(TAG, "GetDocUserSession", "getClientCookies ")
        // The second argument is false here but true in autoDocLogin; the callback receives a
        // return code and the serialized session bytes.
        service.GetDocUserSession(AccountProvider.getAccount().currentVid, false) { retCode, _, data, _ ->
            try {
                // Either a non-zero code or absent data produces a failure callback with an empty
                // payload. The return leaves only this lambda, because the outer method has
                // already returned.
                if (retCode != 0 || null == data) {
                    val error = "GetDocUserSession error"
                    Logger3.error(TAG, error)
                    val failJson = JsApiUtils.handleJsCallBack(false, "", callbackId)
                    JsApiUtils.executeJavaScript(webView, failJson, null)
                    return@GetDocUserSession
                }

                //获取字段并设置返回到数据
                val session = Tcntdoc.DocUserSession.parseFrom(data)
                // The same session id is written under docsid, docSid and tdoc_sid, the key under
                // docskey, docSkey and tdoc_skey, and the current vid under curUin and docsuin, so
                // a page reading any of these spellings gets the same value.
                var item = JsonObject()
                item.addProperty("docsid", StringUtil3.bytesToString(session.docSid))
                item.addProperty("docSid", StringUtil3.bytesToString(session.docSid))
                item.addProperty("docskey", StringUtil3.bytesToString(session.docSkey))
                item.addProperty("docSkey", StringUtil3.bytesToString(session.docSkey))
                item.addProperty("curUin", AccountProvider.getAccount().currentVid)
                item.addProperty("docsuin", AccountProvider.getAccount().currentVid)
                item.addProperty("tdoc_sid", StringUtil3.bytesToString(session.docSid))
                item.addProperty("tdoc_skey", StringUtil3.bytesToString(session.docSkey))

                //回调结果到 JavaScript 中
                val jsonObj = JsApiUtils.handleJsCallBack(retCode == 0, item.toString(), callbackId)
                JsApiUtils.executeJavaScript(webView, jsonObj, null)
            } catch (e: Exception) {
                Logger3.error(TAG, e)
            }
        }
    }

    /**
     * 自动登录文档
     */
    fun autoDocLogin(service: ITcntDocService, docUtil: IDocUtil, webView: WwWebView,
                     callbackId: String, mParams: DocPreviewActivity_Params) {
        Logger3.info(TAG, "GetDocUserSession", "autoDocLogin ")
        // Requests the session with the flag set to true, unlike getClientCookies.
        service.GetDocUserSession(AccountProvider.getAccount().currentVid, true) { retCode, _, data, _ ->
            try {
                // Only missing data counts as failure here and retCode is not checked, so a
                // non-zero code that comes with data goes on to build the session fields.
                if (null == data) {
                    Logger3.error(TAG, "GetDocUserSession error")
                    val failJson = JsApiUtils.handleJsCallBack(false, "", callbackId)
                    JsApiUtils.executeJavaScript(webView, failJson, null)
                    return@GetDocUserSession
                }
                //获取字段并设置返回到数据
                val session = Tcntdoc.DocUserSession.parseFrom(data)
                var item = JsonObject()
                item.addProperty("docsid", StringUtil3.bytesToString(session.docSid))
                item.addProperty("docSid", StringUtil3.bytesToString(session.docSid))
                item.addProperty("docskey", StringUtil3.bytesToString(session.docSkey))
                item.addProperty("docSkey", StringUtil3.bytesToString(session.docSkey))
                item.addProperty("curUin", AccountProvider.getAccount().currentVid)
                item.addProperty("docsuin", AccountProvider.getAccount().currentVid)
                item.addProperty("tdoc_sid", StringUtil3.bytesToString(session.docSid))
                item.addProperty("tdoc_skey", StringUtil3.bytesToString(session.docSkey))
                // Starts the login and token refresh for the preview's mailDocUrl; its ready
                // callback is empty, so the reply below does not depend on its result.
                docUtil.doLoginAndRefreshSt(mParams.mailDocUrl, object : OnUrlReady {
                    override fun onReady(configuredUrl: String) {
                    }
                })

                // The success flag is retCode == 0, so data that arrives with a non-zero code is
                // sent with the flag false but still carries the session fields.
                val jsonObj = JsApiUtils.handleJsCallBack(retCode == 0, item.toString(), callbackId)
                JsApiUtils.executeJavaScript(webView, jsonObj, null)
            } catch (e: Exception) {
                Logger3.error(TAG, e)
            }
        }
    }

    /**
     * 待办相关
     */
    fun addQxTodo(param: String, callbackId: String, webView: WwWebView, context: Activity) {
        // param must be a JSON object holding content, docId, docUrl and docName; a missing key
        // makes asString throw, and nothing in this method catches it.
        val json = JsonParser().parse(param).asJsonObject
        Logger3.info(TAG, "addQxTodo, param: ", param)

        val params = CalendarCreateActivity_Params()
        //新增场景
        params.pageMode = "todo_create_page"
        //传入内容
        var content = json["content"].asString
        content = content.replace("\uFFFD", "")

        params.todoParams = ToDoCreateFragment_ToDoCreateParam(content, 0,
                null, 0, -1, false, "", ToDoCreateFragment_ToDoCreateParam.ConvType.Conv_Room, false)

        val item = Tcntdoc.QQDocItem()
        item.docid = json["docId"].asString.toByteArray(Charsets.UTF_8)
        item.url = json["docUrl"].asString.toByteArray(Charsets.UTF_8)
        item.title = json["docName"].asString.toByteArray(Charsets.UTF_8)

        params.todoParams.docItem = item
        params.todoParams.isFromWedoc = true
    }

    /**
     * 查看待办详情
     */
    fun viewQxTodoDetail(param: String, callbackId: String, webView: WwWebView, context: Activity) {
    }

    /**
     * goQxTodoList
     */
    fun goQxTodoList(param: String, callbackId: String, webView: WwWebView, context: Activity) {
    }

    /**
     * 打开新文档链接
     */
    fun openDocLink(context: Activity, docPreviewView: DocPreviewView, webView: WwWebView,
                    callbackId: String, url: String, docUtil: IDocUtil, mParams: DocPreviewActivity_Params) {
        try {
            // Keyboard and tool panel are closed at once, before the delay, so neither is still
            // showing when the next screen opens.
            WwUtil.hideSoftInput(context)
            docPreviewView.hideToolPanel()

            // The rest runs 300 ms later in the posted runnable. The outer try covers only the
            // steps up to posting, so an exception inside this block, such as from parsing url, is
            // not caught by it.
            ThreadUtil.postDelayed({
                // Despite its name, url holds a JSON object whose url field is the link to open.
                val json = JsonParser().parse(url).asJsonObject
                val urlKey = json["url"].asString
                Logger3.info(TAG, "openDocLink ", urlKey)

                //重新定向网址到可预览文档页
                if (DocUtilFactory.weDocUtil.isMailDocUrl(urlKey)) {
                    DocUtilFactory.weDocUtil.doLoginAndRefreshSt(urlKey, object : OnUrlReady {
                        override fun onReady(configuredUrl: String) {
                            // The preview starts, and success is reported to the page, only once
                            // the configured URL is ready.
                            val intent = DocPreviewActivity.createIntentForMailDoc(context, configuredUrl, 0)
                            DocPreviewActivity.start(intent, context)
                            val receiveJson = JsApiUtils.handleJsCallBack(true, "", callbackId)
                            JsApiUtils.executeJavaScript(webView, receiveJson, null)
                        }
                    })
                } else if (DocUtilFactory.tnctDocUtil.isMailDocUrl(urlKey)) {
                    // Records the start time in WeDocUtil's shared startTime before the login step
                    // begins.
                    WeDocUtil.startTime = System.currentTimeMillis()
                    DocUtilFactory.tnctDocUtil.doLoginAndRefreshSt(urlKey, object : OnUrlReady {
                        override fun onReady(url: String) {
                            // The intent is built with the application context but started from
                            // context.
                            val intent = TcntDocPreviewActivity.createIntentForMailDoc(
                                    WwUtil.APPLICATION_CONTEXT, url, 0)
                            TcntDocPreviewActivity.start(intent, context)
                            val receiveJson = JsApiUtils.handleJsCallBack(true, "", callbackId)
                            JsApiUtils.executeJavaScript(webView, receiveJson, null)
                        }
                    })
                } else if (TcntDocUtil.isTcntUrl(urlKey)) {

                    // A share code that is null or empty opens nothing. Neither this branch nor
                    // the web-page branch sends a JavaScript callback.
                    val str = TcntDocUtil.getTcntUrlShareCode(urlKey)
                    if (!StringUtil.isEmpty(str)) {
                        TcntDocPreviewActivity.start(context, str!!, 0)
                    }
                } else {
                    // Fallback: opens the link in an in-app web page without a title bar, tagged
                    // with the preview's conversationId; a failure to build or start it is only
                    // logged.
                    val options = JsWebLauncher.Options()
                    options.titleVisible = false
                    options.url = urlKey
                    try {
                        options.conversationId = mParams.conversationId
                        val intent = JsWebLauncher.createIntent(context, options)
                        WwUtil.startActivity(context, intent)
                    } catch (throwable: Throwable) {
                        Logger3.error(TAG, "openDocLink", throwable)
                    }
                }
            }, 300)
        } catch (exception: Exception) {
            Logger3.error(TAG, exception)
        }
    }

    fun onSelectPerson(callbackId: String, webView: WwWebView, context: Activity) {
        // Opens the contact picker. Cancelling returns an empty persons list with the failure
        // flag, while a selection is first resolved to user records.
        ContactSelectRouter.getInstance().openNewConversationSelectWithCallback(context, 117, false,
                object : ContactSelectCallback2 {
                    override fun onSelectReulst(activity: Activity?, canceled: Boolean, items: Array<out IContactItem>?) {

                        // Cancelling sends {"persons":[]} with success false.
                        if (canceled) {
                            try {
                                val receiveJsonArray = JSONArray()
                                val receiveJson = JSONObject()
                                receiveJson.put("persons", receiveJsonArray)
                                Logger3.info(TAG, receiveJson.toString())

                                //回调结果到 JavaScript 中

                                val jsonObj = JsApiUtils.handleJsCallBack(false, receiveJson.toString(), callbackId)
                                JsApiUtils.executeJavaScript(webView, jsonObj, null)
                            } catch (e: Exception) {
                                Logger3.error(TAG, e)
                            }

                            return
                        }

                        // A result that was not cancelled must carry items. Their ids are copied
                        // in order, e.g. two picked contacts give a two-element LongArray.
                        val userIds = LongArray(items!!.size)
                        for (i in userIds.indices) {
                            userIds[i] = items[i].getItemId()
                        }
                        // Resolves the ids to User records; the numeric scene arguments are passed
                        // through as given.
                        UserManagerProvider.getUserManager().getUserByIdWithScene(userIds, 4, 0, object : IGetUserByIdCallback {
                            override fun onResult(code: Int, users: Array<User>) {
                                if (0 == code) {
                                    try {
                                        val receiveJsonArray = JSONArray()
                                        // Each user becomes {"vid": remoteId, "name":
                                        // displayName}, so two users give a persons array of two
                                        // such objects.
                                        for (user in users) {
                                            val receiveJsonObject = JSONObject()
                                            receiveJsonObject.put("vid", user.remoteId)
                                            receiveJsonObject.put("name", user.displayName)
                                            receiveJsonArray.put(receiveJsonObject)
                                        }

                                        val receiveJson = JSONObject()
                                        receiveJson.put("persons", receiveJsonArray)
                                        Logger3.info(TAG, receiveJson.toString())

                                        //回调结果到 JavaScript 中

                                        val jsonObj = JsApiUtils.handleJsCallBack(true, receiveJson.toString(), callbackId)
                                        JsApiUtils.executeJavaScript(webView, jsonObj, null)
                                    } catch (e: Exception) {
                                        Logger3.error(TAG, e)
                                    }
                                } else {
                                    // Any non-zero code sends the failure flag with an empty
                                    // payload rather than a persons list.
                                    Logger3.error(TAG, "getUserByIdWithScene error")
                                    val jsonObj = JsApiUtils.handleJsCallBack(false, "", callbackId)
                                    JsApiUtils.executeJavaScript(webView, jsonObj, null)
                                }
                            }
                        })
                    }
                })
    }
}
