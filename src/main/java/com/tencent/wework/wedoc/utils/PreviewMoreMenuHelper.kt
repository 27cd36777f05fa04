/*
 * Builds shared-document link messages and sends them: it forwards a chosen message to picked
 * users and conversations, builds a link message that carries a document extension, and adds that
 * message to favourites. The document's identity comes from the share-code info when present, else
 * from the document item given at construction. Both message builders read that state, the creator
 * vid and getShareTitle's result, and finish through the same MessageManager build chain.
 * Favouriting first asks the util from getDocUtil for a share URL, then builds the item inside
 * that asynchronous callback. Subclasses can override the link extension and the provider type.
 */
package com.tencent.wework.wedoc.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.protobuf.nano.Extension
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.Sharecodeinfo
import com.tencent.wework.foundation.model.pb.Tcntdoc
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.controller.DocPreviewActivity
import com.tencent.wework.wedoc.model.api.IDocUtil
import com.tencent.wework.wedoc.model.api.IDocUtilManager
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.ContactSelectRouter
import unnamed.FavoriteManager
import unnamed.MessageManager
import unnamed.SendOptions
import unnamed.ShareUrlCallback
import unnamed.StringUtil3
import unnamed.StringUtils3
import unnamed.ToastUtil

/**
 * Either mShareCodeInfo or mDocItem may be null, but the builders need at least one of them; when
 * both are set, the share-code info wins for the embedded document fields.
 */
open class PreviewMoreMenuHelper(
        private var mShareCodeInfo: Sharecodeinfo.ShareCodeInfo?,
        private var mDocItem: Tcntdoc.QQDocItem?,
        private var mCreatorVid: Long,
        mDocTitle: String
) : IDocUtilManager<IDocUtil> {
    private val TAG = "PreviewMoreMenuHelper"

    private val JS_NULL = "null"

    /**
     * Kept as a private mutable copy of the constructor argument; getShareTitle uses it only after
     * the activity-wide title is found blank or the literal text "null".
     */
    private var mDocTitle: String = mDocTitle

    /**
     * Returns silently on a null Intent. Contacts of type 1 are gathered and sent after the loop,
     * while type 3 items are forwarded one by one inside it. Types other than 1 and 3 are ignored.
     */
    fun doForwardDocMsg(context: Context, data: Intent?, messageItem: IMsgItem?, callback: ISendMessageCallback?) {
        if (data == null) {
            return
        }
        var ret = false
        val notifyUsers: MutableList<User> = mutableListOf()
        // Parsed once from the Intent and shared by every forward call below, so all recipients
        // get the same options.
        val sendOptions = SendOptions(MessageManager.get().parseRichMessage(data))
        // 转发multi item
        val forwardItems = ContactSelectRouter.get().getSelectedResultFromIntent(data)
        // The label lets the continue inside the when skip straight to the next selected item.
        loop@ for (item in forwardItems) {
            when (item.getType()) {
                1 -> {
                    notifyUsers.add(item.getUser())
                }
                3 -> {
                    // forbid send item to self
                    if (MessageManager.get().checkSelfExit(context, item.getItemId())) {
                        continue@loop
                    }
                    // The forward call is written before `|| ret` so it always runs; with ret
                    // first, short-circuiting would skip every forward after the first success.
                    // Once any forward succeeds, ret stays true.
                    ret = MessageManager.get().forwardMessage(context, item.getItemId(),
                            messageItem, -1, sendOptions, callback) || ret
                }
            }
        }

        val forwardFlag = ContactSelectRouter.get().getForwardOpTypeFromIntent(data)
        if (!WwUtil.isEmpty(notifyUsers)) {
            // -1 and 0 send to all selected users at once, other types send to each user
            if (forwardFlag == -1 || forwardFlag == 0) {
                ret = MessageManager.get().forwardMessage(context, notifyUsers.toTypedArray(),
                        messageItem, sendOptions, callback) || ret
            } else {
                // For any other flag value, each user gets a separate forward call with a
                // one-element array.
                for (user in notifyUsers) {
                    ret = MessageManager.get().forwardMessage(context, arrayOf(user),
                            messageItem, sendOptions, callback) || ret
                }
            }
        }
        // The success toast appears if at least one forward returned true; nothing is shown when
        // all of them fail.
        if (ret) {
            ToastUtil.show(WwUtil.getString(R.string.send_success), 0)
        }
    }

    fun showSendDialog(convId: Long, context: Activity, isCreator: Boolean,
                       docId: String?, shareCode: String?) {
    }

    /**
     * Override point: the extension returned here is the key under which the document message is
     * attached to the link message.
     */
    open fun getLinkMsgExt(): Extension<LinkMessageProto.LinkMessage, WwRichmessage.TcntDocumentMessage> {
        return LinkMessageProto.nEWTCNTDOCUMENTMESSAGE
    }

    /**
     * Builds, but does not send, a link message for a shared document in the given conversation;
     * shareAbstractList supplies the text summary or the sheet cells.
     */
    fun getShareMsgItem(shareUrl: String, shareCode: String,
                        conversationId: Long, shareAbstractList: ArrayList<String>?): IMsgItem? {

        val message = LinkMessageProto.LinkMessage()
        message.linkUrl = shareUrl.toByteArray(Charsets.UTF_8)
        message.title = getShareTitle().toByteArray(Charsets.UTF_8)

        mShareCodeInfo?.let {
            when (it.docType) {
                1 -> {
                    message.description = StringUtils3.toUtf8BytesOrNull(WwUtil.getString(R.string.tcnt_doc_form))
                    message.imageUrl = StringUtils3
                            .toUtf8BytesOrNull("https://cdn.example/node/images/sheet_tsp@3x.png")
                }
                0 -> {
                    message.description = StringUtils3.toUtf8BytesOrNull(WwUtil.getString(R.string.tcnt_doc_ducument))
                    message.imageUrl = StringUtils3
                            .toUtf8BytesOrNull("https://cdn.example/node/images/doc_tsp@3x.png")
                }
            }
        }

        // This block runs after the share-code block, so when both sources are set, mDocItem's
        // type decides the description and image. A doc type other than 0 or 1 leaves both unset.
        mDocItem?.let {
            when (it.doctype) {
                1 -> {
                    message.description = StringUtils3.toUtf8BytesOrNull(WwUtil.getString(R.string.tcnt_doc_form))
                    message.imageUrl = StringUtils3
                            .toUtf8BytesOrNull("https://cdn.example/node/images/sheet_tsp@3x.png")
                }
                0 -> {
                    message.description = StringUtils3.toUtf8BytesOrNull(WwUtil.getString(R.string.tcnt_doc_ducument))
                    message.imageUrl = StringUtils3
                            .toUtf8BytesOrNull("https://cdn.example/node/images/doc_tsp@3x.png")
                }
            }
        }

        val docMessage = WwRichmessage.TcntDocumentMessage()
        // The share-code info takes precedence; the document item is used only when it is null.
        mShareCodeInfo?.let {
            docMessage.docId = it.docId
            docMessage.creatorId = mCreatorVid
            docMessage.docType = it.docType
            docMessage.docShareCode = shareCode.toByteArray(Charsets.UTF_8)
            docMessage.title = getShareTitle().toByteArray(Charsets.UTF_8)
        } ?: run {
            docMessage.docId = StringUtils3.toUtf8Bytes(StringUtil3.nullToEmpty(mDocItem?.docid))
            docMessage.creatorId = mCreatorVid
            // The `!!` throws when both mShareCodeInfo and mDocItem are null, so callers must
            // supply one of them.
            docMessage.docType = mDocItem?.doctype!!
            docMessage.docShareCode = shareCode.toByteArray(Charsets.UTF_8)
            docMessage.title = getShareTitle().toByteArray(Charsets.UTF_8)
        }
        docMessage.providerType = getMsgProviderType()
        // Flags the embedded document message as new.
        docMessage.isNewMsg = 1

        when (docMessage.docType) {
            0 -> {
                // The elvis binds tighter than `>`, so a null list counts as size 0. Only the
                // first entry becomes the word summary.
                if (shareAbstractList?.size ?: 0 > 0) {
                    docMessage.wordSummary = StringUtils3.toUtf8Bytes(shareAbstractList?.get(0))
                }
            }
            1 -> {
                // sheet preview of 7 rows by 3 columns
                docMessage.excelRow = 7
                docMessage.excelCln = 3
                // The 7 × 3 grid gives 21 cells, filled in list order. Example: 5 entries fill
                // cells 0 to 4 and leave 16 cells null. More than 21 entries would go past the
                // array and throw.
                docMessage.excelData = arrayOfNulls(21)
                shareAbstractList?.withIndex()?.forEach {
                    docMessage.excelData[it.index] = StringUtil3.utf8Bytes(it.value)
                }
            }
        }
        // The extension must be attached before the message is built, because buildMessage below
        // receives this message object.
        message.setExtension(getLinkMsgExt(), docMessage)

        // Order matters: the message of type 13 is built, then stamped with the creator vid, then
        // given the conversation id, and only then wrapped by buildTemp into the returned item.
        return MessageManager.get().run {
            buildMessage(13, message).let {
                fillRealMessage(mCreatorVid, it)
            }.let {
                fillConversationIdRealMessage(conversationId, it).let {
                    buildTemp(it)
                }
            }
        }
    }

    /**
     * Override point; the default provider type is 1 and is copied into every built document
     * message.
     */
    open fun getMsgProviderType(): Int {
        return 1
    }

    /**
     * Same as getShareMsgItem, with three additions: it records the current account's vid as
     * invitor, and sets mainid and mainidDesc only when they are not blank. Its docId and word
     * summary go through StringUtils3.toBytes rather than toUtf8Bytes.
     */
    fun getShareMsgItemWithMainId(shareUrl: String, shareCode: String,
                                  conversationId: Long, shareAbstractList: ArrayList<String>?, mainId: String, mainIdDesc: String): IMsgItem? {
        val message = LinkMessageProto.LinkMessage()
        message.linkUrl = shareUrl.toByteArray(Charsets.UTF_8)
        message.title = getShareTitle().toByteArray(Charsets.UTF_8)

        mShareCodeInfo?.let {
            when (it.docType) {
                1 -> {
                    message.description = StringUtils3.toUtf8BytesOrNull(WwUtil.getString(R.string.tcnt_doc_form))
                    message.imageUrl = StringUtils3
                            .toUtf8BytesOrNull("https://cdn.example/node/images/sheet_tsp@3x.png")
                }
                0 -> {
                    message.description = StringUtils3.toUtf8BytesOrNull(WwUtil.getString(R.string.tcnt_doc_ducument))
                    message.imageUrl = StringUtils3
                            .toUtf8BytesOrNull("https://cdn.example/node/images/doc_tsp@3x.png")
                }
            }
        }

        mDocItem?.let {
            when (it.doctype) {
                1 -> {
                    message.description = StringUtils3.toUtf8BytesOrNull(WwUtil.getString(R.string.tcnt_doc_form))
                    message.imageUrl = StringUtils3
                            .toUtf8BytesOrNull("https://cdn.example/node/images/sheet_tsp@3x.png")
                }
                0 -> {
                    message.description = StringUtils3.toUtf8BytesOrNull(WwUtil.getString(R.string.tcnt_doc_ducument))
                    message.imageUrl = StringUtils3
                            .toUtf8BytesOrNull("https://cdn.example/node/images/doc_tsp@3x.png")
                }
            }
        }

        val docMessage = WwRichmessage.TcntDocumentMessage()
        mShareCodeInfo?.let {
            docMessage.docId = it.docId
            docMessage.creatorId = mCreatorVid
            docMessage.docType = it.docType
            docMessage.docShareCode = shareCode.toByteArray(Charsets.UTF_8)
            docMessage.title = getShareTitle().toByteArray(Charsets.UTF_8)
        } ?: run {
            docMessage.docId = StringUtils3.toBytes(StringUtil3.nullToEmpty(mDocItem?.docid))
            docMessage.creatorId = mCreatorVid
            docMessage.docType = mDocItem?.doctype!!
            docMessage.docShareCode = shareCode.toByteArray(Charsets.UTF_8)
            docMessage.title = getShareTitle().toByteArray(Charsets.UTF_8)
        }
        docMessage.providerType = getMsgProviderType()
        docMessage.isNewMsg = 1
        // The invitor is whoever is signed in, not the document creator, who stays in creatorId.
        docMessage.invitorVid = AccountProvider.get().getCurrentVid()

        when (docMessage.docType) {
            0 -> {
                if (shareAbstractList?.size ?: 0 > 0) {
                    docMessage.wordSummary = StringUtils3.toBytes(shareAbstractList?.get(0))
                }
            }
            1 -> {
                // sheet preview of 7 rows by 3 columns
                docMessage.excelRow = 7
                docMessage.excelCln = 3
                docMessage.excelData = arrayOfNulls(21)
                shareAbstractList?.withIndex()?.forEach {
                    docMessage.excelData[it.index] = StringUtil3.utf8Bytes(it.value)
                }
            }
        }

        if (!StringUtils3.isBlankString(mainId)) {
            docMessage.mainid = StringUtils3.toUtf8BytesOrNull(mainId)
        }

        if (!StringUtils3.isBlankString(mainIdDesc)) {
            docMessage.mainidDesc = StringUtils3.toUtf8BytesOrNull(mainIdDesc)
        }

        message.setExtension(this.getLinkMsgExt(), docMessage)

        return MessageManager.get().run {
            buildMessage(13, message).let {
                fillRealMessage(mCreatorVid, it)
            }.let {
                fillConversationIdRealMessage(conversationId, it).let {
                    buildTemp(it)
                }
            }
        }
    }

    /**
     * Falls back in order: the title held in DocPreviewActivity.mTitle, then mDocTitle, then the
     * title in the share-code info or, if that is null, the document item. Blank values and the
     * literal text "null" count as missing at the first two steps. The last step is returned as
     * converted, even if blank.
     */
    fun getShareTitle(): String {
        var title: String = DocPreviewActivity.mTitle
        when {
            title.isBlank() || JS_NULL == title -> {
                if (!StringUtils3.isBlankString(mDocTitle) && JS_NULL != mDocTitle) {
                    title = mDocTitle
                } else {
                    title = if (mShareCodeInfo != null) {
                        StringUtils3.bytesToString(mShareCodeInfo?.title)
                    } else {
                        StringUtils3.bytesToString(mDocItem?.title)
                    }
                }
            }
        }
        return title
    }

    /**
     * Asynchronous: the favourite item is added only after the util returns a share URL, and only
     * if errorCode is 0. Any other code drops the request silently.
     */
    fun onFavourite(context: Activity, isCreator: Boolean, docId: String?,
                    shareCode: String?, convId: Long) {
        getDocUtil(null).let {
            val cb = object : ShareUrlCallback {
                override fun onGetShareUrl(errorCode: Int, shareCode: String, shareUrl: String,
                                           title: String, thumbUrl: String) {
                    if (errorCode != 0) {
                        return
                    }
                    // With the empty abstract list, a type 0 document gets no summary, and a type
                    // 1 document gets 21 null sheet cells.
                    FavoriteManager.get().addSingleFavoriteItem(
                            getShareMsgItem(shareUrl, shareCode, convId, ArrayList()), context, null)
                }
            }
            it.getShareUrl(isCreator, docId, shareCode, cb)
        }
    }

    fun shareToWechat(context: Activity, isCreator: Boolean, docId: String?, shareCode: String?) {
        getDocUtil(null).let {
            if (it.getReportId() == -1) {
                SS.report(79505456, "wxdoc_share_wechat", 1)
            }
        }
    }

    /**
     * Ignores docUrl and always returns the util from DocUtilFactory.getWeDocUtil(); both callers
     * in this class pass null.
     */
    override fun getDocUtil(docUrl: String?): IDocUtil {
        return DocUtilFactory.getWeDocUtil()
    }
}
