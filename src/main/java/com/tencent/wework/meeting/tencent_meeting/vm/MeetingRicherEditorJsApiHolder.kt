/*
 * Exposes native handlers that the rich-editor page calls by name, each with a JSON parameter
 * string and a callback id. Focus, blur, selection, content and toolbar events are passed on to
 * the owning CalendarRichEditor. Taps on emails, phone numbers, meeting codes, URLs and docs are
 * handed to app managers. Some handlers answer the page by evaluating QMUIJsBridge.handleCallback
 * with a JSON object that carries the callback id and a success flag, while others never answer.
 * getWedocInfo is asynchronous: it replies only after the document service returns share-code
 * info.
 */
package com.tencent.wework.meeting.tencent_meeting.vm

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.enterprise.richeditor.CalendarRichEditor
import com.tencent.wework.foundation.callback.ICommonResultDataCallback
import com.tencent.wework.foundation.logic.TcntDocService2
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.meeting.tencent_meeting.util.TencentMeetingHelper
import java.util.regex.Matcher
import kotlin.text.Charsets
import org.json.JSONObject
import unnamed.ActivityStackManager2
import unnamed.AccountProvider
import unnamed.DocTypeManager
import unnamed.JsBridgeHandler
import unnamed.Logger3
import unnamed.MailManager
import unnamed.MessageLinkClickListener
import unnamed.MessageManager
import unnamed.MeetingPatterns
import unnamed.ToastUtil2

class MeetingRicherEditorJsApiHolder(var webview: CalendarRichEditor) {
  /**
   * Created on the first phone-number tap, bound to whatever activity is current at that moment,
   * and reused for every later tap.
   */
  private val messageLinkClickListener: MessageLinkClickListener by lazy {
    MessageManager.get().initSimpleOnMessageLinkClickListener(
      WwUtil.getCurrentActivity()
    )
  }

  /**
   * Produces for example {"callbackId":"7","success":true}, the reply shape shared by the toolbar,
   * URL and doc handlers.
   */
  private fun buildCommonSuccessObject(callbackId: String): String {
    val jSONObject = JSONObject()
    jSONObject.put("callbackId", callbackId)
    jSONObject.put("success", true)
    return jSONObject.toString()
  }

  /**
   * Passes the raw param to the editor without parsing it, and sends no callback.
   */
  fun changeContainerHeight(param: String, callbackId: String) {
    Logger3.info(TAG, "onSelectionChange")
    this.webview.notifyContentChanged(param)
  }

  fun changeToolbarCommandState(param: String, callbackId: String) {
    this.webview.updateToolbarState(param)
    // The reply must echo callbackId so the page can match it to its pending call.
    JsBridgeHandler.evaluateJs(
      this.webview,
      String.format("javascript:QMUIJsBridge.handleCallback(%s);", *arrayOf<Any>(buildCommonSuccessObject(callbackId)))
    )
  }

  /**
   * A missing or non-string docUrl keeps the empty default, and the method then returns without
   * any reply to the page.
   */
  fun getWedocInfo(param: String, callbackId: String) {
    val paramObject = JSONObject(param)
    var docUrl: String? = ""
    try {
      docUrl = paramObject.getString("docUrl")
    } catch (e: Exception) {
    }
    if (docUrl!!.isEmpty()) {
      return
    }
    val req = Tcntdoc.GetShareCodeInfoReq()
    req.vid = AccountProvider.get().vid
    req.corpid = AccountProvider.get().getCorpId()
    req.needAuth = true
    // The request field takes an array of URLs, and here it holds exactly one UTF-8 encoded entry.
    val arrayList = ArrayList<ByteArray>()
    val bytes = docUrl!!.toByteArray(Charsets.UTF_8)
    arrayList.add(bytes)
    req.docUrl = arrayList.toArray(arrayOfNulls<ByteArray>(0))
    TcntDocService2.getService().getShareCodeInfo(req, object : ICommonResultDataCallback {
      override fun onResult(errorCode: Int, data: ByteArray?) {
        Logger3.info(
          TAG,
          "getDocInfo",
          "TcntDocService2 errorcode : " + errorCode
        )
        // A zero code with a null body is treated like a failure and goes through the error
        // branch.
        if (errorCode == 0 && data != null) {
          val rsp = Tcntdoc.GetShareCodeInfoRsp.parseFrom(data)
          val jSONObject = JSONObject()
          jSONObject.put("callbackId", callbackId)
          jSONObject.put("success", true)
          val jSONObject2 = JSONObject()
          jSONObject2.put(
            "docName",
            rsp.evaluatedShareCodeInfos[0].shareCodeInfo.title.toUtf8String()
          )
          jSONObject.put("data", jSONObject2)
          val jSONObject3 = jSONObject.toString()
          Logger3.info(TAG, "getWedocInfo callback result : " + jSONObject3)
          JsBridgeHandler.evaluateJs(
            this@MeetingRicherEditorJsApiHolder.webview,
            String.format("javascript:QMUIJsBridge.handleCallback(%s);", *arrayOf<Any>(jSONObject3))
          )
        } else {
          // The failure reply has the form
          // {"callbackId":id,"success":false,"err":{"errCode":code,"errMsg":"error"}}.
          val jSONObject4 = JSONObject()
          jSONObject4.put("callbackId", callbackId)
          jSONObject4.put("success", false)
          val jSONObject5 = JSONObject()
          jSONObject5.put("errCode", errorCode)
          jSONObject5.put("errMsg", "error")
          jSONObject4.put("err", jSONObject5)
          val jSONObject6 = jSONObject4.toString()
          Logger3.info(TAG, "getWedocInfo callback result : " + jSONObject6)
          JsBridgeHandler.evaluateJs(
            this@MeetingRicherEditorJsApiHolder.webview,
            String.format("javascript:QMUIJsBridge.handleCallback(%s);", *arrayOf<Any>(jSONObject6))
          )
        }
      }
    })
  }

  fun onBlur(param: String, callbackId: String) {
    Logger3.info(TAG, "onBlur")
    this.webview.notifyEditorBlurred()
  }

  fun onFocus(param: String, callbackId: String) {
    Logger3.info(TAG, "onFocus")
    this.webview.notifyEditorFocused()
  }

  fun onPageInited(param: String, callbackId: String) {
    Logger3.info(TAG, "onPageInited")
    this.webview.notifySelectionChanged(param)
  }

  fun onSelectionChange(param: String, callbackId: String) {
    Logger3.info(TAG, "onSelectionChange")
    this.webview.notifyCursorChanged(param)
  }

  /**
   * Bad JSON or a missing email key is caught and logged, and no callback is sent in any case.
   */
  fun openEmail(param: String, callbackId: String) {
    try {
      val jSONObject = JSONObject(param)
      Logger3.info(TAG, "openEmail " + jSONObject.toString())
      val string = jSONObject.getString("email")
      // When this shows the enterprise mail dialog, the handler stops and no mail is started.
      if (ActivityStackManager2.get().showMailPluginEnterpriseDisableDialog(true)) {
        return
      }
      MailManager.get().checkAndSendMail(WwUtil.getCurrentActivity(), null, string)
    } catch (e: Exception) {
      Logger3.error(TAG, e)
    }
  }

  fun openMeeting(param: String, callbackId: String) {
    try {
      val obj: String = JSONObject(param).get("meetingCode").toString()
      // Every match is scanned but only the third group of the last one is kept. With no match,
      // str stays empty and the helper still receives the raw code.
      val matcher: Matcher = MeetingPatterns.MEETING_CODE.matcher(obj)
      var str = ""
      while (matcher.find()) {
        str = "wwmeetcode://meetinginfo?code=" + matcher.group(3)
      }
      TencentMeetingHelper.showActionSheetByTencentMeetingCode(str, obj)
    } catch (e: Exception) {
      Logger3.info(TAG, "openMeeting", e.message)
    }
  }

  fun openTelphone(param: String, callbackId: String) {
    try {
      val jSONObject = JSONObject(param)
      Logger3.info(TAG, "openTelphone " + jSONObject.toString())
      this.messageLinkClickListener.onPhoneNumberClick(jSONObject.getString("number"))
    } catch (e: Exception) {
      Logger3.error(TAG, e)
    }
  }

  /**
   * Unlike getWedocInfo, a missing url still gets a success reply, only without opening anything.
   */
  fun openUrl(param: String, callbackId: String) {
    val paramObject = JSONObject(param)
    var str = ""
    try {
      str = paramObject.getString("url")
    } catch (e: Exception) {
    }
    Logger3.info(TAG, "openUrl $str ")
    if (str.isNotEmpty()) {
      MessageManager.get().openH5Url(str)
    }
    JsBridgeHandler.evaluateJs(
      this.webview,
      String.format("javascript:QMUIJsBridge.handleCallback(%s);", *arrayOf<Any>(buildCommonSuccessObject(callbackId)))
    )
  }

  fun openWedoc(param: String, callbackId: String) {
    val paramObject = JSONObject(param)
    var str: String = ""
    try {
      str = paramObject.getString("docUrl")
    } catch (unused: java.lang.Exception) {
    }
    Logger3.info(TAG, "openUrl $str ")
    if (str.isNotEmpty()) {
      DocTypeManager.get().openDoc(str, 0L, WwUtil.getCurrentContext())
    }
    JsBridgeHandler.evaluateJs(
      this.webview,
      String.format("javascript:QMUIJsBridge.handleCallback(%s);", *arrayOf<Any>(buildCommonSuccessObject(callbackId)))
    )
  }

  /**
   * Bad JSON or a missing content key throws out of this handler, since nothing here catches it,
   * and no callback is sent.
   */
  fun showToast(param: String, callbackId: String) {
    ToastUtil2.show(JSONObject(param).getString("content"))
  }

  companion object {
    const val TAG = "RicherEditorJsApiHolder"
  }
}
