/*
 * Handles the page's "discuss" call by opening a contact picker prefilled with the document title
 * and the quoted text, then sending a document message that quotes that text to the chosen
 * contacts. When the picker returns, it requests a share URL, fetches the document item, builds
 * the message and sends it. The send result goes back to the page as an "onCompleteQuote" event
 * carrying a conversation id. Document facts are read from the host's DocInfoProvider at each
 * step, falling back to "", false or 0 when that decorator is absent.
 */
package com.tencent.wework.office.editor.jsapi

import android.content.Intent
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.office.util.TenOfficeShareHelper
import com.tencent.wework.wedoc.R
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.model.Message
import org.json.JSONObject
import unnamed.AppConfig
import unnamed.ContactSelectRouter
import unnamed.DocInfoProvider
import unnamed.OfficeJsModule
import unnamed.OfficeEditorDecorator
import unnamed.ShareUrlCallback
import unnamed.TencentOfficeUtil
import unnamed.ToastUtil
import unnamed.WebJsBridge
import unnamed.WwLog
import unnamed.getDecorOrNull

class JsApiQuoteToDiscuss(host: OfficeEditorHost) : OfficeJsModule(host) {

    override fun dispatch(params: String, callbackName: String) {

        val jsonObject = JSONObject(params)
        val content = jsonObject.optString("content").replace("\uFFFD", "")
        val mainId = jsonObject.optString("mainid")
        val title = getDecorOrNull<DocInfoProvider>(host)?.getTitle() ?: ""

        val intent = ContactSelectRouter.get()
                .obtainSelectForDocDiscussForward(
                        host,
                        1, 102, WwUtil.getString(R.string.contact_select),
                        0, 0, null, null, null, title, content, null, 0
                )

        // The picker's result intent, which may be null, is passed unchanged to
        // sendToSelectedContacts below, where it identifies the recipients.
        ActivityNavigator.FOR(host).startActivityForResult(intent, object : ActivityNavigator.ActivityResultCallback {
            override fun onResult(resultCode: Int, data: Intent?) {

                // Document state is read again here, after the picker closes, rather than reused
                // from before it opened.
                val isReadOnly = getDecorOrNull<DocInfoProvider>(host)?.isReadOnly() ?: false
                val url = getDecorOrNull<DocInfoProvider>(host)?.getDocUrl() ?: ""
                val docId = getDecorOrNull<DocInfoProvider>(host)?.getDocId() ?: ""

                TencentOfficeUtil.getShareUrl(isReadOnly, url, docId, object : ShareUrlCallback {
                    override fun onGetShareUrl(err: Int, shareCode: String, url: String, shareAbstract: String, thumbUrl: String) {

                        WwLog.info(tag, "onGetShareUrl: $err, $url")

                        // Sending goes ahead only when there is no error and the URL is non-empty.
                        // Otherwise the error is logged, and a debug toast is shown on non-release
                        // builds.
                        if (err == 0 && url.length > 0) {

                            val fileTitle = getDecorOrNull<DocInfoProvider>(host)?.getTitle() ?: ""

                            val decorator = getDecorOrNull<OfficeEditorDecorator>(host)
                            // Without an OfficeEditorDecorator, nothing is sent and the page never
                            // receives onCompleteQuote.
                            decorator?.let {
                                decorator.fetchDocItem { docItem: Tcntdoc.QQDocItem? ->
                                    if (docItem == null) {
                                        // A null item only shows a toast, so no message is sent
                                        // and no event reaches the page.
                                        ToastUtil.show("docItem为空")
                                    } else {

                                        val conversationId = getDecorOrNull<DocInfoProvider>(host)?.getConversationId() ?: 0L

                                        // The url here is the share URL from onGetShareUrl, which
                                        // shadows the outer document URL.
                                        TenOfficeShareHelper.sendToSelectedContacts(
                                                host, data,
                                                TenOfficeShareHelper.buildDocMessage(
                                                        docItem, fileTitle, url, shareCode, conversationId, thumbUrl, true, mainId, content
                                                ), object : ISendMessageCallback {
                                            override fun onProgress(message: Message?, now: Long, total: Long) {
                                            }

                                            // The event fires whatever errorCode is; a null
                                            // conversation yields an empty JSON object.
                                            override fun onResult(errorCode: Int, conversation: Conversation?, message: Message?) {
                                                val jsonObject = JSONObject()
                                                conversation?.let {
                                                    // Group chats are addressed by room id, single chats by own vid and peer id
                                                    if (it.getMemberCount() > 2) {
                                                        // For example, a conversation with 3 members and
                                                        // remoteId 42 gives "Room:42".
                                                        jsonObject.put("convId", "Room:" + it.getInfo().remoteId)
                                                    } else {
                                                        val remoteId = it.getInfo().remoteId
                                                        val account = IAccount.get()
                                                        // For example, current vid 7 and remoteId 42 give
                                                        // "Person:7:42".
                                                        jsonObject.put("convId", "Person:" + account.getCurrentVid() + ":" + remoteId)
                                                    }
                                                }

                                                getDecorOrNull<WebJsBridge>(host)?.execJsEvent(
                                                        "onCompleteQuote", jsonObject
                                                )
                                            }
                                        }
                                        )
                                    }
                                }
                            }
                        } else {
                            if (!AppConfig.isReleaseBuild()) {
                                ToastUtil.showDebug("shareUrl为空")
                            }
                            WwLog.error(tag, "onGetShareUrl error: ${err}")
                        }
                    }
                })
            }
        })

        // The JS callback is answered with 0 as soon as the picker is launched, before any of the
        // asynchronous steps above have finished.
        callback(callbackName, 0)
    }

    override fun getFuncName(): String {
        // This is the function name under which the page reaches this module.
        return "discuss"
    }
}
