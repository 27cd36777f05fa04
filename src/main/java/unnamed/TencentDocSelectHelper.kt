/*
 * Turns a selected document item into a link message and either sends it into a conversation or
 * hands it back to a selection callback. resolveLinkMessage is the shared core: it picks a builder
 * by doctype and URL and reports through an ICommonLinkMessageCallback, with 0 and a message on
 * success or -1 and null on failure. The private callback classes adapt that result for each
 * caller: they resume a coroutine, finish the picker, or forward the message. Sending runs
 * doSelectToSend, then DialogButtonCallback, then sendDocLinkToConversation, and ends in
 * SendToConversationCallback.
 */
package unnamed

import android.content.Intent
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.safeResume
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.foundation.model.pb.VoteProtocol
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.api.IOnWeDocSelectResult
import com.tencent.wework.wedoc.model.api.TcntDocShareCallback
import com.tencent.wework.wedoc.utils.DocUtilFactory
import com.tencent.weworklocal.foundation.callback.ICommonLinkMessageCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.weworklocal.foundation.model.Message
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

object TencentDocSelectHelper {

    /** Sends the selected doc to the conversation if one is given, otherwise hands its link message to the callback. */
    fun handleTencentOfficeSelectResult(
        activity: SuperActivity,
        conversationId: Long,
        docItem: Tcntdoc.QQDocItem,
        selectResultCallback: IOnWeDocSelectResult?,
        handleResult: Boolean = true,
    ) {
        when {
            // A positive conversationId wins even when a callback is also given; an id of zero or
            // below falls through to the callback branch.
            conversationId > 0 ->
                doSelectToSend(activity, conversationId, docItem, handleResult)
            selectResultCallback != null ->
                dealSelectResult(activity, selectResultCallback, docItem)
            else -> Logger2.error("SelectHelper", "handleTencentOfficeSelectResult both conversationId and callback is null!")
        }
    }

    /**
     * Wraps resolveLinkMessage's callback in a suspending call that returns the code and message
     * as a pair; a false return means docItem was null, and the result is then (-1, null).
     */
    suspend fun awaitLinkMessage(docItem: Tcntdoc.QQDocItem?): Pair<Int,LinkMessageProto.LinkMessage?> = suspendCoroutine {  it->
        if (!resolveLinkMessage(docItem, ContinuationResultCallback(it))) {
            it.safeResume(Pair(-1, null))
        }
    }
    /**
     * Returns false only for a null docItem, after reporting -1 to the callback. True means the
     * request was dispatched, and the result may reach the callback after this returns. Branches
     * are tried in order, so a URL that passes more than one check goes to the first match.
     */
    fun resolveLinkMessage(docItem: Tcntdoc.QQDocItem?,linkMessageCallback :ICommonLinkMessageCallback?) :Boolean{
        if (docItem == null) {
            linkMessageCallback?.onResult(-1, null)
            return false
        }
        // Doctype 2 skips all URL checks and asks the service for share-code info about the item's
        // formShareUrl; ShareCodeInfoCallback turns the reply into a link message.
        if (docItem.doctype == 2){
            // 投票
            val getShareCodeInfoReq = Tcntdoc.GetShareCodeInfoReq()
            getShareCodeInfoReq.corpid = AccountProvider.get().corpId
            getShareCodeInfoReq.vid = AccountProvider.get().vid

            val docShareUrls: Array<ByteArray?> = arrayOf<ByteArray?>(docItem.formShareUrl)
            getShareCodeInfoReq.docUrl = docShareUrls

            val callback: ICommonResultDataCallback =
                ShareCodeInfoCallback(docItem, linkMessageCallback)
            TcntDocService2.getService().getShareCodeInfo(getShareCodeInfoReq, callback)
        } else {
            // Each of the three URL checks hands the item to a different utility; the wrapping
            // callback maps success to code 0 and any error code to -1.
            if (DocUtilFactory.getWeDocUtil().isMailDocUrlInDocList(StringUtil.newUTF8String(docItem.url))
            ) {
                DocUtilFactory.getWeDocUtil().buildLinkMessage(docItem, MailDocShareCallback(linkMessageCallback))
            } else {
                if(DocUtilFactory.getTnctDocUtil().isMailDocUrl(StringUtil.newUTF8String(docItem.url))) {
                    DocUtilFactory.getTnctDocUtil()
                        .buildLinkMessage(docItem, TencentDocShareCallback(linkMessageCallback))
                }else{
                    if(TencentOfficeUtil.isOfficeUrl(StringUtil.newUTF8String(docItem.url))) {
                        TencentOfficeUtil.shareQQDoc(docItem,LocalDocShareCallback(linkMessageCallback))
                    }else{
                        // No builder claimed the URL, so the message is built locally and reported
                        // before this method returns.
                        val linkMessage = buildDocLinkMessage(docItem)
                        if (linkMessage != null) {
                            linkMessageCallback?.onResult(0, linkMessage)
                        } else {
                            linkMessageCallback?.onResult(-1, null)
                        }
                        return true
                    }
                }
            }
        }
        return true
    }
    /**
     * Resumes the awaiting coroutine with the code and message as a pair; awaitLinkMessage makes
     * one per call.
     */
    private class ContinuationResultCallback(
        private val continuation: Continuation<Pair<Int, LinkMessageProto.LinkMessage?>>
    ) : ICommonLinkMessageCallback {
        override fun onResult(resultCode: Int, linkMessageProto: LinkMessageProto.LinkMessage?) {
            continuation.safeResume(Pair(resultCode, linkMessageProto))
        }
    }
    fun dealSelectResult(
        activity: SuperActivity,
        selectResultCallback: IOnWeDocSelectResult?,
        docItem: Tcntdoc.QQDocItem,
    ) {
        // With a null selectResultCallback nothing is resolved and the picker stays open.
        selectResultCallback?.let {
            resolveLinkMessage(docItem,FinishSelectCallback(docItem,it,activity))
        }

    }
    fun doSelectToSend(
        activity: SuperActivity,
        conversationId: Long,
        finalCurrentDocItem: Tcntdoc.QQDocItem,
        handleResult: Boolean,
    ) {
        // An id with no conversation does nothing and shows no error. Otherwise the doc fields are
        // decoded from UTF-8 bytes and handed over with a DialogButtonCallback, which continues
        // the send.
        ConversationManager2.get().getConversationItem(conversationId)?.let {
            MessageManager.get().doSelectToSend_WeDocListActivity(
                activity,
                it,
                finalCurrentDocItem.doctype,
                StringUtil.newUTF8String(finalCurrentDocItem.title),
                StringUtil.newUTF8String(finalCurrentDocItem.docid),
                StringUtil.newUTF8String(finalCurrentDocItem.docShareCode),
                StringUtil.newUTF8String(finalCurrentDocItem.url),
                finalCurrentDocItem.creatorId,
                DialogButtonCallback(activity,finalCurrentDocItem,it,handleResult)
            )
        }


    }

    /**
     * Builds a plain link from the item's own fields: a null title falls back to a string
     * resource, a null desc to an empty description, and the icon is chosen by doctype. A null
     * result is reported as -1 by resolveLinkMessage.
     */
    fun buildDocLinkMessage(docItem: Tcntdoc.QQDocItem): LinkMessageProto.LinkMessage? {
        var title = WwUtil.getString(R.string.tcnt_doc)
        if (docItem.title != null) {
            title = StringUtil.newUTF8String(docItem.title)
        }
        var desc = ""
        if (docItem.desc != null) {
            desc = StringUtil.newUTF8String(docItem.desc)
        }
        val iconUrl: String = MergeIconProvider.getMergeIconUrl(docItem.doctype)
        return MessageManager.get()
            .buildLinkMessage(StringUtil.newUTF8String(docItem.url), title, desc, iconUrl, null)
    }

    fun sendDocLinkToConversation(
        activity: SuperActivity,
        docItem: Tcntdoc.QQDocItem,
        conversation: ConversationItem2,
        richMsgBlob: ByteArray?,
        handleResult: Boolean,
    ) {
        // Resolution may finish later, so the report below is made when the send starts, not after
        // it succeeds.
        resolveLinkMessage(docItem,SendToConversationCallback(activity,richMsgBlob,conversation,handleResult))

        // 上报选取文档并发送上报
        OpenApiManager.get().reportAppEvent(0, 1, System.currentTimeMillis(), 0, 0, 11005, activity.mReportUid, true, 1002)
    }

    /**
     * MailDocShareCallback, TencentDocShareCallback and LocalDocShareCallback behave alike:
     * success passes the message on with code 0, any error code is replaced by -1, and
     * onStartRequestUrl does nothing.
     */
    private class  MailDocShareCallback( val linkMessageCallback:ICommonLinkMessageCallback?):TcntDocShareCallback{
        override fun onComplete(linkMessage: LinkMessageProto.LinkMessage) {
            linkMessageCallback?.onResult(0, linkMessage);
        }

        override fun onError(errorcode: Int) {
            linkMessageCallback?.onResult(-1, null);
        }

        override fun onStartRequestUrl() {
          }
    }
    private class  TencentDocShareCallback( val linkMessageCallback:ICommonLinkMessageCallback?):TcntDocShareCallback{
        override fun onComplete(linkMessage: LinkMessageProto.LinkMessage) {
            linkMessageCallback?.onResult(0, linkMessage);
        }

        override fun onError(errorcode: Int) {
            linkMessageCallback?.onResult(-1, null);
        }

        override fun onStartRequestUrl() {
        }
    }
    private class  LocalDocShareCallback( val linkMessageCallback:ICommonLinkMessageCallback?):TcntDocShareCallback{
        override fun onComplete(linkMessage: LinkMessageProto.LinkMessage) {
            linkMessageCallback?.onResult(0, linkMessage);
        }

        override fun onError(errorcode: Int) {
            linkMessageCallback?.onResult(-1, null);
        }

        override fun onStartRequestUrl() {
        }
    }
    /**
     * Only the first evaluated share-code entry is used. A nonzero code, an empty list or a parse
     * exception reports -1 with null; a null message returns without calling the callback.
     */
    private class  ShareCodeInfoCallback( val docItem: Tcntdoc.QQDocItem,val linkMessageCallback:ICommonLinkMessageCallback?):ICommonResultDataCallback{
        /**
         * Any nonzero resultCode is collapsed to -1, so callers see a single failure code.
         */
        override fun onResult(resultCode: Int, resultData: ByteArray?) {
            if (resultCode != 0) {
                linkMessageCallback?.onResult(-1, null)
                return
            }
            try {
                val rsp = Tcntdoc.GetShareCodeInfoRsp.parseFrom(resultData)

                if (rsp.evaluatedShareCodeInfos.isEmpty()) {
                    linkMessageCallback?.onResult(-1, null)
                    return
                }
                val msg: VoteProtocol.WWVoteCardMsg = rsp.evaluatedShareCodeInfos[0].shareCodeInfo.voteCard

                val lm :LinkMessageProto.LinkMessage? = MessageManager.get().buildCollectionLinkMsg(msg, StringUtils3.bytesToUtf8(docItem.formShareUrl))
                if (lm != null) {
                    linkMessageCallback?.onResult(0, lm)
                }
            } catch (e: Exception) {
                Logger2.info("getShareCodeInfo", e)
                linkMessageCallback?.onResult(-1, null)
            }
        }
    }
    /**
     * resultCode is not checked: on failure the selection callback receives a null message, and
     * the activity finishes in both cases.
     */
    private class  FinishSelectCallback( docItem: Tcntdoc.QQDocItem, val selectResultCallback:IOnWeDocSelectResult,val activity:SuperActivity):ICommonLinkMessageCallback{
        override fun onResult(resultCode: Int, linkMessageProto: LinkMessageProto.LinkMessage?) {
            selectResultCallback.onSelectResult(activity,linkMessageProto)
            activity.finish()
        }
    }
    /**
     * Last step of sending: builds a message from the resolved link, forwards it to the
     * conversation, shows a toast, and with handleResult set returns a result and finishes the
     * activity.
     */
    private class  SendToConversationCallback( val activity:SuperActivity,val richMsgBlob :ByteArray?,val conversation:ConversationItem2,val handleResult: Boolean):ICommonLinkMessageCallback{
        override fun onResult(resultCode: Int, linkMessageProto: LinkMessageProto.LinkMessage? ) {
            // On failure only a toast is shown; the activity gets no result and is not finished,
            // even when handleResult is true.
            if (resultCode != 0) {
                Logger2.info("SelectHelper",
                    "handleSendToConversationInSelect onError errorcode=", resultCode
                )
                ToastUtil2.show(WwUtil.getString(R.string.send_failed), 0)
                return
            }

            // Every path in resolveLinkMessage that reports code 0 also supplies a non-null
            // message, and this assertion depends on that.
            val link = StringUtil.newUTF8String(linkMessageProto!!.linkUrl)
            Logger2.info("SelectHelper",
                "handleSendToConversationInSelect onComplete link=", link
            )
            // Checked only after resolution, which may finish after the user has left; a closing
            // activity gets no send, toast or result.
            if (activity.isDestroyed || activity.isFinishing()) {
                Logger2.info("SelectHelper",
                    "handleSendToConversationInSelect activity is finish"
                )
                return
            }

            val sendMessage: Message = MessageManager.get()
                .buildMessage(13, linkMessageProto)
            val tmp = MessageManager.get().buildTemp(sendMessage)
            // richMsgBlob is the dialog's serialized rich message when the call comes through
            // DialogButtonCallback, and may be null.
            val sendOption = SendOptions(MessageManager.get().parseRichMessage(richMsgBlob))
            sendOption.needConfirm = false
            val ret = MessageManager.get()
                .forwardMessage(activity, conversation.getId(), tmp, -1, sendOption, null)
            Logger2.info("SelectHelper",
                "handleSendToConversationInSelect onComplete link=", link, " forwardMessage=", ret
            )
            if (ret) {
                ToastUtil2.show(WwUtil.getString(R.string.send_success), 0)
                // This extra report runs only after a successful forward, and only when the intent
                // marks the picker as opened from a conversation.
                if (activity.intent.getBooleanExtra("is_from_conversation", false)) {
                    SS.report(
                        79505456,
                        "wwdoc_conv_filepicker_send",
                        1
                    )
                }
            } else {
                ToastUtil2.show(WwUtil.getString(R.string.send_failed), 0)
            }

            // Runs after both success and a failed forward, so the result extra is true whenever
            // handleResult is set; -1 equals Activity.RESULT_OK.
            if (handleResult) {
                val data = Intent()
                data.putExtra("doc_create_and_send_result", true)
                activity.setResult(-1, data)
                activity.finish()
            }
        }
    }

    /**
     * Continues the send after the dialog opened in doSelectToSend; only resultCode -1 proceeds,
     * and any other value drops the selection without a message.
     */
    private class  DialogButtonCallback( val activity:SuperActivity,val docItem: Tcntdoc.QQDocItem,val conversationItem :ConversationItem2,val handleResult: Boolean):ForwardCallback{
        override fun onDialogButtonClick(sendResult: SendResult) {
            if (sendResult.resultCode != -1) {
                return
            }
            // The dialog's rich message, if any, is serialized to protobuf bytes and travels to
            // SendToConversationCallback, which parses it back into SendOptions.
            sendDocLinkToConversation(activity, docItem, conversationItem, sendResult.richMessage()?.let { MessageNano.toByteArray(it) }, handleResult)
        }
    }
}
