/*
 * Handles calls that arrive from the rich editor's JavaScript page. Each call brings a JSON string
 * param and a callbackId. Some methods only pass the param on to the CalendarRichEditor's notify
 * methods. Others parse the JSON and open mail, a meeting, the phone dialer, a link or a document.
 * Replies go back by evaluating a QMUIJsBridge.handleCallback script in the same webview, with the
 * callbackId so the page can match them. Only changeToolbarCommandState, getWedocInfo, openUrl and
 * openWedoc reply, and getWedocInfo replies later, from a document service callback.
 */
package com.tencent.wework.enterprise.todo.richeditor

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.enterprise.richeditor.CalendarRichEditor
import com.tencent.wework.foundation.callback.ICommonResultDataCallback
import com.tencent.wework.foundation.logic.TcntDocService2
import com.tencent.wework.foundation.model.pb.Tcntdoc
import org.json.JSONObject
import unnamed.DocTypeManager
import unnamed.MailManager
import unnamed.ActivityStackManager2
import unnamed.Logger3
import unnamed.JsBridgeHandler
import unnamed.MessageLinkClickListener
import unnamed.MeetingManager
import unnamed.ToastUtil2
import unnamed.MessageManager
import unnamed.AccountProvider
import unnamed.MeetingPatterns

class RicherEditorJsApiHolder{

    companion object {
        const val TAG = "RicherEditorJsApiHolder"

    }

    /**
     * Receives both the editor notifications and every callback script. It is set in the
     * constructor but stays reassignable.
     */
    var webview: CalendarRichEditor

    constructor(webview: CalendarRichEditor) {
        this.webview = webview
    }



    /**
     * Built on first use in openTelphone, bound to whichever activity is current at that moment.
     * Later calls reuse that same listener.
     */
    private val messageLinkClickListener: MessageLinkClickListener by lazy {
        MessageManager.getInstance().initSimpleOnMessageLinkClickListener(WwUtil.getCurrentActivity())
    }

    /**
     * Builds the shared success reply. For example, callbackId "7" gives a JSON string with
     * callbackId "7" and success true.
     */
    private fun buildCommonSuccessObject(callbackId: String): String {
        val successDataObj = JSONObject()
        successDataObj.put("callbackId", callbackId)
        successDataObj.put("success", true)
        return successDataObj.toString()
    }

    /**
     * Sends no reply to the page, so callbackId goes unused here and in the other notify-only
     * methods.
     */
    fun changeContainerHeight(param: String, callbackId: String) {
        Logger3.info(TAG, "changeContainerHeight")
        webview.notifyContentChanged(param)
    }

    fun changeToolbarCommandState(param: String, callbackId: String) {
        // Updates the toolbar first, then always acknowledges success.
        webview.updateToolbarState(param)
        JsBridgeHandler
            .evaluateJs(webview, String.format("javascript:QMUIJsBridge.handleCallback(%s);", buildCommonSuccessObject(callbackId)))
    }

    fun getWedocInfo(param: String, callbackId: String) {
        // Parsing sits outside the try, so a malformed param throws out of the method. A missing
        // docUrl only leaves url empty, and then the page gets no callback at all.
        val json = JSONObject(param)
        var url = ""
        try {
            url = json.getString("docUrl")
        } catch (e: Exception) {
        }
        if (url.isNotEmpty()) {
            // The request carries the signed-in account's vid and corpid and a single URL encoded
            // as UTF-8 bytes.
            val req = Tcntdoc.GetShareCodeInfoReq()
            req.vid = AccountProvider.getInstance().vid
            req.corpid = AccountProvider.getInstance().corpId
            req.needAuth = true
            val urls = mutableListOf<ByteArray>()
            urls.add(url.toByteArray())
            req.docUrl = urls.toTypedArray()
            TcntDocService2.getService().getShareCodeInfo(req, object : ICommonResultDataCallback {
                override fun onResult(errorCode: Int, data: ByteArray?) {
                    Logger3.info("RicherEditorJsApiHolder", "getDocInfo", "TcntDocService2 errorcode : " + errorCode);
                    // Success needs both errorCode 0 and non-null data. A null payload with code 0
                    // therefore takes the error branch and reports errCode 0.
                    if (errorCode == 0 && data != null) {
                        val rsp = Tcntdoc.GetShareCodeInfoRsp.parseFrom(data);
                        val successDataObj = JSONObject()
                        successDataObj.put("callbackId", callbackId)
                        successDataObj.put("success", true)
                        val dataObj = JSONObject()
                        // Only the title of the first evaluated entry is read, and it goes back to
                        // the page as data.docName.
                        dataObj.put("docName", rsp.evaluatedShareCodeInfos[0].shareCodeInfo.title.toUtf8String())
                        successDataObj.put("data", dataObj)
                        val result = successDataObj.toString()
                        Logger3.info("RicherEditorJsApiHolder", "getWedocInfo callback result : " + result)
                        JsBridgeHandler
                            .evaluateJs(webview, String.format("javascript:QMUIJsBridge.handleCallback(%s);", result))
                    } else {
                        // The error reply has callbackId, success false, and an err object holding
                        // the service errorCode and the fixed message "error".
                        val errorDataObj = JSONObject()
                        errorDataObj.put("callbackId", callbackId)
                        errorDataObj.put("success", false)
                        val errObj = JSONObject()
                        errObj.put("errCode", errorCode)
                        errObj.put("errMsg", "error")
                        errorDataObj.put("err", errObj)
                        val result = errorDataObj.toString()
                        Logger3.info("RicherEditorJsApiHolder", "getWedocInfo callback result : " + result)
                        JsBridgeHandler
                            .evaluateJs(webview, String.format("javascript:QMUIJsBridge.handleCallback(%s);", result))
                    }
                }
            })
        }
    }

    fun onBlur(param: String, callbackId: String) {
        Logger3.info(TAG, "onBlur")
        webview.notifyEditorBlurred()
    }

    fun onFocus(param: String, callbackId: String) {
        Logger3.info(TAG, "onFocus")
        webview.notifyEditorFocused()
    }

    fun onPageInited(param: String, callbackId: String) {
        Logger3.info(TAG, "onPageInited")
        webview.notifyPageInited(param)
    }

    fun onSelectionChange(param: String, callbackId: String) {
        Logger3.info(TAG, "onSelectionChange")
        webview.notifySelectionChanged(param)
    }

    /**
     * 跳转邮箱
     */
    fun openEmail(param: String, callbackId: String) {
        try {
            val json = JSONObject(param)
            Logger3.info(TAG, "openEmail " + json.toString())
            val emailurl = json.getString("email");
            // When this returns true, the method stops without sending mail. Parse errors and a
            // missing "email" key are caught and logged below.
            if (ActivityStackManager2.getInstance().showMailPluginEnterpriseDisableDialog(true)) {
                return
            }
            MailManager.getInstance().checkAndSendMail(WwUtil.getCurrentActivity(), null, emailurl)
        } catch (e: Exception) {
            Logger3.error(TAG, e)
        }
    }

    /**
     * 会议
     */
    fun openMeeting(param: String, callbackId: String) {
        try {
            val json = JSONObject(param)
            // get().toString() also accepts a non-string value, such as a number, for meetingCode.
            val url = json.get("meetingCode").toString()
            var codeUrl = ""
            val meetingMatcher =
                MeetingPatterns.meetingCodePattern.matcher(url)
            // Each match overwrites codeUrl, so group 3 of the last match wins. With no match,
            // codeUrl stays empty but is still passed on with the raw url.
            while (meetingMatcher.find()) {
                codeUrl = "wwmeetcode://meetinginfo?code=" + meetingMatcher.group(3)
            }
            MeetingManager.getInstance().showActionSheetByTencentMeetingCode(codeUrl, url)
        } catch (e: Exception) {
            Logger3.info(TAG, "openMeeting", e.message);
        }
    }

    /**
     * 跳转电话
     */
    fun openTelphone(param: String, callbackId: String) {
        try {
            val json = JSONObject(param)
            Logger3.info(TAG, "openTelphone " + json.toString())
            val testhpone = json.getString("number");
            // A missing "number" key throws before dialing, and the catch logs it.
            messageLinkClickListener.dialPhone(testhpone)
        } catch (e: Exception) {
            Logger3.error(TAG, e)
        }
    }

    /**
     * 跳转h5链接
     */
    fun openUrl(param: String, callbackId: String) {
        val json = JSONObject(param)
        var url = ""
        try {
            url = json.getString("url")
        } catch (e: Exception) {
        }
        Logger3.info(TAG, "openUrl " + url + " ")
        // An empty url skips opening the link, but the page is still told it succeeded.
        if (url.isNotEmpty()) {
            MessageManager.getInstance().openH5Url(url)
        }
        JsBridgeHandler
            .evaluateJs(webview, String.format("javascript:QMUIJsBridge.handleCallback(%s);", buildCommonSuccessObject(callbackId)))
    }

    /**
     * 跳转文档h5链接
     */
    fun openWedoc(param: String, callbackId: String) {
        val json = JSONObject(param)
        var url = ""
        try {
            url = json.getString("docUrl")
        } catch (e: Exception) {
        }
        // Logs under the openUrl label. As in openUrl, success is reported even when docUrl is
        // empty.
        Logger3.info(TAG, "openUrl " + url + " ")
        if (url.isNotEmpty()) {
            DocTypeManager.getInstance().openDoc(url, 0L, WwUtil.getCurrentActivity())
        }
        JsBridgeHandler
            .evaluateJs(webview, String.format("javascript:QMUIJsBridge.handleCallback(%s);", buildCommonSuccessObject(callbackId)))
    }

    /**
     * 调用 Android Toast
     * @param param
     */
    fun showToast(param: String, callbackId: String) {
        // There is no try here, so a malformed param or a missing "content" key throws to the
        // caller, and the page gets no callback.
        val json = JSONObject(param);
        ToastUtil2.show(json.getString("content"))
    }




}
